/*
 * Serializable record that ties a user to one chapter of a course as an assistant, with creator,
 * timestamps, appId and deleteMark. Lombok generates the accessors.
 */
package com.calvevan.curricula.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class TeacherAssistantDto implements Serializable {

    private long id;

    private long courseId;

    private long chapterId;

    private long userId;

    private long createrId;

    private Date createTime;

    private Date updateTime;

    private long appId;

    private boolean deleteMark;
}
