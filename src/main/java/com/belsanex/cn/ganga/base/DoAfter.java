/*
 * One of these is called per createOrder, unless afterSuccess throws, and then both are.
 */
package com.belsanex.cn.ganga.base;

/**
 * Told how the making of an order ended.
 */
public interface DoAfter {

	void afterSuccess(SFOrder sfOrder);

	void afterFailed(String errorInfo, Exception e);
}
