/*
 * Single callback taking the LoginState value for the receiver to act on.
 */
package com.ixlelor.artgoer.common;

/**
 * 接收从登录页返回后的登录状态
 */
public interface LoginStateHelper {
	void onLoginStateChanged(LoginState state);
}
