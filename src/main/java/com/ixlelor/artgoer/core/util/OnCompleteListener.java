/*
 * Single completion callback, invoked by RecordHandler when it handles message code 1.
 */
package com.ixlelor.artgoer.core.util;

public interface OnCompleteListener {
	/**
	 * 录制完成后回调
	 */
	public void onComplete();

}
