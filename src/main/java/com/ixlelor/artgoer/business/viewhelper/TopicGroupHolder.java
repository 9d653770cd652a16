/*
 * Shows one topic group as a row with a rounded thumbnail, its name and topic count, and opens
 * that group when the row is tapped. Views are found once in the constructor, and bindData fills
 * them and sets the tap target on each bind.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.RoundedImageView;
import com.ixlelor.artgoer.data.TopicGroupList;

public class TopicGroupHolder extends BaseViewHelper {

    private View itemView;

    private TextView countView;

    private TextView nameView;

    private RoundedImageView imageView;

    private LinearLayout itemLayout;

    public TopicGroupHolder(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
        initViews();
    }

    private void initViews() {

        imageView = (RoundedImageView) itemView.findViewById(R.id.img);
        countView = (TextView) itemView.findViewById(R.id.tv_sns_num);
        nameView = (TextView) itemView.findViewById(R.id.tv_sns_name);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.item_line);
    }


    private void bindClick(int topicGroupId, int type) {

        // A new listener replaces the old one, so a reused holder opens the group it was last
        // bound to.
        itemLayout.setOnClickListener(new TopicGroupClickListener(this, type, topicGroupId));
    }

    public void bindData(TopicGroupList vo, int type) {

        loadImage(vo.groupPic);
        // There is no space before the suffix, so 5 topics read 5个话题.
        countView.setText(vo.topicNum + "个话题");
        nameView.setText(vo.groupName);
        bindClick(vo.id, type);
    }

    public void loadImage(String url) {

        // Requests a 200x200 thumbnail of the group image.
        String urlThumb = ArtGoerApplication.buildThumbnailUrl(url, 200, 200);
        ImageLoader.getInstance().displayImage(urlThumb, imageView, ArtGoerApplication.getArgbDisplayOptions(), null);
    }
}
