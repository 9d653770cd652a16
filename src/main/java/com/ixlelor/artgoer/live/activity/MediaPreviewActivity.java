/*
 * Runs the broadcaster's camera preview and live push stream for one room, using the stream URL
 * and room id passed in the starting intent. onCreate builds the capture object, fills its audio
 * and video settings, starts the preview and initialises the stream, then creates the info holder
 * and control panel and wires their listeners and the chat room. Status codes from the capture SDK
 * arrive in handleMessage, which raises alerts, resumes encoders, starts streams or stops
 * streaming. The flags isLive, stopping, previewStarted and initSucceeded are shared by these
 * paths and by onBackPressed, which chooses how to tear down from them.
 */
package com.ixlelor.artgoer.live.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;

import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.lsMessageHandler;
import com.netease.livestreamingFilter.view.CameraSurfaceView;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.live.util.AlertService;
import com.ixlelor.artgoer.live.util.LiveSurfaceView;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.live.util.LiveInfoHolder;
import com.ixlelor.artgoer.live.util.LivePlayControl;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;

public class MediaPreviewActivity extends RoomImListActivity implements lsMessageHandler {
	/**
	 * Created in onCreate and set to null once preview and stream are torn down, so each use
	 * checks for null and becomes a no-op after teardown.
	 */
	lsMediaCapture mediaCapture = null;
	String mediaPath = null;

	private ProgressDialog progressDialog;
	ShareDialog popWindow;

	LiveInfoHolder streamHelper;
	LivePlayControl liveSession;
	private LiveSurfaceView liveView;
	private boolean cameraEnabled = true;
	private CameraSurfaceView cameraView;
	private Context context;

	private int previewWidth;
	private int previewHeight;

	private lsMediaCapture.LSLiveStreamingParaCtx paraCtx = null;
	private int traceLevel = 1;
	/**
	 * Set by startLiveStreaming or status code 28 and cleared on back press; while true, showAlert
	 * starts the alert service and onBackPressed waits for a status code before finishing.
	 */
	private boolean isLive = false;
	private boolean initDone = false;
	private boolean initSucceeded = false;
	/**
	 * Set by back press or status code 37; once set, status codes 27 and 29 no longer resume the
	 * encoders.
	 */
	private boolean stopping = false;
	private boolean stopped = false;

	private boolean previewStarted = false;
	private Intent alertIntent;
	/**
	 * Records that AlertService was started so onBackPressed knows to stop it.
	 */
	private boolean alertSent = false;

	/**
	 * Picks the OpenGL layout and CameraSurfaceView over LiveSurfaceView, and is also copied into
	 * the hardware-encode flag and the control panel.
	 */
	private boolean useOpenGl = true;

	private int retryCount = 0;
	private String logDir = null;

	private void showAlert(String message) {
		// When not live the message is dropped and no service is started.
		if (isLive) {
			Bundle bundle = new Bundle();
			bundle.putString("alert", message);
			Intent startIntent = new Intent(this, AlertService.class);
			startIntent.putExtras(bundle);
			startService(startIntent);
			alertSent = true;
		}
	}
	/**
	 * 设置各种监听器
	 */
	private void setupListeners() {


		// listView is taken from the control panel, so liveSession must already exist when this
		// runs.
		listView = liveSession.getItemList();
		popWindow = ShareDialog.create(this);


		// 设置流状态监听器
		streamHelper.setOnCloseListener(new StreamStateListener(this));
		// 设置房间状态监听器
		liveSession.setListener(new LiveStateListener(this));
		joinChatRoom2();


	}



	/**
	 * 切换摄像头
	 */
	final void switchCamera() {
		if (mediaCapture != null) {
			mediaCapture.switchCamera();
		}
	}
	final void startLiveStreaming() {
		// Does nothing unless initLiveStream succeeded in onCreate.
		if (mediaCapture != null && initSucceeded) {
			mediaCapture.startLiveStreaming();
			isLive = true;
		}
	}
	private void notifyLeaveRoom() {
		ApiRequestParams req = new ApiRequestParams();
		String url = req.getLeaveRoomUrl(roomId, roomId);
		url += "?" + req.toString();
		Logger.verbose("离开主播间:" + url);
		// The callback holds a reference to this activity.
		HttpHelper.getClient().post(url, new RoomLeaveCallback(this));
	}

	public void initLogDir() {
		try {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				// If storage is not mounted logDir stays null, and that null is what setTraceLevel
				// receives.
				logDir = Environment.getExternalStorageDirectory().toString() + "/log/";
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	public void initParaCtx() {
		//参数配置
		paraCtx = mediaCapture.new LSLiveStreamingParaCtx();
		paraCtx.eHaraWareEncType = paraCtx.new HardWareEncEnable();
		paraCtx.eOutFormatType = paraCtx.new OutputFormatType();
		paraCtx.eOutStreamType = paraCtx.new OutputStreamType();
		paraCtx.sLSAudioParaCtx = paraCtx.new LSAudioParaCtx();
		paraCtx.sLSAudioParaCtx.codec = paraCtx.sLSAudioParaCtx.new LSAudioCodecType();
		paraCtx.sLSVideoParaCtx = paraCtx.new LSVideoParaCtx();
		paraCtx.sLSVideoParaCtx.codec = paraCtx.sLSVideoParaCtx.new LSVideoCodecType();
		paraCtx.sLSVideoParaCtx.cameraPosition = paraCtx.sLSVideoParaCtx.new CameraPosition();
		paraCtx.sLSVideoParaCtx.interfaceOrientation = paraCtx.sLSVideoParaCtx.new CameraOrientation();
		paraCtx.sLSVideoParaCtx.cameraPosition.cameraPosition =  android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
		paraCtx.eOutStreamType.outputStreamType = 2;
		paraCtx.eOutFormatType.outputFormatType = 1;
		paraCtx.sLSVideoParaCtx.interfaceOrientation.interfaceOrientation = 0;
		// Audio is 44100 Hz mono 16-bit PCM at 64 * 1000 = 64000 bits per second.
		paraCtx.sLSAudioParaCtx.samplerate = 44100;
		paraCtx.sLSAudioParaCtx.bitrate = 64 * 1000;
		paraCtx.sLSAudioParaCtx.frameSize = 2048;
		paraCtx.sLSAudioParaCtx.audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
		paraCtx.sLSAudioParaCtx.channelConfig = AudioFormat.CHANNEL_IN_MONO;
		paraCtx.sLSAudioParaCtx.codec.audioCODECType = 0;
		paraCtx.eHaraWareEncType.hardWareEncEnable = useOpenGl;
		// Video is 20 fps at 600 * 1000 = 600000 bits per second, sized 640x480 to match the
		// preview size set in onCreate.
		paraCtx.sLSVideoParaCtx.fps = 20;
		paraCtx.sLSVideoParaCtx.bitrate = 600 * 1000;
		paraCtx.sLSVideoParaCtx.codec.videoCODECType = 0;
		paraCtx.sLSVideoParaCtx.width = 640;
		paraCtx.sLSVideoParaCtx.height = 480;

	}

	/**
	 * The controller is initialised before setupListeners runs, because setupListeners attaches
	 * listeners to both objects and reads the panel's message list.
	 */
	public void initSessions() {

		// 初始化主播信息栏
		streamHelper = new LiveInfoHolder(this, liveData);
		//初始化控制面板
		liveSession = new LivePlayControl(this, useOpenGl);
		// Runs even when stream initialisation failed, so the room UI appears either way.
		streamHelper.start();

		// 设置接口监听
		setupListeners();

	}

	// Reacts to the status codes reported by the capture SDK
	@Override
	public void handleMessage(int what, Object obj) {
		switch (what) {
			case 0:
			case 1:
			case 2:
				showAlert("MSG_INIT_LIVESTREAMING_ERROR");
				break;
			case 3:
				showAlert("MSG_INIT_LIVESTREAMING_ERROR");
				break;
			case 4:
				// The dialog is dismissed only if it is still showing and the activity is not
				// already finishing.
				if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
					progressDialog.dismiss();
				}
				showAlert("MSG_INIT_LIVESTREAMING_ERROR");
				break;
			case 5:
				showAlert("MSG_AUDIO_PROCESS_ERROR");
				break;
			case 6:
				showAlert("MSG_VIDEO_PROCESS_ERROR");
				break;
			case 8:
				showAlert("MSG_INIT_LIVESTREAMING_ERROR");
				break;
			case 9:
				showAlert("MSG_URL_NOT_AUTH");
				break;
			case 18:
				showAlert("MSG_INIT_LIVESTREAMING_ERROR");
				break;
			case 19:
				showAlert("MSG_HW_VIDEO_PACKET_ERROR");
				break;
			case 26:
				// Completes the live exit path of onBackPressed: when the exit dialog is showing,
				// this code dismisses it and finishes the activity.
				if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
					progressDialog.dismiss();
					finish();
				}
				break;
			case 27:
				if (!stopping && mediaCapture != null)
					mediaCapture.resumeVideoEncode();
				break;
			case 28:
				// Resumes the preview, marks the session live and then starts the video stream, in
				// that order.
				if (mediaCapture != null) {
					mediaCapture.resumeVideoPreview();
					isLive = true;
					mediaCapture.startVideoLiveStream();
				}
				break;
			case 29:
				if (!stopping && mediaCapture != null)
					mediaCapture.resumeAudioEncode();
				break;
			case 30:
				if (mediaCapture != null)
					mediaCapture.startAudioLiveStream();
				break;
			case 31:
				final int msg = (Integer) obj;
				break;
			case 37:
				// Both flags are set before stopping, so later codes 27 and 29 do not restart
				// encoding.
				stopping = true;
				stopped = true;
				if (mediaCapture != null)
					mediaCapture.stopLiveStreaming();
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Leaving the room, releasing the info holder and posting the leave request happen on
		// every back press, whatever the capture state.
		leaveRoom();
		streamHelper.release();
		notifyLeaveRoom();
		if (initDone)
			initDone = false;
		if (alertSent) {
			alertIntent = new Intent(this, AlertService.class);
			stopService(alertIntent);
			alertSent = false;
		}

		// Live with a preview: streaming, preview and view are torn down, but finish is left to
		// status code 26, and the non-cancelable dialog covers the wait.
		if (mediaCapture != null && previewStarted && isLive) {
			mediaCapture.stopLiveStreaming();
			mediaCapture.stopVideoPreview();
			mediaCapture.destroyVideoPreview();
			//停止推流、预览、销毁SurfaceView后置空
			mediaCapture = null;
			progressDialog = ProgressDialog.show(this, "退出直播",
					"正在退出直播间请稍等...", true, false);
		} else if (mediaCapture != null && previewStarted) {
			mediaCapture.stopVideoPreview();
			mediaCapture.destroyVideoPreview();
			mediaCapture = null;
			finish();
		} else if (!initSucceeded) {
			finish();
		}
		if (isLive)
			isLive = false;
		// Set last so that status codes arriving after teardown do not resume encoders.
		stopping = true;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on for the whole preview and broadcast.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mediaPath = getIntent().getStringExtra("mediaPath");

		roomId = getIntent().getStringExtra("roomId");

		if (useOpenGl) {
			setContentView(R.layout.video_player_opengl_surface_view);
			cameraView = (CameraSurfaceView) findViewById(R.id.camerasurfaceview);
		} else {
			setContentView(R.layout.video_player_surface_view);
			liveView = (LiveSurfaceView) findViewById(R.id.videoview);
		}

		// Flags are reset before the capture object exists so stale values cannot gate its first
		// callbacks.
		isLive = false;
		stopping = false;

		previewWidth = 640;
		previewHeight = 480;

		context = this;
		// The activity is passed as the SDK's message handler, so status codes are delivered to
		// handleMessage.
		mediaCapture = new lsMediaCapture(this, context, previewWidth, previewHeight);
		if (useOpenGl) {
			cameraView.setPreviewSize(previewWidth, previewHeight);
		} else {
			liveView.setPreviewSize(previewWidth, previewHeight);
		}

		if (mediaCapture != null) {
			initParaCtx();
			initLogDir();
			mediaCapture.setTraceLevel(traceLevel, logDir);
			if (useOpenGl) {
				mediaCapture.startVideoPreviewOpenGL(cameraView, paraCtx.sLSVideoParaCtx.cameraPosition.cameraPosition);
			} else {
				mediaCapture.startVideoPreview(liveView, paraCtx.sLSVideoParaCtx.cameraPosition.cameraPosition);
			}
			// Marked before initLiveStream so teardown still stops the preview even when stream
			// initialisation fails.
			previewStarted = true;
			// Both branches set initDone; only initSucceeded records whether startLiveStreaming
			// may run.
			if (mediaCapture.initLiveStream(mediaPath, paraCtx)) {
				initDone = true;
				initSucceeded = true;
			} else {
				initDone = true;
				initSucceeded = false;
			}
		}

		// Runs after the capture setup, so the control panel is built with the same useOpenGl
		// value as the chosen layout.
		initSessions();
	}

	@Override
	protected void setLiveData(LiveOnfferLine data) {
		// A null update is ignored; otherwise streamHelper must already exist, which initSessions
		// ensures in onCreate.
		if (data != null) {
			streamHelper.updateLiveData(data);
		}
	}

	@Override
	protected void onDestroy() {
		// Covers destruction without a back press; after onBackPressed has torn down, mediaCapture
		// is null and this block is skipped.
		if (mediaCapture != null && previewStarted) {
			// The stream is stopped only if it was started, before the preview is stopped and
			// destroyed.
			if (isLive)
				mediaCapture.stopLiveStreaming();
			mediaCapture.stopVideoPreview();
			mediaCapture.destroyVideoPreview();
			mediaCapture = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (mediaCapture != null && !stopping && isLive) {

			mediaCapture.resumeVideoEncode();
		}

		super.onPause();
	}

	@Override
	protected void onRestart() {
		if (mediaCapture != null) {
			mediaCapture.stopVideoEncode();
		}
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}


}
