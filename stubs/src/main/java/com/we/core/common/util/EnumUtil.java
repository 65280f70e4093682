package com.we.core.common.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the outside core library's EnumUtil: an enum's constants as key/value pairs.
 */
public final class EnumUtil {

    private EnumUtil() {
    }

    /** The constants' keys and values, as the enum declares them. */
    public interface KeyValue {

        int intKey();

        String value();
    }

    public static <E extends Enum<E> & KeyValue> List<Map<String, Object>> enumToList(Class<E> type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (E constant : type.getEnumConstants()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("key", constant.intKey());
            item.put("value", constant.value());
            list.add(item);
        }
        return list;
    }
}
