/*
 * Shows a picture thumbnail in a list item, with a video badge and overlay. bindImage picks the
 * path: static images go through loadImage with a square thumbnail URL, and GIFs load a JPEG frame
 * URL directly. showImage loads a full URL and reveals the overlay and badge.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;

public class PictureViewHolder extends BaseViewHelper {

    ImageView pictureView;
    public ImageView videoIcon;
    public RelativeLayout pictureLayout;
    public LinearLayout transitionLayout;

    public PictureViewHolder(final Context context, final View view) {
        this.context = context;
        initViews(view);
    }

    private void loadImage(final String url, final int beginSize, final int endSize) {
        // Skips the request when the view's tag already equals the thumbnail URL built for these
        // sizes, so rebinding the same image does not reload it.
        if (pictureView.getTag() == null || !pictureView.getTag().equals
                (ArtGoerApplication.buildThumbnailUrl(url, beginSize, endSize))) {
            ImageLoader.getInstance().displayImage(
                    ArtGoerApplication.buildThumbnailUrl(url, beginSize, endSize),
                    pictureView, ArtGoerApplication.getRgbDisplayOptions(), new PictureLoadListener(this));
        }
    }

    public void initViews(final View view) {
        pictureView = (ImageView) view.findViewById(R.id.image_pic_work);
        videoIcon = (ImageView) view.findViewById(R.id.image_video);
        pictureLayout = (RelativeLayout) view.findViewById(R.id.item_picture);
        transitionLayout = (LinearLayout) view.findViewById(R.id.show_tran);
    }

    public void showImage(String url) {
        // Loads the URL as given and shows the overlay and badge; nothing in this class hides them
        // again.
        ImageLoader.getInstance().displayImage(
                url,
                pictureView, ArtGoerApplication.getRgbDisplayOptions(), null);
        transitionLayout.setVisibility(View.VISIBLE);
        videoIcon.setVisibility(View.VISIBLE);
    }

    public void bindImage(final String url, final int size) {
        if (url != null) {
            // Only the exact endings ".gif" and ".GIF" match. With size 200, for example, the
            // request is url + "?imageView2/2/w/200/format/jpg". A null URL leaves the previous
            // image in place.
            if (!(url.endsWith(".gif") || url.endsWith(".GIF"))) {
                loadImage(url, size, size);
            } else {
                //进行gif加载
                ImageLoader.getInstance().displayImage(
                        url + "?imageView2/2/w/" + size + "/format/jpg", pictureView,
                        ArtGoerApplication.getRgbDisplayOptions(), null);
            }
        }
    }
}
