package com.calvevan.curricula.service;

import com.calvevan.curricula.param.CommentPraiseAddParam;
import com.calvevan.curricula.param.CommentPraiseSearchParam;
import com.calvevan.curricula.param.CommentPraiseUpdateParam;

/**
 * @ClassName : ICommentPraiseBizService
 * @PackageName : com.calvevan.curricula.service
 * @Description : 点赞的 service
 */
public interface ICommentPraiseBizService {

    /**
     * 点赞
     * @param commentPraiseMiniProgramParam
     * @return void
     */
   void addCommentPraise(CommentPraiseAddParam commentPraiseMiniProgramParam);

    /**
     * 查询用户是否已点赞
     * @param searchUserPraiseBizParam
     * @return boolean
     */
    boolean searchUserPraiseOrNot(CommentPraiseSearchParam searchUserPraiseBizParam);

    /**
     * 取消点赞
     * @param bizParam
     * @return void
     */
    void deleteCommentPraise(CommentPraiseUpdateParam bizParam);

    /**
     * 获取点赞数
     * @param commentId
     * @return int
     */
    int getPraiseNum(long commentId);

}
