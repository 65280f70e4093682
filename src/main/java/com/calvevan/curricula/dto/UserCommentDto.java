/*
 * Serializable record of one comment on a course, chapter or source item. It holds the text,
 * praise count, parent, author name, type and bookkeeping fields.
 */
package com.calvevan.curricula.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class UserCommentDto implements Serializable {

    private long id;

    private long courseId;

    private long sourceId;

    private long chapterId;

    private String comment;

    private int praiseNum;

    private long parentId;

    private String userName;

    private int type;

    private long createrId;

    private Date createTime;

    private Date updateTime;

    private long appId;

    private boolean deleteMark;
}
