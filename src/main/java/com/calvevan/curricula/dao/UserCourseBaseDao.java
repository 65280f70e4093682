/*
 * Mapper for UserCourseEntity rows. It reads study records per chapter and creator, counts per
 * chapter, fetches a last record per course and user, and pages a user's courses.
 */
package com.calvevan.curricula.dao;

import com.calvevan.curricula.dto.UserCourseDto;
import com.calvevan.curricula.entity.UserCourseEntity;
import com.calvevan.curricula.param.UserCourseUpdateParam;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface UserCourseBaseDao extends BaseMapper<UserCourseEntity> {

	List<UserCourseDto> getStudyRecordByParam(@Param("chapterId") long chapterId, @Param("createrId") long createrId);
	
	/**
	 * Returns void, so the caller cannot see how many rows were updated.
	 */
	void updateOneByParam(@Param("param") UserCourseUpdateParam param);
	
	int getStudyNum(@Param("chapterId") long chapterId);
	
	/**
	 * Returns a single DTO, so the statement must yield at most one row per course and user.
	 */
	UserCourseDto getLastStudyRecord(@Param("courseId") long courseId,@Param("userId") long userId);
	
	List<UserCourseDto> listUserCourse(@Param("userId") long userId, @Param("page") Page page);
}
