package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * (Course)search param
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CourseSearchParam extends BaseParam {

	/**
	 * 1未发布 2已经发布 3已下架, 0 any
	 */
	private int status;

}
