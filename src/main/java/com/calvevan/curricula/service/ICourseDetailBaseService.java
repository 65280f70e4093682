/*
 * Course-detail service contract that extends the generic IBaseService CRUD with one lookup and
 * one deletion, both driven by CourseDetailSearchParam rather than an id.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.CourseDetailDto;
import com.calvevan.curricula.param.CourseDetailAddParam;
import com.calvevan.curricula.param.CourseDetailSearchParam;
import com.calvevan.curricula.param.CourseDetailUpdateParam;
import com.we.base.common.service.IBaseService;

public interface ICourseDetailBaseService extends IBaseService<CourseDetailDto, CourseDetailAddParam, CourseDetailUpdateParam> {

    CourseDetailDto getByParam(CourseDetailSearchParam sp);

    int delByParam(CourseDetailSearchParam param);

}
