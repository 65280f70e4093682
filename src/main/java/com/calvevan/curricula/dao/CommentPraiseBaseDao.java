/*
 * Mapper for CommentPraiseEntity rows. Listing takes a search param object and deleting takes a
 * separate update param object, and both are bound under the same name, param.
 */
package com.calvevan.curricula.dao;

import com.calvevan.curricula.dto.CommentPraiseDto;
import com.calvevan.curricula.entity.CommentPraiseEntity;
import com.calvevan.curricula.param.CommentPraiseSearchParam;
import com.calvevan.curricula.param.CommentPraiseUpdateParam;
import com.we.core.db.base.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CommentPraiseBaseDao extends BaseMapper<CommentPraiseEntity> {

    List<CommentPraiseDto> listByParam(@Param("param") CommentPraiseSearchParam param);

    int deleteByParam(@Param("param") CommentPraiseUpdateParam param);
}
