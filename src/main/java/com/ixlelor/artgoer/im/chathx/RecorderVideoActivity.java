/*
 * Records a short video with one button that both starts and stops. Whether recording is running
 * is known only from mediaRecorder being non-null. Stopping measures the length in seconds and
 * asks whether to send. sendVideo then shows a progress dialog that can't be cancelled and
 * connects a MediaScannerConnection, whose VideoScanListener carries on once the scan is done.
 * Back and onDestroy release a running recorder.
 */
package com.ixlelor.artgoer.im.chathx;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import android.util.Log;
import com.ixlelor.artgoer.R;

import java.io.File;

/**
 * 录制小视频：点一下开始录制，再点一下停止并询问是否发送；发送时先让媒体库扫描视频，
 * 扫描完成后把视频的 uri 和时长带回（结果码 10002）
 */
public class RecorderVideoActivity extends Activity implements View.OnClickListener {

	private static final String TAG = "RecorderVideoActivity";

	MediaRecorder mediaRecorder;
	SurfaceView surfaceView;
	TextView recordButton;
	/** 录制的视频文件 */
	String videoPath;
	/** 录制的时长，秒 */
	int recordedTime;
	long startTime;
	AlertDialog sendDialog;
	ProgressDialog progressDialog;
	MediaScannerConnection mediaScanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recorder_video);
		surfaceView = (SurfaceView) findViewById(R.id.recorder_surface);
		recordButton = (TextView) findViewById(R.id.recorder_start);
		recordButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (mediaRecorder == null) {
			startRecording();
		} else {
			stopRecording();
		}
	}

	void startRecording() {
		// getExternalFilesDir returns null when external storage is unavailable, so internal files
		// are the fallback; the file is named by the current time in milliseconds.
		File dir = getExternalFilesDir(null);
		if (dir == null) {
			dir = getFilesDir();
		}
		videoPath = new File(dir, System.currentTimeMillis() + ".mp4").getAbsolutePath();
		mediaRecorder = new MediaRecorder();
		try {
			// MediaRecorder needs this order: source before format, format before encoder and
			// output file, and prepare before start. A call out of order throws and lands in the
			// catch.
			mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			mediaRecorder.setOutputFile(videoPath);
			mediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
			mediaRecorder.prepare();
			mediaRecorder.start();
		} catch (Exception e) {
			Log.e(TAG, "recorder start failed: " + e);
			// The half-set recorder is released and cleared so the next tap would try to start
			// again rather than stop.
			mediaRecorder.release();
			mediaRecorder = null;
			new AlertDialog.Builder(this).setMessage("录制失败")
					.setPositiveButton("确定", new ExitActivityListener(this)).show();
			return;
		}
		startTime = SystemClock.elapsedRealtime();
		recordButton.setText("停止");
	}

	void stopRecording() {
		try {
			// stop throws RuntimeException when no usable data was recorded, for example on a tap
			// right after start; it is caught so the recorder is still released below.
			mediaRecorder.stop();
		} catch (RuntimeException e) {
			Log.e(TAG, "recorder stop failed: " + e);
		}
		mediaRecorder.release();
		mediaRecorder = null;
		// Integer division drops the fraction: 2900 ms gives 2, and under one second gives 0,
		// which getRealLen counts as 1.
		recordedTime = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
		recordButton.setText("录制");
		sendDialog = new AlertDialog.Builder(this).setMessage("是否发送？")
				.setPositiveButton("发送", new ConfirmSendVideoListener(this))
				.setNegativeButton("取消", new DismissDialogListener(this)).create();
		sendDialog.show();
	}

	/** 让媒体库扫描录好的视频，扫描完成后由 VideoScanListener 带回结果 */
	public void sendVideo(View view) {
		if (videoPath == null) {
			return;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("处理中...");
		// Not cancellable, so the dialog stays until the scan listener's code dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		mediaScanner = new MediaScannerConnection(this, new VideoScanListener(this));
		mediaScanner.connect();
	}

	/** 时长不足一秒的按一秒算 */
	int getRealLen(int seconds) {
		return seconds < 1 ? 1 : seconds;
	}

	@Override
	public void onBackPressed() {
		// While recording, or before any video path exists, back releases the recorder and leaves.
		// Once a path exists and recording has stopped, the user is asked whether to discard it.
		if (mediaRecorder != null || videoPath == null) {
			if (mediaRecorder != null) {
				mediaRecorder.release();
				mediaRecorder = null;
			}
			super.onBackPressed();
			return;
		}
		new AlertDialog.Builder(this).setMessage("放弃录制的视频？")
				.setPositiveButton("放弃", new DiscardVideoListener(this))
				.setNegativeButton("保留", new FinishActivityListener(this)).show();
	}

	@Override
	protected void onDestroy() {
		// Releasing here frees the camera if the screen closes mid-recording.
		if (mediaRecorder != null) {
			mediaRecorder.release();
			mediaRecorder = null;
		}
		super.onDestroy();
	}
}
