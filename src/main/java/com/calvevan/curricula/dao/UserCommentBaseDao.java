/*
 * Mapper for UserCommentEntity rows, covering praise count changes, paged listing, per-course
 * totals, essence marking and reply lookup. updatePraiseCount and updatePraiseCountReduce take the
 * same update param, so the caller chooses which to call.
 */
package com.calvevan.curricula.dao;

import com.calvevan.curricula.dto.UserCommentDto;
import com.calvevan.curricula.entity.UserCommentEntity;
import com.calvevan.curricula.param.UserCommentSearchParam;
import com.calvevan.curricula.param.UserCommentUpdateParam;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface UserCommentBaseDao extends BaseMapper<UserCommentEntity> {

	/**
	 * 评论点赞
	 * 
	 * @param param
	 * @return
	 */
	int updatePraiseCount(@Param("param") UserCommentUpdateParam param);

	/**
	 * 减一
	 * 
	 * @param param
	 * @return
	 */
	int updatePraiseCountReduce(@Param("param") UserCommentUpdateParam param);

	/**
	 * 查询
	 * 
	 * @param param
	 * @param page
	 * @return
	 */
	List<UserCommentDto> list(@Param("param") UserCommentSearchParam param, @Param("page") Page page);

	/**
	 * 查看留言数
	 * @param courseId
	 * @return
	 */
	List<UserCommentDto> listTotal(@Param("courseId") long courseId);

	/**
	 * Returns void, so the caller gets no count of how many comments the param matched.
	 */
	void setEssence(@Param("param") UserCommentSearchParam param);

	/**
	 * Returns plain Long values for the given parentId rather than comment DTOs.
	 */
	List<Long> getReplys(@Param("parentId") long parentId);
}
