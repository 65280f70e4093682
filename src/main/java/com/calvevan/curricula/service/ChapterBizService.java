/*
 * Keeps a course's chapters in sync with an external live-classroom HTTP API and with
 * teacher-assistant records, and builds enriched chapter views for reading. batchAddUpdate
 * compares the submitted chapter list with the stored one. Stored chapters missing from the
 * submission are deleted along with their remote rooms and assistants. Positive ids are updated,
 * and other ids are inserted, with new live chapters first checked for lecturer time clashes and
 * given a remote room. Every remote request carries the signed fields built by setParamInfo. The
 * read methods add live status, resource URLs, study progress and assistant ids, and the two
 * cached ones are cleared by batchAddUpdate.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.constant.LiveConstant;
import com.calvevan.curricula.dto.ChapterBizDto;
import com.calvevan.curricula.dto.ChapterDto;
import com.calvevan.curricula.dto.CourseDto;
import com.calvevan.curricula.dto.TeacherAssistantDto;
import com.calvevan.curricula.dto.UserCourseDto;
import com.calvevan.curricula.enums.ChapterTypeEnum;
import com.calvevan.curricula.param.ChapterAddParam;
import com.calvevan.curricula.param.ChapterBatchParam;
import com.calvevan.curricula.param.ChapterSearchParam;
import com.calvevan.curricula.param.ChapterUpdateParam;
import com.calvevan.curricula.param.CourseUpdateParam;
import com.calvevan.curricula.param.LiveChapterBizParam;
import com.calvevan.curricula.param.TeacherAssistantAddParam;
import com.calvevan.curricula.utils.HttpClientUtils;
import com.tfedu.fileserver.service.FilePathService;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.JsonUtil;
import com.we.core.common.util.MapUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;

@Service
public class ChapterBizService implements IChapterBizService {

    @Autowired
    private IChapterBaseService chapterBaseService;

    @Autowired
    private ICourseBaseService courseBaseService;

    @Autowired
    private FilePathService filePathService;

    @Autowired
    private IUserCourseBaseService userCourseBaseService;

    @Autowired
    ITeacherAssistantBaseService teacherAssistantBaseService;

    /**
     * Clears every entry in both chapter caches, because any chapter, room or assistant change
     * here can make a cached detail or lecturer live list stale.
     */
    @Override
    @CacheEvict(value = {"chapterDetail#1800",
            "liveChapterList#1800"}, allEntries = true)
    public void batchAddUpdate(ChapterBatchParam batchParam) {
        // Precondition: the list is non-empty, and every element belongs to the course of the
        // first element; only that first course id is used for lookup and for the count update.
        List<ChapterUpdateParam> params = batchParam.getParams();

        long courseId = params.get(0).getCourseId();

        // Stored chapters are read before any change, so the deleted set is computed against the
        // state from before this call.
        List<ChapterDto> chapterDtos = chapterBaseService.listByParam(new ChapterSearchParam(courseId));
        // id of old chapter list
        if (!Util.isEmpty(chapterDtos)) {
            // New chapters carry non-positive ids and so never match a stored id. Example: stored
            // [4,5,6] and submitted [4,6,0] give idsDel [5]. Remote rooms are removed before the
            // chapter rows, because delLiveChapter reads each chapter's type and classId from
            // storage.
            List<Long> oldChapterIds = chapterDtos.stream().map(e -> e.getId()).collect(Collectors.toList());
            // id of new chapter list
            List<Long> newChapterIds = params.stream().map(e -> e.getId()).collect(Collectors.toList());

            // get deleted ids
            List<Long> idsDel = oldChapterIds.stream().filter(item -> !newChapterIds.contains(item)).collect(Collectors.toList());

            // delete chapters
            if (!Util.isEmpty(idsDel)) {
                // delete live chapters
                delLiveChapter(idsDel);
                // delete chapter
                chapterBaseService.delete(idsDel);

                // delete  teacher assistants
                deleteAssistants(idsDel);
            }
        }

        // update/add new chapters
        params.stream().forEach(e -> {
            // A positive id means an existing chapter. For live chapters the remote room and the
            // assistant set are updated before the row, so updateLiveRoom still reads the stored
            // classId.
            if (0 < e.getId()) { // update
                // live chapter info changed
                if (e.getType() == ChapterTypeEnum.LIVE.intKey()) {
                    // update live room info
                    updateLiveRoom(e);
                    // update assistant info
                    updateAssistant(e);
                }
                // update chapter info
                chapterBaseService.updateOne(e);
            } else if (e.getType() == ChapterTypeEnum.LIVE.intKey()) {

                // New live chapter: copy to an add param, check for a clash, create the remote
                // room, store its classId, insert the row, then add assistants, which need the
                // generated chapter id.
                ChapterAddParam addParam = BeanTransferUtil.toObject(e, ChapterAddParam.class);

                //判断老师在此时间段是否空闲
                if (checkTime(addParam)) {
                    // The throw stops the loop at this chapter, so later params and the course
                    // count update in this call are not reached.
                    throw ExceptionUtil.bEx("该讲师在此时间段有其他直播课程，创建失败！");
                }

                // Only these five fields go to room creation; no classId exists yet.
                LiveChapterBizParam liveChapterBizParam = new LiveChapterBizParam();
                liveChapterBizParam.setName(addParam.getName());
                liveChapterBizParam.setStartTime(addParam.getStartTime());
                liveChapterBizParam.setTimeType(addParam.getTimeType());
                liveChapterBizParam.setReviewFlag(addParam.getReviewFlag());
                liveChapterBizParam.setLecturer(addParam.getLecturer());




                // 创建直播间并获取编号
                Map liveRoom = createLiveRoom(liveChapterBizParam);
                // The numeric room id is stored as text on the chapter, so later edit, delete and
                // enter calls can address the room.
                if(!Util.isEmpty(liveRoom)){
                    addParam.setClassId(String.valueOf(liveRoom.get("classId")));
                }

                ChapterDto chapterDto = chapterBaseService.addOne(addParam);

                // add new teacher assistant
                List<Long> assistantIds = e.getAssistantIds();
                // Assistant rows take their chapter id, course id and creator from the inserted
                // chapter, so they are added only when both the ids and the inserted chapter are
                // present.
                if(!Util.isEmpty(assistantIds)&&!Util.isEmpty(chapterDto)){
                    addTeacherAssistant(assistantIds, chapterDto);
                }

            } else { // add
                // Non-live chapters need no remote room and no assistants.
                chapterBaseService.addOne(BeanTransferUtil.toObject(e, ChapterAddParam.class));
            }
        });

        // update course's number 
        CourseUpdateParam courseUpdateParam = new CourseUpdateParam();
        courseUpdateParam.setId(courseId);
        // After deletions and inserts, the stored chapter count equals the submitted size.
        // Example: 3 params give number 3.
        courseUpdateParam.setNumber(params.size());

        courseBaseService.updateOne(courseUpdateParam);
    }

    @Override
    public Object list(long courseId, long currentUserId) {
        // With no chapters the result is an empty map, without the list or the count keys.
        Map<String, Object> result = new HashMap<>();
        
        List<ChapterDto> chapterDtos = chapterBaseService.listByParam(new ChapterSearchParam(courseId));

        if (!Util.isEmpty(chapterDtos)) {
            List<ChapterBizDto> chapterBizDtos = CollectionUtil.list();


            chapterDtos.stream().forEach(e -> {
                ChapterBizDto chapterBizDto = BeanTransferUtil.toObject(e, ChapterBizDto.class);

                if (!Util.isEmpty(chapterBizDto.getResourcePath())) {
                    // Converts the stored resource path into a full URL through the file server
                    // service.
                    chapterBizDto.setResourceUrl(filePathService.GetFriendlyURLString(chapterBizDto.getResourcePath()));
                }
                // 如果是直播类型，设置其直播状态
                if (e.getType() == ChapterTypeEnum.LIVE.intKey()) {

                    // startTime is whole seconds held as text; the end is derived from timeType,
                    // and both are parsed as longs for the status lookup.
                    String startTime = e.getStartTime();
                    String endTime = getEndTimeByType(startTime, e.getTimeType());

                    String desc = chapterBaseService.getStatusDescByLongTime
                            (Long.parseLong(startTime), Long.parseLong(endTime));
                    chapterBizDto.setLiveStatus(desc);
                }

                chapterBizDtos.add(chapterBizDto);
                
                // set student's course study progress
                chapterBizDto.setStuduProgress("0%");
                // Progress is computed only for a logged-in user (positive id) and a chapter with
                // a positive resource time, which also keeps the divisor non-zero. Example:
                // studyTime 45 and resourceTime 180 give 45*100/180 = 25, so "25%". Otherwise it
                // stays "0%".
                if (0 < currentUserId && 0 < e.getResourceTime()) { // student login && file chapter
                    UserCourseDto userCourseDto = userCourseBaseService.searchUserStudyRecord(e.getId(), currentUserId);
                    
                    if(!Util.isEmpty(userCourseDto)) {
                        chapterBizDto.setStuduProgress((userCourseDto.getStudyTime() * 100 / e.getResourceTime()) + "%");
                    }
                }
            });

            result.put("chapterDtos", chapterBizDtos);

            // Counts chapters per type value for the summary keys below.
            Map<Integer, Long> count = chapterDtos.stream()
                    .collect(Collectors.groupingBy(ChapterDto::getType, Collectors.counting()));

            // The three known counts default to 0, so they are present whenever chapters exist.
            // otherNum appears only for unrecognised types, and every such type writes to that
            // same key.
            result.put("audioNum",0);
            result.put("videoNum",0);
            result.put("liveNum",0);
            for (Map.Entry<Integer,Long> entry : count.entrySet()) {
                if(ChapterTypeEnum.AUDIO.intKey() == entry.getKey()){
                    result.put("audioNum",entry.getValue());
                } else if (ChapterTypeEnum.VIDEO.intKey() == entry.getKey()){
                    result.put("videoNum",entry.getValue());
                } else if (ChapterTypeEnum.LIVE.intKey() == entry.getKey()){
                    result.put("liveNum",entry.getValue());
                }else{
                    result.put("otherNum",entry.getValue());
                }
            }
        }
        
        return result;
    }

    private static final String LIVESALTKEY = "YOUR_SALT_KEY";
    /**
     * Base URL of the live API, overridable through live.url-prefix. Endpoint paths are appended
     * directly, so the prefix must end with a slash.
     */
    @Value("${live.url-prefix:https://api3tclass.3ttech.cn/}")
    private String urlPrefix;

    /**
     * Returns the same timeStamp and safeKey pair that setParamInfo sends: the MD5 hex of the salt
     * followed by the decimal time from chapterBaseService.
     */
    @Override
    public Map getSafeKey() {

        Map map = new HashMap();

        long now = chapterBaseService.getNow();


        String timestampKey = LIVESALTKEY + now;

        map.put("timeStamp", String.valueOf(now));
        map.put("safeKey", DigestUtils.md5DigestAsHex(timestampKey.getBytes()));

        return map;
    }

    /**
     * 获取直播回放列表
     * @param classId
     * @return
     */
    @Override
    public Object getReplyList(String classId){
        // Any network or parse failure is printed and an empty map is returned, so the caller
        // cannot tell a failure from an empty response.
        Map<String, Object> resultMap = new HashMap<>();
        try {

            String url = urlPrefix+"course/school-class-play-list";
            String result = HttpClientUtils.doPost(url,setParamInfo(classId));

            resultMap = JsonUtil.fromJsonAsMap(Object.class, result);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultMap;
    }

    /**
     * 获取直播间房间信息
     * @param classId
     * @return
     */
    @Override
    public Object getRoomInfo(String classId){
        // Same failure handling as getReplyList: any exception yields an empty map.
        Map<String, Object> resultMap = new HashMap<>();
        try {

            String url = urlPrefix+"edu/get-room-info";
            String result = HttpClientUtils.doPost(url,setParamInfo(classId));

            resultMap = JsonUtil.fromJsonAsMap(Object.class, result);
        }catch (Exception e){
            e.printStackTrace();
        }

        return resultMap;
    }

    /**
     * 获取直播间监控信息
     * @param classId
     * @return
     */
    @Override
    public Object getRoomMonitor(String classId){
        // Same failure handling as getReplyList: any exception yields an empty map.
        Map<String, Object> resultMap = new HashMap<>();
        try{
            String url = urlPrefix+"edu/get-room-monitor";
            String result = HttpClientUtils.doPost(url,setParamInfo(classId));

            resultMap = JsonUtil.fromJsonAsMap(Object.class, result);
        }catch (Exception e){
            e.printStackTrace();
        }

        return resultMap;
    }


    /**
     * 数据设置
     * @param classId
     * @return
     */
    private Map setParamInfo(String classId){
        // Builds the signed body shared by every remote call. safeKey and timeStamp come from the
        // same `now`, so the receiver can recompute the hash. Callers add endpoint fields to the
        // returned mutable map.
        Map result = new HashMap();

        long now = chapterBaseService.getNow();
        String timestampKey = LIVESALTKEY + now;
        result.put("SID", LiveConstant.SID);
        result.put("safeKey", DigestUtils.md5DigestAsHex(timestampKey.getBytes()));

        result.put("type", 0);
        result.put("classId", classId);
        result.put("timeStamp", String.valueOf(now));

        return result;
    }

    /**
     * 进入直播间
     * @param param
     * @return
     */
    @Override
    public Object enterRoom(LiveChapterBizParam param) {
        // The signed room fields plus the entering user's identity and role. Any failure leaves
        // the empty map from MapUtil.map().
        Map resultMap = MapUtil.map();
        Map paramMap = setParamInfo(param.getClassId());
        
        paramMap.put("uuid", param.getUuid());
        paramMap.put("nickName", param.getNickName());
        paramMap.put("role", param.getRole());
        paramMap.put("avatar", param.getAvatar());
        
        try {
            String url = urlPrefix + "edu/enter-room";
            String result = HttpClientUtils.doPost(url,paramMap);

            resultMap = JsonUtil.fromJsonAsMap(Object.class, result);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return resultMap;
    }

    /**
     * 删除直播章节对应的直播间
     * 
     * @param ids
     */
    private void delLiveChapter(List<Long> ids) {
        // Only stored live chapters trigger a remote delete. classId must be numeric text, and it
        // is parsed outside the try, so a non-numeric value throws out of batchAddUpdate.
        ids.stream().forEach(e -> {
            ChapterDto chapterDto = chapterBaseService.get(e);
            if (!Util.isEmpty(chapterDto) && chapterDto.getType() == ChapterTypeEnum.LIVE.intKey()) {
                String classId = chapterDto.getClassId();
                
                // A positive classId means a room was created. Remote errors are printed and
                // ignored, so local deletion still proceeds.
                if (Integer.parseInt(classId) > 0) { // if live room created
                    try {

                        String url = urlPrefix + "edu/delete-room";
                        HttpClientUtils.doPost(url, setParamInfo(classId));
                    } catch (Exception t) {
                        t.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Addresses the room by the stored classId, not the param's, and sends the new name, begin and
     * end times, and record flag. A missing chapter is skipped silently, and remote errors are
     * printed and ignored.
     */
    private void updateLiveRoom(ChapterUpdateParam param) {
        long id = param.getId();
        
        ChapterDto chapterDto = chapterBaseService.get(id);
        
        if (Util.isEmpty(chapterDto)) {
            return;
        }
        
        Map paramMap = setParamInfo(chapterDto.getClassId());
        
        paramMap.put("className", param.getName());

        paramMap.put("beginTime", param.getStartTime());
        paramMap.put("endTime", getEndTimeByType(param.getStartTime(), param.getTimeType()));
        // isRecord is always sent here, "1" only when reviewFlag is 1. createLiveRoom instead
        // omits it unless recording is on.
        paramMap.put("isRecord", param.getReviewFlag() == 1 ? "1" : "0");
        
        try {
            String url = urlPrefix + "edu/edit-room";
            HttpClientUtils.doPost(url, paramMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    /**
     * 支持直播间助教进行增减修改
     * 
     * @param param
     */
    private void updateAssistant(ChapterUpdateParam param) {
        // A null list leaves assistants untouched. An empty list differs from any stored non-empty
        // set, so it removes all assistants and adds none.
        List<Long> assistantIds = param.getAssistantIds();

        if (null == assistantIds) {
            return;
        }

        long chapterId = param.getId();
        long courseId = param.getCourseId();
        

        // query old ids
        List<TeacherAssistantDto> teacherAssistantDtos = teacherAssistantBaseService.listByChapterId(chapterId);
        // Stored assistant user ids are compared with the submitted ids through isListEqual; only
        // a difference replaces the whole set.
        List<Long> userIds = teacherAssistantDtos.stream().map(e -> e.getUserId()).collect(Collectors.toList());

        // if teachers changed update assistant,else ignore          
        if (!isListEqual(assistantIds, userIds)) {

            // delete old assistant
            teacherAssistantDtos.forEach(g -> {
                // Old rows are deleted one by one by row id. Each submitted user id is then
                // re-added with this chapter, its course and the param's creator.
                teacherAssistantBaseService.delete(g.getId());
            });
            // add new assistant
            assistantIds.forEach(e -> {
                TeacherAssistantAddParam teacherAssistantAddParam = new TeacherAssistantAddParam();
                teacherAssistantAddParam.setUserId(e);
                teacherAssistantAddParam.setCourseId(courseId);
                teacherAssistantAddParam.setChapterId(chapterId);
                teacherAssistantAddParam.setCreaterId(param.getCreaterId());

                teacherAssistantBaseService.addOne(teacherAssistantAddParam);
            });
        }
    }

    // 添加TeacherAssistant
    private void addTeacherAssistant(List<Long> assistantIds, ChapterDto dto) {
        // Course and creator come from the inserted chapter, not from the request.
        assistantIds.stream().forEach(e -> {
            TeacherAssistantAddParam assistantAddParam = new TeacherAssistantAddParam();
            assistantAddParam.setChapterId(dto.getId());
            assistantAddParam.setCourseId(dto.getCourseId());
            assistantAddParam.setUserId(e);
            assistantAddParam.setCreaterId(dto.getCreaterId());

            teacherAssistantBaseService.addOne(assistantAddParam);
        });
    }
    
    // 删除章节对应的助教信息
    private void deleteAssistants(List<Long> chapterIds) {
        
        // Removes assistant rows chapter by chapter in one batch delete per chapter; chapters
        // without assistants are skipped.
        if (Util.isEmpty(chapterIds)) {
            return;
        }
        
        chapterIds.stream().forEach(e -> {
            List<TeacherAssistantDto> assistantDtos = teacherAssistantBaseService.listByChapterId(e);
            if(!Util.isEmpty(assistantDtos)) {
                teacherAssistantBaseService.delete(assistantDtos.stream().map(g -> g.getId()).collect(Collectors.toList()));
            }
        });
        
        
    }

    /**
     * Lists are treated as equal when they are the same reference, when one is null and the other
     * empty, or when their sizes match and list1 contains every element of list2. Order is
     * ignored: [3,5] and [5,3] are equal, and so are [1,1,2] and [1,2,2].
     */
    private boolean isListEqual(List<Long> list1, List<Long> list2) {
        if (list1 == list2) {
            return true;
        }

        if ((list1 == null && list2 != null && list2.size() == 0) || (list2 == null && list1 != null && list1
                .size() == 0)) {
            return true;
        }

        if (list1.size() != list2.size()) {
            return false;
        }

        if (!list1.containsAll(list2)) {
            return false;
        }

        return true;
    }

    /**
     * 根据timeType获取不同的结束时间
     * @param beginTime
     * @param type
     * @return
     */
    public String getEndTimeByType(String beginTime, int type) {
        // beginTime must parse as an int. Types 0 to 3 add 1800, 3600, 5400 or 7200 seconds, and
        // any other type throws a business exception. Example: "1000" with type 2 gives "6400".
        String endTime = "";
        switch (type) {
            case 0:
                // 30分钟
                endTime = String.valueOf(Integer.parseInt(beginTime) + 1800);
                break;
            case 1:
                // 1小时
                endTime = String.valueOf(Integer.parseInt(beginTime) + 3600);
                break;
            case 2:
                // 1.5小时
                endTime = String.valueOf(Integer.parseInt(beginTime) + 5400);
                break;
            case 3:
                // 2小时
                endTime = String.valueOf(Integer.parseInt(beginTime) + 7200);
                break;
            default:
                throw ExceptionUtil.bEx("未知时间类型！");
        }
        return endTime;
    }

    /**
     * 创建直播间返回直播间号码
     * @param param
     * @return
     */
    public Map createLiveRoom(LiveChapterBizParam param) {
        // Starts from the signed fields and removes classId, since the room does not exist yet.
        // The lecturer id is sent as uuid, and isRecord is added only when reviewFlag is 1.
        Map map = setParamInfo(null);
        Map returnMap = MapUtil.map();
        map.remove("classId");

        map.put("className", param.getName());

        map.put("beginTime", param.getStartTime());
        map.put("endTime", getEndTimeByType(param.getStartTime(), param.getTimeType()));

        map.put("uuid", String.valueOf(param.getLecturer()));

        if (param.getReviewFlag() == 1) {
            map.put("isRecord", "1");
        }
        String url = urlPrefix + "edu/create-room";
        String result = HttpClientUtils.doPost(url, map);
        Map resultMap = JsonUtil.fromJsonAsMap(Object.class, result);

        // A code of 1 means success, and the numeric classId and teacherRoomUrl are copied. Any
        // other code throws. Unlike the other remote calls, HTTP and parse errors are not caught
        // here and propagate to batchAddUpdate.
        int code = (int)resultMap.get("code");
        if(code==1){
            Map data = (Map) resultMap.get("data");

            int classId = (int)data.get("classId");
            String teacherRoomUrl = (String)data.get("teacherRoomUrl");

            returnMap.put("classId",classId);
            returnMap.put("teacherRoomUrl",teacherRoomUrl);
        }else{
            throw ExceptionUtil.bEx("创建直播间失败！");
        }

        return returnMap;
    }

    /**
     * 获取教师端直播状态
     * @param startTime
     * @param endTime
     * @return
     */
    public String getLiveStatusTeacher(long startTime,long endTime){

        // Current time in seconds, matching the stored start times.
        long nowStamp = System.currentTimeMillis() / 1000;

        // The starting window opens 20 minutes (1200 s) before the start. Example: start 5000
        // gives startingTime 3800.
        long startingTime = startTime - 20*60; // 20分钟

        return chapterBaseService.getStatusDescByLongTime(startTime, endTime,startingTime,nowStamp);

    }

    /**
     * 获取直播列表
     * @param userId
     * @param page
     * @return
     */
    @Override
    @Cacheable(value = "liveChapterList#1800",
            key = "'live_chapter_page_'+#page.pageSize+'_'+#page.currentPage+'_'+#userId")
    public Page<ChapterBizDto> listLiveChapters(long userId, Page page) {

        // Cached per page size, current page and user. Loads the lecturer's page of live chapters,
        // copies the page metadata, then replaces its list with enriched entries.
        Page<ChapterDto> chapterDtoPage = chapterBaseService.listLiveChapterByLecturer(userId, page);

        Page<ChapterBizDto> result = BeanTransferUtil.toObject(chapterDtoPage, Page.class);

        List<ChapterDto> chapterDtoList = chapterDtoPage.getList();

        if (Util.isEmpty(chapterDtoList)) {
            // An empty page is returned with its copied metadata and list unchanged.
            return result;
        }

        List<ChapterBizDto> chapterBizDtos = CollectionUtil.list();

        chapterDtoList.stream().forEach(e -> {
            ChapterBizDto chapterBizDto = BeanTransferUtil.toObject(e, ChapterBizDto.class);

            // 计算结束时间
            String startTime = e.getStartTime();
            String endTime = getEndTimeByType(startTime, e.getTimeType());
            
            long courseId = e.getCourseId();
            
            // 查询课程名称
            CourseDto courseDto = courseBaseService.get(courseId);
            
            chapterBizDto.setEndTime(endTime);
            // Looks up each chapter's course one at a time; a missing course yields an empty name.
            chapterBizDto.setCourseName(null == courseDto?"":courseDto.getName());
            
            // 获取直播状态
            chapterBizDto.setLiveStatus(getLiveStatusTeacher(Long.parseLong(startTime), Long.parseLong(endTime)));

            chapterBizDtos.add(chapterBizDto);
        });

        return result.setList(chapterBizDtos);
    }

    @Override
    public List<ChapterBizDto> listByParam(long courseId) {

        // Live chapters get their assistant user ids attached; other chapters keep whatever
        // assistantIds the copy produced.
        List<ChapterDto> chapterDtoList = chapterBaseService.listByParam(new ChapterSearchParam(courseId));

        List<ChapterBizDto> result = CollectionUtil.list();
        if(!Util.isEmpty(chapterDtoList)){
            chapterDtoList.stream().forEach(e -> {
                ChapterBizDto chapterBizDto = BeanTransferUtil.toObject(e, ChapterBizDto.class);
                if (e.getType() == ChapterTypeEnum.LIVE.intKey()) {
                    List<TeacherAssistantDto> assistantDtos = teacherAssistantBaseService.listByChapterId(e.getId());
                    if (!Util.isEmpty(assistantDtos)) {
                        chapterBizDto.setAssistantIds(assistantDtos.stream().map(g -> g.getUserId()).collect(Collectors.toList()));
                    }
                }
                result.add(chapterBizDto);
            });
        }

        return result;
    }

    /**
     * 讲师在此时间段已有直播返回true，否则为false
     *
     * @param param
     * @return
     */
    @Override
    public Boolean checkTime(ChapterAddParam param) {

        // Compares every stored live chapter of the lecturer with the new one. Both ends are
        // inclusive, so touching intervals count as a clash. Example: an existing chapter at 1000
        // with type 0 ends at 2800, and a new chapter at 2800 with type 1 gives 1000 <= 6400 and
        // 2800 >= 2800, which is true.
        List<ChapterDto> chapterDtos = chapterBaseService.listLiveChapterByLecturer(param.getLecturer());

        Boolean flag = false;

        if (Util.isEmpty(chapterDtos)) {
            return flag;
        }

        for (ChapterDto e : chapterDtos) {
            long startTime = Long.parseLong(e.getStartTime());
            long endTime = Long.parseLong(getEndTimeByType(e.getStartTime(), e.getTimeType()));
            long paramStartTime = Long.parseLong(param.getStartTime());
            long paramEndTime = Long.parseLong(getEndTimeByType(param.getStartTime(), param.getTimeType()));


            if (startTime <= paramEndTime && endTime >= paramStartTime) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    @Override
    @Cacheable(value = "chapterDetail#1800", key = "'chapter_detail_'+#id")
    public ChapterBizDto getDetailChapter(long id) {

        // Cached per chapter id. Returns null when the chapter is missing; otherwise it attaches
        // assistant user ids read from teacherAssistantBaseService.
        ChapterDto chapterDto = chapterBaseService.get(id);

        ChapterBizDto chapterBizDto = null;

        if (!Util.isEmpty(chapterDto)) {
            chapterBizDto =  BeanTransferUtil.toObject(chapterDto,ChapterBizDto.class);
            List<TeacherAssistantDto> assistantDtos = teacherAssistantBaseService.listByChapterId(chapterDto.getId());
            chapterBizDto.setAssistantIds(assistantDtos.stream().map(e -> e.getUserId()).collect(Collectors.toList()));
        }

        return chapterBizDto;
    }
}
