/*
 * JPA entity for table qc_user_comment, where each row is one comment tied to a course, a chapter
 * and a source item. Each row also stores the text, a praise count, a parent id, the author's name
 * and a type. Lombok generates getters, setters and toString. Its equals and hashCode take in
 * BaseEntity's fields as well, because callSuper is true.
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
@Table(name = "qc_user_comment")
public class UserCommentEntity extends BaseEntity {
	/**
	 * 课程id
	 */
	@Column
	private long courseId;
	/**
	 * 讲义、习题、微课id
	 */
	@Column
	private long sourceId;
	/**
	 * 章节id
	 */
	@Column
	private long chapterId;
	/**
	 * 评论
	 */
	@Column
	private String comment;
	/**
	 * 点赞个数
	 */
	@Column
	private int praiseNum;
	/**
	 * 父级id
	 */
	@Column
	private long parentId;
	/**
	 * 创建人姓名
	 */
	@Column
	private String userName;
	/**
	 * 类型
	 */
	@Column
	private int type;
}
