/*
 * Fills an exhibit detail screen. The constructor finds the views in the activity and configures
 * the intro WebView. bindExhibit then writes the title, gallery header and artist line, and loads
 * the description into the WebView. The follow button gets an ExhibitDetailCollectClickListener
 * whose response handler calls back into this holder's collectButton, arrowRight and slideIn.
 * setAttention lets the caller set the follow state directly from a numeric code.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.GalleryModel;

public class ExhibitDetailHolder extends BaseViewHelper {
    public TextView titleText;
    public TextView galleryNameText;
    public ImageView logoImage;
    public TextView artistText;
    public Button collectButton;
    public ImageView arrowRight;

    public WebView introWebView;


    /**
     * Every view is looked up in the activity's content, so the activity's layout must already be
     * set before construction, or the WebView settings call below fails.
     */
    public ExhibitDetailHolder(Activity activity){
        this.context = activity;

        introWebView = (WebView)activity.findViewById(R.id.web_introduce);

        titleText = (TextView)activity.findViewById(R.id.title);

        galleryNameText = (TextView)activity.findViewById(R.id.galleryName);
        logoImage = (ImageView)activity.findViewById(R.id.header_logo);
        artistText = (TextView)activity.findViewById(R.id.artist);
        collectButton = (Button)activity.findViewById(R.id.btn_collection);
        arrowRight =  (ImageView)activity.findViewById(R.id.arrowRight);


        // Zoom and JavaScript are enabled, and the SINGLE_COLUMN layout with hidden scroll bars
        // keeps the page content within the view's width.
        WebSettings webSettings = introWebView.getSettings();
        webSettings.setSupportZoom(true);
        introWebView.setFocusable(true);
        // 设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        introWebView.setFocusableInTouchMode(false);
        introWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        introWebView.setVerticalScrollBarEnabled(false);//设置是否显示垂直滚动条
        introWebView.setVerticalScrollbarOverlay(false);//这里保证使用Android默认的滚动风格
        introWebView.setHorizontalScrollBarEnabled(false);//设置是否显示水平滚动条
        introWebView.setHorizontalScrollbarOverlay(false);//这里保证使用Android默认的滚动风格
    }


    /**
     * Moves the view in from one own width to the right back to its place over 200 ms; the follow
     * response handler uses it when the arrow appears.
     */
    void slideIn(View view){
        TranslateAnimation ta = new TranslateAnimation (Animation.RELATIVE_TO_SELF,1,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0);
        ta.setDuration(200);
        view.startAnimation(ta);
    }

    private void bindGalleryClick(GalleryModel gallery) {
        // The clickable header is taken as the logo's grandparent, so this relies on the logo
        // sitting exactly two levels below the header in the layout.
        View header = (View) logoImage.getParent().getParent();
        header.setOnClickListener(new ExhibitDetailGalleryClickListener(this,gallery.id));
    }

    private void setArtist(String artist) {
        // Builds the artist label, a colon and a space, then the name; a null artist is appended
        // as the text "null".
        StringBuffer sb = new StringBuffer(context.getResources().getString(R.string.artist));
        sb.append(": ").append(artist);
        artistText.setText(sb);
    }

    /**
     * Already followed: hide the button and show the arrow. The follow request is wired either way,
     * as setAttention shows the button again after an unfollow elsewhere.
     */
    private void bindCollect(GalleryModel gallery) {
        collectButton.setOnClickListener(new ExhibitDetailCollectClickListener(this,gallery));
        if (gallery.attention) {
            collectButton.setVisibility(View.GONE);
            arrowRight.setVisibility(View.VISIBLE);
        } else {
            collectButton.setBackgroundResource(R.drawable.collection);
        }
    }

    private void loadLogo(String logUrl){
        if(logUrl != null) {
            ImageLoader.getInstance().displayImage(logUrl, logoImage, ArtGoerApplication.getImageOptions(), null);
        }
    }


    /**
     * Code 1 marks the gallery followed and shows the arrow. Code 2 marks it not followed, shows
     * the button again and makes it clickable. Any other value changes nothing.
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
            collectButton.setClickable(true);
            arrowRight.setVisibility(View.GONE);
        }
    }

    /**
     * exhibit.gallery must not be null, since its fields are read without a check.
     */
    public void bindExhibit(final ExhibitVoModel exhibit){
        titleText.setText(exhibit.name);

        //gallery
        galleryNameText.setText(exhibit.gallery.galleryName);
        bindCollect(exhibit.gallery);
        loadLogo(exhibit.gallery.galleryPic);
        bindGalleryClick(exhibit.gallery);

        setArtist(exhibit.artist);


        // exhibitDesc is loaded as a URL, not as HTML text.
        introWebView.loadUrl(exhibit.exhibitDesc);
    }


}
