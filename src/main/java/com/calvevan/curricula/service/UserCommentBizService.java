/*
 * Reads, adds and deletes user comments. It fills in each comment with the author's avatar and
 * school, the course and chapter names, a user name and, for a known viewer, whether that viewer
 * praised it. listByParam and detailOne cache their results in detailUserComment, keyed by every
 * filter field together with the viewer id and, for lists, the page; delete clears that whole
 * cache. addComment sets the author name before storing, and for replies it also rewrites the
 * text.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.ChapterDto;
import com.calvevan.curricula.dto.CourseDto;
import com.calvevan.curricula.dto.UserCommentBizDto;
import com.calvevan.curricula.dto.UserCommentDto;
import com.calvevan.curricula.param.CommentPraiseSearchParam;
import com.calvevan.curricula.param.UserCommentAddParam;
import com.calvevan.curricula.param.UserCommentSearchParam;
import com.we.base.user.dto.UserDetailDto;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.biz.user.dto.SchoolInfoDto;
import com.we.biz.user.dto.UserInfoDto;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.service.UserCacheService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class UserCommentBizService implements IUserCommentBizService {

    @Autowired
    private IUserCommentBaseService userCommentBaseService;

    @Autowired
    private UserCacheService userCacheService;

    @Autowired
    private ICommentPraiseBizService commentPraiseBizService;

    @Autowired
    private ICourseBaseService courseBaseService;

    @Autowired
    private IChapterBaseService chapterBaseService;

    @Override
    @Cacheable(value = "detailUserComment#1800", key = "'comment_list_'+#param.courseId+'_'+#param.chapterId+'_'+#param.type+'_'+#param.condition+'_'+#currentUserId+'_'+#param.sourceId+'_'+#param.parentId+'_'+#page.currentPage+'_'+#page.pageSize")
    public Page<UserCommentBizDto> listByParam(UserCommentSearchParam param, Page page, long currentUserId) {
        Page<UserCommentDto> searchList = userCommentBaseService.listCommentByParam(param, page);
        Page<UserCommentBizDto> result = BeanTransferUtil.toObject(searchList, Page.class);
        List<UserCommentDto> userCommentDtos = searchList.getList();
        if (Util.isEmpty(userCommentDtos)) {
            return result;
        }
        List<UserCommentBizDto> bizDtos = CollectionUtil.list();

        userCommentDtos.stream().forEach(e -> {
            UserCommentBizDto dto = BeanTransferUtil.toObject(e, UserCommentBizDto.class);
            long createrId = e.getCreaterId();
            long commentId = e.getId();
            // A viewer id below 1 skips the praise lookup, so praiseStatus keeps whatever the
            // mapping gave it.
            if (1 <= currentUserId) {
                boolean praiseOrNot = commentPraiseBizService.searchUserPraiseOrNot(new CommentPraiseSearchParam(commentId, currentUserId));
                dto.setPraiseStatus(praiseOrNot);
            }
            //通过用户id 取到头像
            UserInfoDto userInfo = userCacheService.getUserInfo(createrId);
            // Missing user info or school info falls back to a fixed no-school text. A missing or
            // empty avatar falls back to the default avatar URL.
            if (!Util.isEmpty(userInfo)) {
                SchoolInfoDto schoolInfo = userInfo.getSchoolInfo();
                String schoolName = schoolInfo == null ? "该用户无学校信息" : schoolInfo.getName();
                String avatar = userInfo.getAvatar();
                dto.setSchoolName(schoolName);
                dto.setAvatar(Util.isEmpty(avatar) ? "http://static.example/avatar/default/avatar-default.png" : userInfo.getAvatar());
            } else {
                dto.setAvatar("http://static.example/avatar/default/avatar-default.png");
                dto.setSchoolName("该用户无学校信息");
            }
            setCourseInfoAndUserName(e.getCourseId(), e.getChapterId(), dto);

            bizDtos.add(dto);
        });
        return result.setList(bizDtos);
    }

    /**
     * Course and chapter names default to empty strings when either lookup finds nothing. The user
     * name is looked up only when the comment carries none, and it falls back to a fixed
     * placeholder name when no user detail exists.
     */
    private void setCourseInfoAndUserName(long courseId, long chapterId, UserCommentBizDto dto) {
        // 设置 课程和章节 信息
        CourseDto courseDto = courseBaseService.get(courseId);
        ChapterDto chapterDto = chapterBaseService.get(chapterId);
        dto.setCourseName(courseDto == null ? "" : courseDto.getName());
        dto.setChapterName(chapterDto == null ? "" : chapterDto.getName());
        // 设置用户名字
        if (Util.isEmpty(dto.getUserName())) {
            long createrId = dto.getCreaterId();
            UserDetailDto userDetailDto = userCacheService.getUserDetailDto(createrId);
            dto.setUserName(userDetailDto == null ? "无名" : userDetailDto.getFullName());
        }
    }

    @CacheEvict(value = "detailUserComment#1800", allEntries = true)
    @Override
    public Object delete(long id) {
        // The reply cleanup below runs even when the comment itself is not found. The returned
        // count is 0 in that case, and otherwise it is whatever delete reports.
        UserCommentDto userCommentDto = userCommentBaseService.get(id);
        int delete = 0;
        if (!Util.isEmpty(userCommentDto)) {
            delete = userCommentBaseService.delete(id);
        }
        //删除该id的回复
        deleteReplys(id);
        return delete;
    }

    private void deleteReplys(long id) {
        // Removes the ids that getReplys returns for this comment in one batch call. When there
        // are none, no delete is issued.
        List<Long> replyIds = userCommentBaseService.getReplys(id);
        if (replyIds.size() == 0) {
            return;
        }
        userCommentBaseService.delete(replyIds);
    }

    @Cacheable(value = "detailUserComment#1800", key = "'detail_comment_'+#id+'_'+#currentUserId")
    @Override
    public UserCommentBizDto detailOne(long id, long currentUserId) {
        UserCommentDto userCommentDto = userCommentBaseService.get(id);
        UserCommentBizDto userCommentBizDto = BeanTransferUtil.toObject(userCommentDto, UserCommentBizDto.class);
        if (!Util.isEmpty(userCommentDto)) {
            long createrId = userCommentDto.getCreaterId();
            UserInfoDto userInfo = userCacheService.getUserInfo(createrId);
            // A found user's avatar is copied as it is, without the empty-avatar fallback that
            // listByParam applies.
            if (!Util.isEmpty(userInfo)) {
                userCommentBizDto.setAvatar(userInfo.getAvatar());
                userCommentBizDto.setSchoolName(userInfo.getSchoolInfo() == null ? "该用户无学校信息" : userInfo.getSchoolInfo().getName());
            } else {
                userCommentBizDto.setAvatar("http://static.example/avatar/default/avatar-default.png");
                userCommentBizDto.setSchoolName("该用户无学校信息");
            }

            // The praise lookup here runs for any currentUserId, with no positive check.
            userCommentBizDto.setPraiseStatus(commentPraiseBizService.searchUserPraiseOrNot(new CommentPraiseSearchParam(id, currentUserId)));

            //设置进来的courseId和 chapterId以及用户名
            setCourseInfoAndUserName(userCommentDto.getCourseId(), userCommentDto.getChapterId(), userCommentBizDto);
        }
        return userCommentBizDto;
    }

    @Override
    @Cacheable(value = "detailUserComment#1800", key = "'course_comment_number_'+#courseId")
    public int getTotalCommentNum(long courseId) {
        // All comment rows for the course are loaded just to count them. The count is cached per
        // course. addComment (through userCommentBaseService.addOne) and delete refresh it.
        List<UserCommentDto> total = userCommentBaseService.getTotal(courseId);
        if (!Util.isEmpty(total)) {
            return total.size();
        }
        return 0;
    }

    @Override
    public void addComment(UserCommentAddParam param) {
        long createrId = param.getCreaterId();
        long parentId = param.getParentId();
        String content = param.getComment();
        UserDetailDto userDetailDto = userCacheService.getUserDetailDto(createrId);
        // The author's full name, or a fixed placeholder when no user detail exists, is put on the
        // param before saving.
        param.setUserName(userDetailDto == null ? "无名" : userDetailDto.getFullName());
        // A positive parentId must name an existing comment, whose user name is read directly. The
        // text becomes the author, the reply marker, the parent's author and the content: author A
        // replying to B with hi gives A:回复B:hi.
        if (parentId > 0) {
            UserCommentDto userCommentDto = userCommentBaseService.get(parentId);
            String replyContent = param.getUserName() + ":回复" + userCommentDto.getUserName() + ":" + content;
            param.setComment(replyContent);
        }
        // Every comment added here is saved with type 1.
        param.setType(1);
        userCommentBaseService.addOne(param);
    }
}
