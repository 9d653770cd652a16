/*
 * Owns one player at a time. openVideo releases any earlier player, builds a new one from the
 * stored settings, wires the prepared, size, completion and error listeners and prepares it
 * asynchronously. Those listeners and the surface callback write straight into the package-private
 * fields, so currentState (what the player is doing) and targetState (what the caller asked for)
 * are shared between this class and them. Each setter stores its value and also pushes it into a
 * live player, so it works whether it is called before or after setVideoPath.
 */
package com.ixlelor.artgoer.live.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.netease.neliveplayer.NELivePlayer;
import com.netease.neliveplayer.NEMediaPlayer;

import java.io.IOException;

/**
 * Video surface of the live player screen. It plays one path through the NetEase player, shows the
 * buffering prompt until the stream is prepared, and folds the reply bar back when the video is
 * tapped. When the screen goes to the background with pauseInBackground set, the player is released
 * with the surface and opened again when the surface comes back (a video on demand at its old
 * position, a live stream at its live edge).
 */
public class NEVideoView extends SurfaceView {
	private static final String TAG = "NEVideoView";

	static final int STATE_ERROR = -1;
	static final int STATE_IDLE = 0;
	static final int STATE_PREPARING = 1;
	static final int STATE_PREPARED = 2;
	static final int STATE_PLAYING = 3;
	static final int STATE_PAUSED = 4;
	static final int STATE_PLAYBACK_COMPLETED = 5;

	int currentState = STATE_IDLE;
	/** The state the caller asked for; start() before the player is prepared plays once it is. */
	int targetState = STATE_IDLE;

	NELivePlayer mediaPlayer;
	SurfaceHolder surfaceHolder;
	private String videoPath;
	/** "livestream" or a video on demand. */
	String mediaType = "livestream";
	private int bufferStrategy;
	private boolean hardwareDecoder;
	boolean pauseInBackground = true;
	/**
	 * Position saved by the surface callback when a video on demand is released; the prepared
	 * listener seeks to it once and resets it to 0.
	 */
	long seekWhenPrepared;
	/**
	 * Frame size, written by the prepared and size-changed listeners.
	 */
	int videoWidth;
	int videoHeight;

	private View bufferPrompt;
	private LiveReplyPanel liveSendMessage;
	NELivePlayer.OnCompletionListener onCompletionListener;

	public NEVideoView(Context context) {
		super(context);
		initVideoView();
	}

	public NEVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initVideoView();
	}

	public NEVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initVideoView();
	}

	/**
	 * The surface callback is what releases and reopens the player as the surface comes and goes,
	 * so it must be registered in every constructor.
	 */
	private void initVideoView() {
		getHolder().addCallback(new NEVideoSurfaceCallback(this));
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/** 0 for a live stream (low delay), 1 for a video on demand (smooth playback). */
	public void setBufferStrategy(int bufferStrategy) {
		this.bufferStrategy = bufferStrategy;
		if (mediaPlayer != null) {
			mediaPlayer.setBufferStrategy(bufferStrategy);
		}
	}

	public void setBufferPrompt(View bufferPrompt) {
		this.bufferPrompt = bufferPrompt;
		// If a prepare is already running, a prompt attached late is shown at once instead of
		// staying hidden.
		showBufferPrompt(currentState == STATE_PREPARING);
	}

	public void setLiveSendMessage(LiveReplyPanel liveSendMessage) {
		this.liveSendMessage = liveSendMessage;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public void setHardwareDecoder(boolean hardwareDecoder) {
		this.hardwareDecoder = hardwareDecoder;
		if (mediaPlayer != null) {
			mediaPlayer.setHardwareDecoder(hardwareDecoder);
		}
	}

	public void setPauseInBackground(boolean pauseInBackground) {
		this.pauseInBackground = pauseInBackground;
		if (mediaPlayer != null) {
			mediaPlayer.setKeepInBackground(!pauseInBackground);
		}
	}

	public void setOnCompletionListener(NELivePlayer.OnCompletionListener listener) {
		this.onCompletionListener = listener;
	}

	public void setVideoPath(String path) {
		videoPath = path;
		// A new path starts from the beginning, dropping any position saved for the old one.
		seekWhenPrepared = 0;
		openVideo();
		requestLayout();
		invalidate();
	}

	void openVideo() {
		// With no path there is nothing to open; this also covers surfaceCreated arriving before
		// setVideoPath.
		if (videoPath == null) {
			return;
		}
		// Releasing first keeps a single player alive and resets currentState to idle before the
		// new one is built.
		releasePlayer();
		mediaPlayer = new NEMediaPlayer();
		// A new player starts without the stored settings, so they are applied again here every
		// time.
		mediaPlayer.setBufferStrategy(bufferStrategy);
		mediaPlayer.setHardwareDecoder(hardwareDecoder);
		mediaPlayer.setKeepInBackground(!pauseInBackground);
		mediaPlayer.setOnPreparedListener(new NEVideoPreparedListener(this));
		mediaPlayer.setOnVideoSizeChangedListener(new NEVideoSizeChangedListener(this));
		mediaPlayer.setOnCompletionListener(new NEVideoCompletionListener(this));
		mediaPlayer.setOnErrorListener(new NEVideoErrorListener(this));
		try {
			mediaPlayer.setDataSource(videoPath);
		} catch (IOException e) {
			Log.w(TAG, "Unable to open " + videoPath, e);
			currentState = STATE_ERROR;
			targetState = STATE_ERROR;
			showBufferPrompt(false);
			return;
		}
		// With no surface yet, the display is attached later in surfaceCreated.
		if (surfaceHolder != null) {
			mediaPlayer.setDisplay(surfaceHolder);
		}
		mediaPlayer.setScreenOnWhilePlaying(true);
		mediaPlayer.prepareAsync(getContext());
		// The prompt stays up until the prepared, completion or error listener hides it.
		currentState = STATE_PREPARING;
		showBufferPrompt(true);
	}

	void releasePlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// currentState is reset even when there was no player, so isInPlaybackState is false
		// afterwards.
		currentState = STATE_IDLE;
	}

	void showBufferPrompt(boolean show) {
		if (bufferPrompt != null) {
			bufferPrompt.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Only a prepared, playing, paused or completed player may be started, paused or asked for its
	 * position.
	 */
	boolean isInPlaybackState() {
		return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
				&& currentState != STATE_PREPARING;
	}

	/**
	 * Before preparation only the target is recorded, and the prepared listener calls start again
	 * when it sees STATE_PLAYING.
	 */
	public void start() {
		if (isInPlaybackState()) {
			mediaPlayer.start();
			currentState = STATE_PLAYING;
		}
		targetState = STATE_PLAYING;
	}

	public void pause() {
		// Pausing a player that is not playing changes only the target.
		if (isInPlaybackState() && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			currentState = STATE_PAUSED;
		}
		// A PAUSED target also stops the prepared listener from starting playback.
		targetState = STATE_PAUSED;
	}

	public boolean isPlaying() {
		return isInPlaybackState() && mediaPlayer.isPlaying();
	}

	public void stopPlayback() {
		releasePlayer();
		// An idle target stops surfaceCreated from reopening the video.
		targetState = STATE_IDLE;
		showBufferPrompt(false);
	}

	/** A tap on the video hides the keyboard and folds the reply bar back. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true on ACTION_DOWN claims the tap for this view; other actions, and every
		// touch when no reply panel is set, go to the default handling.
		if (liveSendMessage != null && event.getAction() == MotionEvent.ACTION_DOWN) {
			liveSendMessage.hideKeyboard();
			liveSendMessage.showEditBar();
			return true;
		}
		return super.onTouchEvent(event);
	}
}
