package com.we.core.db.page;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the outside db library's Page: one page of rows, counted from 1.
 * Handed to a DAO method, it limits the rows to that page (see PageInterceptor).
 */
public class Page<T> implements Serializable {

    private int currentPage = 1;

    private int pageSize = 10;

    private List<T> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<T> getList() {
        return list;
    }

    public Page<T> setList(List<T> list) {
        this.list = list;
        return this;
    }
}
