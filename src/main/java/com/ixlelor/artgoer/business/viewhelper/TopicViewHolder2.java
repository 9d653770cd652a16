/*
 * Fills a topic list row with a 300 by 300 thumbnail, title, read count and author, and makes the
 * whole row open the topic through TopicClickListener3. initViews runs in the constructor, so bind
 * can be called right away. A null model leaves the row and its old listener unchanged.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.TopicVoModel;

public class TopicViewHolder2 extends BaseViewHelper {

    private View rootView;
    private TextView readNumView;
    private TextView authorView;
    private ImageView imageView;
    private TextView titleView;
    public Fragment fragment;

    public TopicViewHolder2(final Fragment fragment, final View view) {
        rootView = view;
        this.fragment = fragment;
        // The context comes from the fragment's activity, so the fragment must be attached when
        // the holder is built.
        this.context = this.fragment.getActivity();
        initViews(view);
    }

    private void loadImage(final String path) {
        ImageLoader.getInstance().displayImage(
                ArtGoerApplication.buildThumbnailUrl(path, 300, 300),
                imageView, ArtGoerApplication.getRgbDisplayOptions(), null);
    }

    private void setTitle(final String topicName) {
        titleView.setText(topicName);
    }

    private void setReadNum(final String readNum) {
        readNumView.setText(readNum);
    }

    private void setAuthor(final String author) {
        authorView.setText(author);
    }

    public void initViews(final View view) {
        readNumView = (TextView) view.findViewById(R.id.tv_read_num);
        authorView = (TextView) view.findViewById(R.id.tv_article_name);
        imageView = (ImageView) view.findViewById(R.id.image_work);
        titleView = (TextView) view.findViewById(R.id.tv_name);
    }

    public void bind(final TopicVoModel model, final int position) {
        if (model != null) {
            loadImage(model.curiosityPicUrl);
            setTitle(model.topicName);
            // The count becomes text through string concatenation; 1200, for example, becomes
            // "1200".
            setReadNum(model.viewerNum + "");
            setAuthor(model.author);
            // The position is passed on only to choose which analytics event the tap logs.
            rootView.setOnClickListener(new TopicClickListener3(this, position, model));
        }
    }
}
