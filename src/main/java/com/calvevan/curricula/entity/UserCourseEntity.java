/*
 * Maps one qc_user_course row that ties a course and a chapter, by long ids, to an int studyTime.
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
 * All three fields are primitives, so an unset one is stored as 0 rather than null.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "qc_user_course")
public class UserCourseEntity extends BaseEntity {
	
	/**
	 * 课程id
	 */
	@Column
	private long courseId;
	/**
	 * 章节id
	 */
	@Column
	private long chapterId;
	
	/**
	 * 学习时长
	 */
	@Column
	private int studyTime;
	
}
