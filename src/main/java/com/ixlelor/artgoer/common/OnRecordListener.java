/*
 * Single callback with the recorded file and its length; RecordButton passes whole seconds as a
 * decimal string.
 */
package com.ixlelor.artgoer.common;

import java.io.File;

/**
 * 录音按钮录完一段语音
 */
public interface OnRecordListener {
	void onRecordFinished(File file, String duration);
}
