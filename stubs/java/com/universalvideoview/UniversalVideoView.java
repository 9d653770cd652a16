/*
 * Stand-in for the video player widget com.universalvideoview, which no registry serves: written
 * here from the app's calls. Wraps the platform VideoView: plays a path, reports start, pause and
 * buffering to its `t` callback, and drives a UniversalMediaController. The obfuscated names are
 * a() start, b() pause, a(int) seek, c() is playing.
 */
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Unlike the published widget, which extends SurfaceView and drives its own MediaPlayer, this stub
 * extends the platform VideoView, so preparing, playing, seeking and errors all follow VideoView's
 * handling.
 */
public class UniversalVideoView extends VideoView {

    private t callback;
    private UniversalMediaController controller;
    private MediaPlayer player;
    private MediaPlayer.OnCompletionListener completionListener;
    private boolean fitXY;
    private boolean reportingStart;

    public UniversalVideoView(Context context) {
        this(context, null);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                player = mp;
                refreshController();
            }
        });
        super.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    callback.c(mp);
                } else if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    callback.d(mp);
                }
                return false;
            }
        });
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                refreshController();
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
            }
        });
    }

    /** true: the video fills the view; false: it keeps its aspect ratio. */
    public void setFitXY(boolean fitXY) {
        this.fitXY = fitXY;
        requestLayout();
    }

    public void setMediaController(UniversalMediaController controller) {
        this.controller = controller;
        controller.setVideoView(this);
    }

    public void setVideoViewCallback(t callback) {
        this.callback = callback;
    }

    t getCallback() {
        return callback;
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void startPlayback() {
        start();
    }

    public void seekToPosition(int msec) {
        seekTo(msec);
    }

    @Override
    public void start() {
        super.start();
        refreshController();
        // The host's start callback may itself start playback: report once.
        if (callback != null && !reportingStart) {
            reportingStart = true;
            try {
                callback.b(player);
            } finally {
                reportingStart = false;
            }
        }
    }

    @Override
    public void pause() {
        super.pause();
        refreshController();
        if (callback != null) {
            callback.a(player);
        }
    }

    public void a() {
        start();
    }

    public void b() {
        pause();
    }

    public void a(int msec) {
        seekTo(msec);
    }

    public boolean c() {
        return isPlaying();
    }

    private void refreshController() {
        if (controller != null) {
            controller.refresh();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fitXY) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
