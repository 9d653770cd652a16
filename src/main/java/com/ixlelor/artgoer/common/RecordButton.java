/*
 * Turns press and release into a recording. A down event records the start time and starts the
 * Recorder, and release or cancel stores the whole seconds held before ending it.
 * RecordCompleteListener, set in setAudioRecord, later reads durationSeconds and recordListener.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.ixlelor.artgoer.core.intf.Recorder;

/**
 * 按住说话：按下开始录音，松开结束；录音转换完成后把文件和时长（整秒数）交给监听者
 */
public class RecordButton extends Button {

	Recorder recorder;
	OnRecordListener recordListener;
	private long startTime;
	/** 上一次录音的时长（秒） */
	int durationSeconds;

	public RecordButton(Context context) {
		super(context);
	}

	public RecordButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAudioRecord(Recorder recorder) {
		this.recorder = recorder;
		recorder.setCallback(new RecordCompleteListener(this));
	}

	public void setRecordListener(OnRecordListener listener) {
		this.recordListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without a recorder the button behaves as a plain Button.
		if (recorder == null) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setPressed(true);
			startTime = SystemClock.elapsedRealtime();
			recorder.start2();
			// Recorder.stop() starts the recording (see Mp3Recorder)
			recorder.stop();
			// Consuming the down event is what keeps the up or cancel event coming to this view.
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setPressed(false);
			float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
			// The cast truncates, e.g. 2.7 s held gives 2; it is set before the recorder call
			// because the completion callback reads it.
			durationSeconds = (int) seconds;
			// Recorder.setVolume(seconds) ends the recording and starts the mp3 conversion
			recorder.setVolume(seconds);
			return true;
		default:
			return true;
		}
	}
}
