/*
 * Manages the detail content attached to a course. Saving goes through the biz service, while
 * reading by detail id or by course id goes straight to the base service. Each endpoint returns
 * the service result as the response body.
 */
package com.calvevan.curricula.web;

import com.calvevan.curricula.param.CourseDetailSearchParam;
import com.calvevan.curricula.param.CourseDetailUpdateParam;
import com.calvevan.curricula.service.ICourseDetailBaseService;
import com.calvevan.curricula.service.ICourseDetailBizService;
import com.we.sso.client.annotation.NotSSo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 功能说明: 课程详细内容管理
 */
@Controller
@RequestMapping("/curricula/course-detail")
public class CourseDetailController {
    @Autowired
    private ICourseDetailBaseService courseDetailBaseService;
    @Autowired
    private ICourseDetailBizService courseDetailBizService;

    @ResponseBody
    @RequestMapping("/add-update")
    public Object add(@RequestBody CourseDetailUpdateParam updateParam){
        // Add and update share this one route, and the value updateCourse returns is passed back
        // unchanged.
        return courseDetailBizService.updateCourse(updateParam);
    }

    @ResponseBody
    @RequestMapping("/get")
    public Object get(long id){
        // Looks up a detail record by its own id, not by course id, through the base service.
        return courseDetailBaseService.get(id);
    }

    /**
     * 功能说明: 根据课程ID查找课程详情
     */
    @ResponseBody
    @RequestMapping("/get-by-course")
    @NotSSo
    public Object getByCourse(long courseId){
        // The course id is wrapped in a new CourseDetailSearchParam, so getByParam searches by
        // course rather than by detail id.
        return courseDetailBaseService.getByParam(new CourseDetailSearchParam(courseId));
    }
}
