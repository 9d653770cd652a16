/*
 * Runs the anchor's side of a live broadcast: it configures a camera-capture library, shows the
 * camera preview, pushes the stream to the URL passed in the intent, and reacts to numeric status
 * callbacks from the library. onCreate builds the stream parameters in initStreamParams, picks a
 * preview view, starts the preview, initializes the stream, then builds the info panel, control
 * panel and chat room through initViews and initControls. Flags such as initOk, liveStreamReady,
 * streaming and streamStopped are shared between handleMessage, onPause and onDestroy to decide
 * which alerts to raise and how far to tear the capture down. Leaving the room is reported to the
 * server in onDestroy, and live start is reported when the library signals message 24.
 */
package com.ixlelor.artgoer.live.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.lsMessageHandler;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.me.LiveState;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.live.util.AlertService;
import com.ixlelor.artgoer.live.util.LiveInfoHolder;
import com.ixlelor.artgoer.live.util.LivePlayControl;
import com.ixlelor.artgoer.live.util.LiveSurfaceView;
import com.ixlelor.artgoer.live.util.OpenGLSurfaceView;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;
import com.ixlelor.frame.util.ToastUtil;

/**
 * Acts as the library's message handler, so all capture status reaches handleMessage; also listens
 * for clicks and seek bar changes, where seek bar progress sets the filter strength.
 */
public class MediaNewPreviewActivity extends RoomImListActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, lsMessageHandler {

    private Context context;
    private LiveSurfaceView surfaceView;//Video
    private OpenGLSurfaceView glSurfaceView;//OpenGL preview
    /**
     * Set true by message 36 and read by message 25, which then clears it and resets restartCount
     * instead of releasing the live-start flag.
     */
    private boolean streamStopped = false;
    private int restartCount = 0;

    /**
     * Taken from the "landscape" intent extra; it chooses both the requested screen orientation
     * and the stream's interfaceOrientation value, so it must be read before initStreamParams.
     */
    private boolean landscape = false;
    /** 本机是主播 */
    boolean isAnchor;
    lsMediaCapture mediaCapture = null;
    String mediaPath = null;//live URL
    private String quality = null;//Video quality
    private boolean useFileSource = false;
    private lsMediaCapture.LSLiveStreamingParaCtx paraCtx = null;//Live streaming parameters
    private lsMediaCapture.Statistics statistics = null;
    private int maxRetry = 4;
    private String logDir = null;
    /**
     * True once startLive or message 27 has begun pushing; error alerts, onPause's background
     * encoding and onDestroy's full stop path all depend on it.
     */
    private boolean streaming = false;//Streaming flag
    /**
     * Set true after initLiveStream whatever its result, so init and URL-auth alerts can fire even
     * when initialization failed.
     */
    private boolean initOk = false;
    /**
     * Records whether initLiveStream succeeded; startLive refuses to start without it.
     */
    private boolean liveStreamReady = false;
    private boolean paused = false;//Live pause flag
    private boolean previewStarted = false;
    private int cameraId = 1;//Camera Id
    private Intent netInfoIntent = new Intent("com.netease.netInfo");//information broadcast
    /**
     * Remembers that AlertService was started so onDestroy stops it exactly when needed.
     */
    private boolean alertShown = false;
    /**
     * Timestamps used to throttle repeated audio and video processing alerts to one per 10
     * seconds.
     */
    private long lastVideoErrorTime = 0;
    private long lastAudioErrorTime = 0;
    private boolean hardwareEncode = false;//Hard encoding flag
    private int previewWidth;
    private int previewHeight;

    private String sdcardDir = "/sdcard/";
    private String photoName = "test.jpg";
    /**
     * pinchDistance is the current two-finger span; lastPinchDistance starts at -1 to mean no
     * reference span yet, and afterwards holds the span at the last zoom step.
     */
    private float pinchDistance;//Two finger zoom
    private float lastPinchDistance = -1;//Zoom distance

    private ProgressDialog progressDialog;
    private Handler handler;

    LiveInfoHolder liveHelper;
    LivePlayControl controlPanel;
    ShareDialog sharePopWindow;

    /**
     * Needs controlPanel and liveHelper, so it runs at the end of initViews; it takes the chat
     * list from the control panel, wires the share dialog and listeners, then joins the chat room.
     */
    private void initControls() {
        listView = controlPanel.getItemList();
        sharePopWindow = ShareDialog.create(this);
        sharePopWindow.setShareCallback(new MediaPreviewEmptyCallback(this));
        sharePopWindow.setAlphaLocked(true);

        liveHelper.setOnCloseListener(new MediaPreviewCloseListener(this));
        controlPanel.setListener(new MediaPreviewActionListener(this));
        joinChatRoom2();
    }

    private AudioManager audioManager;

    /**
     * Start the broadcast
     */
    final void startLive() {
        // Does nothing unless the capture object exists and initLiveStream succeeded; setting
        // streaming afterwards lets error alerts and lifecycle teardown treat the session as live.
        if (mediaCapture != null) {
            if (liveStreamReady) {
                mediaCapture.startLiveStreaming();
                streaming = true;
            }
        }
    }

    private void readLandscapeExtra() {
        landscape = getIntent().getBooleanExtra("landscape", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters below: landscape and quality must be set before initStreamParams, which
        // reads both, and quality being null would make its equals call throw.
        readLandscapeExtra();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isAnchor = true;
        // The push URL comes from the "mediaPath" extra and is handed to initLiveStream below.
        mediaPath = getIntent().getStringExtra("mediaPath");
        quality = "SD";
        previewWidth = 640;
        previewHeight = 480;
        streaming = false;
        paused = false;
        context = this;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The capture object must exist before initStreamParams, because every parameter object is
        // created as an inner instance of it.
        mediaCapture = new lsMediaCapture(this, context, previewWidth, previewHeight, useFileSource);
        initStreamParams();
        initLogDir();
        // Layout choice reads paraCtx, so it follows initStreamParams; with useFileSource false
        // and stream type 1 or 2 the plain surface layout is used, otherwise the OpenGL layout for
        // the same types.
        if (!useFileSource && (paraCtx.eOutStreamType.outputStreamType == 2 || paraCtx.eOutStreamType.outputStreamType == 1)) {
            setContentView(R.layout.video_player_surface_view);
            surfaceView = (LiveSurfaceView) findViewById(R.id.videoview);
            surfaceView.setPreviewSize(previewWidth, previewHeight);
        } else if (paraCtx.eOutStreamType.outputStreamType == 2 || paraCtx.eOutStreamType.outputStreamType == 1) {
            setContentView(R.layout.video_filter);
            glSurfaceView = (OpenGLSurfaceView) findViewById(R.id.gl_surfaceView);
            glSurfaceView.setPreviewSize(previewWidth, previewHeight);
        }
        if (mediaCapture != null) {
            if (!useFileSource && (paraCtx.eOutStreamType.outputStreamType == 2 || paraCtx.eOutStreamType.outputStreamType == 1)) {
                mediaCapture.startVideoPreview(surfaceView, paraCtx.sLSVideoParaCtx.cameraPosition.cameraPosition);
                previewStarted = true;
            } else if (paraCtx.eOutStreamType.outputStreamType == 2 || paraCtx.eOutStreamType.outputStreamType == 1) {
                mediaCapture.startVideoPreviewOpenGL(glSurfaceView, paraCtx.sLSVideoParaCtx.cameraPosition.cameraPosition);
                previewStarted = true;
            }
            // Both outcomes set initOk; only liveStreamReady differs, which later gates startLive
            // and the final uninit branch of onDestroy.
            if (mediaCapture.initLiveStream(mediaPath, paraCtx)) {
                initOk = true;
                liveStreamReady = true;
            } else {
                initOk = true;
                liveStreamReady = false;
            }
        }
        initViews();
        // The play button stays disabled until the library sends message 23, which re-enables it
        // for the same stream types.
        if (paraCtx.eOutStreamType.outputStreamType == 2 || paraCtx.eOutStreamType.outputStreamType == 1) {
            controlPanel.getPlayImage().setEnabled(false);
        }
        mediaCapture.setCameraAutoFocus(true);
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Orientation is requested on every resume, so returning from another screen restores the
        // broadcast orientation.
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Logger.verbose("慢慢：" + event.getAction());
        switch (event.getAction()) {
            // Any first touch refocuses the camera.
            case MotionEvent.ACTION_DOWN:
                if (mediaCapture != null) {
                    mediaCapture.setCameraFocus();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //获取到两个触点间距离
                Logger.verbose("慢慢移动：" + event.getAction());
                // The span is the Euclidean distance between the first two pointers; single-finger
                // moves are ignored.
                if (event.getPointerCount() >= 2) {
                    float x = event.getX(0) - event.getX(1);
                    float y = event.getY(0) - event.getY(1);
                    // 使用勾股定理返回两点之间的距离
                    pinchDistance = (float) Math.sqrt(x * x + y * y);

                    if (lastPinchDistance < 0) {
                        lastPinchDistance = pinchDistance;
                    } else {
                        // Zoom steps only when the span changes by more than 5 pixels from the
                        // reference, and the reference moves only after a step; for example, with
                        // reference 100, a span of 108 zooms in and becomes the new reference,
                        // while a later 104 (difference 4) does nothing.
                        if (Math.abs(pinchDistance - lastPinchDistance) > 5) {
                            if (pinchDistance - lastPinchDistance > 5) {
                                if (mediaCapture != null) {
                                    mediaCapture.setCameraZoomPara(true);
                                }
                                lastPinchDistance = pinchDistance;

                            } else if (lastPinchDistance - pinchDistance > 5) {
                                if (mediaCapture != null) {
                                    mediaCapture.setCameraZoomPara(false);
                                }
                                lastPinchDistance = pinchDistance;
                            }
                        }
                    }
                }
                break;
        }

        // Camera handling does not consume the event, so child views still receive every touch.
        return super.dispatchTouchEvent(event);

    }

    private Intent alertIntent;

    /**
     * Builds the full parameter tree: each nested object is an inner-class instance of its parent,
     * so the parent must be created first and the order of these allocations matters.
     */
    public void initStreamParams() {
        streamStopped = false;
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
        paraCtx.sLSQoSParaCtx = paraCtx.new LSQoSParaCtx();
        // Interface orientation is 1 for landscape and 0 otherwise, matching the orientation
        // requested in onResume.
        if (this.landscape) {
            paraCtx.sLSVideoParaCtx.interfaceOrientation.interfaceOrientation = 1;
        } else {
            paraCtx.sLSVideoParaCtx.interfaceOrientation.interfaceOrientation = 0;
        }
        // Stream type is fixed to 2 here, so the type 1/2 branches throughout the class are the
        // ones taken; audio is 44100 Hz, 64000 bit/s, 2048-sample frames, 16-bit mono PCM.
        paraCtx.eOutStreamType.outputStreamType = 2;
        paraCtx.eOutFormatType.outputFormatType = 1;
        paraCtx.sLSAudioParaCtx.samplerate = 44100;//音频采样频率 单位：HZ
        paraCtx.sLSAudioParaCtx.bitrate = 64000;//音频码率 单位：bits
        paraCtx.sLSAudioParaCtx.frameSize = 2048;//音频编码每帧的大小
        paraCtx.sLSAudioParaCtx.audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
        paraCtx.sLSAudioParaCtx.channelConfig = AudioFormat.CHANNEL_IN_MONO;
        paraCtx.sLSAudioParaCtx.codec.audioCODECType = 0;
        paraCtx.eHaraWareEncType.hardWareEncEnable = this.hardwareEncode;

        paraCtx.sLSQoSParaCtx.qosType = 0;
        // Quality picks the video profile: "HD" gives 1280x720 at 20 fps and 1500000 bit/s, "SD"
        // (the value set in onCreate) gives 640x360 at 20 fps and 600000 bit/s, and any other
        // value gives 320x240 at 15 fps and 250000 bit/s.
        if (quality.equals("HD")) {
            paraCtx.sLSVideoParaCtx.fps = 20;
            paraCtx.sLSVideoParaCtx.bitrate = 1500000;
            paraCtx.sLSVideoParaCtx.codec.videoCODECType = 0;
            paraCtx.sLSVideoParaCtx.width = 1280;
            paraCtx.sLSVideoParaCtx.height = 720;
        } else if (this.quality.equals("SD")) {
            paraCtx.sLSVideoParaCtx.fps = 20;
            paraCtx.sLSVideoParaCtx.bitrate = 600000;
            paraCtx.sLSVideoParaCtx.codec.videoCODECType = 0;
            paraCtx.sLSVideoParaCtx.width = 640;
            paraCtx.sLSVideoParaCtx.height = 360;
        } else {
            paraCtx.sLSVideoParaCtx.fps = 15;
            paraCtx.sLSVideoParaCtx.bitrate = 250000;
            paraCtx.sLSVideoParaCtx.codec.videoCODECType = 0;
            paraCtx.sLSVideoParaCtx.width = 320;
            paraCtx.sLSVideoParaCtx.height = 240;
        }
    }

    @Override
    protected void setLiveData(LiveOnfferLine data) {
        // Null data is ignored; otherwise it fills the share dialog (200x200 thumbnail of the head
        // picture, share URL, "<user>的直播" text, channel description as title) and refreshes the
        // info panel, using sharePopWindow and liveHelper without null checks.
        if (data != null) {
            sharePopWindow.setImageUrl(ArtGoerApplication.buildThumbnailUrl(data.headPic, 200, 200));
            sharePopWindow.setUrl(data.shareUrl);
            sharePopWindow.setContent(data.userName + "的直播");
            sharePopWindow.setTitle(data.channelDesc);
            liveHelper.updateLiveData(data);
        }
    }

    public void initLogDir() {
        try {
            // "mounted" is the value of Environment.MEDIA_MOUNTED; without mounted storage logDir
            // stays null.
            if (Environment.getExternalStorageState().equals("mounted")) {
                this.logDir = Environment.getExternalStorageDirectory() + "/log/";
            }
        } catch (Exception e) {
            Log.e("NeteaseLiveStream", "an error occured while writing file...", e);
        }

    }

    public void initViews() {

        // liveHelper and controlPanel must exist before initControls, which reads both.
        liveHelper = new LiveInfoHolder(this, liveData);
        controlPanel = new LivePlayControl(this, hardwareEncode);
        liveHelper.load();
        liveHelper.start();
        initControls();

    }

    @Override//主线程中收到的消息回调
    public void handleMessage(int messageId, Object arg) {
        // 消息 35 不打印日志
        if (messageId != 35) {
            Logger.verbose("消息：" + messageId);
        }
        switch (messageId) {
            case 0:
                finish();
                ToastUtil.show(MediaNewPreviewActivity.this, "直播启动出错");
                break;
            case 1:
            case 2:
                // Alerts go through AlertService with an "alert" extra naming the condition, and
                // each sets alertShown so onDestroy can stop the service.
                if (initOk) {
                    Bundle bundle = new Bundle();
                    bundle.putString("alert", "MSG_INIT_LIVESTREAMING_ERROR");
                    Intent intent = new Intent(MediaNewPreviewActivity.this, AlertService.class);
                    intent.putExtras(bundle);
                    startService(intent);
                    alertShown = true;
                }
                break;
            case 3:
                this.finish();
                break;
            case 4:
                if (streaming) {
                    Bundle bundle = new Bundle();
                    bundle.putString("alert", "MSG_STOP_LIVESTREAMING_ERROR");
                    Intent intent = new Intent(MediaNewPreviewActivity.this, AlertService.class);
                    intent.putExtras(bundle);
                    startService(intent);
                    alertShown = true;
                }
                // The static live-start flag is released before finishing so another broadcast can
                // begin.
                LiveState.canStartLive = true;
                this.finish();
                break;
            case 5:
                // Audio and video alerts only fire while streaming and at least 10000 ms after the
                // previous one of the same kind; for example, an error at t=3000 after one at t=0
                // is dropped, one at t=10000 is shown and resets the timestamp.
                if (streaming && System.currentTimeMillis() - lastAudioErrorTime >= 10000) {
                    Bundle bundle = new Bundle();
                    bundle.putString("alert", "MSG_AUDIO_PROCESS_ERROR");
                    Intent intent = new Intent(MediaNewPreviewActivity.this, AlertService.class);
                    intent.putExtras(bundle);
                    startService(intent);
                    alertShown = true;

                    lastAudioErrorTime = System.currentTimeMillis();
                }
                break;
            case 6:
                // The progress dialog is dismissed only when it is showing and the activity is not
                // finishing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                if (streaming && System.currentTimeMillis() - lastVideoErrorTime >= 10000) {
                    Bundle bundle = new Bundle();
                    bundle.putString("alert", "MSG_VIDEO_PROCESS_ERROR");
                    Intent intent = new Intent(MediaNewPreviewActivity.this, AlertService.class);
                    intent.putExtras(bundle);
                    startService(intent);
                    alertShown = true;

                    lastVideoErrorTime = System.currentTimeMillis();
                }
                break;
            case 8:
                ToastUtil.show(MediaNewPreviewActivity.this, "网络断开请退出直播间");
                finish();
                break;
            case 9:
                if (initOk) {
                    Bundle bundle = new Bundle();
                    bundle.putString("alert", "MSG_URL_NOT_AUTH");
                    Intent intent = new Intent(MediaNewPreviewActivity.this, AlertService.class);
                    intent.putExtras(bundle);
                    startService(intent);
                    alertShown = true;
                }
                break;
            case 18:
                if (streaming) {
                    Bundle bundle = new Bundle();
                    bundle.putString("alert", "MSG_HW_VIDEO_PACKET_ERROR");
                    Intent intent = new Intent(MediaNewPreviewActivity.this, AlertService.class);
                    intent.putExtras(bundle);
                    startService(intent);
                    alertShown = true;
                }
                break;
            case 23:
                // Enables the play button that onCreate disabled.
                if (paraCtx.eOutStreamType.outputStreamType == 2 || paraCtx.eOutStreamType.outputStreamType == 1) {
                    this.controlPanel.getPlayImage().setEnabled(true);
                }
                break;
            case 24:
                // Updates the control panel and reports live start to the server.
                this.controlPanel.onLiveStarted();
                notifyLiveStart();
                break;
            case 25:
                if (progressDialog != null && (progressDialog.isShowing() && !this.isFinishing())) {
                    progressDialog.dismiss();
                }
                // If message 36 set streamStopped, this clears it and resets the restart counter;
                // otherwise the live-start flag is released.
                if (streamStopped) {
                    Logger.verbose("重新开启直播");
                    this.streamStopped = false;
                    restartCount = 0;
                } else {
                    LiveState.canStartLive = true;
                    Logger.verbose("退出直播");
                }
                break;
            case 26:
                // Encoding resumes only when not paused.
                if (!paused) {
                    if (mediaCapture != null) {
                        mediaCapture.resumeVideoEncode();
                    }
                }
                break;
            case 27:
                // Resumes the preview, marks streaming and starts the video stream.
                if (mediaCapture != null) {
                    mediaCapture.resumeVideoPreview();
                    streaming = true;
                    mediaCapture.startVideoLiveStream();
                }
                break;
            case 28:
                LiveState.canStartLive = true;
                if (!paused) {
                    if (mediaCapture != null) {
                        mediaCapture.resumeAudioEncode();
                    }
                }
                break;
            case 29:
                mediaCapture.startAudioLiveStream();
                break;
            case 30:
                ((Integer) arg).intValue();
                break;
            case 36:
                Logger.verbose("消息断开：" + messageId);
                // Releases the live-start flag, warns about the unstable network, and marks the
                // stream stopped so message 25 is handled as the restart case.
                LiveState.canStartLive = true;
                ToastUtil.show(ArtGoerApplication.getInstance(), "直播间网络连接不稳定请连接稳定的网络");
                if (mediaCapture != null) {
                    Logger.verbose("停止直播");
                    streamStopped = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mediaCapture != null) {
            mediaCapture.setFilterStrength(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        Logger.verbose("onPause");
        // Only while streaming and not paused: stream types 1/2 with the camera source move video
        // encoding to the background, and type 0 stops audio recording.
        if (mediaCapture != null && !paused) {
            if (streaming) {
                if (!useFileSource && (this.paraCtx.eOutStreamType.outputStreamType == 2 || this.paraCtx.eOutStreamType.outputStreamType == 1)) {
                    mediaCapture.backgroundVideoEncode();
                } else if (this.paraCtx.eOutStreamType.outputStreamType == 0) {
                    mediaCapture.stopAudioRecord();
                }
            }

        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        Logger.verbose("onRestart");
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        Logger.verbose("onDestroy:");
        // Teardown order: leave the chat room, release the info panel, tell the server, drop
        // pending handler callbacks, then stop any alert service.
        try {
            leaveRoom();
            liveHelper.release();
            notifyLeaveRoom();
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
            }

            if (this.initOk) {
                this.initOk = false;
            }

            if (this.alertShown) {
                this.alertIntent = new Intent(this, AlertService.class);
                this.stopService(this.alertIntent);
                this.alertShown = false;
            }

            // Three paths by state: while streaming, stop the stream, clear the preview if started
            // and uninit with false; with only a preview, stop and destroy it then uninit with
            // true; if initLiveStream failed, uninit with true.
            if (this.mediaCapture != null && this.streaming) {
                LiveState.canStartLive = false;
                this.mediaCapture.stopLiveStreaming();
                if (this.previewStarted) {
                    this.mediaCapture.stopVideoPreview();
                    this.mediaCapture.destroyVideoPreview();
                }

                this.mediaCapture.uninitLsMediaCapture(false);
                this.mediaCapture = null;
            } else if (this.mediaCapture != null && this.previewStarted) {
                this.mediaCapture.stopVideoPreview();
                this.mediaCapture.destroyVideoPreview();
                this.mediaCapture.uninitLsMediaCapture(true);
                this.mediaCapture = null;
            } else if (!this.liveStreamReady) {
                this.mediaCapture.uninitLsMediaCapture(true);
            }

            if (this.streaming) {
                this.streaming = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            leaveRoom();
            liveHelper.release();
            notifyLeaveRoom();
        }
        super.onDestroy();
    }

    private void notifyLeaveRoom() {
        ApiRequestParams params = new ApiRequestParams();
        // The leave URL is built from liveId and roomId with the serialized params appended as a
        // query string, and is posted without a body.
        String url = params.getLeaveRoomUrl(liveId, roomId) + "?" + params.toString();
        Logger.verbose("离开主播间:" + url);
        HttpHelper.getClient().post(url, new MediaLiveStopHandler(MediaNewPreviewActivity.this));
    }

    private void notifyLiveStart() {
        ApiRequestParams params = new ApiRequestParams();
        // The start URL uses the current user's live video id, and the params go in the request
        // body.
        String url = params.getLiveStartUrl(UserInfoModel.getInstance().getLiveVideoId());
        HttpHelper.getClient().post(url, params, new MediaLiveStartHandler(this));
    }
}
