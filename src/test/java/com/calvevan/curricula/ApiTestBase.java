/*
 * Base class for the HTTP API tests. It runs a LiveClassServer inside the test JVM and points the
 * application's live.url-prefix property at it. Its helpers call endpoints under /curricula/ with
 * an optional user header, read the answers as JSON, hand out ids and add courses. LIVE is a
 * static field, so its server is already running when Spring reads the property.
 */
package com.calvevan.curricula;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import stubs.live.LiveClassServer;

/**
 * Starts the real application on a free port against MariaDB, with the live-class stand-in
 * in-process on another; calls it over HTTP. Ids are drawn fresh per run, as the database keeps
 * earlier runs' rows.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ApiTestBase {

    /**
     * Parses the answers in json and builds the request body in addCourse.
     */
    protected static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Port 0 lets the server pick a free port, and it uses the SID and salt the application is set
     * up with. ChapterApiTest checks the safeKey against this salt.
     */
    protected static final LiveClassServer LIVE = startLive("YOUR_SID", "YOUR_SALT_KEY");

    /**
     * The seed comes from the clock. For example, 1,700,000,123,456 ms modulo 10^9 is 123,456, and
     * times 1000 that is 123,456,000, so freshId then returns 123,456,001, then 123,456,002.
     */
    private static long lastId = System.currentTimeMillis() % 1_000_000_000L * 1000;

    @DynamicPropertySource
    static void liveServer(DynamicPropertyRegistry registry) {
        // Supplies the value lazily from LIVE and takes precedence over the application's own
        // configuration, so the service's live calls reach the in-process server.
        registry.add("live.url-prefix", LIVE::urlPrefix);
    }

    protected static LiveClassServer startLive(String sid, String salt) {
        try {
            // Any IOException is rethrown unchecked, because this runs from static field
            // initializers, which cannot throw checked exceptions.
            LiveClassServer server = new LiveClassServer(0, sid, salt);
            server.start();
            return server;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user or lecturer id no earlier run has used. */
    protected static synchronized long freshId() {
        // Synchronized so that concurrent callers never get the same id; the pre-increment means
        // the seed itself is never returned.
        return ++lastId;
    }

    @Autowired
    protected TestRestTemplate rest;

    /**
     * Sends GET when body is null and POST with a JSON body otherwise. Without a userId no
     * X-User-Id header is sent, which the tests use to get 401 answers. TestRestTemplate returns
     * 4xx answers instead of throwing.
     */
    protected ResponseEntity<String> call(String path, Object body, Long userId) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (userId != null) {
            headers.set("X-User-Id", String.valueOf(userId));
        }
        HttpMethod method = body == null ? HttpMethod.GET : HttpMethod.POST;
        return rest.exchange("/curricula/" + path, method, new HttpEntity<>(body, headers), String.class);
    }

    /** Calls path as user 1 and reads the 200 answer as JSON. */
    protected JsonNode json(String path, Object body) throws Exception {
        ResponseEntity<String> response = call(path, body, 1L);
        // Any status other than 200 fails the test, and the message carries the path, the status
        // and the body.
        if (response.getStatusCodeValue() != 200) {
            throw new AssertionError(path + " answered " + response.getStatusCodeValue() + ": " + response.getBody());
        }
        // An empty body is parsed as the text "null", which gives a NullNode instead of a parse
        // error.
        String answer = response.getBody() == null ? "null" : response.getBody();
        try {
            return JSON.readTree(answer);
        } catch (com.fasterxml.jackson.core.JsonProcessingException plainText) {
            // A body that is not JSON comes back as a text node holding the raw text.
            return JSON.getNodeFactory().textNode(answer);
        }
    }

    /**
     * Creates a type 1 course whose paths follow its name, so "c2" gives cover/c2.png and
     * detail/c2.png, and returns the saved course's id.
     */
    protected long addCourse(String name) throws Exception {
        return json("course/add-update", JSON.createObjectNode().put("name", name).put("type", 1)
                .put("coverPath", "cover/" + name + ".png").put("detailCoverPath", "detail/" + name + ".png")).get("id").asLong();
    }
}
