/*
 * The two values passed to LoginStateHelper.onLoginStateChanged.
 */
package com.ixlelor.artgoer.common;

/**
 * 从登录页返回后的登录状态
 */
public enum LoginState {
	AFTERLOGIN,
	UNLOGINED,
}
