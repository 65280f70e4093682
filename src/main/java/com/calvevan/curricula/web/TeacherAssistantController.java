/*
 * Links teacher assistants with chapters under /curricula/teacher-assistant. One endpoint lists a
 * user's chapters page by page through the biz service. The other lists the users tied to a
 * chapter through the base service.
 */
package com.calvevan.curricula.web;

import com.calvevan.curricula.service.ITeacherAssistantBaseService;
import com.calvevan.curricula.service.ITeacherAssistantBizService;
import com.we.core.db.page.Page;
import com.we.core.web.annotation.Pagination;
import com.we.sso.client.annotation.NotSSo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description : 助教与用户
 */
@Controller
@RequestMapping("/curricula/teacher-assistant")
public class TeacherAssistantController {
    @Autowired
    ITeacherAssistantBaseService teacherAssistantBaseService;

    @Autowired
    ITeacherAssistantBizService teacherAssistantBizService;


    /**
     * 查询userId对应的章节
     */
    @ResponseBody
    @GetMapping("my-chapters")
    @NotSSo
    @Pagination
    public Object getMyChapters(long userId, Page page) {
        // Paged lookup by user id; listAll receives the page exactly as it was bound from the
        // request.
        return teacherAssistantBizService.listAll(userId, page);
    }

    /**
     * 获取章节Id对应的用户Id
     */
    @ResponseBody
    @GetMapping("get-chapter-users")
    @NotSSo
    public Object getChapterUsers(long chapterId) {
        // No paging here: everything listByChapterId returns for the chapter is sent back in one
        // response.
        return teacherAssistantBaseService.listByChapterId(chapterId);
    }
}
