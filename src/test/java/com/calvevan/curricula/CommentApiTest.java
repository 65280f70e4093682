/*
 * End-to-end tests of the comment and praise endpoints. They cover adding comments and replies,
 * the list and detail views enriched with author, school, course and praise state, text search and
 * paging, essence marking, counting and cascading deletion, and the one-praise-per-user rule.
 * Users 1, 2 and 3 resolve to stored names or school data, while fresh ids have none.
 */
package com.calvevan.curricula;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

class CommentApiTest extends ApiTestBase {

    /**
     * Avatar URL expected on user 2's comment in the list.
     */
    private static final String DEFAULT_AVATAR = "http://static.example/avatar/default/avatar-default.png";

    /** Adds a comment as userId and returns the newest comment of the course under parentId. */
    private JsonNode comment(long courseId, long userId, long parentId, String text) throws Exception {
        // Type 5 is sent, but the first test reads back type 1 for a top-level comment, so the
        // stored type is set by the service.
        json("comment/add-comment", Map.of("courseId", courseId, "createrId", userId, "parentId", parentId, "comment", text, "type", 5));
        // The list is newest first, so get(0) is the comment just added under this parent.
        return json("comment/list-comment?courseId=" + courseId + "&parentId=" + parentId + "&currentUserId=0", null).get("list").get(0);
    }

    @Test
    void addCommentStoresNameTypeAndReplyText() throws Exception {
        long courseId = addCourse("m1");
        JsonNode top = comment(courseId, 1, 0, "nice");
        assertEquals("王老师", top.get("userName").asText());
        assertEquals(1, top.get("type").asInt());
        assertEquals("无名", comment(courseId, freshId(), 0, "anon").get("userName").asText());
        assertEquals("李同学:回复王老师:thanks", comment(courseId, 2, top.get("id").asLong(), "thanks").get("comment").asText());
    }

    @Test
    void listAndDetailEnrichComments() throws Exception {
        long courseId = addCourse("m2");
        long first = comment(courseId, 2, 0, "alpha one").get("id").asLong();
        long second = comment(courseId, 3, 0, "beta two").get("id").asLong();
        json("praise/add-praise", Map.of("commentId", first, "createrId", 1));
        JsonNode list = json("comment/list-comment?courseId=" + courseId + "&parentId=0&currentUserId=1", null).get("list");
        assertEquals(second, list.get(0).get("id").asLong());
        JsonNode alpha = list.get(1);
        assertEquals(DEFAULT_AVATAR, alpha.get("avatar").asText());
        assertEquals("实验小学", alpha.get("schoolName").asText());
        assertEquals("m2", alpha.get("courseName").asText());
        assertTrue(alpha.get("praiseStatus").asBoolean());
        assertFalse(list.get(0).get("praiseStatus").asBoolean());
        assertEquals("该用户无学校信息", list.get(0).get("schoolName").asText());
        JsonNode found = json("comment/list-comment?courseId=" + courseId + "&condition=beta&currentUserId=0", null).get("list");
        assertEquals(1, found.size());
        assertEquals(second, found.get(0).get("id").asLong());
        JsonNode page2 = json("comment/list-comment?courseId=" + courseId + "&currentUserId=0&pageSize=1&currentPage=2", null).get("list");
        assertEquals(first, page2.get(0).get("id").asLong());

        JsonNode detail = json("comment/detail-comment?id=" + first + "&currentUserId=1", null);
        assertEquals("李同学", detail.get("userName").asText());
        assertEquals("实验小学", detail.get("schoolName").asText());
        assertTrue(detail.get("praiseStatus").asBoolean());
    }

    @Test
    void totalDeleteAndEssence() throws Exception {
        long courseId = addCourse("m4");
        long top = comment(courseId, 1, 0, "top").get("id").asLong();
        long reply = comment(courseId, 2, top, "reply").get("id").asLong();
        comment(courseId, 1, reply, "reply to reply");
        long other = comment(courseId, 1, 0, "other").get("id").asLong();
        assertEquals(4, json("comment/total-comment-number?courseId=" + courseId, null).asInt());

        json("comment/set-comment-essence", Map.of("id", other, "type", 2));
        JsonNode essence = json("comment/list-comment?courseId=" + courseId + "&type=2&currentUserId=0", null).get("list");
        assertEquals(1, essence.size());
        assertEquals(other, essence.get(0).get("id").asLong());

        json("comment/delete-comment?id=" + top, null);
        assertEquals(1, json("comment/total-comment-number?courseId=" + courseId, null).asInt());
    }

    @Test
    void praiseOnceCountAndWithdraw() throws Exception {
        long courseId = addCourse("p");
        long commentId = comment(courseId, 1, 0, "praise me").get("id").asLong();
        long user = freshId();
        Map<String, Long> praise = Map.of("commentId", commentId, "createrId", user);
        // The 401 stores nothing, because the next add for the same pair still succeeds.
        assertEquals(401, call("praise/add-praise", praise, null).getStatusCodeValue());
        json("praise/add-praise", praise);
        ResponseEntity<String> again = call("praise/add-praise", praise, 1L);
        assertEquals(400, again.getStatusCodeValue());
        assertTrue(again.getBody().contains("您已经点过赞了！"));
        assertEquals(1, json("praise/getPraiseNum?id=" + commentId, null).asInt());
        assertTrue(json("praise/exist?commentId=" + commentId + "&createrId=" + user, null).asBoolean());

        json("praise/delete-praise", praise);
        assertEquals(0, json("praise/getPraiseNum?id=" + commentId, null).asInt());
        assertFalse(json("praise/exist?commentId=" + commentId + "&createrId=" + user, null).asBoolean());
        ResponseEntity<String> unknown = call("praise/getPraiseNum?id=0", null, 1L);
        assertEquals(400, unknown.getStatusCodeValue());
        assertTrue(unknown.getBody().contains("根据此id查询，无相关记录！"));
    }
}
