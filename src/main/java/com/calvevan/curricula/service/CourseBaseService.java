/*
 * Serves course records, with generic CRUD and id or map listing delegated to DtoBaseService and
 * search queries sent to CourseBaseDao. The paged searches hand the caller's Page to the DAO and
 * then store the returned rows in that same Page with setList, so one object carries both the
 * paging settings and the results. Each public method runs in a Spring transaction from the
 * class-level annotation.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dao.CourseBaseDao;
import com.calvevan.curricula.dto.CourseDto;
import com.calvevan.curricula.entity.CourseEntity;
import com.calvevan.curricula.param.CourseAddParam;
import com.calvevan.curricula.param.CourseSearchParam;
import com.calvevan.curricula.param.CourseUpdateParam;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 课程表基础服务接口实现类
 */
@Service
@Transactional
public class CourseBaseService extends DtoBaseService<CourseBaseDao, CourseEntity, CourseDto> implements ICourseBaseService {
	
    /**
     * This DAO is injected for the search queries the base service lacks.
     */
    @Autowired
    private CourseBaseDao courseBaseDao;
	
    @Override
	public CourseDto addOne(CourseAddParam objectAdd) {
		return super.add(objectAdd);
	}

    public List<CourseDto> addBatch(List<CourseAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}

    @Override
	public int updateOne(CourseUpdateParam objectUpdate) {
		return super.update(objectUpdate);
	}

    public int updateBatch(List<CourseUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}

	public int delete(List<Long> idList) {
		return super.batchDelete(idList);
	}

	@Override
	public int delete(long id) {
		return super.delete(id);
	}

    public List<CourseDto> list(List<Long> idList, Page page) {
		return super.list(idList, page);
	}

    public List<CourseDto> list(Map<String, Object> paramMap, Page page) {
		return super.list(paramMap, page);
	}
    
    /**
     * The page goes to the DAO first and is then filled via setList, and the method returns what
     * setList returns, which the return type shows is a Page.
     */
    public Page<CourseDto> listByParam(CourseSearchParam searchParam, Page page) {
    	return page.setList(courseBaseDao.listByParam(searchParam,page));
    }

    /**
     * This follows the same fill-the-page flow as listByParam, but the rows come from the DAO's
     * listBack query instead.
     */
    public Page<CourseDto> listBack(CourseSearchParam searchParam, Page page) {
    	return page.setList(courseBaseDao.listBack(searchParam,page));
    }
    
    /**
     * This unpaged overload returns every row the DAO matches as a plain list, with no Page
     * involved.
     */
    public List<CourseDto> listByParam(CourseSearchParam searchParam) {
    	return courseBaseDao.listByParam(searchParam);
    }
}
