package com.we.base.utils.bean;

/**
 * Stand-in for the outside base library's BeanTransferUtil: the same copy as the db library's.
 */
public final class BeanTransferUtil {

    private BeanTransferUtil() {
    }

    public static <T> T toObject(Object source, Class<T> type) {
        return com.we.core.db.util.BeanTransferUtil.toObject(source, type);
    }
}
