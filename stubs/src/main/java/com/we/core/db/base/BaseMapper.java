package com.we.core.db.base;

import tk.mybatis.mapper.common.Mapper;

/**
 * Stand-in for the outside db library's BaseMapper: the generic CRUD of tk.mybatis.
 */
public interface BaseMapper<T> extends Mapper<T> {
}
