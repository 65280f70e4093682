/*
 * Records chapter study progress per user, and reads study time, study counts, the last studied
 * chapter and a user's studied courses. updateORAdd updates an existing record for a chapter and
 * user, or adds one and then raises the course and chapter study counts by one. It clears the
 * whole studyCourseList cache, so every user's cached getStudyCourseList pages are rebuilt. Course
 * data is read through courseBizService, so it may come from the course detail cache.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.ChapterDto;
import com.calvevan.curricula.dto.CourseBizDto;
import com.calvevan.curricula.dto.UserCourseBizDto;
import com.calvevan.curricula.dto.UserCourseDto;
import com.calvevan.curricula.param.ChapterUpdateParam;
import com.calvevan.curricula.param.CourseUpdateParam;
import com.calvevan.curricula.param.UserCourseAddParam;
import com.calvevan.curricula.param.UserCourseUpdateParam;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class UserCourseBizService implements IUserCourseBizService {

    @Autowired
    private IUserCourseBaseService userCourseBaseService;
    @Autowired
    private ICourseBizService courseBizService;
    @Autowired
    private IChapterBaseService chapterBaseService;

    /**
     * Clears all cached study-course pages, since any user's list may change.
     * Synchronized, so that two first records never read the same course or chapter count.
     */
    @CacheEvict(value = "studyCourseList#1800", allEntries = true)
    @Override
    public synchronized UserCourseDto updateORAdd(UserCourseUpdateParam param) {
        long chapterId = param.getChapterId();
        long createrId = param.getCreaterId();
        // Rejects a non-positive chapter id before any lookup, since records are found by chapter
        // and user.
        if(chapterId <= 0){
            throw ExceptionUtil.bEx("chapterId不可小于等于0！");
        }
        UserCourseDto userCourseDto = userCourseBaseService.searchUserStudyRecord(chapterId, createrId);
        // An existing record for this chapter and user is updated, and the request is echoed back.
        // Study counts change only when the first record is added.
        if (!Util.isEmpty(userCourseDto)) {
            //更新
            userCourseBaseService.updateOneRecord(param);
            return BeanTransferUtil.toObject(param, UserCourseDto.class);
        }
        //新增 -- 更新课程表的学习人数 更新章节表的学习人数
        //添加学习记录
        UserCourseAddParam userCourseAddParam = BeanTransferUtil.toObject(param, UserCourseAddParam.class);
        UserCourseDto addedDto = userCourseBaseService.addOne(userCourseAddParam);
        //更新课程表的学习人数
        CourseUpdateParam courseUpdateParam = new CourseUpdateParam();
        courseUpdateParam.setId(param.getCourseId());
        // The count is read through courseBizService.get, which may serve a cached value.
        // updateCourse then clears every courseDetail entry, so the next read goes to the store.
        // Example: a studyNumber of 41 is written back as 42.
        CourseBizDto courseBizDto = courseBizService.get(param.getCourseId());
        if(!Util.isEmpty(courseBizDto)){
            courseUpdateParam.setStudyNumber(courseBizDto.getStudyNumber() + 1);
            // The param carries only the id and the new count. updateCourse updates rather than
            // inserts only when this course id is positive.
            courseBizService.updateCourse(courseUpdateParam);
        }
        // The chapter count is read from chapterBaseService and raised by one in the same way. A
        // missing chapter is skipped.
        ChapterDto chapterDto = chapterBaseService.get(chapterId);
        if(!Util.isEmpty(chapterDto)){//更新章节表的学习人数
            ChapterUpdateParam chapterUpdateParam = new ChapterUpdateParam();
            chapterUpdateParam.setStudyNumber(chapterDto.getStudyNumber() + 1);
            chapterUpdateParam.setId(chapterId);
            chapterBaseService.updateOne(chapterUpdateParam);
        }
        return addedDto;
    }

    @Override
    public int getStudyTime(long chapterId, long createrId) {
        UserCourseDto userCourseDto = userCourseBaseService.searchUserStudyRecord(chapterId, createrId);
        if (!Util.isEmpty(userCourseDto)) {
            return userCourseDto.getStudyTime();
        }
        // A missing record for the chapter and user is an error, not a study time of zero.
        throw ExceptionUtil.pEx("无学习记录");
    }

    @Override
    public int getStudyNum(long chapterId) {
        return userCourseBaseService.getStudyNum(chapterId);
    }

    @Override
    public long getLastStudyRecord(long courseId, long userId) {
        UserCourseDto studyRecord = userCourseBaseService.getLastStudyRecord(courseId, userId);
        if(Util.isEmpty(studyRecord)){
            // A missing record yields 0, so callers get 0 rather than a chapter id when the user
            // has not studied the course.
            return 0;
        }
        return studyRecord.getChapterId();
    }


    /**
     * Cached per page number, page size and user id. updateORAdd clears this cache for all users.
     */
    @Cacheable(value = "studyCourseList#1800", key = "'study_course_page_'+#page.currentPage+'_'+#page.pageSize+'_'+#userId")
    @Override
    public Page<UserCourseBizDto> getStudyCourseList(long userId, Page page) {
        Page<UserCourseDto> userCourseList = userCourseBaseService.getUserCourseList(userId, page);
        Page<UserCourseBizDto> result = BeanTransferUtil.toObject(userCourseList, Page.class);
        List<UserCourseDto> courseDtos = userCourseList.getList();
        if(Util.isEmpty(courseDtos)){
            return result;
        }
        List<UserCourseBizDto> courseBizDtos = CollectionUtil.list();
        courseDtos.stream().forEach(e -> {
            UserCourseBizDto courseBizDto = BeanTransferUtil.toObject(e, UserCourseBizDto.class);
            long chapterId = e.getChapterId();
            long courseId = e.getCourseId();
            ChapterDto chapterDto = chapterBaseService.get(chapterId);
            CourseBizDto bizDto = courseBizService.get(courseId);
            // A chapter or course that is not found leaves the matching field unset rather than
            // dropping the row.
            if(!Util.isEmpty(chapterDto)){
                courseBizDto.setChapterDto(chapterDto);
            }
            if(!Util.isEmpty(bizDto)){
                courseBizDto.setCourseBizDto(bizDto);
            }
            courseBizDtos.add(courseBizDto);
        });
        return result.setList(courseBizDtos);
    }
}
