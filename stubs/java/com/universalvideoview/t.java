/*
 * Stand-in for the video player widget com.universalvideoview (its obfuscated callback `t`), which
 * no registry serves: written here from the app's calls. What the player tells its host.
 */
package com.universalvideoview;

import android.media.MediaPlayer;

public interface t {

    /** The controller's back button was pressed. */
    void a();

    /** Full screen was switched on or off. */
    void a(boolean isFullscreen);

    /** The controller's share button was pressed. */
    void b();

    /** Playback paused. */
    void a(MediaPlayer mediaPlayer);

    /** Playback started. */
    void b(MediaPlayer mediaPlayer);

    /** Buffering started. */
    void c(MediaPlayer mediaPlayer);

    /** Buffering ended. */
    void d(MediaPlayer mediaPlayer);
}
