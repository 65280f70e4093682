package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * (TeacherAssistant)param
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TeacherAssistantUpdateParam extends BaseParam {
	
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

}
