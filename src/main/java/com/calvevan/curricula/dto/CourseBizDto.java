/*
 * Adds cover image addresses for the list and detail views to a course record.
 */
package com.calvevan.curricula.dto;

import java.util.List;

import lombok.Data;

@Data
public class CourseBizDto extends CourseDto {

    /**
     * 列表封面图片url
     */
    private String coverUrl;
    /**
     * 详情封面图片url
     */
    private String detailCoverUrl;
    //包含的章节类型
    private List<Integer> chapterTypes;

}
