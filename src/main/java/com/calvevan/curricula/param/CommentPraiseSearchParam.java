/*
 * Search criteria for comment praises; @NoArgsConstructor keeps a no-args constructor beside the
 * two-id one.
 */
package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;
import lombok.Data;
import lombok.NoArgsConstructor;

import javax.validation.constraints.DecimalMin;

@Data
@NoArgsConstructor
public class CommentPraiseSearchParam extends BaseParam {

    private long id;

    /**
     * Left unset, the primitive stays 0 and fails this minimum.
     */
    @DecimalMin("1")
    private long commentId;

    @DecimalMin("1")
    private long createrId;

    public CommentPraiseSearchParam(long commentId, long createrId) {
        this.commentId = commentId;
        this.createrId = createrId;
    }

}
