/*
 * Exposes course management under /curricula/course: back-office and public paged listings,
 * add-or-update, lookup, start, end, batch start and delete. Every call is delegated to the course
 * biz service. Only get and list carry @NotSSo; the back-office list and every write endpoint do
 * not. Each state-changing endpoint answers with a fixed confirmation string after the service
 * call, except add-update, which returns the service's result.
 */
package com.calvevan.curricula.web;

import com.calvevan.curricula.param.CourseBatchParam;
import com.calvevan.curricula.param.CourseSearchParam;
import com.calvevan.curricula.param.CourseUpdateParam;
import com.calvevan.curricula.service.ICourseBaseService;
import com.calvevan.curricula.service.ICourseBizService;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.web.annotation.Pagination;
import com.we.sso.client.annotation.NotSSo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 功能说明: 课程管理
 */
@Controller
@RequestMapping("/curricula/course")
public class CourseController {
    @Autowired
    private ICourseBizService courseBizService;

    @Autowired
    private ICourseBaseService courseBaseService;

    /**
     * @description : 获取后台课程的信息
     */
    @ResponseBody
    @RequestMapping("/list-back")
    @Pagination
    public Object listBack(CourseSearchParam searchParam,Page page){
        // Back-office listing; the search filters and the page go together to listBack.
        return courseBizService.listBack(searchParam, page);
    }

    /**
     * 添加或更新课程
     */
    @ResponseBody
    @RequestMapping("/add-update")
    public Object add(@RequestBody CourseUpdateParam updateParam){
        // The service's own return value becomes the response, unlike start, end and delete, which
        // answer with the fixed string.
        return courseBizService.updateCourse(updateParam);
    }

    @ResponseBody
    @RequestMapping("/get")
    @NotSSo
    public Object get(long id){
        return courseBizService.get(id);
    }

    @ResponseBody
    @RequestMapping("/start-course")
    public Object startCourse(long id){
        courseBizService.startCourse(id);
        return "更新成功";
    }

    @ResponseBody
    @RequestMapping("/batch-start-course")
    public Object batchStartCourse(@RequestBody CourseBatchParam batchParam){
        // An empty id list skips the service call, but the same confirmation string is returned
        // either way.
        if (!Util.isEmpty(batchParam.getIds())) {
            courseBizService.batchStartCourse(batchParam.getIds());
        }
        return "更新成功";
    }

    @ResponseBody
    @RequestMapping("/end-course")
    public Object endCourse(long id){
        // Ends a single course by id; the batch start above has no batch counterpart for ending.
        courseBizService.endCourse(id);
        return "更新成功";
    }


    /**
     * 删除课程
     */
    @ResponseBody
    @RequestMapping("/del-course")
    public Object delCourse(long id){
        // Deletes by id through delCourse, and the confirmation follows only if that call returns
        // normally.
        courseBizService.delCourse(id);
        return "更新成功";
    }


    /**
     * 课程列表
     */
    @ResponseBody
    @RequestMapping("/list")
    @Pagination
    @NotSSo
    public Object list(CourseSearchParam searchParam,Page page){
        // Public listing that takes the same search and page types as list-back but is served by
        // listByParam.
        return courseBizService.listByParam(searchParam,page);
    }
}
