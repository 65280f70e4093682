/*
 * Maps one qc_course row to a JPA entity with Lombok accessors, toString, and equality that also
 * compares BaseEntity fields.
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
 * type, status, number and recommandAge are primitive ints, so an unset field is stored as 0,
 * never null.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "qc_course")
public class CourseEntity extends BaseEntity {

	/**
	 * 课程名称
	 */
	@Column
	private String name;
	/**
	 * 课程值
	 */
	@Column
	private int type;
	/**
	 * 图片路径
	 */
	@Column
	private String coverPath;
	/**
	 * 课程详情图片
	 */
	@Column
	private String detailCoverPath;
	/**
	 * 课程数量
	 */
	@Column
	private int number;
	/**
	 * 推荐年龄
	 */
	@Column
	private int recommandAge;
	/**
	 * 状态值
	 */
	@Column
	private int status;
	/**
	 * 初始值
	 */
	@Column
	private int studyNumber;

}
