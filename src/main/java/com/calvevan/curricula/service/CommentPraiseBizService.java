/*
 * Handles liking and unliking comments while keeping each comment's stored like count in step. A
 * like is rejected if a matching like already exists; otherwise the row is added and the count is
 * raised through userCommentBaseService. Unliking lowers the count only when a row was deleted and
 * the count is above zero.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.CommentPraiseDto;
import com.calvevan.curricula.dto.UserCommentDto;
import com.calvevan.curricula.param.CommentPraiseAddParam;
import com.calvevan.curricula.param.CommentPraiseSearchParam;
import com.calvevan.curricula.param.CommentPraiseUpdateParam;
import com.calvevan.curricula.param.UserCommentUpdateParam;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommentPraiseBizService implements ICommentPraiseBizService {

    @Autowired
    private ICommentPraiseBaseService commentPraiseBaseService;

    @Autowired
    private IUserCommentBaseService userCommentBaseService;

    /**
     * 添加评论点赞
     * @param param
     */
    public void addCommentPraise(CommentPraiseAddParam param) {
        // The search param copies the fields the add param shares with it, so the duplicate check
        // matches the same like being added.
        CommentPraiseSearchParam commentPraiseSearchParam = BeanTransferUtil.toObject
                (param, CommentPraiseSearchParam.class);

        CommentPraiseDto praiseDto = commentPraiseBaseService.getByParam(commentPraiseSearchParam);
        if(!Util.isEmpty(praiseDto)){
            throw ExceptionUtil.pEx("您已经点过赞了！");
        }

        // The like row is stored before the comment's count is increased.
        commentPraiseBaseService.addOne(param);

        updatePraiseCount(param.getCommentId());
    }

    /**
     * 查询用户是否对该评论点过赞
     * @param param
     * @return
     */
    @Override
    public boolean searchUserPraiseOrNot(CommentPraiseSearchParam param) {

        return !Util.isEmpty(commentPraiseBaseService.getByParam(param));
    }

    /**
     * 取消评论点赞
     * @param param
     */
    public void deleteCommentPraise(CommentPraiseUpdateParam param){

        // The number of deleted rows gates the decrement, so unliking twice lowers the count only
        // once.
        int deleted = commentPraiseBaseService.deletePraiseByParam(param);

        long commentId = param.getCommentId();
        if(deleted>0&&!Util.isEmpty(commentId)){
            UserCommentDto userCommentDto = userCommentBaseService.get(commentId);
            // Skips the decrement at zero, so this path never takes the count below zero.
            if(userCommentDto.getPraiseNum()>0){
                updatePraiseCountReduce(commentId);
            }
        }
    }

    /**
     * Throws a business exception for an unknown comment id rather than returning 0.
     */
    public int getPraiseNum(long id) {
        UserCommentDto userCommentDto = userCommentBaseService.get(id);
        if(!Util.isEmpty(userCommentDto)){
            return userCommentDto.getPraiseNum();
        }
        throw ExceptionUtil.pEx("根据此id查询，无相关记录！");
    }

    /**
     * 当点赞后，修改评论的点赞数
     * @param commentId
     */
    public void updatePraiseCount(long commentId){
        // Only the id is set; the base service applies the increment.
        UserCommentUpdateParam param = new UserCommentUpdateParam();
        param.setId(commentId);
        userCommentBaseService.updatePraiseCount(param);
    }


    /**
     * 当取消点赞后，修改评论的点赞数
     * @param commentId
     */
    public void updatePraiseCountReduce(long commentId){
        // Only the id is set; the base service applies the decrement.
        UserCommentUpdateParam param = new UserCommentUpdateParam();
        param.setId(commentId);
        userCommentBaseService.updatePraiseCountReduce(param);
    }

}
