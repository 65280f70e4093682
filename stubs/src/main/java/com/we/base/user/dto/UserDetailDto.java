package com.we.base.user.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the user directory's UserDetailDto.
 */
@Data
public class UserDetailDto implements Serializable {

    private long id;

    private String fullName;
}
