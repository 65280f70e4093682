/*
 * Holds a user's study record for one course chapter, including study time, as a Lombok data
 * class.
 */
package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * (UserCourse)param
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UserCourseAddParam extends BaseParam {

	/**
	 * 课程
	 */
	private long courseId;

	/**
	 * 章id
	 */
	private long chapterId;

	/**
	 * 学习时间
	 */
	private int studyTime;

	/**
	 * 创建人
	 */
	private long createrId;

	/**
	 * Reads as 0 if never set.
	 */
	private long appId;

}
