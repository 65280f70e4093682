/*
 * Manages user comments, with generic CRUD and listing going through DtoBaseService. Praise
 * counters, paged comment search, per-course totals, essence marking and reply lookup go to
 * UserCommentBaseDao. addOne and setEssence clear every entry of the "detailUserComment#1800"
 * cache, so cached comment details are rebuilt on the next read, while the other methods leave
 * that cache untouched. Each public method runs in a Spring transaction from the class annotation.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dao.UserCommentBaseDao;
import com.calvevan.curricula.dto.UserCommentDto;
import com.calvevan.curricula.entity.UserCommentEntity;
import com.calvevan.curricula.param.UserCommentAddParam;
import com.calvevan.curricula.param.UserCommentSearchParam;
import com.calvevan.curricula.param.UserCommentUpdateParam;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 评论表基础服务接口实现类
 */
@Service
@Transactional
public class UserCommentBaseService extends DtoBaseService<UserCommentBaseDao, UserCommentEntity, UserCommentDto> implements IUserCommentBaseService {

    @Autowired
    private UserCommentBaseDao userCommentBaseDao;

    /**
     * With the default CacheEvict settings the eviction runs after add returns, so if add throws,
     * the cache is left as it was. allEntries drops the whole cache, not a single key.
     */
    @Override
    @CacheEvict(value = "detailUserComment#1800",allEntries = true)
	public UserCommentDto addOne(UserCommentAddParam objectAdd) {
		return super.add(objectAdd);
	}

    public List<UserCommentDto> addBatch(List<UserCommentAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}

    @Override
	public int updateOne(UserCommentUpdateParam objectUpdate) {
		return super.update(objectUpdate);
	}

    public int updateBatch(List<UserCommentUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}

	public int delete(List<Long> idList) {
		return super.batchDelete(idList);
	}

	@Override
	public int delete(long id) {
		return super.delete(id);
	}

    public List<UserCommentDto> list(List<Long> idList, Page page) {
		return super.list(idList, page);
	}

    public List<UserCommentDto> list(Map<String, Object> paramMap, Page page) {
		return super.list(paramMap, page);
	}
    
    /**
     * This is paired with updatePraiseCountReduce below, and both pass the param straight to the
     * DAO and return its int result.
     */
    public int updatePraiseCount(UserCommentUpdateParam param) {
    	return userCommentBaseDao.updatePraiseCount(param);
    }

    public int updatePraiseCountReduce(UserCommentUpdateParam param) {
    	return userCommentBaseDao.updatePraiseCountReduce(param);
    }

    /**
     * The DAO query receives the page and setList stores the rows in it, so the returned Page is
     * the caller's own object, now filled.
     */
    public Page<UserCommentDto> listCommentByParam(UserCommentSearchParam param, Page page) {
		List<UserCommentDto> searchList = userCommentBaseDao.list(param,page);
    	return page.setList(searchList);
	}

    public List<UserCommentDto> getTotal(long courseId){
        List<UserCommentDto> userCommentDtos = userCommentBaseDao.listTotal(courseId);
        // When the DAO finds nothing for courseId, the method returns null instead of an empty
        // list, so callers must null-check.
        if(!Util.isEmpty(userCommentDtos)){
            return userCommentDtos;
        }
        return null;
    }

    /**
     * Like addOne, this clears the whole cache only after the DAO call completes without throwing.
     * Nothing is returned, so callers cannot see how many rows changed.
     */
    @CacheEvict(value = "detailUserComment#1800",allEntries = true)
    public void setEssence(UserCommentSearchParam param){
	    userCommentBaseDao.setEssence(param);
    }

    /**
     * Returns the DAO's list of ids for the given comment id, as is.
     */
    public List<Long> getReplys(long id){
		return userCommentBaseDao.getReplys(id);
	}

}
