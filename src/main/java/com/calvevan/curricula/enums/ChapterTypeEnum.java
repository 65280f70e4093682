/*
 * Chapter kinds with the integer keys stored for them: 1 for audio, 2 for video and 3 for live.
 */
package com.calvevan.curricula.enums;

/**
 * 章节类型
 */
public enum ChapterTypeEnum {

    AUDIO(1),
    VIDEO(2),
    LIVE(3);

    private final int key;

    ChapterTypeEnum(int key) {
        this.key = key;
    }

    public int intKey() {
        return key;
    }
}
