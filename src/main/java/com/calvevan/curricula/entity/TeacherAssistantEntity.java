/*
 * Maps one qc_teacher_assistant row, linking a user to a course and a chapter through plain long
 * ids, not entity references.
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
@Table(name = "qc_teacher_assistant")
public class TeacherAssistantEntity extends BaseEntity {
	@Column
	private long courseId;
	
	@Column
	private long chapterId;
	
	/**
	 * The id is a primitive long, so an unset value reads as 0.
	 */
	@Column
	private long userId;
}
