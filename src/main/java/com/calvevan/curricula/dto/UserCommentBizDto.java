/*
 * Adds author avatar, school, a praise flag and course and chapter names to a comment.
 */
package com.calvevan.curricula.dto;

import lombok.Data;

@Data
public class UserCommentBizDto extends UserCommentDto {

    private String avatar;
    private String schoolName;
    private boolean praiseStatus;

    private String courseName;
    private String chapterName;

}
