package com.we.base.common.service;

import java.util.List;

/**
 * Stand-in for the outside base library's IBaseService: the CRUD that every base service offers.
 *
 * @param <T> the DTO
 * @param <A> the add param
 * @param <U> the update param
 */
public interface IBaseService<T, A, U> {

    T addOne(A param);

    int updateOne(U param);

    int delete(long id);

    int delete(List<Long> idList);

    T get(long id);
}
