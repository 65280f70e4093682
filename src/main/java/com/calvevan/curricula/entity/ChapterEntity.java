/*
 * Maps one qc_chapter row to a JPA entity whose accessors, toString, equals and hashCode Lombok
 * generates. Equality also compares BaseEntity fields because callSuper is true. The chapter
 * points to its course by courseId and to a lecturer by a long id. startTime is held as a String,
 * while resourceTime is a long.
 */
package com.calvevan.curricula.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * reviewFlag and auditionFlag are ints, not booleans. No Column sets a name, so each column name
 * follows the provider's default for its field.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "qc_chapter")
public class ChapterEntity extends BaseEntity {

	/**
	 * 课程编号
	 */
	@Column
	private long courseId;
	/**
	 * 课程名称
	 */
	@Column
	private String name;
	/**
	 * 课程节类型
	 */
	@Column
	private int type;
	/**
	 * 课程图片路径
	 */
	@Column
	private String coverPath;
	/**
	 * 课程资源名称
	 */
	@Column
	private String resourceName;
	/**
	 * 课程资源路径
	 */
	@Column
	private String resourcePath;
	/**
	 * 图文内容
	 */
	@Column
	private String resourceContent;
	/**
	 * 直播、视频时长
	 */
	@Column
	private long resourceTime;
	/**
	 * 是否允许回复
	 */
	@Column
	private int reviewFlag;
	/**
	 * 是否允许试看
	 */
	@Column
	private int auditionFlag;
	/**
	 * 序号
	 */
	@Column
	private int orderNum;
	
	/**
	 * 初始值
	 */
	@Column
	private int studyNumber;
	/**
	 * 直播开始时间
	 */
	@Column
	private String startTime;
	/**
	 * 存储计划类型
	 */
	@Column
	private int timeType;
	
	/**
	 * 主讲老师
	 */
	@Column
	private long lecturer;
	
	/**
	 * 回放地址
	 */
	@Column
	private String replyAddress;
	
	/**
	 * 班级编号
	 */
	@Column
	private String classId;
}
