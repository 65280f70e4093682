/*
 * Mapper for CourseDetailEntity rows, where lookup and delete are both driven by one
 * CourseDetailSearchParam bound as searchParam.
 */
package com.calvevan.curricula.dao;

import com.calvevan.curricula.dto.CourseDetailDto;
import com.calvevan.curricula.entity.CourseDetailEntity;
import com.calvevan.curricula.param.CourseDetailSearchParam;
import com.we.core.db.base.BaseMapper;

import org.apache.ibatis.annotations.Param;

public interface CourseDetailBaseDao extends BaseMapper<CourseDetailEntity> {

	/**
	 * Returns one DTO, so MyBatis fails if the statement yields more than one row.
	 */
	CourseDetailDto getByParam(@Param("searchParam") CourseDetailSearchParam searchParam);

	int delByParam(@Param("searchParam") CourseDetailSearchParam searchParam);
}
