/*
 * Sends form posts through one shared java.net.http client and returns the response body as text.
 * doPost encodes the map as a form body and sends it synchronously. It wraps any I/O failure or
 * interruption in an IllegalStateException that names the URL.
 */
package com.calvevan.curricula.utils;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * http 请求工具
 */
public final class HttpClientUtils {

    /**
     * Connecting may take up to 10 seconds, and each request in doPost also has its own 30-second
     * timeout.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    private HttpClientUtils() {
    }

    /**
     * 以表单提交map中的非空参数，返回响应内容
     * @param url
     * @param params
     * @return
     */
    public static String doPost(String url, Map<?, ?> params) {
        // Null keys and values are skipped and the rest are URL-encoded. For example, a map
        // iterating a=1, b=null, c="x y" gives a=1&c=x+y, and an empty map sends an empty body.
        String form = params.entrySet().stream()
                .filter(e -> e.getKey() != null && e.getValue() != null)
                .map(e -> encode(e.getKey()) + "=" + encode(e.getValue()))
                .collect(Collectors.joining("&"));
        HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                .timeout(Duration.ofSeconds(30))
                .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(form, StandardCharsets.UTF_8))
                .build();
        try {
            // The body is returned whatever the HTTP status code is.
            return CLIENT.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (IOException e) {
            throw new IllegalStateException("post to " + url + " failed", e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching InterruptedException cleared, so callers
            // can still see it.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("post to " + url + " interrupted", e);
        }
    }

    private static String encode(Object value) {
        return URLEncoder.encode(Objects.toString(value), StandardCharsets.UTF_8);
    }
}
