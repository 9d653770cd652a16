/*
 * Ends list playback when a clip finishes by calling the shared stopPlaying.
 */
package com.ixlelor.artgoer;

import android.media.MediaPlayer;

/**
 * 列表语音播放完毕：恢复图标，清除播放位置
 */
public class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

	@Override
	public void onCompletion(MediaPlayer mp) {
		ArtGoerApplication.stopPlaying();
	}
}
