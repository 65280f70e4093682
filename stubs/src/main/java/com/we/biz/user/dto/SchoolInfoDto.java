package com.we.biz.user.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the user directory's SchoolInfoDto.
 */
@Data
public class SchoolInfoDto implements Serializable {

    private String name;
}
