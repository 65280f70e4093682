/*
 * Input for adding a course's introduction text, tied to its course by id.
 */
package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;
import lombok.Data;

import javax.validation.constraints.DecimalMin;

@Data
public class CourseDetailAddParam extends BaseParam {

    @DecimalMin("1")
    private long courseId;
    private String introduction;
    private long createrId;
    private long appId;
}
