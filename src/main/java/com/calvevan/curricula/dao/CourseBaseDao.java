package com.calvevan.curricula.dao;

import com.calvevan.curricula.dto.CourseDto;
import com.calvevan.curricula.entity.CourseEntity;
import com.calvevan.curricula.param.CourseSearchParam;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Both listByParam overloads share one mapped statement id, because MyBatis keys statements by
 * method name. The SQL must handle calls with and without a page.
 */
public interface CourseBaseDao extends BaseMapper<CourseEntity> {

	/**
	 * 查询课程信息
	 * @param searchParam
	 * @param page
	 * @return
	 */
	List<CourseDto> listByParam(@Param("searchParam") CourseSearchParam searchParam, Page page);

	/**
	 * 后台查询课程信息
	 * @param searchParam
	 * @param page
	 * @return
	 */
	List<CourseDto> listBack(@Param("searchParam") CourseSearchParam searchParam, Page page);

	/**
	 * 查询所有课程
	 * @param searchParam
	 * @return
	 */
	List<CourseDto> listByParam(@Param("searchParam") CourseSearchParam searchParam);
}
