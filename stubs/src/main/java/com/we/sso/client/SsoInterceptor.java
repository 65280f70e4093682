package com.we.sso.client;

import com.we.base.user.dto.UserDetailDto;
import com.we.sso.client.annotation.NotSSo;
import com.we.sso.client.util.SessionLocal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpStatus;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Plain stand-in for the sign-in service: the signed-in user is the id in the request header
 * X-User-Id; a handler without NotSSo answers 401 without it.
 */
@Configuration
public class SsoInterceptor implements HandlerInterceptor, WebMvcConfigurer {

    public static final String USER_HEADER = "X-User-Id";

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(this).excludePathPatterns("/error");
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        String header = request.getHeader(USER_HEADER);
        if (header != null && header.trim().matches("\\d+")) {
            UserDetailDto user = new UserDetailDto();
            user.setId(Long.parseLong(header.trim()));
            SessionLocal.setUser(user);
            return true;
        }
        SessionLocal.setUser(null);
        if (handler instanceof HandlerMethod && !((HandlerMethod) handler).hasMethodAnnotation(NotSSo.class)) {
            response.setStatus(HttpStatus.UNAUTHORIZED.value());
            return false;
        }
        return true;
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        SessionLocal.setUser(null);
    }
}
