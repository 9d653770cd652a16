/*
 * Stand-in for the NetEase live player SDK's player (com.netease.neliveplayer.NEMediaPlayer), a native
 * decoder and renderer that can't be had here. There is no decoding: the player takes its data source
 * (a missing local file throws FileNotFoundException), prepares on a worker thread (a local MP4 file's
 * header gives the duration and the video size; network URLs and custom data sources are live streams of
 * unknown length), keeps the playback position on the uptime clock and reports prepared, video size,
 * seek, completion and error to its listeners on the looper it was made on, in the order a player would.
 */
package com.netease.neliveplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.netease.neliveplayer.misc.ITrackInfo;
import com.netease.neliveplayer.misc.NEMediaDataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class NEMediaPlayer implements NELivePlayer {

    /** onError what: the source could not be read. */
    public static final int ERROR_IO = -1004;
    /** onError what: the source is not in a container this player knows. */
    public static final int ERROR_UNSUPPORTED = -1010;

    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4,
            PAUSED = 5, COMPLETED = 6, STOPPED = 7, ERROR = 8, END = 9;

    private final Handler handler;
    private int state = IDLE;
    /** Bumped by stop/reset/release, so that a prepare still running reports nothing. */
    private int generation;

    private String path;
    private File localFile;
    private NEMediaDataSource dataSource;

    /** Duration in ms; 0 for a live stream. */
    private long duration;
    private int videoWidth, videoHeight;
    private NEMediaInfo mediaInfo;

    /** Position in ms at the moment of anchorTime. */
    private long position;
    /**
     * The position runs on the uptime clock from this moment, so it advances while playing even
     * though no data is read.
     */
    private long anchorTime;
    private boolean looping;

    private SurfaceHolder surfaceHolder;
    private boolean screenOnWhilePlaying;

    /**
     * This listener and onInfoListener are kept but never called here, since nothing is buffered;
     * a real streaming player reports buffering progress and info events through them.
     */
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnPreparedListener onPreparedListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    private final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            if (state != STARTED) {
                return;
            }
            if (looping) {
                position = 0;
                anchorTime = SystemClock.uptimeMillis();
                scheduleCompletion();
                return;
            }
            position = duration;
            state = COMPLETED;
            updateScreenOn();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(NEMediaPlayer.this);
            }
        }
    };

    public NEMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public int setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (state != IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        if (path == null || path.length() == 0) {
            throw new IllegalArgumentException("empty path");
        }
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        File file = null;
        if (scheme == null || scheme.equals("file")) {
            file = new File(scheme == null ? path : uri.getPath());
            if (!file.isFile() || !file.canRead()) {
                throw new FileNotFoundException(path);
            }
        }
        this.path = path;
        this.localFile = file;
        state = INITIALIZED;
        return 0;
    }

    @Override
    public void setDataSource(NEMediaDataSource mediaDataSource) {
        if (state != IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        this.dataSource = mediaDataSource;
        state = INITIALIZED;
    }

    @Override
    public String getDataSource() {
        return path;
    }

    @Override
    public void prepareAsync(Context context) throws IllegalStateException {
        if (state != INITIALIZED && state != STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = PREPARING;
        final int prepareGeneration = ++generation;
        final File file = localFile;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long[] info = new long[]{0, 0, 0};
                int error = 0;
                // A network URL or a custom data source is never opened here, so it always
                // prepares with duration 0 and no video size, where a real player would connect
                // first and could fail or report a size.
                if (file != null) {
                    try {
                        if (!probeMp4(file, info)) {
                            // Any local file without an MP4 movie header fails here with
                            // ERROR_UNSUPPORTED, where the real player would try to decode it.
                            error = ERROR_UNSUPPORTED;
                        }
                    } catch (IOException e) {
                        error = ERROR_IO;
                    }
                }
                final int what = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (prepareGeneration != generation || state != PREPARING) {
                            return;
                        }
                        if (what != 0) {
                            notifyError(what, 0);
                        } else {
                            prepared(info[0], (int) info[1], (int) info[2]);
                        }
                    }
                });
            }
        }, "NEMediaPlayer-prepare").start();
    }

    private void prepared(long durationMs, int width, int height) {
        duration = durationMs;
        videoWidth = width;
        videoHeight = height;
        // An empty object, with none of the media details the real player fills in.
        mediaInfo = new NEMediaInfo();
        position = 0;
        state = PREPARED;
        if (width > 0 && onVideoSizeChangedListener != null) {
            // The size is the display size from the track header and the sample aspect ratio is
            // always given as 1:1, not values read from decoded frames.
            onVideoSizeChangedListener.onVideoSizeChanged(this, width, height, 1, 1);
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    /** As a player does: an error nobody handles ends playback with a completion. */
    private void notifyError(int what, int extra) {
        state = ERROR;
        handler.removeCallbacks(completionTask);
        updateScreenOn();
        boolean handled = onErrorListener != null && onErrorListener.onError(this, what, extra);
        if (!handled && onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    /**
     * Walks the ISO media boxes of the file: moov/mvhd gives the duration, the first trak/tkhd with a
     * size gives the video size. False when the file has no movie header.
     */
    static boolean probeMp4(File file, long[] info) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            info[0] = -1;
            walkBoxes(raf, 0, raf.length(), info);
            return info[0] >= 0;
        } finally {
            raf.close();
        }
    }

    private static void walkBoxes(RandomAccessFile raf, long start, long end, long[] info) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            raf.seek(pos);
            long size = raf.readInt() & 0xffffffffL;
            byte[] type = new byte[4];
            raf.readFully(type);
            String name = new String(type, "ISO-8859-1");
            int header = 8;
            if (size == 1) {
                size = raf.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header || pos + size > end) {
                return;
            }
            if (name.equals("moov") || name.equals("trak")) {
                walkBoxes(raf, pos + header, pos + size, info);
            } else if (name.equals("mvhd")) {
                int version = raf.read();
                raf.skipBytes(3);
                long timescale;
                long units;
                if (version == 1) {
                    raf.skipBytes(16);
                    timescale = raf.readInt() & 0xffffffffL;
                    units = raf.readLong();
                } else {
                    raf.skipBytes(8);
                    timescale = raf.readInt() & 0xffffffffL;
                    units = raf.readInt() & 0xffffffffL;
                }
                if (timescale > 0) {
                    info[0] = units * 1000 / timescale;
                }
            } else if (name.equals("tkhd") && info[1] == 0 && size >= header + 8) {
                // width and height close the box as 16.16 fixed-point numbers
                raf.seek(pos + size - 8);
                int width = raf.readInt() >>> 16;
                int height = raf.readInt() >>> 16;
                if (width > 0 && height > 0) {
                    info[1] = width;
                    info[2] = height;
                }
            }
            pos += size;
        }
    }

    @Override
    public void start() throws IllegalStateException {
        if (state == STARTED) {
            return;
        }
        if (state != PREPARED && state != PAUSED && state != COMPLETED) {
            throw new IllegalStateException("start in state " + state);
        }
        if (state == COMPLETED) {
            position = 0;
        }
        state = STARTED;
        anchorTime = SystemClock.uptimeMillis();
        scheduleCompletion();
        updateScreenOn();
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completionTask);
        if (duration > 0) {
            handler.postDelayed(completionTask, Math.max(0, duration - position));
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        if (state == IDLE || state == ERROR || state == END) {
            throw new IllegalStateException("pause in state " + state);
        }
        if (state == STARTED) {
            position = getCurrentPosition();
            state = PAUSED;
            handler.removeCallbacks(completionTask);
            updateScreenOn();
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        if (state == IDLE || state == INITIALIZED || state == ERROR || state == END) {
            throw new IllegalStateException("stop in state " + state);
        }
        generation++;
        handler.removeCallbacks(completionTask);
        position = 0;
        state = STOPPED;
        updateScreenOn();
    }

    @Override
    public void reset() {
        generation++;
        handler.removeCallbacks(completionTask);
        updateScreenOn();
        path = null;
        localFile = null;
        dataSource = null;
        duration = 0;
        videoWidth = 0;
        videoHeight = 0;
        mediaInfo = null;
        position = 0;
        state = IDLE;
    }

    @Override
    public void release() {
        reset();
        surfaceHolder = null;
        onBufferingUpdateListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onPreparedListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        state = END;
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        if (!isPlayable()) {
            throw new IllegalStateException("seekTo in state " + state);
        }
        if (duration > 0) {
            position = Math.max(0, Math.min(msec, duration));
            anchorTime = SystemClock.uptimeMillis();
            if (state == STARTED) {
                scheduleCompletion();
            } else if (state == COMPLETED) {
                state = PAUSED;
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(NEMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return state == STARTED;
    }

    @Override
    public boolean isPlayable() {
        return state == PREPARED || state == STARTED || state == PAUSED || state == COMPLETED;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public long getCurrentPosition() {
        if (state != STARTED) {
            return position;
        }
        long now = position + SystemClock.uptimeMillis() - anchorTime;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    /** A local file is all there at once; a live stream has as much as has been played. */
    @Override
    public long getPlayableDuration() {
        return localFile != null ? duration : getCurrentPosition();
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoSarNum() {
        return videoWidth > 0 ? 1 : 0;
    }

    @Override
    public int getVideoSarDen() {
        return videoWidth > 0 ? 1 : 0;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public NEMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        // Always empty here, while the real player lists the tracks of the prepared media.
        return new ITrackInfo[0];
    }

    /** No frame is ever decoded, so there is nothing to copy. */
    @Override
    public boolean getSnapshot(Bitmap bitmap) {
        return false;
    }

    @Override
    public String getVersion() {
        // A fixed text, not the version of the SDK.
        return "stand-in";
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        // The holder is used here only to drive its keep-screen-on flag; no frames are drawn into
        // it, as the real player would draw them.
        surfaceHolder = sh;
        updateScreenOn();
    }

    @Override
    public void setSurface(Surface surface) {
        // The surface is dropped and nothing is drawn to it; clearing surfaceHolder also means
        // later state changes no longer touch the keep-screen-on flag of a holder given to
        // setDisplay, which keeps whatever it was last set to.
        surfaceHolder = null;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
        updateScreenOn();
    }

    private void updateScreenOn() {
        if (surfaceHolder != null) {
            surfaceHolder.setKeepScreenOn(screenOnWhilePlaying && state == STARTED);
        }
    }

    // Decoding, audio output, buffering, wake locks and logging don't happen here: these settings are
    // taken and have nothing to steer.

    @Override
    public void setWakeMode(Context context, int mode) {
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public void setVolume(float volume) {
    }

    @Override
    public void setMute(boolean mute) {
    }

    @Override
    public void setBufferStrategy(int type) {
    }

    @Override
    public void setHardwareDecoder(boolean isHardware) {
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {
    }

    @Override
    public void setLogEnabled(boolean enable) {
    }

    @Override
    public void setLogLevel(int logLevel) {
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }
}
