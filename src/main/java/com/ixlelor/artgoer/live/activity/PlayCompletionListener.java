/*
 * Completion listener for the play activity's media player; it only writes a debug log line tagged
 * "MainActivity" and changes no state.
 */
package com.ixlelor.artgoer.live.activity;

import android.media.MediaPlayer;
import android.util.Log;

class PlayCompletionListener implements MediaPlayer.OnCompletionListener{

    final LivePlayActivity activity;

    PlayCompletionListener(LivePlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        Log.d("MainActivity", "onCompletion ");
    }
}
