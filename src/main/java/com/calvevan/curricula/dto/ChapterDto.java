/*
 * Carries one chapter's data as a mutable, serializable bean; Lombok's @Data generates accessors,
 * equals, hashCode and toString from every field listed here.
 */
package com.calvevan.curricula.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class ChapterDto implements Serializable {


    private long id;

    private long courseId;

    private String name;

    private int type;

    private String coverPath;

    private String resourceName;

    private String resourcePath;

    private String resourceContent;

    private long resourceTime;

    private int reviewFlag;

    private int auditionFlag;

    private int orderNum;

    private int studyNumber;

    /**
     * Held as text, unlike the Date-typed createTime and updateTime, so no date parsing or format
     * checking happens in this class.
     */
    private String startTime;

    private int timeType;

    private long lecturer;

    private String replyAddress;

    private String classId;

    private long createrId;

    private Date createTime;

    private Date updateTime;

    private long appId;

    private boolean deleteMark;

}
