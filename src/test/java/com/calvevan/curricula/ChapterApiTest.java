/*
 * End-to-end tests of the chapter endpoints. They cover batch add, update and delete, the listings
 * with resource URLs, study progress and type counts, live status texts, the live safeKey, teacher
 * assistants, and live rooms kept in step with the LiveClassServer. Chapters are built as maps by
 * chapter and liveChapter, posted through batchAdd and read back through chapter/list-back. One
 * test redirects the shared service bean's urlPrefix to another live server. It must point the
 * bean back afterwards, because later tests reuse the same Spring context.
 */
package com.calvevan.curricula;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.calvevan.curricula.service.IChapterBizService;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.util.DigestUtils;

import stubs.live.LiveClassServer;

class ChapterApiTest extends ApiTestBase {

    /** A live-class server that refuses the service's SID and safeKey. */
    private static final LiveClassServer OTHER_LIVE = startLive("OTHER_SID", "OTHER_SALT");

    /**
     * This is the real bean, possibly wrapped in a Spring proxy; pointLiveAt unwraps it to reach
     * its urlPrefix field.
     */
    @Autowired
    private IChapterBizService chapterBizService;

    /**
     * Builds one chapter in the shape batch-add takes. An id of 0 asks for a new chapter, and a
     * stored id updates that chapter.
     */
    private static Map<String, Object> chapter(long id, long courseId, String name, int type, int orderNum) {
        Map<String, Object> chapter = new HashMap<>();
        chapter.put("id", id);
        chapter.put("courseId", courseId);
        chapter.put("name", name);
        chapter.put("type", type);
        chapter.put("orderNum", orderNum);
        return chapter;
    }

    /**
     * Posts the chapters as the params list of chapter/batch-add, as user 1. The first test shows
     * that a chapter left out of a later batch for the same course no longer appears.
     */
    private JsonNode batchAdd(Object... chapters) throws Exception {
        return json("chapter/batch-add", Map.of("params", List.of(chapters)));
    }

    @Test
    void batchAddAddsUpdatesDeletesAndCountsChapters() throws Exception {
        long courseId = addCourse("h1");
        batchAdd(chapter(0, courseId, "one", 1, 1), chapter(0, courseId, "two", 2, 2));
        JsonNode chapters = json("chapter/list-back?courseId=" + courseId, null);
        // Index 0 is expected to be "one", the first chapter sent, at orderNum 1.
        long one = chapters.get(0).get("id").asLong();
        Map<String, Object> renamed = chapter(one, courseId, "one again", 1, 1);
        // resourceTime is sent as the string "300" and read back as the number 300.
        renamed.put("resourceTime", "300");
        batchAdd(renamed, chapter(0, courseId, "three", 2, 2));
        chapters = json("chapter/list-back?courseId=" + courseId, null);
        assertEquals(2, chapters.size());
        assertEquals("one again", chapters.get(0).get("name").asText());
        assertEquals(300, chapters.get(0).get("resourceTime").asLong());
        assertEquals("three", chapters.get(1).get("name").asText());
        assertEquals(2, json("course/get?id=" + courseId, null).get("number").asInt());
        // An empty params list, sent without any user header, is still answered with 200.
        assertEquals(200, call("chapter/batch-add", Map.of("params", List.of()), null).getStatusCodeValue());
    }

    @Test
    void getShowsAnUpdatedChapter() throws Exception {
        long courseId = addCourse("h2");
        batchAdd(chapter(0, courseId, "before", 1, 1));
        long id = json("chapter/list-back?courseId=" + courseId, null).get(0).get("id").asLong();
        assertEquals("before", json("chapter/get?id=" + id, null).get("name").asText());
        json("user-course/add-update/studyProcess", Map.of("courseId", courseId, "chapterId", id, "studyTime", 1, "createrId", freshId()));
        assertEquals(1, json("chapter/get?id=" + id, null).get("studyNumber").asInt());
    }

    @Test
    void listGivesUrlsProgressAndCounts() throws Exception {
        long courseId = addCourse("h4");
        long user = freshId();
        Map<String, Object> audio = chapter(0, courseId, "audio", 1, 1);
        audio.put("resourcePath", "r/a.mp3");
        audio.put("resourceTime", "200");
        batchAdd(audio, chapter(0, courseId, "video", 2, 2), chapter(0, courseId, "text", 4, 3));
        long audioId = json("chapter/list-back?courseId=" + courseId, null).get(0).get("id").asLong();
        json("user-course/add-update/studyProcess", Map.of("courseId", courseId, "chapterId", audioId, "studyTime", 50, "createrId", user));
        // currentUserId chooses whose progress appears in the listing, here the fresh user who
        // studied the audio chapter.
        JsonNode list = json("chapter/list?courseId=" + courseId + "&currentUserId=" + user, null);
        JsonNode first = list.get("chapterDtos").get(0);
        assertEquals("http://localhost:8081/files/r/a.mp3", first.get("resourceUrl").asText());
        assertEquals("25%", first.get("studuProgress").asText());
        assertEquals(1, list.get("audioNum").asInt());
        assertEquals(1, list.get("videoNum").asInt());
        assertEquals(0, list.get("liveNum").asInt());
        assertEquals(1, list.get("otherNum").asInt());
    }

    @Test
    void liveDurations() throws Exception {
        // Compared as an exact string, so the key/value field names and the declaration order both
        // matter.
        assertEquals("[{\"key\":0,\"value\":\"30分钟\"},{\"key\":1,\"value\":\"1小时\"},{\"key\":2,\"value\":\"1.5小时\"},{\"key\":3,\"value\":\"2小时\"}]",
                json("chapter/list-time", null).toString());
    }

    @Test
    void statusesAgainstTheDatabaseClock() throws Exception {
        // get-now answers in seconds since the epoch and may differ from this JVM's clock by up to
        // 700 seconds before the test fails.
        long now = json("chapter/get-now", null).asLong();
        assertTrue(Math.abs(now - System.currentTimeMillis() / 1000) < 700);
        String path = "chapter/get-long-time-status?startTime=%d&endTime=%d";
        long clock = System.currentTimeMillis() / 1000;
        // A start one hour ahead gives 未开始, a range from a minute ago to an hour ahead gives 直播中,
        // and a range that ended an hour ago gives 已结束.
        assertEquals("未开始", call(String.format(path, clock + 3600, clock + 7200), null, null).getBody());
        assertEquals("直播中", call(String.format(path, clock - 60, clock + 3600), null, null).getBody());
        assertEquals("已结束", call(String.format(path, clock - 7200, clock - 3600), null, null).getBody());
        // This form takes yyyy-MM-dd HH:mm:ss texts, and dates in 2020 and 2099 keep the answers
        // fixed whatever today is.
        String strings = "chapter/get-string-time-status?startTime=%s&endTime=%s";
        assertEquals("已结束", call(String.format(strings, "2020-01-01 08:00:00", "2020-01-01 09:00:00"), null, null).getBody());
        assertEquals("未开始", call(String.format(strings, "2099-01-01 08:00:00", "2099-01-01 09:00:00"), null, null).getBody());
    }

    @Test
    void teacherStatusHasTheTwentyMinuteWindow() {
        long clock = System.currentTimeMillis() / 1000;
        String path = "chapter/get-long-time-status-new?startTime=%d&endTime=%d";
        assertEquals("即将开始", call(String.format(path, clock + 600, clock + 2400), null, null).getBody());
        assertEquals("未开始", call(String.format(path, clock + 1800, clock + 3600), null, null).getBody());
        assertEquals("直播中", call(String.format(path, clock - 60, clock + 3600), null, null).getBody());
    }

    @Test
    void safeKeyIsMd5OfSaltAndTimeStamp() throws Exception {
        JsonNode key = json("chapter/get-live-safeKey", null);
        // The key must be the hex MD5 of the salt LIVE was started with, followed by the answered
        // timeStamp's text.
        String expected = DigestUtils.md5DigestAsHex(("YOUR_SALT_KEY" + key.get("timeStamp").asText()).getBytes());
        assertEquals(expected, key.get("safeKey").asText());
    }

    @Test
    void teacherAssistantsOfAChapterAndAUsersChapters() throws Exception {
        long courseId = addCourse("t");
        long lecturer = freshId();
        long assistant = freshId();
        Map<String, Object> live = liveChapter(courseId, "assisted", lecturer, System.currentTimeMillis() / 1000 + 86400);
        live.put("assistantIds", List.of(assistant));
        batchAdd(live);
        long chapterId = json("chapter/list-back?courseId=" + courseId, null).get(0).get("id").asLong();
        assertEquals(assistant, json("teacher-assistant/get-chapter-users?chapterId=" + chapterId, null).get(0).get("userId").asLong());
        JsonNode mine = json("teacher-assistant/my-chapters?userId=" + assistant, null).get("list").get(0);
        assertEquals("assisted", mine.get("chapterName").asText());
        assertEquals("t", mine.get("courseName").asText());
        assertEquals("未开始", mine.get("liveStatus").asText());
        // The times come back as strings of epoch seconds, and timeType 0 puts the end 1800
        // seconds after the start, for example 1,700,086,400 to 1,700,088,200.
        assertEquals(Long.parseLong(mine.get("startTime").asText()) + 1800, Long.parseLong(mine.get("endTime").asText()));
    }

    /**
     * Builds a new live chapter, type 3 at orderNum 1, with the lecturer, startTime as a string of
     * epoch seconds, and timeType 0, which the tests see as a 1800-second session.
     */
    static Map<String, Object> liveChapter(long courseId, String name, long lecturer, long startTime) {
        Map<String, Object> live = chapter(0, courseId, name, 3, 1);
        live.put("lecturer", lecturer);
        live.put("startTime", String.valueOf(startTime));
        live.put("timeType", 0);
        return live;
    }

    @Test
    void liveChapterGetsARoomAndIsKeptInStep() throws Exception {
        long courseId = addCourse("live");
        long lecturer = freshId();
        long start = System.currentTimeMillis() / 1000 + 86400;
        Map<String, Object> live = liveChapter(courseId, "room", lecturer, start);
        live.put("assistantIds", List.of(7, 8));
        batchAdd(live);
        JsonNode stored = json("chapter/list-back?courseId=" + courseId, null).get(0);
        String classId = stored.get("classId").asText();
        // The assistant ids are stored and returned in the order they were sent.
        assertEquals("[7,8]", stored.get("assistantIds").toString());
        assertEquals("room", json("chapter/get-room-info?classId=" + classId, null).get("data").get("className").asText());
        // currentUserId=0 is accepted, and a start one day ahead shows 未开始.
        assertEquals("未开始", json("chapter/list?courseId=" + courseId + "&currentUserId=0", null).get("chapterDtos").get(0).get("liveStatus").asText());

        Map<String, Object> kept = liveChapter(courseId, "room", lecturer, start);
        kept.put("id", stored.get("id").asLong());
        // The clash starts at start + 600, inside [start, start + 1800], so the batch gets 400
        // with the lecturer-busy message, even though the first chapter is resent unchanged in the
        // same batch.
        ResponseEntity<String> overlap = call("chapter/batch-add", Map.of("params", List.of(
                kept, liveChapter(courseId, "clash", lecturer, start + 600))), 1L);
        assertEquals(400, overlap.getStatusCodeValue());
        assertTrue(overlap.getBody().contains("该讲师在此时间段有其他直播课程，创建失败！"));

        Map<String, Object> renamed = liveChapter(courseId, "renamed", lecturer, start);
        renamed.put("id", stored.get("id").asLong());
        renamed.put("assistantIds", List.of());
        batchAdd(renamed);
        assertEquals(0, json("chapter/get?id=" + stored.get("id").asLong(), null).get("assistantIds").size());
        assertEquals("renamed", json("chapter/get-room-info?classId=" + classId, null).get("data").get("className").asText());

        // This batch lists only an audio chapter, so the live chapter is dropped, and its classId
        // then gets code 0, the same as the unknown classId "1" in the next test.
        batchAdd(chapter(0, courseId, "audio", 1, 1));
        assertEquals(0, json("chapter/get-room-info?classId=" + classId, null).get("code").asInt());
    }

    @Test
    void liveRoomJobsAnswerFromTheLiveServer() throws Exception {
        long lecturer = freshId();
        long start = System.currentTimeMillis() / 1000 - 7200;
        JsonNode room = json("chapter/create-live-room", Map.of("name", "past", "startTime", String.valueOf(start),
                "timeType", 0, "reviewFlag", 1, "lecturer", lecturer));
        String classId = room.get("classId").asText();
        assertTrue(room.get("teacherRoomUrl").asText().startsWith(LIVE.urlPrefix()));
        JsonNode entered = json("chapter/enter-live-room", Map.of("classId", classId, "uuid", "u1", "nickName", "Ann", "role", 2, "avatar", "a.png"));
        assertEquals(1, entered.get("code").asInt());
        JsonNode present = json("chapter/get-room-monitor?classId=" + classId, null).get("data");
        assertEquals("Ann", present.get(0).get("nickName").asText());
        assertEquals("past", json("chapter/get-room-info?classId=" + classId, null).get("data").get("className").asText());
        assertEquals(1, json("chapter/get-reply-list?classId=" + classId, null).get("data").size());
        assertEquals(0, json("chapter/get-room-info?classId=1", null).get("code").asInt());
    }

    private void pointLiveAt(LiveClassServer server) {
        // Unwraps any Spring proxy and overwrites the target's urlPrefix field, so later service
        // calls in this JVM go to the given server until it is set back.
        Object target = AopTestUtils.getTargetObject(chapterBizService);
        ReflectionTestUtils.setField(target, "urlPrefix", server.urlPrefix());
    }

    @Test
    void createLiveRoomRefusalRaisesTheMessage() throws Exception {
        pointLiveAt(OTHER_LIVE);
        try {
            ResponseEntity<String> refused = call("chapter/create-live-room", Map.of("name", "x", "startTime", "1700000000", "timeType", 0), null);
            assertEquals(400, refused.getStatusCodeValue());
            assertTrue(refused.getBody().contains("创建直播间失败！"));
        } finally {
            pointLiveAt(LIVE);
        }
    }

    @Test
    void lecturersLiveChaptersPaged() throws Exception {
        long courseId = addCourse("h16");
        long lecturer = freshId();
        long start = System.currentTimeMillis() / 1000 + 86400;
        batchAdd(liveChapter(courseId, "first", lecturer, start));
        JsonNode page = json("chapter/list-live-chapters?userId=" + lecturer + "&pageSize=5", null);
        JsonNode chapter = page.get("list").get(0);
        assertEquals("h16", chapter.get("courseName").asText());
        assertEquals(String.valueOf(start + 1800), chapter.get("endTime").asText());
        assertEquals("未开始", chapter.get("liveStatus").asText());
        assertEquals(5, page.get("pageSize").asInt());
    }
}
