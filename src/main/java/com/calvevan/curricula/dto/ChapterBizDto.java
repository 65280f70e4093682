/*
 * Extends a chapter record with display fields: resource address, study progress, live status,
 * course name, assistant ids and end time.
 */
package com.calvevan.curricula.dto;

import java.util.List;

import lombok.Data;

@Data
public class ChapterBizDto extends ChapterDto {

    private String resourceUrl;
    /**
     * 学习进度
     */
    private String studuProgress;

    /**
     * 直播状态
     */
    private String liveStatus;

    private String courseName;
    private List<Long> assistantIds;

    /**
     * The end time is kept as a string, so its format is set wherever it is filled.
     */
    private String endTime;

}
