/*
 * Stores course detail records, using inherited DtoBaseService methods for add, update, delete and
 * list, and CourseDetailBaseDao for lookup and deletion by search parameters. No result is
 * post-processed here, so each method returns exactly what the base class or the DAO returns. The
 * class-level @Transactional runs each public method in a Spring transaction.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dao.CourseDetailBaseDao;
import com.calvevan.curricula.dto.CourseDetailDto;
import com.calvevan.curricula.entity.CourseDetailEntity;
import com.calvevan.curricula.param.CourseDetailAddParam;
import com.calvevan.curricula.param.CourseDetailSearchParam;
import com.calvevan.curricula.param.CourseDetailUpdateParam;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 课程详情表基础服务接口实现类
 */
@Service
@Transactional
public class CourseDetailBaseService extends DtoBaseService<CourseDetailBaseDao, CourseDetailEntity, CourseDetailDto> implements ICourseDetailBaseService {

    /**
     * This DAO is injected for the parameter-based get and delete.
     */
    @Autowired
    private CourseDetailBaseDao courseDetailBaseDao;

    @Override
	public CourseDetailDto addOne(CourseDetailAddParam objectAdd) {
		return super.add(objectAdd);
	}

    public List<CourseDetailDto> addBatch(List<CourseDetailAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}

    @Override
	public int updateOne(CourseDetailUpdateParam objectUpdate) {
		return super.update(objectUpdate);
	}

    public int updateBatch(List<CourseDetailUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}

	/**
	 * The List overload maps to batchDelete and the long overload below maps to single delete, and
	 * Java picks between them by argument type.
	 */
	public int delete(List<Long> idList) {
		return super.batchDelete(idList);
	}

	@Override
	public int delete(long id) {
		return super.delete(id);
	}

    public List<CourseDetailDto> list(List<Long> idList, Page page) {
		return super.list(idList, page);
	}

    public List<CourseDetailDto> list(Map<String, Object> paramMap, Page page) {
		return super.list(paramMap, page);
	}
    
    /**
     * The DAO itself returns a single DTO, so the handling of no match or several matches lies in
     * the DAO query, not in this method.
     */
    public CourseDetailDto getByParam(CourseDetailSearchParam searchParam) {
        return courseDetailBaseDao.getByParam(searchParam);
    }
    
    /**
     * Removes rows by search criteria rather than by id, and returns the DAO's int result
     * unchanged.
     */
    public int delByParam(CourseDetailSearchParam searchParam) {
        return courseDetailBaseDao.delByParam(searchParam);
    }
}
