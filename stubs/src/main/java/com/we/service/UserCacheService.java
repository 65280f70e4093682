package com.we.service;

import com.we.base.user.dto.UserDetailDto;
import com.we.biz.user.dto.SchoolInfoDto;
import com.we.biz.user.dto.UserInfoDto;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the user directory: reads the users (id, fullName, avatar, schoolName) from the
 * data file stub-users.json; an unknown id gives null.
 */
@Service
public class UserCacheService {

    private final Map<Long, Map<String, Object>> users;

    public UserCacheService() throws IOException {
        try (InputStream in = getClass().getResourceAsStream("/stub-users.json")) {
            List<Map<String, Object>> list = new ObjectMapper().readValue(in, new TypeReference<List<Map<String, Object>>>() {
            });
            users = list.stream().collect(Collectors.toMap(u -> ((Number) u.get("id")).longValue(), Function.identity()));
        }
    }

    public UserInfoDto getUserInfo(long userId) {
        Map<String, Object> user = users.get(userId);
        if (user == null) {
            return null;
        }
        UserInfoDto info = new UserInfoDto();
        info.setAvatar((String) user.get("avatar"));
        if (user.get("schoolName") != null) {
            SchoolInfoDto school = new SchoolInfoDto();
            school.setName((String) user.get("schoolName"));
            info.setSchoolInfo(school);
        }
        return info;
    }

    public UserDetailDto getUserDetailDto(long userId) {
        Map<String, Object> user = users.get(userId);
        if (user == null) {
            return null;
        }
        UserDetailDto detail = new UserDetailDto();
        detail.setId(userId);
        detail.setFullName((String) user.get("fullName"));
        return detail;
    }
}
