/*
 * Exercises the study-progress endpoints of the user-course API through the ApiTestBase helpers
 * json and call. The chapters helper adds two chapters to a course in one batch and reads their
 * ids back, and study records one user's time on one chapter. The first test checks that a
 * repeated record replaces the stored time while the learner is counted once, along with the error
 * answers. The second test checks the last-studied chapter and the order of the studied-course
 * list.
 */
package com.calvevan.curricula;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

class StudyApiTest extends ApiTestBase {

    private long[] chapters(long courseId) throws Exception {
        json("chapter/batch-add", Map.of("params", List.of(
                Map.of("courseId", courseId, "name", "a", "type", 2, "orderNum", 1),
                Map.of("courseId", courseId, "name", "b", "type", 2, "orderNum", 2))));
        JsonNode list = json("chapter/list-back?courseId=" + courseId, null);
        // Takes the first two entries in the order the endpoint returns them; the tests only need
        // two distinct chapter ids of this course.
        return new long[] {list.get(0).get("id").asLong(), list.get(1).get("id").asLong()};
    }

    private void study(long courseId, long chapterId, int time, long user) throws Exception {
        // The same endpoint serves both a user's first record for a chapter and later updates of
        // it, which the first test tells apart.
        json("user-course/add-update/studyProcess", Map.of("courseId", courseId, "chapterId", chapterId, "studyTime", time, "createrId", user));
    }

    @Test
    void firstRecordCountsLaterOnesUpdateTheTime() throws Exception {
        long courseId = addCourse("u1");
        long chapterId = chapters(courseId)[0];
        long user = freshId();
        // Two records for one user and chapter: the stored time is expected to be the later 20,
        // not 10 + 20 = 30, while the course's studyNumber and the chapter's study count stay at
        // 1.
        study(courseId, chapterId, 10, user);
        study(courseId, chapterId, 20, user);
        assertEquals(20, json("user-course/getStudyTime?chapterId=" + chapterId + "&createrId=" + user, null).asInt());
        assertEquals(1, json("course/get?id=" + courseId, null).get("studyNumber").asInt());
        assertEquals(1, json("user-course/get-study-num?chapterId=" + chapterId, null).asInt());
        // A second user on the same chapter is expected to raise the chapter's count from 1 to 2.
        study(courseId, chapterId, 5, freshId());
        assertEquals(2, json("user-course/get-study-num?chapterId=" + chapterId, null).asInt());

        // A chapterId of 0 with no studyTime is expected to be refused with 400 and the chapterId
        // check message.
        ResponseEntity<String> noChapter = call("user-course/add-update/studyProcess", Map.of("courseId", courseId, "chapterId", 0, "createrId", user), 1L);
        assertEquals(400, noChapter.getStatusCodeValue());
        assertTrue(noChapter.getBody().contains("chapterId不可小于等于0！"));
        // A user with no record for the chapter is expected to get 400 with the no-record message
        // rather than a time of 0.
        ResponseEntity<String> none = call("user-course/getStudyTime?chapterId=" + chapterId + "&createrId=" + freshId(), null, 1L);
        assertEquals(400, none.getStatusCodeValue());
        assertTrue(none.getBody().contains("无学习记录"));
        // The same query with a null last argument is expected to be refused with 401.
        assertEquals(401, call("user-course/getStudyTime?chapterId=" + chapterId + "&createrId=" + user, null, null).getStatusCodeValue());
    }

    @Test
    void lastStudiedChapterAndStudiedCourses() throws Exception {
        long first = addCourse("u4a");
        long second = addCourse("u4b");
        long[] firstChapters = chapters(first);
        long secondChapter = chapters(second)[0];
        long user = freshId();
        // Before any study, the last chapter is expected to be 0 rather than an error.
        assertEquals(0, json("user-course/get-last-study-chapter?courseId=" + first + "&userId=" + user, null).asLong());
        study(first, firstChapters[0], 1, user);
        study(second, secondChapter, 1, user);
        // The pause of over a second makes the third record strictly later than the first two, so
        // the expected last chapter does not depend on how equal times are ordered.
        Thread.sleep(1100);
        study(first, firstChapters[1], 1, user);
        assertEquals(firstChapters[1], json("user-course/get-last-study-chapter?courseId=" + first + "&userId=" + user, null).asLong());

        // Expected: two entries, the first being the course with the latest record, carrying that
        // record's chapter in chapterDto; the second entry is checked only by its courseId field.
        JsonNode courses = json("user-course/get-study-course-list?userId=" + user, null).get("list");
        assertEquals(2, courses.size());
        assertEquals(first, courses.get(0).get("courseBizDto").get("id").asLong());
        assertEquals(firstChapters[1], courses.get(0).get("chapterDto").get("id").asLong());
        assertEquals(second, courses.get(1).get("courseId").asLong());
    }
}
