/*
 * Pairs a user-course record with a detailed course and one chapter.
 */
package com.calvevan.curricula.dto;

import lombok.Data;

@Data
public class UserCourseBizDto extends UserCourseDto {

    private CourseBizDto courseBizDto;

    private ChapterDto chapterDto;
}
