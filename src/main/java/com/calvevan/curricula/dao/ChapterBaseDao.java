/*
 * MyBatis mapper over ChapterEntity rows that adds chapter queries to BaseMapper. Each method
 * binds to the statement with its name, and every @Param value is the name that statement uses, so
 * renaming either breaks the binding.
 */
package com.calvevan.curricula.dao;

import com.calvevan.curricula.dto.ChapterDto;
import com.calvevan.curricula.entity.ChapterEntity;
import com.calvevan.curricula.param.ChapterSearchParam;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ChapterBaseDao extends BaseMapper<ChapterEntity> {

	List<ChapterDto> listByParam(@Param("searchParam") ChapterSearchParam searchParam);

	int delByParam(@Param("searchParam") ChapterSearchParam searchParam);

	String getStatusDescByLongTime(@Param("startTime") long startTime, @Param("endTime") long endTime);
	
	/**
	 * Takes startingTime and nowStamp as two more named longs, besides the same start and end
	 * bounds as getStatusDescByLongTime.
	 */
	String getStatusDescByLongTimeNew(@Param("startTime") long startTime, @Param("endTime") long endTime, @Param("startingTime") long startingTime, @Param("nowStamp") long nowStamp);

	String getStatusDescByStringTime(@Param("startTime") String startTime, @Param("endTime") String endTime);
	
	long getNow();

	List<ChapterDto> listChapterDtoByLecturer(@Param("lecturer") long lecturer);

	/**
	 * Takes a lecturer id plus a Page bound under the name page.
	 */
	List<ChapterDto> listChapterDtoByLecturerPage(@Param("lecturer") long lecturer, @Param("page") Page page);
}
