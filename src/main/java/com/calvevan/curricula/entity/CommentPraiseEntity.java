/*
 * JPA entity for table qc_comment_praise that records one praise of a comment. It adds only the
 * commentId column to what BaseEntity declares, and its equals and hashCode include BaseEntity's
 * state because callSuper is true.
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
@Table(name = "qc_comment_praise")
public class CommentPraiseEntity extends BaseEntity {
	/**
	 * 评论id
	 */
	@Column
	private long commentId;
}
