/*
 * Serves teacher-assistant relation records inside Spring transactions. Generic add, update,
 * delete and list calls go to the inherited DtoBaseService methods. Lookups by user or chapter,
 * and deletes by search param, go straight to the injected TeacherAssistantBaseDao. No caching is
 * declared here, so updates and deletes have no cache entries to clear.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dao.TeacherAssistantBaseDao;
import com.calvevan.curricula.dto.TeacherAssistantDto;
import com.calvevan.curricula.entity.TeacherAssistantEntity;
import com.calvevan.curricula.param.TeacherAssistantAddParam;
import com.calvevan.curricula.param.TeacherAssistantSearchParam;
import com.calvevan.curricula.param.TeacherAssistantUpdateParam;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 讲师助教关系表基础服务接口实现类
 */
@Service
@Transactional
public class TeacherAssistantBaseService extends DtoBaseService<TeacherAssistantBaseDao, TeacherAssistantEntity, TeacherAssistantDto> implements ITeacherAssistantBaseService {

    /**
     * Used only by listChapters, listByChapterId and delByParam; the other methods go through
     * super.
     */
    @Autowired
    private TeacherAssistantBaseDao teacherAssistantBaseDao;

    @Override
	public TeacherAssistantDto addOne(TeacherAssistantAddParam objectAdd) {
		return super.add(objectAdd);
	}

    public List<TeacherAssistantDto> addBatch(List<TeacherAssistantAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}

    @Override
	public int updateOne(TeacherAssistantUpdateParam objectUpdate) {
		return super.update(objectUpdate);
	}

    public int updateBatch(List<TeacherAssistantUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}

	public int delete(List<Long> idList) {
		return super.batchDelete(idList);
	}

	@Override
	public int delete(long id) {
		// The super prefix is needed, since a bare delete(id) would call this override again and
		// never end.
		return super.delete(id);
	}

    public List<TeacherAssistantDto> list(List<Long> idList, Page page) {
		return super.list(idList, page);
	}

    public List<TeacherAssistantDto> list(Map<String, Object> paramMap, Page page) {
		return super.list(paramMap, page);
	}
	
	/**
	 * Fills and returns the same Page the caller passed, using the DAO's page-aware query for this
	 * user.
	 */
	public Page<TeacherAssistantDto> listChapters(long userId, Page page) {
		// The same Page goes to the DAO along with the user id, and the rows the DAO returns
		// become the page's list.
		return page.setList(teacherAssistantBaseDao.listChapters(userId,page));
	}

	public List<TeacherAssistantDto> listByChapterId(long chapterId) {
		// Unpaged, unlike listChapters; the DAO result is passed back as is.
		return teacherAssistantBaseDao.listByChapterId(chapterId);
	}


	/**
	 * The DAO result is dropped, so callers cannot tell how many rows matched.
	 */
	public void delByParam(TeacherAssistantSearchParam param) {
		teacherAssistantBaseDao.delByParam(param);
	}
}
