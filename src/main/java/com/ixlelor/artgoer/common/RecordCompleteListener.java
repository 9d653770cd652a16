/*
 * Reads the button's fields when the conversion completes, so the length is the one stored by the
 * latest release; with no recordListener nothing happens.
 */
package com.ixlelor.artgoer.common;

import com.ixlelor.artgoer.core.util.OnCompleteListener;

/**
 * The recording of a RecordButton was converted: hands the file and its length on.
 */
class RecordCompleteListener implements OnCompleteListener {
	final RecordButton button;

	RecordCompleteListener(RecordButton button) {
		this.button = button;
	}

	@Override
	public void onComplete() {
		if (button.recordListener != null) {
			button.recordListener.onRecordFinished(button.recorder.getOutputFile(),
					String.valueOf(button.durationSeconds));
		}
	}
}
