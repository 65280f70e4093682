/*
 * Search criteria for user-course records, built empty or from three ids.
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
public class UserCourseSearchParam extends BaseParam {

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
	 * 学习时间
	 */
	private int studyTime;

	/**
	 * 创建人
	 */
	private long createrId;

	/**
	 * Arguments run course, creator, chapter, unlike field order: (5, 9, 2) sets createrId 9,
	 * chapterId 2.
	 */
	public UserCourseSearchParam(long courseId, long createrId, long chapterId) {
		this.courseId = courseId;
		this.createrId = createrId;
		this.chapterId = chapterId;
	}

	/**
	 * Written out because the other constructor stops Lombok from adding one; fields stay 0.
	 */
	public UserCourseSearchParam() {
	}

}
