/*
 * Serves comment endpoints under /curricula/comment by delegating to two comment services. The biz
 * service handles adding, deleting, single lookup, the course total and the paged listing, while
 * the base service only marks comments as essence. Write endpoints return a fixed confirmation
 * string once the service call returns, and read endpoints return the service result as the
 * response body.
 */
package com.calvevan.curricula.web;

import com.calvevan.curricula.param.UserCommentAddParam;
import com.calvevan.curricula.param.UserCommentSearchParam;
import com.calvevan.curricula.service.IUserCommentBaseService;
import com.calvevan.curricula.service.IUserCommentBizService;
import com.we.core.db.page.Page;
import com.we.core.web.annotation.Pagination;
import com.we.service.UserCacheService;
import com.we.sso.client.annotation.NotSSo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 功能说明: 评论controller
 */
@Controller
@RequestMapping("/curricula/comment")
public class CommentController {
	
	@Autowired
	private IUserCommentBaseService userCommentBaseService; 
	
	@Autowired
	private IUserCommentBizService userCommentBizService;
	
	@Autowired
	private UserCacheService userCacheService;
	
    /**
     * 添加评论
     */
    @ResponseBody
    @PostMapping("/add-comment")
    @NotSSo
    public Object commentAdd(@RequestBody UserCommentAddParam param) {
    	// The confirmation is returned only after addComment returns; if it throws, the request
    	// ends with that exception instead.
    	userCommentBizService.addComment(param);
        return "更新成功";
    }
    
    /**
     * 删除评论
     */
    @ResponseBody
    @GetMapping("/delete-comment")
    @NotSSo
    public Object delete(long id) {
    	// Deletion is a GET with the comment id as a query parameter, and the confirmation follows
    	// once delete returns.
    	userCommentBizService.delete(id);
        return "更新成功";
    }
    
    /**
     * 查看1条评论
     */
    @ResponseBody
    @GetMapping("/detail-comment")
    @NotSSo
    public Object getOne(long id, long currentUserId) {
    	// Both ids go to detailOne; currentUserId is the only user context the service receives.
    	return userCommentBizService.detailOne(id, currentUserId);
    }
    
    /**
     * 获取总评论数
     */
    @ResponseBody
    @GetMapping("/total-comment-number")
    @NotSSo
    public Object getTotalCommentNum(long courseId) {
    	// The count is computed per course by the service; this method only passes the course id
    	// through.
    	return userCommentBizService.getTotalCommentNum(courseId);
    }
    
    /**
     * 查看评论总列表
     */
    @ResponseBody
    @Pagination
    @GetMapping("/list-comment")
    @NotSSo
    public Object commentList(UserCommentSearchParam param, Page page, long currentUserId) {
        // The filter, the page and the viewer id are passed together to listByParam, which builds
        // the list.
        return userCommentBizService.listByParam(param, page, currentUserId);
    }
    
    /**
     * 设置精华评论
     */
    @ResponseBody
    @PostMapping("/set-comment-essence")
    @NotSSo
    public Object setEssence(@RequestBody UserCommentSearchParam param) {
        // Unlike the other writes, this one goes to the base service, and it reuses the search
        // parameter type as its JSON body.
        userCommentBaseService.setEssence(param);
        return "更新成功";
    }
}
