package com.calvevan.curricula.dao;

import com.calvevan.curricula.dto.TeacherAssistantDto;
import com.calvevan.curricula.entity.TeacherAssistantEntity;
import com.calvevan.curricula.param.TeacherAssistantSearchParam;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * delByParam returns no count of removed rows.
 */
public interface TeacherAssistantBaseDao extends BaseMapper<TeacherAssistantEntity> {
	
	/**
	 * 查询用户助教信息
	 * @param userId
	 * @param page
	 * @return
	 */
	List<TeacherAssistantDto> listChapters(@Param("userId") long userId, @Param("page") Page page);
	
	/**
	 * 查询该章节下的助教
	 * @param chapterId
	 * @return
	 */
	List<TeacherAssistantDto> listByChapterId(@Param("chapterId") long chapterId);

	/**
	 * 根据参数删除助教
	 * @param param
	 */
	void delByParam(@Param("param") TeacherAssistantSearchParam param);
}
