/*
 * User-comment service contract over IBaseService CRUD that adds praise-count updates in both
 * directions, paged comment listing, per-course lookup, essence marking and reply id listing.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.UserCommentDto;
import com.calvevan.curricula.param.UserCommentAddParam;
import com.calvevan.curricula.param.UserCommentSearchParam;
import com.calvevan.curricula.param.UserCommentUpdateParam;
import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

import java.util.List;

public interface IUserCommentBaseService extends IBaseService<UserCommentDto, UserCommentAddParam, UserCommentUpdateParam> {

	int updatePraiseCount(UserCommentUpdateParam param);

	int updatePraiseCountReduce(UserCommentUpdateParam param);

	Page<UserCommentDto> listCommentByParam(UserCommentSearchParam searchParam, Page page);

	/**
	 * Despite its name, this returns a list of comments rather than a single number.
	 */
	List<UserCommentDto> getTotal(long courseId);

	void setEssence(UserCommentSearchParam param);
	List<Long> getReplys(long parentId);
}
