package com.calvevan.curricula;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class CourseApiTest extends ApiTestBase {

    @Test
    void addThenUpdateOnlyTheFieldsSent() throws Exception {
        long id = addCourse("c1");
        assertTrue(id > 0);
        json("course/add-update", Map.of("id", id, "name", "c1-renamed"));
        JsonNode course = json("course/get?id=" + id, null);
        assertEquals("c1-renamed", course.get("name").asText());
        assertEquals("cover/c1.png", course.get("coverPath").asText());
    }

    @Test
    void getBuildsCoverUrlsAndUnknownIdIsEmpty() throws Exception {
        long id = addCourse("c2");
        JsonNode course = json("course/get?id=" + id, null);
        assertEquals("http://localhost:8081/files/cover/c2.png", course.get("coverUrl").asText());
        assertEquals("http://localhost:8081/files/detail/c2.png", course.get("detailCoverUrl").asText());
        assertNull(call("course/get?id=99999999", null, null).getBody());
    }

    @Test
    void startAndEndCourseNeedASignedInUser() throws Exception {
        long id = addCourse("c3");
        assertEquals(0, json("course/get?id=" + id, null).get("status").asInt());
        assertEquals(401, call("course/start-course?id=" + id, null, null).getStatusCodeValue());
        assertEquals(200, call("course/start-course?id=" + id, null, 42L).getStatusCodeValue());
        JsonNode course = json("course/get?id=" + id, null);
        assertEquals(2, course.get("status").asInt());
        assertEquals(42, course.get("createrId").asLong());
        json("course/end-course?id=" + id, null);
        assertEquals(1, json("course/get?id=" + id, null).get("status").asInt());
        assertEquals(id, json("course/list-back?status=1&pageSize=1", null).get("list").get(0).get("id").asLong());
    }

    @Test
    void batchStartStartsEachListedCourse() throws Exception {
        long a = addCourse("c4a");
        long b = addCourse("c4b");
        assertEquals(0, json("course/get?id=" + a, null).get("status").asInt());
        json("course/batch-start-course", Map.of("ids", List.of(a, b)));
        assertEquals(2, json("course/get?id=" + a, null).get("status").asInt());
        assertEquals(2, json("course/get?id=" + b, null).get("status").asInt());
        assertEquals(200, call("course/batch-start-course", Map.of("ids", List.of()), 1L).getStatusCodeValue());
    }

    @Test
    void courseDetailAddUpdateAndGet() throws Exception {
        long courseId = addCourse("d1");
        JsonNode detail = json("course-detail/add-update", Map.of("courseId", courseId, "introduction", "intro"));
        long id = detail.get("id").asLong();
        json("course-detail/add-update", Map.of("id", id, "introduction", "intro 2"));
        JsonNode stored = json("course-detail/get?id=" + id, null);
        assertEquals("intro 2", stored.get("introduction").asText());
        assertEquals(courseId, stored.get("courseId").asLong());
        assertEquals(401, call("course-detail/get?id=" + id, null, null).getStatusCodeValue());
    }

    @Test
    void uploadPathIsTheSignedInUsers() {
        assertEquals("http://localhost:8081/files/upload?userId=5", call("fileserver/get-upload-path?type=1", null, 5L).getBody());
        assertEquals(401, call("fileserver/get-upload-path?type=1", null, null).getStatusCodeValue());
    }

    @Test
    void listShowsOnlyStartedCoursesWithTheirChapterTypes() throws Exception {
        long started = addCourse("c5a");
        long draft = addCourse("c5b");
        json("chapter/batch-add", Map.of("params", List.of(
                Map.of("courseId", started, "name", "a", "type", 1, "orderNum", 1),
                Map.of("courseId", started, "name", "v", "type", 2, "orderNum", 2),
                Map.of("courseId", started, "name", "a2", "type", 1, "orderNum", 3))));
        json("course/start-course?id=" + started, null);
        // pageSize 1000 lets this run's course appear on the first page, next to courses kept from
        // earlier runs.
        JsonNode list = json("course/list?pageSize=1000", null).get("list");
        boolean found = false;
        for (JsonNode course : list) {
            assertEquals(2, course.get("status").asInt());
            assertTrue(course.get("id").asLong() != draft);
            if (course.get("id").asLong() == started) {
                found = true;
                assertEquals("[1,2]", course.get("chapterTypes").toString());
                assertEquals("http://localhost:8081/files/cover/c5a.png", course.get("coverUrl").asText());
            }
        }
        assertTrue(found);
    }

    @Test
    void listBackPagesAllCoursesOrThoseOfAStatus() throws Exception {
        long first = addCourse("c6a");
        long second = addCourse("c6b");
        assertEquals(401, call("course/list-back", null, null).getStatusCodeValue());
        assertEquals(second, json("course/list-back?pageSize=1&currentPage=1", null).get("list").get(0).get("id").asLong());
        JsonNode page2 = json("course/list-back?pageSize=1&currentPage=2", null);
        assertEquals(1, page2.get("list").size());
        assertEquals(first, page2.get("list").get(0).get("id").asLong());
        json("course/end-course?id=" + first, null);
        for (JsonNode course : json("course/list-back?status=1&pageSize=1000", null).get("list")) {
            assertEquals(1, course.get("status").asInt());
        }
    }

    @Test
    void delCourseRemovesItsDetailAndChapters() throws Exception {
        long id = addCourse("c7");
        json("course-detail/add-update", Map.of("courseId", id, "introduction", "gone"));
        json("chapter/batch-add", Map.of("params", List.of(Map.of("courseId", id, "name", "a", "type", 1, "orderNum", 1))));
        assertEquals(401, call("course/del-course?id=" + id, null, null).getStatusCodeValue());
        // The refused delete left the course in place.
        assertEquals(id, json("course/get?id=" + id, null).get("id").asLong());
        json("course/del-course?id=" + id, null);
        assertNull(call("course/get?id=" + id, null, null).getBody());
        assertNull(call("course-detail/get-by-course?courseId=" + id, null, null).getBody());
        assertEquals(0, json("chapter/list-back?courseId=" + id, null).size());
    }

    @Test
    void detailByCourse() throws Exception {
        long courseId = addCourse("d3");
        json("course-detail/add-update", Map.of("courseId", courseId, "introduction", "of d3"));
        assertEquals("of d3", json("course-detail/get-by-course?courseId=" + courseId, null).get("introduction").asText());
    }
}
