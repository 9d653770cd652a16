/*
 * Binds one exhibit row in a list. The constructor finds the views and sizes the picture to two
 * thirds of the screen width. bindExhibit fills the picture, gallery header, time, address,
 * artist, and the comment and works counts. Click listeners created on each bind carry this holder
 * and the current exhibit or gallery. The header opens the gallery page, the follow button sends a
 * follow request whose handler updates collectButton and arrowRight here, and the picture gets its
 * own listener. setAttention applies a follow-state code from outside.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.frame.util.ToastUtil;

public class ExhibitItemHolder extends BaseViewHelper {
    public ImageView image;
    public TextView title;

    public TextView galleryName;
    public CircleImageView2 headerLogo;
    public Button collectButton;
    public ImageView arrowRight;

    public TextView timeText;
    public TextView addressText;
    public TextView artistText;

    public RadioButton commentRadio;
    public RadioButton worksRadio;


    /**
     * The context must be an Activity, because it is cast to one to read the screen width here and
     * in buildImageUrl.
     */
    public ExhibitItemHolder(Context context, View view) {
        this.context = context;
        image = (ImageView) view.findViewById(R.id.img);
        {
            // The image's parent must be a LinearLayout for this cast. On a 1080 px wide screen
            // the height becomes 1080 * 2 / 3 = 720 px, so the picture keeps a 3:2 shape.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image.getLayoutParams();
            layoutParams.height = DisplayUtil.getScreenWidth((Activity) context) * 2 / 3;
            image.setLayoutParams(layoutParams);
        }

        title = (TextView) view.findViewById(R.id.title);

        galleryName = (TextView) view.findViewById(R.id.galleryName);
        headerLogo = (CircleImageView2) view.findViewById(R.id.header_logo);
        collectButton = (Button) view.findViewById(R.id.btn_collection);
        arrowRight = (ImageView) view.findViewById(R.id.arrowRight);

        timeText = (TextView) view.findViewById(R.id.exhibitTime);
        addressText = (TextView) view.findViewById(R.id.exhibitAddress);
        artistText = (TextView) view.findViewById(R.id.artist);

        commentRadio = (RadioButton) view.findViewById(R.id.tab_rb_b);
        worksRadio = (RadioButton) view.findViewById(R.id.tab_rb_a);
    }


    /**
     * The count follows the label text directly, with no separator.
     */
    private void setCommentCount(int num) {
        StringBuffer sb = new StringBuffer(context.getResources().getString(R.string.comment)).append(num);
        commentRadio.setText(sb);
    }

    private void bindGalleryClick(GalleryModel gallery) {
        // The clickable header is the logo's grandparent, so the layout must keep the logo exactly
        // two levels below it.
        View header = (View) headerLogo.getParent().getParent();
        header.setOnClickListener(new GalleryOpenClickListener(this,gallery.id));
    }


    private void setAddress(String address) {
        StringBuffer sb = new StringBuffer(context.getResources().getString(R.string.address));
        sb.append(":").append(address);
        addressText.setText(sb);
    }

    private void setTime(ExhibitVoModel exhibit) {
        // The label is followed by a colon and the range that ToastUtil.formatTimeRange builds
        // from the exhibit's start and end dates.
        StringBuffer sb = new StringBuffer(context.getResources().getString(R.string.time)).append(":").append(ToastUtil.formatTimeRange(exhibit.exhibitStartDate, exhibit.exhibitEndDate));
        timeText.setText(sb);
    }

    /**
     * Both states set the button and arrow visibility explicitly, so a reused row shows the
     * current gallery's state.
     */
    private void bindCollect(GalleryModel gallery) {
        if (gallery.attention) {
            collectButton.setVisibility(View.GONE);
            arrowRight.setVisibility(View.VISIBLE);
        } else {
            collectButton.setVisibility(View.VISIBLE);
            arrowRight.setVisibility(View.GONE);
            collectButton.setBackgroundResource(R.drawable.collection);
            // Only the not-followed branch attaches a listener, so a followed row keeps whatever
            // listener the button had from an earlier bind.
            collectButton.setOnClickListener(new GalleryCollectClickListener(this,gallery));
        }
    }


    private void setWorksCount(int count) {
        StringBuffer sb = new StringBuffer(context.getResources().getString(R.string.works)).append(count);
        worksRadio.setText(sb);
    }

    private void setArtist(String artist) {
        StringBuffer sb = new StringBuffer(context.getResources().getString(R.string.artist));
        sb.append(":").append(artist);
        artistText.setText(sb);
    }

    /**
     * Appends a query with the picture slot's pixel width and height; on a 1080 px screen it adds
     * "?imageView2/0/w/1080/h/720", matching the height set in the constructor.
     */
    private String buildImageUrl(String url) {
        return url + "?imageView2/0/w/" + DisplayUtil.getScreenWidth((Activity) context) + "/h/" + DisplayUtil.getScreenWidth((Activity) context) * 2 / 3;
    }

    private void loadImage(String url) {
        // With a null URL nothing is loaded, so the image view keeps whatever it showed before.
        if (url != null) {
            ImageLoader.getInstance().displayImage(buildImageUrl(url), image, ArtGoerApplication.getImageOptions(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // The loaded bitmap is set as the view's background; setBackground needs API
                    // 16, and older versions use setBackgroundDrawable.
                    BitmapDrawable bd = new BitmapDrawable(bitmap);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        ((ImageView) view).setBackground(bd);
                    else
                        ((ImageView) view).setBackgroundDrawable(bd);
                }
            });
        }
    }

    private void loadHeaderLogo(String logUrl) {
        if (logUrl != null) {
            ImageLoader.getInstance().displayImage(logUrl, headerLogo, ArtGoerApplication.getImageOptions(), null);
        }
    }


    /**
     * Code 1 marks the gallery followed and swaps the button for the arrow, code 2 reverses that,
     * and any other code is ignored. Unlike bindCollect, code 2 attaches no click listener.
     */
    public void setAttention(int attention,GalleryModel gallery){
        if(attention == 1){
            gallery.attention = true;
            collectButton.setVisibility(View.GONE);
            arrowRight.setVisibility(View.VISIBLE);
        }else if(attention == 2){
            gallery.attention = false;
            collectButton.setVisibility(View.VISIBLE);
            collectButton.setBackgroundResource(R.drawable.collection);
            arrowRight.setVisibility(View.GONE);
        }
    }

    public void bindExhibit(final ExhibitVoModel exhibit) {
        loadImage(exhibit.exhibitPic);

        title.setText(exhibit.name);

        //gallery
        galleryName.setText(exhibit.gallery.galleryName);
        bindCollect(exhibit.gallery);
        loadHeaderLogo(exhibit.gallery.galleryPic);
        bindGalleryClick(exhibit.gallery);


        setTime(exhibit);
        setAddress(exhibit.exhibitAddress);
        setArtist(exhibit.artist);
        setCommentCount(exhibit.commentCount);
        // A null works list counts as zero.
        setWorksCount(exhibit.works == null ? 0 : exhibit.works.size());
        image.setOnClickListener(new ExhibitPicClickListener(this,exhibit));
    }


}
