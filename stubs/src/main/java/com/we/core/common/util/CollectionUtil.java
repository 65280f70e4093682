package com.we.core.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside core library's CollectionUtil.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static <T> List<T> list() {
        return new ArrayList<>();
    }
}
