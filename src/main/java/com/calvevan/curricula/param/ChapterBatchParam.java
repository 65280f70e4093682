package com.calvevan.curricula.param;

import com.we.base.common.param.BaseParam;

import java.util.List;

import lombok.Data;

/**
 * 章节批量参数类
 *
 */
@Data
public class ChapterBatchParam extends BaseParam {

    /** 多个章节更新参数 */
    private List<ChapterUpdateParam> params;
}
