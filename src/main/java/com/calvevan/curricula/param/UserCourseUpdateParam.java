/*
 * Update parameter carrying ids and a study time; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;
import lombok.Data;

@Data
public class UserCourseUpdateParam extends BaseParam {

    private long id;

    private long courseId;

    private long chapterId;

    private int studyTime ;

    private long createrId;
}
