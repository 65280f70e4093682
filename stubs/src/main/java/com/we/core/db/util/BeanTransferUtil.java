package com.we.core.db.util;

import java.beans.PropertyDescriptor;
import java.util.Collection;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.core.convert.support.DefaultConversionService;

/**
 * Stand-in for the outside db library's BeanTransferUtil: copies same-named properties into a new
 * object, converting between numbers and numeric strings, through Spring's BeanWrapper.
 */
public final class BeanTransferUtil {

    private BeanTransferUtil() {
    }

    public static <T> T toObject(Object source, Class<T> type) {
        if (source == null) {
            return null;
        }
        T target = BeanUtils.instantiateClass(type);
        copy(source, target, false);
        return target;
    }

    /**
     * Copies the readable properties of source that target can write; with onlySet, only those
     * the source sets (not null, not 0, not false, not empty).
     */
    public static void copy(Object source, Object target, boolean onlySet) {
        BeanWrapper from = PropertyAccessorFactory.forBeanPropertyAccess(source);
        BeanWrapper to = PropertyAccessorFactory.forBeanPropertyAccess(target);
        to.setConversionService(DefaultConversionService.getSharedInstance());
        for (PropertyDescriptor pd : to.getPropertyDescriptors()) {
            String name = pd.getName();
            if (!to.isWritableProperty(name) || !from.isReadableProperty(name)) {
                continue;
            }
            Object value = from.getPropertyValue(name);
            if (onlySet && !isSet(value)) {
                continue;
            }
            if (pd.getPropertyType().isPrimitive() && (value == null || "".equals(value))) {
                continue;
            }
            to.setPropertyValue(name, value);
        }
    }

    private static boolean isSet(Object value) {
        if (value == null || Boolean.FALSE.equals(value)) {
            return false;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() > 0;
        }
        return !(value instanceof Collection) || !((Collection<?>) value).isEmpty();
    }
}
