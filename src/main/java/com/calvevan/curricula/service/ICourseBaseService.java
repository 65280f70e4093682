/*
 * Course service contract over IBaseService CRUD that adds two paged queries, listByParam and
 * listBack, which share the CourseSearchParam type.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.CourseDto;
import com.calvevan.curricula.param.CourseAddParam;
import com.calvevan.curricula.param.CourseSearchParam;
import com.calvevan.curricula.param.CourseUpdateParam;
import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

import java.util.List;

public interface ICourseBaseService extends IBaseService<CourseDto, CourseAddParam, CourseUpdateParam> {

    Page<CourseDto> listByParam(CourseSearchParam param, Page page);

    Page<CourseDto> listBack(CourseSearchParam param, Page page);

	/**
	 * Unpaged overload of listByParam that returns a plain List instead of a Page.
	 */
	List<CourseDto> listByParam(CourseSearchParam csp);

}
