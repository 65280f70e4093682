/*
 * Holds the comment, creator and app ids for adding a comment praise.
 */
package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class CommentPraiseAddParam extends BaseParam {

    private long commentId;

    private long createrId;

    private long appId;
}
