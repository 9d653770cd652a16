/*
 * Wraps another NELivePlayer and forwards playback control, queries and configuration to it, so
 * the wrapper can stand wherever that interface is expected. The listener setters do not register
 * the caller's listener directly: each wraps it in an adapter that swaps the backend's player
 * argument for this proxy, so callbacks name the object the caller actually holds. The only state
 * is the final backend reference, set once in the constructor and used by every forwarding method.
 * The proxy adds no state checks of its own, so any call-order rules come from the backend, and
 * exceptions it throws reach the caller unchanged.
 */
package com.netease.neliveplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.netease.neliveplayer.misc.ITrackInfo;
import com.netease.neliveplayer.misc.NEMediaDataSource;

import java.io.IOException;

public class NEMediaPlayerProxy implements NELivePlayer
{
    /**
     * Final, so every forwarded call and every adapter registered below stays bound to the one
     * backend given at construction; protected, so subclasses can call it directly.
     */
    protected final NELivePlayer mBackEndMediaPlayer;

    /**
     * The argument is not checked, so a null backend fails with a NullPointerException on the
     * first forwarded call rather than here.
     */
    public NEMediaPlayerProxy(NELivePlayer backEndMediaPlayer)
    {
        this.mBackEndMediaPlayer = backEndMediaPlayer;
    }

    @Override
    public int getAudioSessionId()
    {
        return mBackEndMediaPlayer.getAudioSessionId();
    }

    @Override
    public long getCurrentPosition()
    {
        return mBackEndMediaPlayer.getCurrentPosition();
    }

    @Override
    public String getDataSource()
    {
        return mBackEndMediaPlayer.getDataSource();
    }

    @Override
    public long getDuration()
    {
        return mBackEndMediaPlayer.getDuration();
    }

    /**
     * Hands out the wrapped player itself; calls made on it bypass the proxy, and listeners set on
     * it directly are not wrapped by the adapters below.
     */
    public NELivePlayer getInternalMediaPlayer()
    {
        return mBackEndMediaPlayer;
    }

    @Override
    public NEMediaInfo getMediaInfo()
    {
        return mBackEndMediaPlayer.getMediaInfo();
    }

    @Override
    public long getPlayableDuration() {
        return 0;
    }

    @Override
    public boolean getSnapshot(Bitmap bitmap){
        return false;
    }

    @Override
    public ITrackInfo[] getTrackInfo()
    {
        return mBackEndMediaPlayer.getTrackInfo();
    }

    @Override
    public String getVersion()
    {
        return null;
    }

    @Override
    public int getVideoHeight()
    {
        return mBackEndMediaPlayer.getVideoHeight();
    }

    @Override
    public int getVideoSarDen()
    {
        return mBackEndMediaPlayer.getVideoSarDen();
    }

    @Override
    public int getVideoSarNum()
    {
        return mBackEndMediaPlayer.getVideoSarNum();
    }

    @Override
    public int getVideoWidth()
    {
        return mBackEndMediaPlayer.getVideoWidth();
    }

    @Override
    public boolean isLooping()
    {
        return mBackEndMediaPlayer.isLooping();
    }

    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public boolean isPlaying()
    {
        return mBackEndMediaPlayer.isPlaying();
    }

    @Override
    public void pause() throws IllegalStateException
    {
        mBackEndMediaPlayer.pause();
    }

    /**
     * The context is passed on as is; since the proxy tracks no state, ordering against
     * setDataSource is left to the backend.
     */
    @Override
    public void prepareAsync(Context context) throws IllegalStateException
    {
        mBackEndMediaPlayer.prepareAsync(context);
    }

    @Override
    public void release()
    {
        mBackEndMediaPlayer.release();
    }

    @Override
    public void reset()
    {
        mBackEndMediaPlayer.reset();
    }

    /**
     * The offset in milliseconds is forwarded without clamping to getDuration, so out-of-range
     * values are handled however the backend handles them.
     */
    @Override
    public void seekTo(long msec) throws IllegalStateException
    {
        mBackEndMediaPlayer.seekTo(msec);
    }

    @Override
    public void setAudioStreamType(int streamtype)
    {
        mBackEndMediaPlayer.setAudioStreamType(streamtype);
    }

    @Override
    public void setBufferStrategy(int type) {

    }

    /**
     * Returns the backend's result, so a rejected source shows up as its return code.
     */
    @Override
    public int setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        return mBackEndMediaPlayer.setDataSource(path);
    }

    /**
     * Unlike the path overload this returns nothing, so a rejected custom source is seen only
     * through what the backend throws or reports later.
     */
    @Override
    public void setDataSource(NEMediaDataSource mediaDataSource)
    {
        mBackEndMediaPlayer.setDataSource(mediaDataSource);
    }

    @Override
    public void setDisplay(SurfaceHolder sh)
    {
        mBackEndMediaPlayer.setDisplay(sh);
    }

    @Override
    public void setHardwareDecoder(boolean isHardware)
    {

    }

    @Override
    public void setKeepInBackground(boolean keepInBackground)
    {
        mBackEndMediaPlayer.setKeepInBackground(keepInBackground);
    }

    @Override
    public void setLogEnabled(boolean enable)
    {
    }

    @Override
    public void setLogLevel(int logLevel)
    {
    }

    @Override
    public void setLooping(boolean looping)
    {
        mBackEndMediaPlayer.setLooping(looping);
    }

    @Override
    public void setMute(boolean mute){

    }

    /**
     * The anonymous adapter captures the final listener and re-issues each callback with
     * NEMediaPlayerProxy.this in place of mp, while the percent value passes through unchanged.
     */
    @Override
    public void setOnBufferingUpdateListener(
            final OnBufferingUpdateListener listener)
    {
        // Null is handled apart so that clearing reaches the backend as a real null; wrapping a
        // null listener would register an adapter that throws a NullPointerException when fired.
        if (listener != null)
        {
            mBackEndMediaPlayer
                    .setOnBufferingUpdateListener(new OnBufferingUpdateListener()
                    {
                        @Override
                        public void onBufferingUpdate(NELivePlayer mp, int percent)
                        {
                            listener.onBufferingUpdate(NEMediaPlayerProxy.this, percent);
                        }
                    });
        }
        else
        {
            mBackEndMediaPlayer.setOnBufferingUpdateListener(null);
        }
    }

    /**
     * Same adapter scheme as buffering updates: completion is reported against the proxy, not the
     * backend that raised it.
     */
    @Override
    public void setOnCompletionListener(final OnCompletionListener listener)
    {
        if (listener != null)
        {
            mBackEndMediaPlayer
                    .setOnCompletionListener(new OnCompletionListener()
                    {
                        @Override
                        public void onCompletion(NELivePlayer mp)
                        {
                            listener.onCompletion(NEMediaPlayerProxy.this);
                        }
                    });
        }
        else
        {
            mBackEndMediaPlayer.setOnCompletionListener(null);
        }
    }

    /**
     * The boolean the caller's listener returns is handed back to the backend as the adapter's own
     * result, so the caller still decides whether the error counts as handled.
     */
    @Override
    public void setOnErrorListener(final OnErrorListener listener)
    {
        if (listener != null)
        {
            mBackEndMediaPlayer.setOnErrorListener(new OnErrorListener()
            {
                @Override
                public boolean onError(NELivePlayer mp, int what, int extra)
                {
                    return listener.onError(NEMediaPlayerProxy.this, what, extra);
                }
            });
        }
        else
        {
            mBackEndMediaPlayer.setOnErrorListener(null);
        }
    }

    /**
     * As with errors, the what and extra codes pass through untouched and the caller's return
     * value becomes the adapter's return value.
     */
    @Override
    public void setOnInfoListener(final OnInfoListener listener)
    {
        if (listener != null)
        {
            mBackEndMediaPlayer.setOnInfoListener(new OnInfoListener()
            {
                @Override
                public boolean onInfo(NELivePlayer mp, int what, int extra)
                {
                    return listener.onInfo(NEMediaPlayerProxy.this, what, extra);
                }
            });
        }
        else
        {
            mBackEndMediaPlayer.setOnInfoListener(null);
        }
    }

    /**
     * The caller's listener receives the proxy, so code that compares the callback's player with
     * the object it prepared sees a match.
     */
    @Override
    public void setOnPreparedListener(final OnPreparedListener listener)
    {
        if (listener != null)
        {
            mBackEndMediaPlayer
                    .setOnPreparedListener(new OnPreparedListener()
                    {
                        @Override
                        public void onPrepared(NELivePlayer mp)
                        {
                            listener.onPrepared(NEMediaPlayerProxy.this);
                        }
                    });
        }
        else
        {
            mBackEndMediaPlayer.setOnPreparedListener(null);
        }
    }

    /**
     * A null listener clears the backend's listener directly, as in the other setters, rather than
     * leaving a previously installed adapter in place.
     */
    @Override
    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener)
    {
        if (listener != null)
        {
            mBackEndMediaPlayer
                    .setOnSeekCompleteListener(new OnSeekCompleteListener()
                    {
                        @Override
                        public void onSeekComplete(NELivePlayer mp)
                        {
                            listener.onSeekComplete(NEMediaPlayerProxy.this);
                        }
                    });
        }
        else
        {
            mBackEndMediaPlayer.setOnSeekCompleteListener(null);
        }
    }

    /**
     * All four size and aspect values are forwarded in their original order; only the player
     * argument is replaced with the proxy.
     */
    @Override
    public void setOnVideoSizeChangedListener(
            final OnVideoSizeChangedListener listener)
    {
        if (listener != null)
        {
            mBackEndMediaPlayer
                    .setOnVideoSizeChangedListener(new OnVideoSizeChangedListener()
                    {
                        @Override
                        public void onVideoSizeChanged(NELivePlayer mp,
                                int width, int height, int sar_num, int sar_den)
                        {
                            listener.onVideoSizeChanged(
                                    NEMediaPlayerProxy.this, width, height,
                                    sar_num, sar_den);
                        }
                    });
        }
        else
        {
            mBackEndMediaPlayer.setOnVideoSizeChangedListener(null);
        }
    }

    /**
     * This setting is only relayed; the proxy keeps no copy, so the backend holds the sole current
     * value.
     */
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn)
    {
        mBackEndMediaPlayer.setScreenOnWhilePlaying(screenOn);
    }

    /**
     * TargetApi only silences the lint API-level check for this method; it adds no runtime version
     * test, so the backend receives the surface on any platform.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setSurface(Surface surface)
    {
        mBackEndMediaPlayer.setSurface(surface);
    }

    /**
     * The single volume value is forwarded unscaled, so its range is whatever the backend accepts.
     */
    @Override
    public void setVolume(float leftVolume)
    {
        mBackEndMediaPlayer.setVolume(leftVolume);
    }

    /**
     * Both the context and the mode flag go to the backend unchanged; the proxy holds no reference
     * to the context.
     */
    @Override
    public void setWakeMode(Context context, int mode)
    {
        mBackEndMediaPlayer.setWakeMode(context, mode);
    }

    /**
     * start, pause and stop keep their IllegalStateException contract only because the backend's
     * exception propagates uncaught through these one-line forwards.
     */
    @Override
    public void start() throws IllegalStateException
    {
        mBackEndMediaPlayer.start();
    }

    /**
     * Stop is relayed like start; whether the player can be started again afterwards without a new
     * prepare is up to the backend.
     */
    @Override
    public void stop() throws IllegalStateException
    {
        mBackEndMediaPlayer.stop();
    }
}
