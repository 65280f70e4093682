/*
 * JPA entity for table qc_course_detail that holds a course's introduction text and points to the
 * course through courseId. Because callSuper is true, equals and hashCode also compare the fields
 * inherited from BaseEntity.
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

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "qc_course_detail")
public class CourseDetailEntity extends BaseEntity {
	/**
	 * 所属课程
	 */
	@Column
	private long courseId;
	/**
	 * 课程简介
	 */
	@Column
	private String introduction;
}
