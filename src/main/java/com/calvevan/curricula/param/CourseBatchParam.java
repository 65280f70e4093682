package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 课程批量参数类
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CourseBatchParam extends BaseParam {

	/** 课程id */
	private List<Long> ids;
}
