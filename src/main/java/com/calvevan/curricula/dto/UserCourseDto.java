/*
 * Serializable Lombok bean tying a course and chapter to a study time; unset primitive fields read
 * 0 or false, never null.
 */
package com.calvevan.curricula.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class UserCourseDto implements Serializable {

    private long id;

    private long courseId;

    private long chapterId;

    private int studyTime;

    private Date createTime;

    private Date updateTime;

    private boolean deleteMark;

    private long appId;

    private long createrId;
}
