/*
 * Opens the tapped cell of a topic's picture grid. An entry without topicVideo opens the
 * full-screen image viewer at that position, and an entry with one starts playback of its URL.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.LiveUserPlayLine;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.ShowBigImageActivity;
import com.ixlelor.frame.util.StringUtils;

class WorkItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {
    final TopicViewHolder4 outer;
    final TopicSecondModel model;

    WorkItemClickListener2(TopicViewHolder4 outer, TopicSecondModel model) {
        this.outer = outer;
        this.model = model;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int pos,
                            long id) {
        // pos indexes model.pictures as it stands at tap time; for a video topic that is the
        // single entry built by showPictureGrid.
        if (StringUtils.isEmpty(model.pictures.get(pos).topicVideo)) {
            // The whole list is handed over through the application object under "workslist",
            // while the Intent carries only the position, count and flag.
            ArtGoerApplication.getInstance().putExtra(
                    "workslist", model.pictures);
            Intent intent = new Intent(outer.context,
                    ShowBigImageActivity.class);
            intent.putExtra("position", pos);
            intent.putExtra("workcount", model.pictures.size());
            intent.putExtra("isSelfCollect", false);
            outer.context.startActivity(intent);
            ((Activity) outer.context).overridePendingTransition(R.anim.fade_in,R.anim.hold);
        } else {
            LiveUserPlayLine liveUserPlayLine = new LiveUserPlayLine();
            liveUserPlayLine.origUrl = model.pictures.get(pos).topicVideo;
            liveUserPlayLine.fileName = "";
            ActivityNavigator.openLivePlay(outer.context, liveUserPlayLine);
        }
    }
}
