package com.we.base.common.param;

import java.io.Serializable;

/**
 * Stand-in for the outside base library's BaseParam: the common parent of every request param.
 */
public class BaseParam implements Serializable {
}
