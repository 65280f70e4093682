/*
 * Live session lengths, each with an integer key from intKey and a display label from value, as
 * EnumUtil.KeyValue requires. The chapter/list-time test expects them in key order 0 to 3, and a
 * key 0 chapter ends 1800 seconds after its start.
 */
package com.calvevan.curricula.enums;

import com.we.core.common.util.EnumUtil;

/**
 * 直播时长, as ChapterBizService.getEndTimeByType reads the keys
 */
public enum LiveChapterTimeEnum implements EnumUtil.KeyValue {

    HALF_HOUR(0, "30分钟"),
    ONE_HOUR(1, "1小时"),
    ONE_AND_HALF_HOUR(2, "1.5小时"),
    TWO_HOURS(3, "2小时");

    private final int key;
    private final String value;

    LiveChapterTimeEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int intKey() {
        return key;
    }

    @Override
    public String value() {
        return value;
    }
}
