/*
 * Persists and looks up praise records, handing the generic add, update, delete and list calls to
 * the inherited DtoBaseService and sending parameter-based lookups and deletes straight to the
 * injected DAO. The class-level @Transactional makes Spring run each public method in a
 * transaction, so a batch call that throws rolls back as one unit.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dao.CommentPraiseBaseDao;
import com.calvevan.curricula.dto.CommentPraiseDto;
import com.calvevan.curricula.entity.CommentPraiseEntity;
import com.calvevan.curricula.param.CommentPraiseAddParam;
import com.calvevan.curricula.param.CommentPraiseSearchParam;
import com.calvevan.curricula.param.CommentPraiseUpdateParam;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户点赞表基础服务接口实现类
 */
@Service
@Transactional
public class CommentPraiseBaseService extends DtoBaseService<CommentPraiseBaseDao, CommentPraiseEntity, CommentPraiseDto> implements ICommentPraiseBaseService {

    /**
     * This is the same DAO type the base class is parameterised with, injected here so the service
     * can call query methods the generic base does not expose.
     */
    @Autowired
    private CommentPraiseBaseDao commentPraiseBaseDao;

    @Override
	public CommentPraiseDto addOne(CommentPraiseAddParam objectAdd) {
		return super.add(objectAdd);
	}

    public List<CommentPraiseDto> addBatch(List<CommentPraiseAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}

    @Override
	public int updateOne(CommentPraiseUpdateParam objectUpdate) {
		return super.update(objectUpdate);
	}

    public int updateBatch(List<CommentPraiseUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}

	public int delete(List<Long> idList) {
		return super.batchDelete(idList);
	}

	@Override
	public int delete(long id) {
		return super.delete(id);
	}

    public List<CommentPraiseDto> list(List<Long> idList, Page page) {
		return super.list(idList, page);
	}

    public List<CommentPraiseDto> list(Map<String, Object> paramMap, Page page) {
		return super.list(paramMap, page);
	}
    
    public CommentPraiseDto getByParam(CommentPraiseSearchParam param) {
    	// The DAO returns every match, but this method keeps only the first one, in the DAO's
    	// order.
    	List<CommentPraiseDto> commentPraiseDtos = commentPraiseBaseDao.listByParam(param);
    	// Util.isEmpty covers both a null and an empty list, and either case yields null, so
    	// callers must check the result for null.
    	if(Util.isEmpty(commentPraiseDtos)) {
    		return null;
    	}
    	return commentPraiseDtos.get(0);
    }

    /**
     * Deletes by the fields in an update param rather than by id, and passes the DAO's int result
     * through with no check.
     */
    public int deletePraiseByParam(CommentPraiseUpdateParam param) {
    	return commentPraiseBaseDao.deleteByParam(param);
    }
}
