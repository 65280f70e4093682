/*
 * Serializable record of a course's introduction text and its bookkeeping fields. Lombok's @Data
 * generates its accessors, equals, hashCode and toString.
 */
package com.calvevan.curricula.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CourseDetailDto implements Serializable {

    private long id;

    private long courseId;

    private String introduction;

    private long createrId;

    private Date createTime;

    private Date updateTime;

    private long appId;

    private boolean deleteMark;
}
