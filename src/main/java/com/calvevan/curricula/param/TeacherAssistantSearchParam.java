/*
 * Search criteria for teacher-assistant records, created with a course id and refined through
 * Lombok setters.
 */
package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * (TeacherAssistant)param
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TeacherAssistantSearchParam extends BaseParam {

	/**
	 * 主键
	 */
	private long id;

	/**
	 * 课程
	 */
	private long courseId;

	/**
	 * 章id
	 */
	private long chapterId;

	/**
	 * 老师助手
	 */
	private long userId;

	public TeacherAssistantSearchParam(long courseId) {
		this.courseId = courseId;
	}


}
