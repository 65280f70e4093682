package com.we.biz.user.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the user directory's UserInfoDto.
 */
@Data
public class UserInfoDto implements Serializable {

    private String avatar;

    private SchoolInfoDto schoolInfo;
}
