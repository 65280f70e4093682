/*
 * Builds a page of teacher-assistant rows for a user, adding to each row its chapter and course
 * names, class id, review flag, start and end time, and live status. Rows come from
 * teacherAssistantBaseService.listChapters. Each row then costs one chapter lookup and one course
 * lookup. chapterBizService turns the chapter's start time and time type into an end time and a
 * teacher live status.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.ChapterDto;
import com.calvevan.curricula.dto.CourseDto;
import com.calvevan.curricula.dto.TeacherAssistantBizDto;
import com.calvevan.curricula.dto.TeacherAssistantDto;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TeacherAssistantBizService implements ITeacherAssistantBizService {

    @Autowired
    private ITeacherAssistantBaseService teacherAssistantBaseService;
    @Autowired
    private IChapterBaseService chapterBaseService;
    @Autowired
    private ChapterBizService chapterBizService;
    @Autowired
    private ICourseBaseService courseBaseService;

    @Override
    public Page<TeacherAssistantBizDto> listAll(long userId, Page page) {
        Page<TeacherAssistantDto> assistantDtoPage = teacherAssistantBaseService.listChapters(userId, page);
        Page<TeacherAssistantBizDto> result = BeanTransferUtil.toObject(assistantDtoPage, Page.class);
        List<TeacherAssistantDto> dtoPageList = assistantDtoPage.getList();
        if (Util.isEmpty(dtoPageList)) {
            return result;
        }
        List<TeacherAssistantBizDto> teacherAssistantBizDtos = CollectionUtil.list();
        dtoPageList.stream().forEach(e -> {
            TeacherAssistantBizDto bizDto = BeanTransferUtil.toObject(e, TeacherAssistantBizDto.class);
            long chapterId = e.getChapterId();
            long courseId = e.getCourseId();
            ChapterDto chapterDto = chapterBaseService.get(chapterId);
            CourseDto courseDto = courseBaseService.get(courseId);
            // A missing chapter or course yields empty names and an empty class id rather than a
            // failure.
            bizDto.setChapterName(null == chapterDto ? "" : chapterDto.getName());
            bizDto.setCourseName(null == courseDto ? "" : courseDto.getName());
            bizDto.setClassId(null == chapterDto ? "" : chapterDto.getClassId());
            // The review flag falls back to 2 when the chapter is missing.
            bizDto.setReviewFlag(null == chapterDto ? 2 : chapterDto.getReviewFlag());
            String startTime = null == chapterDto ? "" : chapterDto.getStartTime();
            String endTime = "";
            // startTime is non-empty only when chapterDto was found, so reading its time type here
            // cannot hit a null chapter. An empty start time leaves endTime empty.
            if (!Util.isEmpty(startTime)) {
                endTime = chapterBizService.getEndTimeByType(startTime, chapterDto.getTimeType());
            }
            bizDto.setEndTime(endTime);

            bizDto.setStartTime(startTime);
            // Both times are parsed with Long.parseLong, so they must be numeric strings or a
            // NumberFormatException is thrown. If either is empty, liveStatus stays unset.
            if (!Util.isEmpty(startTime) && !Util.isEmpty(endTime)) {
                bizDto.setLiveStatus(chapterBizService.getLiveStatusTeacher(Long.parseLong(startTime), Long.parseLong(endTime)));
            }
            teacherAssistantBizDtos.add(bizDto);
        });

        // setList returns the page itself, which is why its result can be returned directly.
        return result.setList(teacherAssistantBizDtos);

    }
}
