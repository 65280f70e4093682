package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * (UserComment)search param
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UserCommentSearchParam extends BaseParam {

	/**
	 * 主键
	 */
	private long id;

	/**
	 * 课程id
	 */
	private long courseId;

	/**
	 * 章节id
	 */
	private long chapterId;

	/**
	 * 讲义、习题、微课id
	 */
	private long sourceId;

	/**
	 * 父级id, 0 for top-level comments
	 */
	private long parentId;

	/**
	 * 类型
	 */
	private int type;

	/**
	 * 评论包含的文字
	 */
	private String condition;

}
