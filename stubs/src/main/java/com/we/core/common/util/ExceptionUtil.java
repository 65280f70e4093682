package com.we.core.common.util;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Stand-in for the outside core library's ExceptionUtil: param (pEx) and business (bEx)
 * exceptions, which reach the caller as HTTP 400 with their message.
 */
public final class ExceptionUtil {

    private ExceptionUtil() {
    }

    public static BizException pEx(String message) {
        return new BizException(message);
    }

    public static BizException bEx(String message) {
        return new BizException(message);
    }

    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public static class BizException extends RuntimeException {

        public BizException(String message) {
            super(message);
        }
    }
}
