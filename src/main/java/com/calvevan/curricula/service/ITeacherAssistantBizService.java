package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.TeacherAssistantBizDto;
import com.we.core.db.page.Page;

/**
 * @ClassName : ITeacherAssistantBizService
 * @PackageName : com.calvevan.curricula.service
 */
public interface ITeacherAssistantBizService {

    /**
     *  根据课程、学校去查询老师助教
     * @param userId
     * @param page
     * @return
     */
    Page<TeacherAssistantBizDto> listAll(long userId,Page page);
}
