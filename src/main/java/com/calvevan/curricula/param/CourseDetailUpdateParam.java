package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * (CourseDetail)param
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CourseDetailUpdateParam extends BaseParam {
	
	/**
     * 主键
     */
	private long id;
	
	/**
     * 所属课程
     */
	private long courseId;
	
	/**
     * 课程简介
     */
	private String introduction;
	
	/**
     * 创建人
     */
	private long createrId;

}
