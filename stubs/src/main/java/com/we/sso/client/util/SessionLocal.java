package com.we.sso.client.util;

import com.we.base.user.dto.UserDetailDto;

/**
 * Stand-in for the sign-in client's SessionLocal: the signed-in user of the current request,
 * set by SsoInterceptor.
 */
public final class SessionLocal {

    private static final ThreadLocal<UserDetailDto> USER = new ThreadLocal<>();

    private SessionLocal() {
    }

    public static UserDetailDto getUser() {
        return USER.get();
    }

    public static void setUser(UserDetailDto user) {
        if (user == null) {
            USER.remove();
        } else {
            USER.set(user);
        }
    }
}
