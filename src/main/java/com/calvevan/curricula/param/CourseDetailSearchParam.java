/*
 * Search parameter that carries only the course whose detail record is wanted.
 */
package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * (CourseDetail)search param
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CourseDetailSearchParam extends BaseParam {

	/**
	 * 所属课程
	 */
	private long courseId;

	/**
	 * Because this constructor is declared, Lombok generates no no-argument constructor.
	 */
	public CourseDetailSearchParam(long courseId) {
		this.courseId = courseId;
	}

}
