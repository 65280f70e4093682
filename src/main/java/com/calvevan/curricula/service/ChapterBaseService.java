/*
 * Serves chapter records inside Spring transactions. Generic add, update, delete and list calls go
 * to the inherited DtoBaseService methods. Chapter-specific searches, deletes by search param,
 * lecturer lookups and status-description queries go straight to the injected ChapterBaseDao. Two
 * methods carry Spring cache rules: updateOne evicts one cached chapter detail, and getNow serves
 * a cached value under a fixed key. Both rules act only when the call passes through the Spring
 * proxy, so calls made from inside this class bypass them.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dao.ChapterBaseDao;
import com.calvevan.curricula.dto.ChapterDto;
import com.calvevan.curricula.entity.ChapterEntity;
import com.calvevan.curricula.param.ChapterAddParam;
import com.calvevan.curricula.param.ChapterSearchParam;
import com.calvevan.curricula.param.ChapterUpdateParam;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 章节表基础服务接口实现类
 */
@Service
@Transactional
public class ChapterBaseService extends DtoBaseService<ChapterBaseDao, ChapterEntity, ChapterDto> implements IChapterBaseService {

    /**
     * Backs the chapter-specific queries below; the generic operations use the super methods
     * instead.
     */
    @Autowired
    private ChapterBaseDao chapterBaseDao;

    @Override
	public ChapterDto addOne(ChapterAddParam objectAdd) {
		return super.add(objectAdd);
	}

    public List<ChapterDto> addBatch(List<ChapterAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}

    /**
     * Clears only the chapterDetail#1800 entry keyed 'chapter_detail_' plus the id, e.g. id 42
     * clears 'chapter_detail_42', the entry ChapterBizService.getDetailChapter caches.
     */
    @Override
	@CacheEvict(value = "chapterDetail#1800", key = "'chapter_detail_'+#objectUpdate.id")
	public int updateOne(ChapterUpdateParam objectUpdate) {
		// Eviction happens only after a normal return, so if super.update throws, the cached
		// detail stays.
		return super.update(objectUpdate);
	}

    public int updateBatch(List<ChapterUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}

	public int delete(List<Long> idList) {
		return super.batchDelete(idList);
	}

	@Override
	public int delete(long id) {
		// The super prefix is required, because a bare delete(id) here would call this same method
		// again and recurse without end.
		return super.delete(id);
	}

    public List<ChapterDto> list(List<Long> idList, Page page) {
		return super.list(idList, page);
	}

    public List<ChapterDto> list(Map<String, Object> paramMap, Page page) {
		return super.list(paramMap, page);
	}

	public List<ChapterDto> listByParam(ChapterSearchParam searchParam) {
		return chapterBaseDao.listByParam(searchParam);
	}

	public int delByParam(ChapterSearchParam searchParam) {
		return chapterBaseDao.delByParam(searchParam);
	}

	public String getStatusDescByLongTime(long startTime, long endTime) {
		return chapterBaseDao.getStatusDescByLongTime(startTime,endTime);
	}
	public String getStatusDescByStringTime(String startTime, String endTime) {
		return chapterBaseDao.getStatusDescByStringTime(startTime,endTime);
	}
	
	/**
	 * One fixed key, so all callers share one cached value until the entry leaves the cache.
	 * Repeated calls do not track the clock.
	 */
	@Cacheable(value="timestamp#600", key = "'getTimestap'")
	public long getNow() {
		// The DAO is reached only on a cache miss, or when the call comes from inside this class.
		return chapterBaseDao.getNow(); 
	}
	
	public List<ChapterDto> listLiveChapterByLecturer(long lecturer) {
		return chapterBaseDao.listChapterDtoByLecturer(lecturer);
	}

	/**
	 * Unlike the two-argument form, this overload uses a separate DAO query that also takes a
	 * starting time and the caller's current timestamp.
	 */
	public String getStatusDescByLongTime(long startTime, long endTime,
			long startingTime,long nowStamp) {
		 return chapterBaseDao.getStatusDescByLongTimeNew(startTime, endTime, startingTime, nowStamp);
	}

	/**
	 * Fills and returns the same Page the caller passed in.
	 */
	public Page<ChapterDto> listLiveChapterByLecturer(long lecturer,
			Page page) {
		return page.setList(chapterBaseDao.listChapterDtoByLecturerPage(lecturer,page));
	}
}
