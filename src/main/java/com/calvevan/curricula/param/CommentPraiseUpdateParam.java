/*
 * Holds a praise's own id plus its comment and creator ids for updating.
 */
package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class CommentPraiseUpdateParam extends BaseParam {

    private long id;

    private long commentId;

    private long createrId;

}
