package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * (Course)param
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CourseUpdateParam extends BaseParam {
	
	/**
     * 主键
     */
	private long id;
	
	/**
     * 课程名称
     */
	private String name;
	
	/**
     * 课程类型
     */
	private int type;
	
	/**
     * 课程封面(展示页)
     */
	private String coverPath;
	
	/**
     * 课程封面(详情页)
     */
	private String detailCoverPath;
	
	/**
     * 引用次数
     */
	private int number;
	
	/**
     * 推荐人群
     */
	private int recommandAge;
	
	/**
     * 1未发布 2已经发布 3已下架
     */
	private int status;
	
	/**
     * 累计学用人数
     */
	private int studyNumber;
	
	/**
     * 创建人
     */
	private long createrId;

}
