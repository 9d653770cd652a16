/*
 * Opens a tapped video: it first reports the view to the server through loadVideoDetail, then
 * builds a LiveUserPlayLine from the VideoPlayVoModel at that row and hands it to
 * ActivityNavigator.openLivePlay.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.LiveUserPlayLine;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final VideoListFragment fragment;

    VideoItemClickListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // position indexes fragment.videos directly; an index outside the list lands in the
            // catch below, so nothing opens.
            fragment.loadVideoDetail(fragment.videos.get(position).id + "");

            LiveUserPlayLine model = new LiveUserPlayLine();
            model.id = "video";
            model.fileName = fragment.videos.get(position).videoName;
            // screenType becomes 1 only for the exact string "1"; null or any other value gives 0.
            model.screenType = "1".equals(fragment.videos.get(position).screenType) ? 1 : 0;
            model.origUrl = fragment.videos.get(position).videoUrl;
            model.shareUrl = "http://api.videoshare.example:8084/app/video_share.html?token=YOUR_SHARE_TOKEN&vid=" + fragment.videos.get(position).id;
            model.snapshotUrl = fragment.videos.get(position).coverUrl;
            ActivityNavigator.openLivePlay(fragment.context, model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
