/*
 * Comment-praise service contract over IBaseService CRUD that adds a single-record lookup by
 * search parameters and a deletion keyed by an update parameter rather than an id.
 */
package com.calvevan.curricula.service;

import com.calvevan.curricula.dto.CommentPraiseDto;
import com.calvevan.curricula.param.CommentPraiseAddParam;
import com.calvevan.curricula.param.CommentPraiseSearchParam;
import com.calvevan.curricula.param.CommentPraiseUpdateParam;
import com.we.base.common.service.IBaseService;

public interface ICommentPraiseBaseService extends IBaseService<CommentPraiseDto, CommentPraiseAddParam, CommentPraiseUpdateParam> {
    CommentPraiseDto getByParam(CommentPraiseSearchParam searchParam);

    int deletePraiseByParam(CommentPraiseUpdateParam param);

}
