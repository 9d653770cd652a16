/*
 * SharePostListener calls one of these per finished share, chosen by the status code.
 */
package com.ixlelor.frame.util;

/**
 * 分享的结果
 */
public interface ShareActionListener {

	void onShareSuccess();

	void onShareFailure();
}
