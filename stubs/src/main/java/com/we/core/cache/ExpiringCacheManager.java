package com.we.core.cache;

import java.util.concurrent.TimeUnit;

import com.github.benmanes.caffeine.cache.Caffeine;

import org.springframework.cache.caffeine.CaffeineCacheManager;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the outside library's cache manager, on Caffeine: a cache named "name#N" keeps
 * its entries N seconds; a name without "#N" keeps them until evicted.
 */
@Component("cacheManager")
public class ExpiringCacheManager extends CaffeineCacheManager {

    @Override
    protected com.github.benmanes.caffeine.cache.Cache<Object, Object> createNativeCaffeineCache(String name) {
        int mark = name.lastIndexOf('#');
        if (mark < 0) {
            return Caffeine.newBuilder().build();
        }
        long seconds = Long.parseLong(name.substring(mark + 1));
        return Caffeine.newBuilder().expireAfterWrite(seconds, TimeUnit.SECONDS).build();
    }
}
