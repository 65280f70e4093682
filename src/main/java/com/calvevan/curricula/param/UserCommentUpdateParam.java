package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * (UserComment)param
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UserCommentUpdateParam extends BaseParam {

	/**
	 * 主键
	 */
	private long id;

}
