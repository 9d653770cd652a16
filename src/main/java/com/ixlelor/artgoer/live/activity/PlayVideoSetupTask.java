/*
 * Runnable that sets up and starts playback of a recorded video. It stretches the video layout to
 * fill its parent, points the video view at liveInfo.origUrl, sets the controller title and starts
 * playback.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.ViewGroup;

class PlayVideoSetupTask implements Runnable{

    final LivePlayActivity activity;

    PlayVideoSetupTask(LivePlayActivity activity){
        this.activity = activity;
    }

    public void run() {
        activity.videoLayout.getWidth();
        ViewGroup.LayoutParams lp = activity.videoLayout.getLayoutParams();
        lp.width =ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        activity.videoLayout.setLayoutParams(lp);

        activity.videoView.setVideoPath(activity.liveInfo.origUrl);
        activity.videoView.requestFocus();

        // The title is fileName plus the first 8 characters of startTime when startTime is longer
        // than 8. For example, "clip" with "abcdefghij" gives "clip-abcdefgh"; a null or shorter
        // startTime gives the bare fileName.
        if (activity.liveInfo.startTime != null && activity.liveInfo.startTime.length() > 8)
            activity.mediaController.setTitle(activity.liveInfo.fileName + "-" + activity.liveInfo.startTime.substring(0,8));
        else
            activity.mediaController.setTitle(activity.liveInfo.fileName);

        activity.videoView.startPlayback();
    }
}
