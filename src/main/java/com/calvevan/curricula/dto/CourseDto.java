/*
 * Serializable course record holding cover paths, counts, status and bookkeeping fields. Lombok
 * adds the accessors.
 */
package com.calvevan.curricula.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CourseDto implements Serializable {

    private long id;

    private String name;

    private int type;

    private String coverPath;

    private String detailCoverPath;

    private int number;

    private int recommandAge;

    /**
     * In the API tests a new course reads 0 here, start-course sets it to 2 and end-course sets it
     * to 1.
     */
    private int status;

    private int studyNumber;

    private long createrId;

    private Date createTime;

    private Date updateTime;

    private long appId;

    private boolean deleteMark;
}
