package com.we.core.db.service;

import com.we.core.db.base.BaseMapper;
import com.we.core.db.entity.BaseEntity;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;

import tk.mybatis.mapper.entity.Example;

/**
 * Stand-in for the outside db library's DtoBaseService: CRUD of one entity through its
 * tk.mybatis DAO, handing DTOs back.
 *
 * @param <D> the DAO
 * @param <E> the entity
 * @param <T> the DTO
 */
public abstract class DtoBaseService<D extends BaseMapper<E>, E extends BaseEntity, T> {

    @Autowired
    protected D mapper;

    private final Class<E> entityClass;

    private final Class<T> dtoClass;

    @SuppressWarnings("unchecked")
    protected DtoBaseService() {
        Class<?>[] types = GenericTypeResolver.resolveTypeArguments(getClass(), DtoBaseService.class);
        this.entityClass = (Class<E>) types[1];
        this.dtoClass = (Class<T>) types[2];
    }

    /** Inserts the param's fields and returns the DTO with its new id and times. */
    protected T add(Object param) {
        E entity = BeanTransferUtil.toObject(param, entityClass);
        Date now = new Date();
        entity.setCreateTime(now);
        entity.setUpdateTime(now);
        mapper.insert(entity);
        return BeanTransferUtil.toObject(entity, dtoClass);
    }

    protected List<T> batchAdd(List<?> params) {
        return params.stream().map(this::add).collect(Collectors.toList());
    }

    /** Writes only the fields the param sets onto the row of its id; returns the rows changed. */
    protected int update(Object param) {
        Object id = PropertyAccessorFactory.forBeanPropertyAccess(param).getPropertyValue("id");
        E entity = mapper.selectByPrimaryKey(id);
        if (entity == null) {
            return 0;
        }
        BeanTransferUtil.copy(param, entity, true);
        entity.setUpdateTime(new Date());
        return mapper.updateByPrimaryKey(entity);
    }

    protected int batchUpdate(List<?> params) {
        return params.stream().mapToInt(this::update).sum();
    }

    public int delete(long id) {
        return mapper.deleteByPrimaryKey(id);
    }

    protected int batchDelete(List<Long> ids) {
        return ids.stream().mapToInt(this::delete).sum();
    }

    public T get(long id) {
        return BeanTransferUtil.toObject(mapper.selectByPrimaryKey(id), dtoClass);
    }

    protected List<T> list(List<Long> ids, Page page) {
        Example example = new Example(entityClass);
        example.createCriteria().andIn("id", ids);
        return toDtos(mapper.selectByExampleAndRowBounds(example, rowBounds(page)));
    }

    protected List<T> list(Map<String, Object> params, Page page) {
        Example example = new Example(entityClass);
        Example.Criteria criteria = example.createCriteria();
        params.forEach(criteria::andEqualTo);
        return toDtos(mapper.selectByExampleAndRowBounds(example, rowBounds(page)));
    }

    private List<T> toDtos(List<E> entities) {
        return entities.stream().map(e -> BeanTransferUtil.toObject(e, dtoClass)).collect(Collectors.toList());
    }

    private static RowBounds rowBounds(Page page) {
        if (page == null) {
            return RowBounds.DEFAULT;
        }
        return new RowBounds((page.getCurrentPage() - 1) * page.getPageSize(), page.getPageSize());
    }
}
