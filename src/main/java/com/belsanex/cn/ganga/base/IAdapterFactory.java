/*
 * b's getCharger and getExiter call it anew each time and cache nothing.
 */
package com.belsanex.cn.ganga.base;

/**
 * Hands the core each part of a channel adapter.
 */
public interface IAdapterFactory {

	ICharger charger();

	IActivityStub activityStub();

	IExiter exiter();

	IUserManager userManager();

	IExtend extend();
}
