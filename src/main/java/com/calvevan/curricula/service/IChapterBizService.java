package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.ChapterBizDto;
import com.calvevan.curricula.param.ChapterAddParam;
import com.calvevan.curricula.param.ChapterBatchParam;
import com.calvevan.curricula.param.LiveChapterBizParam;
import com.we.core.db.page.Page;

import java.util.List;
import java.util.Map;

/**
 * @ClassName : IChapterBizService
 * @PackageName : com.calvevan.curricula.service
 * @Description : 章节service
 */
public interface IChapterBizService {
    /**
     * 批量添加章节
     * @return void
     * @param bizParam
     */
    void batchAddUpdate(ChapterBatchParam bizParam);

    /**
     * 章节列表
     * @param courseId
     * @param currentUserId
     * @return
     */
    Object list(long courseId, long currentUserId);

    /**
     * 获取欢拓互动云的安全码
     * @return
     */
    Map getSafeKey();

    /**
     * 获取直播间回放视频地址
     * @param roomId
     * @return
     */
    Object getReplyList(String roomId);

    /**
     * 获取直播间信息
     * @param roomId
     * @return
     */
    Object getRoomInfo(String roomId);

    /**
     * 教师实时监控设备状态
     * @param roomId
     * @return
     */
    Object getRoomMonitor(String roomId);

    /**
     * 进入直播间
     * @param bizParam
     * @return
     */
    Object enterRoom(LiveChapterBizParam bizParam);

    /**
     * 创建直播
     * @param liveChapterBizParam
     */
    Map createLiveRoom(LiveChapterBizParam liveChapterBizParam);

    /**
     * 获取直播间的状态
     * @param startTime
     * @param endTime
     * @return
     */
    String getLiveStatusTeacher(long startTime, long endTime);

    /**
     * 分页查询直播、回播章节
     * @param userId
     * @param page
     * @return
     */
    Page<ChapterBizDto> listLiveChapters(long userId, Page page);

    /**
     * 获取某个课程下面的所有课章节
     * @param courseId
     * @return
     */
    List<ChapterBizDto> listByParam(long courseId);

    /**
     * 章节的所有信息
     * @param chapterId
     * @return
     */
    ChapterBizDto getDetailChapter(long chapterId);

    /**
     * 讲师在此时间段已有直播返回true
     * @param param
     * @return
     */
    Boolean checkTime(ChapterAddParam param);
}
