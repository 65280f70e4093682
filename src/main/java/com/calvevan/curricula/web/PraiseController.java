/*
 * Handles likes on comments under /curricula/praise, all through one biz service. Adding and
 * removing a like take JSON bodies and answer with a fixed confirmation string. The count and the
 * has-liked check take their input from query parameters and return the service's result.
 */
package com.calvevan.curricula.web;

import com.calvevan.curricula.param.CommentPraiseAddParam;
import com.calvevan.curricula.param.CommentPraiseSearchParam;
import com.calvevan.curricula.param.CommentPraiseUpdateParam;
import com.calvevan.curricula.service.ICommentPraiseBizService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 功能说明: 点赞controller
 */
@Controller
@RequestMapping("/curricula/praise")
public class PraiseController {
	/**
	 * The only dependency; every endpoint here delegates to it.
	 */
	@Autowired
	private ICommentPraiseBizService commentPraiseBizService;
	
    /**
     * 用户为评论点赞
     */
    @ResponseBody
    @PostMapping("add-praise")
    public Object praiseAdd(@RequestBody CommentPraiseAddParam param) {
        // Although add-praise has no leading slash, Spring joins it to the class mapping, so it
        // still resolves under /curricula/praise/ like the other routes.
        commentPraiseBizService.addCommentPraise(param);
        return "更新成功";
    }
    
    /**
     * 用户取消评论点赞
     */
    @ResponseBody
    @PostMapping("/delete-praise")
    public Object delete(@RequestBody CommentPraiseUpdateParam param) {
    	// Removal takes its own update parameter type as the body, and the confirmation follows
    	// once deleteCommentPraise returns.
    	commentPraiseBizService.deleteCommentPraise(param);
        return "更新成功";
    }
    
    /**
     * 获取点赞数
     */
    @ResponseBody
    @GetMapping("/getPraiseNum")
    public Object getPraiseNum(long id) {
        // The id is handed to getPraiseNum unchanged; the count is worked out in the service.
        return commentPraiseBizService.getPraiseNum(id);
    }
    
    /**
     * 查看用户是否点过赞
     */
    @ResponseBody
    @GetMapping("/exist")
    public Object praiseOrNot(CommentPraiseSearchParam param) {
        // The search parameter goes to searchUserPraiseOrNot, and its answer is returned as the
        // body.
        return commentPraiseBizService.searchUserPraiseOrNot(param);
    }
}
