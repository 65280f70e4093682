/*
 * Input for creating a course, with Bean Validation constraints on the required fields.
 */
package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;
import lombok.Data;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

@Data
public class CourseAddParam extends BaseParam {

    @NotNull
    private String name;
    /**
     * A primitive int left unset is 0, so this minimum rejects a missing type.
     */
    @DecimalMin("1")
    private int type;
    @NotNull
    private String coverPath;
    @NotNull
    private String detailCoverPath;
    private int number;
    @DecimalMin("1")
    private int recommandAge;
    private int status = 1;
    private int studyNumber;
    private long createrId;
    private long appId;
}
