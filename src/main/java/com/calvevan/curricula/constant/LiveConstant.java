/*
 * Holds the credentials and endpoint addresses for a remote live-classroom HTTP service as public
 * static final strings. The class has no state or methods; callers read the constants directly.
 */
package com.calvevan.curricula.constant;

public class LiveConstant {

    public static final String SID = "YOUR_SID";
    public static final String KEY = "YOUR_KEY";

    /**
     * Every endpoint shares one HTTPS host. These first three read the playback list, room details
     * and room monitoring data.
     */
    public static final String VIDEO_REPLY_LIST_URL = "https://api3tclass.3ttech.cn/course/school-class-play-list";
    public static final String ROOM_INFO_URL = "https://api3tclass.3ttech.cn/edu/get-room-info";
    public static final String ROOM_MONITOR_URL = "https://api3tclass.3ttech.cn/edu/get-room-monitor";

    /**
     * These four enter, delete, edit and create rooms.
     */
    public static final String ROOM_ENTER_URL = "https://api3tclass.3ttech.cn/edu/enter-room";
    public static final String ROOM_DEL_URL = "https://api3tclass.3ttech.cn/edu/delete-room";
    public static final String EDIT_ROOM_URL = "https://api3tclass.3ttech.cn/edu/edit-room";
    public static final String CREATE_ROOM_URL = "https://api3tclass.3ttech.cn/edu/create-room";

}
