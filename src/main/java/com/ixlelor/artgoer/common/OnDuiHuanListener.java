/*
 * Single callback that hands over the entered code as a string.
 */
package com.ixlelor.artgoer.common;

/**
 * 兑换对话框中输入了兑换码并确定
 */
public interface OnDuiHuanListener {
	void callback(String code);
}
