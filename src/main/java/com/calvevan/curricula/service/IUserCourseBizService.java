package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.UserCourseBizDto;
import com.calvevan.curricula.dto.UserCourseDto;
import com.calvevan.curricula.param.UserCourseUpdateParam;
import com.we.core.db.page.Page;

/**
 * 用户课程关联bizService
 */
public interface IUserCourseBizService {

    /**
     * 修改 添加 userCourse
     * @param updateParam
     * @return com.calvevan.curricula.dto.UserCourseDto
     *
     */
    UserCourseDto updateORAdd(UserCourseUpdateParam updateParam);

    /**
     * 获取学习时长
     * @param chapterId
     * @param createrId
     * @return int
     */
    int getStudyTime(long chapterId,long createrId);
    /**
     * 获取学习课程数
     * @param chapterId
     * @return int
     */
    int getStudyNum(long chapterId);

    /**
     * 最近学习记录
     * @param courseId
     * @param userId
     * @return long
     */
    long getLastStudyRecord(long courseId,long userId);

    /**
     * 获取学习中的课程列表
     * @param userId
     * @param page
     * @return
     */
    Page<UserCourseBizDto> getStudyCourseList(long userId,Page page);
}
