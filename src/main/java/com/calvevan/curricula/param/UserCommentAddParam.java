/*
 * Carries a new comment on a course item, with its chapter, author and parent comment, as a Lombok
 * data class.
 */
package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * (UserComment)param
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UserCommentAddParam extends BaseParam {

	/**
	 * 课程id
	 */
	private long courseId;

	/**
	 * 讲义、习题、微课id
	 */
	private long sourceId;

	/**
	 * 章节id
	 */
	private long chapterId;

	/**
	 * 评论
	 */
	private String comment;

	/**
	 * 点赞个数
	 */
	private int praiseNum;

	/**
	 * 创建人
	 */
	private long createrId;

	/**
	 * 父级id
	 */
	private long parentId;

	/**
	 * appId and type are undocumented primitives that read as 0 when never set.
	 */
	private long appId;

	/**
	 * 创建人姓名
	 */
	private String userName;
	private int type;

}
