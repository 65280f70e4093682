package com.we.core.db.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * Stand-in for the outside db library's BaseEntity: the columns every table shares.
 */
@Getter
@Setter
public class BaseEntity implements Serializable {

    @Id
    @KeySql(useGeneratedKeys = true)
    private Long id;

    @Column
    private long createrId;

    @Column
    private Date createTime;

    @Column
    private Date updateTime;

    @Column
    private long appId;

    @Column
    private boolean deleteMark;
}
