/*
 * Serves course lists, course detail and course status changes on top of the base course, detail,
 * chapter and teacher-assistant services. Both list methods page through courseBaseService and
 * pass each page through toBizDtos, which adds resolved cover URLs and each course's distinct
 * chapter types. get caches one course in courseDetail under its id. updateCourse and
 * batchStartCourse clear that whole cache, while startCourse, endCourse and delCourse evict only
 * their own id, so the next get rereads the store.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.ChapterDto;
import com.calvevan.curricula.dto.CourseBizDto;
import com.calvevan.curricula.dto.CourseDto;
import com.calvevan.curricula.param.ChapterSearchParam;
import com.calvevan.curricula.param.CourseAddParam;
import com.calvevan.curricula.param.CourseDetailSearchParam;
import com.calvevan.curricula.param.CourseSearchParam;
import com.calvevan.curricula.param.CourseUpdateParam;
import com.calvevan.curricula.param.TeacherAssistantSearchParam;
import com.tfedu.fileserver.service.FilePathService;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.sso.client.util.SessionLocal;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class CourseBizService implements ICourseBizService {

    @Autowired
    private FilePathService filePathService;
    @Autowired
    private ICourseBaseService courseBaseService;
    @Autowired
    private ICourseDetailBaseService courseDetailBaseService;
    @Autowired
    private IChapterBaseService chapterBaseService;
    @Autowired
    private ITeacherAssistantBaseService teacherAssistantBaseService;

    @Override
    public Page<CourseBizDto> listByParam(CourseSearchParam searchParam, Page page) {
        // The caller's param object is changed in place, so only courses with status 2, the value
        // startCourse writes, are listed whatever status was asked for.
        searchParam.setStatus(2);
        Page<CourseDto> courseDtoPage = courseBaseService.listByParam(searchParam, page);
        // Copies the paging fields into a new Page. Its list is replaced below unless the page is
        // empty, in which case the copy is returned as it is.
        Page<CourseBizDto> result = BeanTransferUtil.toObject(courseDtoPage, Page.class);
        List<CourseDto> courseDtos = courseDtoPage.getList();
        if (Util.isEmpty(courseDtos)) {
            return result;
        }
        List<CourseBizDto> courseBizDtos = CollectionUtil.list();
        toBizDtos(courseDtos, courseBizDtos);
        result.setList(courseBizDtos);
        return result;
    }


    @Override
    public Page<CourseBizDto> listBack(CourseSearchParam searchParam, Page page) {
        Page<CourseDto> courseDtoPage = courseBaseService.listBack(searchParam, page);
        Page<CourseBizDto> result = BeanTransferUtil.toObject(courseDtoPage, Page.class);
        List<CourseDto> courseDtos = courseDtoPage.getList();
        if (Util.isEmpty(courseDtos)) {
            return result;
        }
        List<CourseBizDto> courseBizDtos = CollectionUtil.list();
        toBizDtos(courseDtos, courseBizDtos);
        result.setList(courseBizDtos);
        return result;
    }


    @CacheEvict(value = "courseDetail#1800", allEntries = true)
    @Override
    public CourseDto updateCourse(CourseUpdateParam updateParam){
        // A positive id updates the existing row and echoes the request back as the result without
        // rereading it. Zero or a negative id inserts a new course and returns what addOne gives
        // back. Either way every courseDetail entry is evicted.
        if(0 < updateParam.getId()){
            courseBaseService.updateOne(updateParam);
            return BeanTransferUtil.toObject(updateParam, CourseDto.class);
        }
        return courseBaseService.addOne(BeanTransferUtil.toObject(updateParam, CourseAddParam.class));
    }

    @Override
    @Cacheable(value = "courseDetail#1800",key = "'course_detail_'+#id")
    public CourseBizDto get(long id) {
        CourseDto courseDto = courseBaseService.get(id);
        if(Util.isEmpty(courseDto)){
            return null;
        }
        CourseBizDto result = BeanTransferUtil.toObject(courseDto, CourseBizDto.class);
        // Each URL is resolved only when its path is non-empty. toBizDtos calls the resolver
        // for both paths unconditionally.
        if(!Util.isEmpty(result.getCoverPath())){
            result.setCoverUrl(filePathService.GetFriendlyURLString(result.getCoverPath()));
        }
        if(!Util.isEmpty(result.getDetailCoverPath())){
            result.setDetailCoverUrl(filePathService.GetFriendlyURLString(result.getDetailCoverPath()));
        }
        return result;
    }

    @CacheEvict(value = "courseDetail#1800", key = "'course_detail_'+#id")
    @Override
    public void startCourse(long id) {
        // Sends a partial update carrying only the id, status 2 and the current session user's id
        // as createrId.
        CourseUpdateParam updateParam = new CourseUpdateParam();
        updateParam.setId(id);
        updateParam.setStatus(2);
        updateParam.setCreaterId(SessionLocal.getUser().getId());
        courseBaseService.updateOne(updateParam);
    }

    @CacheEvict(value = "courseDetail#1800", allEntries = true)
    @Override
    public void batchStartCourse(List<Long> ids) {
        if(!Util.isEmpty(ids)){
          // Each id goes through startCourse one at a time. The allEntries eviction on this method
          // then clears every cached course detail once the batch returns.
          ids.stream().forEach(e -> startCourse(e));
        }

    }

    @CacheEvict(value = "courseDetail#1800", key = "'course_detail_'+#id")
    @Override
    public void endCourse(long id) {
        CourseUpdateParam updateParam = new CourseUpdateParam();
        updateParam.setId(id);
        // Same partial update as startCourse, but with status 1.
        updateParam.setStatus(1);
        updateParam.setCreaterId(SessionLocal.getUser().getId());
        courseBaseService.updateOne(updateParam);
    }

    @CacheEvict(value = "courseDetail#1800", key = "'course_detail_'+#id")
    @Override
    public void delCourse(long id) {
        // Removes the course row first, then the course detail, chapter and teacher-assistant rows
        // found by this course id, each through its own base service.
        courseBaseService.delete(id);
        courseDetailBaseService.delByParam(new CourseDetailSearchParam(id));
        chapterBaseService.delByParam(new ChapterSearchParam(id));
        teacherAssistantBaseService.delByParam(new TeacherAssistantSearchParam(id));
    }

    private void toBizDtos(List<CourseDto> courseDtos,List<CourseBizDto> courseBizDtos){
        courseDtos.stream().forEach(e -> {
            CourseBizDto courseBizDto = com.we.core.db.util.BeanTransferUtil.toObject(e, CourseBizDto.class);
            courseBizDto.setCoverUrl(filePathService.GetFriendlyURLString(courseBizDto.getCoverPath()));
            courseBizDto.setDetailCoverUrl(filePathService.GetFriendlyURLString(courseBizDto.getDetailCoverPath()));
            // One chapter query runs per course, so a page of N courses costs N extra lookups.
            List<ChapterDto> chapterDtoList = chapterBaseService.listByParam(new ChapterSearchParam(e.getId()));
            // Keeps each chapter type once, in first-seen order: chapter types 1, 2, 1 give [1,
            // 2]. With no chapters the list is empty and chapterTypes is left as mapped.
            List<Integer> chapterTypes = chapterDtoList.stream().map(f -> f.getType()).distinct().collect(Collectors.toList());
            if(chapterTypes.size() > 0){
                courseBizDto.setChapterTypes(chapterTypes);
            }
            courseBizDtos.add(courseBizDto);
        });

    }
}
