/*
 * Holds the views of one exhibit card, sizes its image and row from the screen width, and fills
 * them from a DisplayModel. The constructor looks up the views and installs one
 * ExhibitCardClickListener on the card. That listener reads model and position, which bind
 * overwrites on each call, so the same listener follows a recycled row to its new data.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.frame.util.DensityUtil2;
import com.ixlelor.frame.util.ToastUtil;

public class ExhibitCardHolder extends BaseViewHelper {


    private LinearLayout lineLayout;
    public ImageView imageView;
    public TextView titleView;
    public TextView viewCountView;
    public TextView cityView;
    public TextView galleryView;
    public TextView dateView;
    public TextView infoView;
    public TextView commentCountView;
    public View lineView;
    DisplayModel model;
    int position;

    public ExhibitCardHolder(Context context, View convertView) {

        this.context = context;
        lineLayout= (LinearLayout)convertView.findViewById(R.id.line_hight);
        imageView = (ImageView) convertView.findViewById(R.id.img);
        titleView = (TextView) convertView.findViewById(R.id.title);
        viewCountView = (TextView) convertView.findViewById(R.id .tv_view_num);
        cityView = (TextView) convertView.findViewById(R.id.tv01);
        galleryView = (TextView) convertView.findViewById(R.id.tv02);
        dateView = (TextView) convertView.findViewById(R.id.tv03);
        infoView = (TextView) convertView.findViewById(R.id .tv04);
        commentCountView = (TextView) convertView.findViewById(R.id.tv_comment_num);
        lineView = convertView.findViewById(R.id.line);


        // Row height is half the screen width minus 10dp: on a 1080px screen at 3x density that is
        // 540 - 30 = 510px, while the width fills the parent.
        LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT,DensityUtil2.getScreenWidth(context)/2-DisplayUtil.dp2px(context, 10.0F));
        // The image takes exactly half the screen width and the same height as the row, 540x510px
        // in the example above.
        LinearLayout.LayoutParams lpimgview=new LinearLayout.LayoutParams(DensityUtil2.getScreenWidth(context)/2,DensityUtil2.getScreenWidth(context)/2-DisplayUtil.dp2px(context, 10.0F));
        imageView.setLayoutParams(lpimgview);
        lineLayout.setLayoutParams(lp);


        convertView.setOnClickListener(new ExhibitCardClickListener(this, context));
    }

    /**
     * Appends image-processing query parameters asking for a webp thumbnail of 343x170dp converted
     * to pixels; at 2x density the suffix ends in thumbnail/686x340.
     */
    private String buildThumbUrl(String imageUrl){
        return imageUrl+"?imageMogr2/format/webp/thumbnail/"+ DisplayUtil.dp2px(context,343)+"x"+DisplayUtil.dp2px(context,170);
    }

    public void bind(DisplayModel model, int index) {
        // Any exception while filling the views, for example from a null model, is printed and
        // swallowed, so the card can be left partly filled.
        try {
            this.model = model;
            // Stored for ExhibitCardClickListener, which uses it to choose an analytics event.
            this.position = index;
            titleView.setText(model.getName());
            cityView.setText(model.getExhibitCity());
            galleryView.setText(model.getGalleryName());
            // Counts are concatenated with an empty string because setText with a bare int would
            // be taken as a resource id.
            viewCountView.setText(model.getViewerNum() + "");
            commentCountView.setText(model.getCommentNum() + "");
            dateView.setText(ToastUtil.formatDateRange(model.getExhibitStartDate(), model.getExhibitEndDate()));
            // The image view and an ExhibitImageLoadingListener bound to this holder are passed
            // with the thumbnail URL.
            ImageLoader.getInstance().displayImage(buildThumbUrl(model.getExhibitPic()), imageView, ArtGoerApplication.getArgbDisplayOptions(), new ExhibitImageLoadingListener(this));

        } catch(Exception e){
            e.printStackTrace();
        }
    }

}
