/*
 * Handles a tap on one media tile of a topic. A still picture opens the full-screen gallery at the
 * tapped position, while a tile that carries a video URL opens the live player. The tile is found
 * by index in owner.topic.pictures, which showPictures may have replaced with a single video
 * entry.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.LiveUserPlayLine;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.ShowBigImageActivity;
import com.ixlelor.frame.util.StringUtils;

class PictureClickListener implements View.OnClickListener {

    final TopicDetailViewHelper owner;
    final int index;

    PictureClickListener(TopicDetailViewHelper helper, int position) {
        owner = helper;
        index = position;
    }

    @Override
    public void onClick(View view) {
        // An empty topicVideo marks a still picture. The index must still be in range for the list
        // as it stands at click time.
        if (StringUtils.isEmpty(owner.topic.pictures.get(index).topicVideo)) {
            // The whole list goes to the gallery through the application object under "workslist",
            // not through the intent. The position and workcount extras let the gallery open at
            // the tapped image.
            ArtGoerApplication.getInstance().putExtra("workslist", owner.topic.pictures);
            Intent intent = new Intent(owner.context, ShowBigImageActivity.class);
            intent.putExtra("position", index);
            intent.putExtra("workcount", owner.topic.pictures.size());
            intent.putExtra("isSelfCollect", false);
            owner.context.startActivity(intent);
            ((Activity) owner.context).overridePendingTransition(R.anim.fade_in, R.anim.hold);
        } else {

            // Only the original URL is filled in, with an empty file name, before the player is
            // opened.
            LiveUserPlayLine lp = new LiveUserPlayLine();
            lp.origUrl= owner.topic.pictures.get(index).topicVideo;
            lp.fileName = "";
            ActivityNavigator.openLivePlay(owner.context, lp);
        }
    }
}
