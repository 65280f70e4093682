/*
 * Serves user-course study records inside Spring transactions. Generic add, update, delete and
 * list calls go to the inherited DtoBaseService methods. Study-record lookups, counts, a
 * param-based update and a paged course list for a user go to the injected UserCourseBaseDao.
 * searchUserStudyRecord reduces a DAO list to its first element, while getLastStudyRecord leaves
 * the choice of row to the DAO.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dao.UserCourseBaseDao;
import com.calvevan.curricula.dto.UserCourseDto;
import com.calvevan.curricula.entity.UserCourseEntity;
import com.calvevan.curricula.param.UserCourseAddParam;
import com.calvevan.curricula.param.UserCourseUpdateParam;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 课程 - 用户中间表基础服务接口实现类
 */
@Service
@Transactional
public class UserCourseBaseService extends DtoBaseService<UserCourseBaseDao, UserCourseEntity, UserCourseDto> implements IUserCourseBaseService {

    @Autowired
    private UserCourseBaseDao userCourseBaseDao;

    @Override
	public UserCourseDto addOne(UserCourseAddParam objectAdd) {
		return super.add(objectAdd);
	}

    public List<UserCourseDto> addBatch(List<UserCourseAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}

    @Override
	public int updateOne(UserCourseUpdateParam objectUpdate) {
		return super.update(objectUpdate);
	}

    public int updateBatch(List<UserCourseUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}

	public int delete(List<Long> idList) {
		return super.batchDelete(idList);
	}

	@Override
	public int delete(long id) {
		// Calls the base class explicitly; without super this override would call itself and
		// recurse.
		return super.delete(id);
	}

    public List<UserCourseDto> list(List<Long> idList, Page page) {
		return super.list(idList, page);
	}

    public List<UserCourseDto> list(Map<String, Object> paramMap, Page page) {
		return super.list(paramMap, page);
	}

	/**
	 * Returns the first record for this chapter and creator, or null when there is none. Any
	 * further rows are ignored.
	 */
	public UserCourseDto searchUserStudyRecord(long chapterId, long createrId) {
		List<UserCourseDto> studyRecordByParam = userCourseBaseDao.getStudyRecordByParam(chapterId, createrId);

		// The size check keeps get(0) from running on an empty list, so a search with no matching
		// rows yields null rather than an exception.
		if(!Util.isEmpty(studyRecordByParam) && studyRecordByParam.size() > 0){
			return studyRecordByParam.get(0);
		}
		return null;
	}

	/**
	 * The DAO result is dropped, so callers cannot tell whether any row changed.
	 */
	public void updateOneRecord(UserCourseUpdateParam param) {
		userCourseBaseDao.updateOneByParam(param);
	}

	public int getStudyNum(long chapterId) {
		// Counts for the chapter as a whole, with no user filter.
		return userCourseBaseDao.getStudyNum(chapterId);
	}

	public UserCourseDto getLastStudyRecord(long courseId,long userId){
		return userCourseBaseDao.getLastStudyRecord(courseId, userId);
	}

	/**
	 * Fills and returns the same Page the caller passed.
	 */
	public Page<UserCourseDto> getUserCourseList(long userId, Page page) {
		// The Page is passed to the DAO along with the user id, and the rows it returns become the
		// page's list.
		return page.setList(userCourseBaseDao.listUserCourse(userId,page));
	}

}
