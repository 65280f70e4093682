package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * <p>
 * 新增章节参数
 * </p>
 *
 */
@Data
public class ChapterAddParam extends BaseParam {


    /** 课程Id */
    @DecimalMin("1")
    private long courseId;

    /** 名字 */
    @NotNull
    private String name;

    /** 类型 */
    @DecimalMin("1")
    private int type;

    /** 封面路径 */
    private String coverPath;

    /** 资源名称 */
    private String resourceName;

    /** 资源路径 */
    private String resourcePath;

    /** 资源文本内容 */
    private String resourceContent;

    /** 资源时长 */
    private long resourceTime;

    /** 是否需要审核 */
    private int reviewFlag;

    /** 试听标记 */
    private int auditionFlag;

    /** 排序位置 */
    @DecimalMin("1")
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

    /** 创建者 */
    private long createrId;

    /** 应用ID */
    private long appId;
}
