/*
 * Carries chapter lookup criteria as a mutable bean; Lombok's @Data generates getters, setters,
 * equals, hashCode and toString, and @NoArgsConstructor adds an empty constructor beside the
 * course-only one below.
 */
package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 查询章节参数
 * </p>
 *
 */
@Data
@NoArgsConstructor
public class ChapterSearchParam extends BaseParam {

    /** 主键 */
    private long id;

    /** 课程Id */
    private long courseId;

    /** 名字 */
    private String name;

    /** 类型 */
    private int type;

    /** 封面路径 */
    private String coverPath;

    /** 资源名称 */
    private String resourceName;

    /** 资源路径 */
    private String resourcePath;

    /** 是否需要审核 */
    private int reviewFlag;

    /** 试听标记 */
    private int auditionFlag;

    /** 排序位置 */
    private int orderNum;

    /** 学习人数 */
    private int studyNumber;

    /** 直播开始时间 */
    private String startTime;

    /** 直播时长 */
    private int timeType;

    /** 直播讲师 */
    private long lecturer;

    /** 回放地址 */
    private String replyAddress;

    /** 班级ID */
    private String classId;

    /**
     * Fills only courseId, so every other field keeps its Java default, 0 for numbers and null for
     * strings; for example, new ChapterSearchParam(7) gives courseId 7, id 0 and name null.
     */
    public ChapterSearchParam(long courseId) {
        this.courseId = courseId;
    }
}
