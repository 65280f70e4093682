/*
 * Records and reports study progress under /curricula/user-course. Progress writes go to the biz
 * service's updateORAdd. Each read passes request values straight to one biz method: study time
 * for a chapter and user, the learner count of a chapter, the last study record in a course, and a
 * paged list of a user's courses.
 */
package com.calvevan.curricula.web;

import com.calvevan.curricula.param.UserCourseSearchParam;
import com.calvevan.curricula.param.UserCourseUpdateParam;
import com.calvevan.curricula.service.IUserCourseBaseService;
import com.calvevan.curricula.service.IUserCourseBizService;
import com.we.core.db.page.Page;
import com.we.core.web.annotation.Pagination;
import com.we.sso.client.annotation.NotSSo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/curricula/user-course")
public class UserStudyController {
    @Autowired
    IUserCourseBaseService userCourseBaseService;

    @Autowired
    IUserCourseBizService userCourseBizService;

    @ResponseBody
    @PostMapping("/add-update/studyProcess")
    public Object addOrUpdateStudy(@RequestBody UserCourseUpdateParam param) {
        // One route both creates and updates progress, and the confirmation string is returned
        // once updateORAdd returns.
        userCourseBizService.updateORAdd(param);
        return "更新成功";
    }

    @ResponseBody
    @GetMapping("/getStudyTime")
    public Object getStudyTime(UserCourseSearchParam param) {
        // Only chapterId and createrId are read from the bound search parameter; any other fields
        // it carries are not used by this endpoint.
        return userCourseBizService.getStudyTime(param.getChapterId(), param.getCreaterId());
    }

    @ResponseBody
    @GetMapping("get-study-num")
    @NotSSo
    public Object getStudyNum(long chapterId){
        // Counts by chapter alone, so no user id is needed for this call.
        return userCourseBizService.getStudyNum(chapterId);
    }

    @ResponseBody
    @GetMapping("get-last-study-chapter")
    @NotSSo
    public Object getLastStudyChapter(long courseId, long userId){
        // Both ids are required primitives, and the response is whatever getLastStudyRecord finds
        // for that course and user.
        return userCourseBizService.getLastStudyRecord(courseId, userId);
    }

    @ResponseBody
    @GetMapping("get-study-course-list")
    @NotSSo
    @Pagination
    public Object getStudyCourseList(long userId, Page page) {
        // The user id and the bound page go to getStudyCourseList, whose paged result is returned
        // unchanged.
        return userCourseBizService.getStudyCourseList(userId, page);
    }
}
