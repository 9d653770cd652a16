/*
 * Shows a header for a topic label: a thumbnail, the label's name and description, and how many
 * topics it holds. createView inflates the layout, and the constructor finds the children once.
 * bindData fills them, and the title can be shown or hidden on its own.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.HuatiHomeListModel;

public class HuatiHeadImageHolder extends BaseViewHelper {

    private View itemView;

    private TextView titleView;

    private TextView descView;

    private TextView countView;

    private ImageView imageView;

    public HuatiHeadImageHolder(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
        initViews();
    }

    /**
     * Inflated with a null parent, so the root's layout parameters are not applied by this call.
     */
    public static View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_head_group_image, null);
    }

    private void initViews() {

        imageView = (ImageView) itemView.findViewById(R.id.artimg);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        descView = (TextView) itemView.findViewById(R.id.tv_desc);
        countView = (TextView) itemView.findViewById(R.id.tv_huati_num);
    }

    public void showTitle() {

        titleView.setVisibility(View.VISIBLE);
    }

    public void bindData(HuatiHomeListModel vo) {

        loadImage(vo.labelPic);
        titleView.setText(vo.labelName);
        descView.setText(vo.labelDesc);
        // The count is joined to the suffix with no space, so 12 topics show as 12话题.
        countView.setText(vo.topicNum + "话题");
    }

    public void loadImage(String url) {

        // Requests a 500x500 thumbnail of the label image.
        String urlThumb = ArtGoerApplication.buildThumbnailUrl(url, 500, 500);
        ImageLoader.getInstance().displayImage(urlThumb, imageView, ArtGoerApplication.getArgbDisplayOptions(), null);
    }

    /**
     * GONE removes the title from layout as well as hiding it.
     */
    public void hideTitle() {

        titleView.setVisibility(View.GONE);
    }

    /**
     * Returns a fixed value rather than measuring the view.
     */
    public int getHeaderHeight() {
        return 85;
    }
}
