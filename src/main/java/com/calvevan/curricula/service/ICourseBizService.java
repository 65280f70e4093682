package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.CourseBizDto;
import com.calvevan.curricula.dto.CourseDto;
import com.calvevan.curricula.param.CourseSearchParam;
import com.calvevan.curricula.param.CourseUpdateParam;
import com.we.core.db.page.Page;

import java.util.List;

/**
 * @ClassName : ICourseBizService
 * @PackageName : com.calvevan.curricula.service
 * @Description : 课程
 */
public interface ICourseBizService {

    /**
     * 根据参数查询课程
     * @param searchParam,page
     * @return com.we.core.db.page.Page<com.calvevan.curricula.dto.CourseBizDto>
     */
    Page<CourseBizDto> listByParam(CourseSearchParam searchParam,Page page);

    /**
     * 运营平台的预览列表
     * @param courseSearchParam
     * @param page
     * @return
     */
    Page<CourseBizDto> listBack(CourseSearchParam courseSearchParam, Page page);
    /**
     * 修改or添加课程
     * @param updateParam
     * @return com.calvevan.curricula.dto.CourseDto
     */
    CourseDto updateCourse(CourseUpdateParam updateParam);

    /**
     * 查询课程详情
     * @param courseId
     * @return com.calvevan.curricula.dto.CourseBizDto
     */
    CourseBizDto get(long courseId);

    /**
     * 开课
     * @param courseId
     * @return void
     */
    void startCourse(long courseId);

    /**
     * 批量开课
     * @param courseIds
     * @return void
     */
    void batchStartCourse(List<Long> courseIds);

    /**
     * 结束课程
     * @param courseId
     * @return void
     */
    void endCourse(long courseId);

    /**
     * 删除课程
     * @param courseId
     */
    void delCourse(long courseId);

}
