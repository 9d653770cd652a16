/*
 * Stand-in for the NetEase live player SDK's player interface (com.netease.neliveplayer.NELivePlayer),
 * which can't be had here: the members that the app's NEMediaPlayerProxy implements and the nested
 * listener interfaces that the app hands to it.
 */
package com.netease.neliveplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.netease.neliveplayer.misc.ITrackInfo;
import com.netease.neliveplayer.misc.NEMediaDataSource;

import java.io.IOException;

public interface NELivePlayer {

    int setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setDataSource(NEMediaDataSource mediaDataSource);

    String getDataSource();

    void prepareAsync(Context context) throws IllegalStateException;

    void start() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void reset();

    void release();

    void seekTo(long msec) throws IllegalStateException;

    boolean isPlaying();

    boolean isPlayable();

    void setLooping(boolean looping);

    boolean isLooping();

    long getCurrentPosition();

    long getDuration();

    long getPlayableDuration();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();

    int getAudioSessionId();

    NEMediaInfo getMediaInfo();

    ITrackInfo[] getTrackInfo();

    boolean getSnapshot(Bitmap bitmap);

    String getVersion();

    void setDisplay(SurfaceHolder sh);

    void setSurface(Surface surface);

    void setScreenOnWhilePlaying(boolean screenOn);

    void setWakeMode(Context context, int mode);

    void setAudioStreamType(int streamtype);

    void setVolume(float volume);

    void setMute(boolean mute);

    void setBufferStrategy(int type);

    void setHardwareDecoder(boolean isHardware);

    void setKeepInBackground(boolean keepInBackground);

    void setLogEnabled(boolean enable);

    void setLogLevel(int logLevel);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(NELivePlayer mp, int percent);
    }

    interface OnCompletionListener {
        void onCompletion(NELivePlayer mp);
    }

    interface OnErrorListener {
        boolean onError(NELivePlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(NELivePlayer mp, int what, int extra);
    }

    interface OnPreparedListener {
        void onPrepared(NELivePlayer mp);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(NELivePlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(NELivePlayer mp, int width, int height, int sarNum, int sarDen);
    }
}
