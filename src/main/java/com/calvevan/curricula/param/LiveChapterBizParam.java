/*
 * Request parameters for live-room jobs. It carries the room's name, start time, length key,
 * recording flag, lecturer and class id, plus the entering user's uuid, nickName, role and avatar.
 */
package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 直播间参数
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class LiveChapterBizParam extends BaseParam {

	/** 名字 */
	private String name;

	/** 直播开始时间 */
	private String startTime;

	/** 直播时长 */
	private int timeType;

	/** 是否录制 */
	private int reviewFlag;

	/** 直播讲师 */
	private long lecturer;

	/** 班级ID */
	private String classId;

	/** 进入者 */
	private String uuid;

	private String nickName;

	private int role;

	private String avatar;
}
