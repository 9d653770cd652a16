/*
 * Stand-in for the NetEase live streaming SDK's capture object (com.netease.LSMediaCapture.lsMediaCapture),
 * a camera, encoder and RTMP pusher that can't be had here: only the members that the app calls. It
 * captures, encodes and sends nothing. It takes its parameters, keeps the preview, stream and encoder
 * states, and tells the app's lsMessageHandler each change on the main thread, with the status codes
 * that the app's MediaNewPreviewActivity reads: 1 init error, 0 start error, 23 ready to stream,
 * 24 streaming started, 25 streaming stopped.
 */
package com.netease.LSMediaCapture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Calls must go in order: initLiveStream must succeed before startLiveStreaming, whose stream type
 * field picks which of the video and audio flags turn on, and uninitLsMediaCapture sets released,
 * after which init and start only report errors and preview stays off. Status codes are posted to
 * the main looper, so when a method is called on the main thread, the handler hears the code only
 * after that method returns. A start while already streaming, or a stop while not streaming, posts
 * nothing.
 */
public class lsMediaCapture {

    static final int MSG_START_LIVESTREAMING_ERROR = 0;
    static final int MSG_INIT_LIVESTREAMING_ERROR = 1;
    static final int MSG_LIVESTREAMING_READY = 23;
    static final int MSG_START_LIVESTREAMING_FINISHED = 24;
    static final int MSG_STOP_LIVESTREAMING_FINISHED = 25;

    private static final int MAX_ZOOM = 10;

    private final lsMessageHandler messageHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final int previewWidth;
    private final int previewHeight;
    private final boolean useFileSource;

    private View previewView;
    private int cameraPosition;
    private boolean previewing;
    private String url;
    private LSLiveStreamingParaCtx paraCtx;
    private boolean initialized;
    private boolean streaming;
    private boolean videoStreaming;
    private boolean audioStreaming;
    private boolean videoEncoding;
    private boolean audioEncoding;
    private boolean autoFocus;
    private int zoom;
    private int filterStrength;
    private int traceLevel;
    private String logDir;
    private boolean released;

    public lsMediaCapture(lsMessageHandler handler, Context context, int previewWidth, int previewHeight) {
        this(handler, context, previewWidth, previewHeight, false);
    }

    public lsMediaCapture(lsMessageHandler handler, Context context, int previewWidth, int previewHeight, boolean useFileSource) {
        this.messageHandler = handler;
        this.context = context;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.useFileSource = useFileSource;
    }

    private void send(final int what, final Object obj) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (messageHandler != null) {
                    messageHandler.handleMessage(what, obj);
                }
            }
        });
    }

    /** True when the URL and the audio and video parameters are all there; else status 1. */
    public boolean initLiveStream(String url, LSLiveStreamingParaCtx paraCtx) {
        if (released || url == null || url.trim().length() == 0 || paraCtx == null
                || paraCtx.eOutStreamType == null || paraCtx.sLSVideoParaCtx == null
                || paraCtx.sLSAudioParaCtx == null) {
            initialized = false;
            send(MSG_INIT_LIVESTREAMING_ERROR, null);
            return false;
        }
        this.url = url;
        this.paraCtx = paraCtx;
        initialized = true;
        send(MSG_LIVESTREAMING_READY, null);
        return true;
    }

    public void startLiveStreaming() {
        if (released || !initialized) {
            send(MSG_START_LIVESTREAMING_ERROR, null);
            return;
        }
        if (streaming) {
            return;
        }
        int type = paraCtx.eOutStreamType.outputStreamType;
        streaming = true;
        // stream type 0 is audio only, 1 video only, 2 both
        videoStreaming = type == 1 || type == 2;
        audioStreaming = type == 0 || type == 2;
        videoEncoding = videoStreaming;
        audioEncoding = audioStreaming;
        send(MSG_START_LIVESTREAMING_FINISHED, null);
    }

    public void stopLiveStreaming() {
        if (!streaming) {
            return;
        }
        streaming = false;
        videoStreaming = false;
        audioStreaming = false;
        videoEncoding = false;
        audioEncoding = false;
        send(MSG_STOP_LIVESTREAMING_FINISHED, null);
    }

    public void startVideoLiveStream() {
        if (streaming) {
            videoStreaming = true;
            videoEncoding = true;
        }
    }

    public void startAudioLiveStream() {
        if (streaming) {
            audioStreaming = true;
            audioEncoding = true;
        }
    }

    public void startVideoPreview(View view, int cameraPosition) {
        this.previewView = view;
        this.cameraPosition = cameraPosition;
        previewing = !released;
    }

    public void startVideoPreviewOpenGL(View view, int cameraPosition) {
        startVideoPreview(view, cameraPosition);
    }

    public void stopVideoPreview() {
        previewing = false;
    }

    public void resumeVideoPreview() {
        previewing = previewView != null && !released;
    }

    public void destroyVideoPreview() {
        previewing = false;
        previewView = null;
    }

    public void resumeVideoEncode() {
        videoEncoding = videoStreaming;
    }

    public void resumeAudioEncode() {
        audioEncoding = audioStreaming;
    }

    /** In the background the camera is gone: video stops being encoded until resumeVideoEncode. */
    public void backgroundVideoEncode() {
        videoEncoding = false;
    }

    public void stopVideoEncode() {
        videoEncoding = false;
    }

    public void stopAudioRecord() {
        audioEncoding = false;
    }

    /** Front and back cameras swap (Camera.CameraInfo.CAMERA_FACING_BACK 0, FRONT 1). */
    public void switchCamera() {
        cameraPosition = cameraPosition == 0 ? 1 : 0;
        zoom = 0;
    }

    public void setCameraAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    /** A focus with no camera here: nothing to move. */
    public void setCameraFocus() {
    }

    public void setCameraZoomPara(boolean zoomIn) {
        zoom = zoomIn ? Math.min(MAX_ZOOM, zoom + 1) : Math.max(0, zoom - 1);
    }

    public void setFilterStrength(int strength) {
        this.filterStrength = strength;
    }

    public void setTraceLevel(int level, String logDir) {
        this.traceLevel = level;
        this.logDir = logDir;
    }

    /** Releases everything; the capture object answers nothing afterwards. */
    public void uninitLsMediaCapture(boolean previewOnly) {
        streaming = false;
        videoStreaming = false;
        audioStreaming = false;
        videoEncoding = false;
        audioEncoding = false;
        previewing = false;
        previewView = null;
        initialized = false;
        released = true;
    }

    /** Send statistics; the app only declares a field of this type. */
    public class Statistics {
    }

    public class LSLiveStreamingParaCtx {
        public HardWareEncEnable eHaraWareEncType;
        public OutputFormatType eOutFormatType;
        public OutputStreamType eOutStreamType;
        public LSQoSParaCtx sLSQoSParaCtx;
        public LSAudioParaCtx sLSAudioParaCtx;
        public LSVideoParaCtx sLSVideoParaCtx;

        public class HardWareEncEnable {
            public boolean hardWareEncEnable;
        }

        public class OutputFormatType {
            public int outputFormatType;
        }

        public class OutputStreamType {
            public int outputStreamType;
        }

        public class LSQoSParaCtx {
            public int qosType;
        }

        public class LSAudioParaCtx {
            public int samplerate;
            public int bitrate;
            public int frameSize;
            public int audioEncoding;
            public int channelConfig;
            public LSAudioCodecType codec;

            public class LSAudioCodecType {
                public int audioCODECType;
            }
        }

        public class LSVideoParaCtx {
            public int fps;
            public int bitrate;
            public int width;
            public int height;
            public LSVideoCodecType codec;
            public CameraPosition cameraPosition;
            public CameraOrientation interfaceOrientation;

            public class LSVideoCodecType {
                public int videoCODECType;
            }

            public class CameraPosition {
                public int cameraPosition;
            }

            public class CameraOrientation {
                public int interfaceOrientation;
            }
        }
    }
}
