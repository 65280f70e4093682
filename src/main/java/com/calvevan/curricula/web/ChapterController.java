/*
 * Serves chapter endpoints under /curricula/chapter. Each endpoint binds request values and
 * returns whatever a service hands back as the response body. Chapter reads, batch edits and
 * listings go to the biz service, as do the live-room calls keyed by classId: safe key, replays,
 * room info, attendance, room entry and teacher room creation. The time-status helpers and the
 * current time go to the base service. The only logic of its own is the empty check in the batch
 * endpoint.
 */
package com.calvevan.curricula.web;

import com.calvevan.curricula.enums.LiveChapterTimeEnum;
import com.calvevan.curricula.param.ChapterBatchParam;
import com.calvevan.curricula.param.LiveChapterBizParam;
import com.calvevan.curricula.service.IChapterBaseService;
import com.calvevan.curricula.service.IChapterBizService;
import com.we.core.common.util.EnumUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.sso.client.annotation.NotSSo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description : 章节
 */
@Controller
@RequestMapping("/curricula/chapter")
public class ChapterController {

    /**
     * Used only by the long and string time-status endpoints and by get-now.
     */
    @Autowired
    private IChapterBaseService chapterBaseService;

    /**
     * Handles every other endpoint in this controller, including all the classId-based live-room
     * calls.
     */
    @Autowired
    private IChapterBizService chapterBizService;

    /**
     * 查看章节详情
     */
    @ResponseBody
    @RequestMapping("/get")
    @NotSSo
    public Object get(long id){
        // The id is passed unchanged, and whatever getDetailChapter returns, null included,
        // becomes the response body. Because id is a primitive long, a request without it cannot
        // bind and fails before reaching this line.
        return chapterBizService.getDetailChapter(id);

    }

    /**
     * 批量添加修改
     */
    @ResponseBody
    @RequestMapping("/batch-add")
    @NotSSo
    public Object add(@RequestBody ChapterBatchParam addParams){
        // An empty parameter list returns a null body without calling the service, so nothing is
        // written.
        if (Util.isEmpty(addParams.getParams())){
            return null;
        }
        chapterBizService.batchAddUpdate(addParams);
        // A fixed confirmation string; a failure inside batchAddUpdate propagates as an exception
        // and never reaches this return.
        return "更新成功";

    }
    
    /**
     * 列举后台章节
     */
    @ResponseBody
    @RequestMapping("/list-back")
    @NotSSo
    public Object listBack(long courseId){
        return chapterBizService.listByParam(courseId);
    }

    /**
     * 列表
     */
    @ResponseBody
    @RequestMapping("/list")
    @NotSSo
    public Object list(long courseId,long currentUserId){
    	// Unlike list-back, which sends only the course to listByParam, this also passes the
    	// requesting user's id to list.
    	return chapterBizService.list(courseId, currentUserId);
    }

    /**
     * 章节时间类型获取
     */
    @ResponseBody
    @RequestMapping(value = "/list-time",method = RequestMethod.GET)
    @NotSSo
    public Object listTimeType(){

        // Built only from the constants of LiveChapterTimeEnum, with no input and no service call,
        // so the result changes only when that enum does.
        return EnumUtil.enumToList(LiveChapterTimeEnum.class);
    }
    
    /**
     * 根据开始时间和结束时间计算状态
     */
    @ResponseBody
    @RequestMapping(value = "/get-long-time-status",method = RequestMethod.GET)
    @NotSSo
    public Object getStatusDescByLongTime(long startTime,long endTime){
    	// Takes the same long start and end pair as the -new route below, but is answered by the
    	// base service's getStatusDescByLongTime rather than the biz service's
    	// getLiveStatusTeacher.
    	return chapterBaseService.getStatusDescByLongTime(startTime, endTime);
    }
    
    
    /**
     * 根据开始时间和结束时间计算状态
     * 参数为long时间
     */
    @ResponseBody
    @RequestMapping(value = "/get-long-time-status-new",method = RequestMethod.GET)
    @NotSSo
    public Object getStatusDescByLongTimeNew(long startTime,long endTime){
    	return chapterBizService.getLiveStatusTeacher(startTime, endTime);
    }
    
    /**
     * 根据开始时间和结束时间计算状态，参数为字符串时间
     */
    @ResponseBody
    @RequestMapping(value = "/get-string-time-status",method = RequestMethod.GET)
    @NotSSo
    public Object getStatusDescByStringTime(String startTime,String endTime){
    	// Start and end arrive as raw strings; any parsing or format checking happens in the base
    	// service, not here.
    	return chapterBaseService.getStatusDescByStringTime(startTime, endTime);
    }

    /**
     * 获取now
     */
    @ResponseBody
    @RequestMapping(value = "/get-now",method = RequestMethod.GET)
    @NotSSo
    public Object getLongNow(){
    	// Takes no parameters and returns the base service's current-time value unchanged.
    	return chapterBaseService.getNow();
    }
    
    /**
     * qq获取key
     */
    @ResponseBody
    @RequestMapping(value = "/get-live-safeKey",method = RequestMethod.GET)
    @NotSSo
    public Object getSafeKey(){
    	return chapterBizService.getSafeKey();
    }
    
    /**
     * 通过classId查询回放信息
     */
    @ResponseBody
    @RequestMapping(value = "/get-reply-list",method = RequestMethod.GET)
    @NotSSo
    public Object getReplyList(String classId){
    	// classId is a plain string passed through unchanged; get-room-info and get-room-monitor
    	// below handle it the same way.
    	return chapterBizService.getReplyList(classId);
    }
    
    /**
     * 通过classId查询教室信息
     */
    @ResponseBody
    @RequestMapping(value = "/get-room-info",method = RequestMethod.GET)
    @NotSSo
    public Object getRoomInfo(String classId){
    	return chapterBizService.getRoomInfo(classId);
    }
    
    /**
     * 查看当前房间参会情况-qq
     */
    @ResponseBody
    @RequestMapping(value = "/get-room-monitor",method = RequestMethod.GET)
    @NotSSo
    public Object getRoomMonitor(String classId){
    	return chapterBizService.getRoomMonitor(classId);
    }
    
    /**
     * 进入房间-qq
     */
    @ResponseBody
    @RequestMapping("/enter-live-room")
    @NotSSo
    public Object enterRoom(@RequestBody LiveChapterBizParam param){
    	// The JSON body is bound to LiveChapterBizParam and passed whole, and create-live-room
    	// below takes the same type. Neither mapping names a method, so both answer to any HTTP
    	// verb.
    	return chapterBizService.enterRoom(param);
    }
    
    
    /**
     * 创建老师教室-qq
     */
    @ResponseBody
    @RequestMapping("/create-live-room")
    @NotSSo
    public Object createLiveRoom(@RequestBody LiveChapterBizParam param){
    	return chapterBizService.createLiveRoom(param);
    }

    @ResponseBody
    @GetMapping("/list-live-chapters")
    @NotSSo
    public Object listLiveChapters(long userId, Page page) {
        // userId and page go straight to listLiveChapters, and its result is returned as is.
        return chapterBizService.listLiveChapters(userId, page);
    }
    
    
}
