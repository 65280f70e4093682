package com.we.core.db.page;

import java.sql.Connection;
import java.util.Map;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the outside db library's paging: a MyBatis plugin that limits a query to the
 * page of the Page argument handed to the DAO method, named or not.
 */
@Component
@Intercepts(@Signature(type = StatementHandler.class, method = "prepare", args = {Connection.class, Integer.class}))
public class PageInterceptor implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        StatementHandler handler = (StatementHandler) invocation.getTarget();
        BoundSql boundSql = handler.getBoundSql();
        Page<?> page = findPage(boundSql.getParameterObject());
        if (page != null) {
            int size = Math.max(page.getPageSize(), 1);
            long offset = (long) (Math.max(page.getCurrentPage(), 1) - 1) * size;
            MetaObject meta = SystemMetaObject.forObject(boundSql);
            meta.setValue("sql", boundSql.getSql() + " LIMIT " + offset + ", " + size);
        }
        return invocation.proceed();
    }

    private Page<?> findPage(Object parameter) {
        if (parameter instanceof Page) {
            return (Page<?>) parameter;
        }
        if (parameter instanceof Map) {
            for (Object value : ((Map<?, ?>) parameter).values()) {
                if (value instanceof Page) {
                    return (Page<?>) value;
                }
            }
        }
        return null;
    }
}
