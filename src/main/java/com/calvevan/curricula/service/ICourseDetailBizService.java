package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.CourseDetailDto;
import com.calvevan.curricula.param.CourseDetailUpdateParam;

/**
 * @ClassName : ICourseDetailBizService
 * @PackageName : com.calvevan.curricula.service
 * @Description : 课程的详情
 */
public interface ICourseDetailBizService {

    /**
     * 修改或添加课程的详情
     * @param updateParam
     * @return com.calvevan.curricula.dto.CourseDetailDto
     */
    CourseDetailDto updateCourse(CourseDetailUpdateParam updateParam);
}
