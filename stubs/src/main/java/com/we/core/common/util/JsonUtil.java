package com.we.core.common.util;

import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

/**
 * Stand-in for the outside core library's JsonUtil, handing on to Jackson.
 */
public final class JsonUtil {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private JsonUtil() {
    }

    public static <T> Map<String, T> fromJsonAsMap(Class<T> valueType, String json) {
        try {
            return MAPPER.readValue(json, TypeFactory.defaultInstance().constructMapType(Map.class, String.class, valueType));
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("not a JSON object: " + json, e);
        }
    }
}
