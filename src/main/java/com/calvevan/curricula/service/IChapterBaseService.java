/*
 * Chapter service contract that adds search-based listing and deletion, live-status descriptions
 * and lecturer chapter listing to the generic IBaseService CRUD.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.ChapterDto;
import com.calvevan.curricula.param.ChapterAddParam;
import com.calvevan.curricula.param.ChapterSearchParam;
import com.calvevan.curricula.param.ChapterUpdateParam;
import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

import java.util.List;

public interface IChapterBaseService extends IBaseService<ChapterDto, ChapterAddParam, ChapterUpdateParam> {

	List<ChapterDto> listByParam(ChapterSearchParam param);

	int delByParam(ChapterSearchParam searchParam);

	public String getStatusDescByLongTime(long liveStartTime, long liveEndTime);

	public String getStatusDescByStringTime(String liveStartTime, String liveEndTime);
	
	public long getNow();


	public List<ChapterDto> listLiveChapterByLecturer(long lecturerId);
	
	/**
	 * This overload takes two extra arguments, startingTime and an explicit nowStamp, beyond the
	 * two-argument getStatusDescByLongTime.
	 */
	public String getStatusDescByLongTime(long startTime, long endTime, long startingTime, long nowStamp);
	
	/**
	 * Paged overload of listLiveChapterByLecturer that returns a Page instead of a List.
	 */
	public Page<ChapterDto> listLiveChapterByLecturer(long lecturerId, Page page);
}
