package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.UserCommentBizDto;
import com.calvevan.curricula.param.UserCommentAddParam;
import com.calvevan.curricula.param.UserCommentSearchParam;
import com.we.core.db.page.Page;

/**
 * @ClassName : IUserCommentBizService
 * @PackageName : com.calvevan.curricula.service
 */
public interface IUserCommentBizService {

    /**
     * 分页查询评论内容 父级评论
     * @param searchParam
     * @param page
     * @param userId
     * @return
     */
    Page<UserCommentBizDto> listByParam(UserCommentSearchParam searchParam, Page page,long userId);

    /**
     * 删除我的评论(包含子孙评论）
     * @param commentId
     * @return
     */
    Object delete(long commentId);

    /**
     * 根据id去查询评论详情
     * @param commentId
     * @param currentUserId
     * @return
     */
    UserCommentBizDto detailOne(long commentId,long currentUserId);

    /**
     * 获取所有点赞和下级评论数 方便于课程的评论列表
     * @param courseId
     * @return
     */
    int getTotalCommentNum(long courseId);

    /**
     * 给课程添加评论
     * @param bizParam
     */
    void addComment(UserCommentAddParam bizParam);
}
