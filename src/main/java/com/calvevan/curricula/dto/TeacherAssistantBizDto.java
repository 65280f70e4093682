/*
 * Teacher-assistant record widened for listing. It adds the chapter and course names, the live
 * classId, reviewFlag, start and end times as text, and a status label.
 */
package com.calvevan.curricula.dto;

import lombok.Data;

@Data
public class TeacherAssistantBizDto extends TeacherAssistantDto {

    private String chapterName;

    private String courseName;

    private String classId;

    private int reviewFlag;

    /**
     * 直播开始、结束时间
     */
    private String startTime;

    private String endTime;

    /**
     * 直播状态
     */
    private String liveStatus;

}
