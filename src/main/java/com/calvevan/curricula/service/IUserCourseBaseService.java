/*
 * Declares the service contract for user study records, extending IBaseService with its DTO, add
 * and update types. It adds record lookups by chapter, course and user, a single-record update, a
 * study count and a paged per-user list.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.UserCourseDto;
import com.calvevan.curricula.param.UserCourseAddParam;
import com.calvevan.curricula.param.UserCourseUpdateParam;
import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

public interface IUserCourseBaseService extends IBaseService<UserCourseDto, UserCourseAddParam, UserCourseUpdateParam> {

    /**
     * Both ids are long, so passing them in the wrong order still compiles.
     */
    UserCourseDto searchUserStudyRecord(long chapterId, long createrId);

    void updateOneRecord(UserCourseUpdateParam update);

    int getStudyNum(long chapterId);

    /**
     * Arguments go courseId, then userId; both are long, so a swap still compiles.
     */
    UserCourseDto getLastStudyRecord(long courseId, long userId);

    Page<UserCourseDto> getUserCourseList(long userId, Page page);

}
