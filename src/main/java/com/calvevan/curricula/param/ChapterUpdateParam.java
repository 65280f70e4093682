/*
 * Carries the fields for updating a chapter of a course, and Lombok's @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;
import lombok.Data;

import java.util.List;

@Data
public class ChapterUpdateParam extends BaseParam{
    private long id;
    private long courseId;
    private String name;
    private int type;
    private String coverPath;
    private String resourceName;
    private String resourcePath;
    private String resourceContent;
    private String resourceTime;
    /**
     * Defaults to 1, so a caller that never sets this flag sends 1 rather than 0.
     */
    private int reviewFlag = 1;
    private int auditionFlag;
    private int orderNum;
    private int studyNumber;
    private String startTime;
    private int timeType;
    private long lecturer;
    private String replyAddress;
    private String classId;
    private long createrId;
    private List<Long> assistantIds;
}
