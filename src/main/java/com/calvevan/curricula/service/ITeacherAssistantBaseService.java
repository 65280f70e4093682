/*
 * Declares the service contract for teacher-assistant records, extending IBaseService with its
 * DTO, add and update parameter types. It adds a paged lookup by user, a lookup by chapter, and
 * deletion driven by search parameters.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.TeacherAssistantDto;
import com.calvevan.curricula.param.TeacherAssistantAddParam;
import com.calvevan.curricula.param.TeacherAssistantSearchParam;
import com.calvevan.curricula.param.TeacherAssistantUpdateParam;
import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

import java.util.List;

public interface ITeacherAssistantBaseService extends IBaseService<TeacherAssistantDto, TeacherAssistantAddParam, TeacherAssistantUpdateParam> {

	/**
	 * Takes a user id and a Page object, and returns teacher-assistant records for that user one
	 * page at a time.
	 */
	Page<TeacherAssistantDto> listChapters(long userId,Page page);

	List<TeacherAssistantDto> listByChapterId(long chapterId);

	/**
	 * Returns nothing, unlike the int-returning delByParam of other services.
	 */
	void delByParam(TeacherAssistantSearchParam searchParam);
}
