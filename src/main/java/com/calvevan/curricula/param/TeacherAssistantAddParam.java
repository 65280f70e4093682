/*
 * Holds the fields for adding a teacher-assistant record; Lombok equality skips fields inherited
 * from BaseParam.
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
public class TeacherAssistantAddParam extends BaseParam {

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

	/**
	 * 创建人
	 */
	private long createrId;

	/**
	 * Primitive long, so an unset value reads as 0.
	 */
	private long appId;

}
