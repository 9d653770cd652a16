/*
 * Shows a label's title and thumbnail in an item view and makes the whole item clickable.
 * bindViews looks up the views and attaches a LabelClickListener. That listener reads the label
 * and context2 from this holder at click time, so the latest bindLabel call decides where a click
 * leads.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.LableVoModel;

public class LabelViewHolder extends BaseViewHelper {

    LableVoModel label;
    public Context context2;

    private TextView titleView;
    private ImageView imageView;


    public LabelViewHolder(Context context, View itemView) {
        this.context2 = context;
        this.context = context;

        bindViews(itemView);
    }

    /**
     * 绑定对应控件
     *
     * @param view
     */
    public void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_tag_title);
        imageView = (ImageView) view.findViewById(R.id.img);
        view.setOnClickListener(new LabelClickListener(this));
    }

    /**
     * 设置size大小的概念图片
     */
    public void bindLabel(LableVoModel label) {
        this.label = label;

        // The picture is requested as a 300 by 300 thumbnail and loaded asynchronously by
        // ImageLoader.
        String url = ArtGoerApplication.buildThumbnailUrl(label.labelPic, 300, 300);
        ImageLoader.getInstance().displayImage(url, imageView, ArtGoerApplication.getRgbDisplayOptions());

        titleView.setText(label.labelName);
    }
}
