/*
 * Binds one rich-text comment to a card view. The work picture loads asynchronously as a
 * translucent background, the author picture is shown directly, the like count and icon reflect
 * the praise state, and the comment text gets smaller as the text gets longer. Clicking the count
 * toggles a like through PraiseClickListener3, and clicking the card opens the comment detail. The
 * praise listener and its response handler reach back into this holder's count view, colors and
 * animation, so those fields are package-visible.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.frame.util.ToastUtil;

public class RichTextCommentHolder
        extends BaseViewHelper {
    ImageView bgImage;
    private ImageView headerImage;
    TextView goodTimesText;
    private TextView commentText;
    /**
     * Count text colors for the liked and unliked states, read by PraiseResponseHandler4 as well
     * as by updatePraise.
     */
    int praisedColor = 0xFFFF9100;
    int normalColor = 0xFFD6D6D6;
    Animation fadeAnimation;
    private View rootView;

    public RichTextCommentHolder(Context context, View rootView) {
        this.rootView = rootView;
        this.context = context;
        // Loaded once per holder and replayed by the praise listener on every like toggle.
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.scale);
        initViews();
    }

    private String appendThumbnailParams(String url) {
        // Appends image processing parameters for a 360-pixel-wide webp thumbnail; url must not
        // already carry a query string.
        return url + "?imageMogr2/format/webp/thumbnail/360x";
    }

    private void initViews() {
        bgImage = (ImageView) rootView.findViewById(R.id.bgimage);
        headerImage = (ImageView) rootView.findViewById(R.id.headerimage);
        goodTimesText = (TextView) rootView.findViewById(R.id.goodTimes);
        commentText = (TextView) rootView.findViewById(R.id.commentTxt);
    }

    private void updatePraise(int goodTimes, boolean praised) {
        // Counts of zero or below show "0".
        if (goodTimes > 0) {
            goodTimesText.setText("" + goodTimes);
        } else {
            goodTimesText.setText("0");
        }

        if (praised) {
            goodTimesText.setTextColor(praisedColor);
            ToastUtil.setTextDrawable(context, goodTimesText, R.drawable.btn_support_press);
        } else {
            ToastUtil.setTextDrawable(context, goodTimesText, R.drawable.btn_support);
            goodTimesText.setTextColor(normalColor);
        }
    }

    private void bindGoodClick(RichTextCommentModel comment) {
        goodTimesText.setOnClickListener(new PraiseClickListener3(this, comment));
    }

    private void loadBackground(String url) {
        String src = appendThumbnailParams(url);
        // The tag records the latest requested URL, so CommentImageLoadingListener can ignore a
        // slower load of an earlier URL.
        bgImage.setTag(src);
        // loadImage does not bind a view; the listener puts the bitmap into bgImage.
        ImageLoader.getInstance().loadImage(src,
                ArtGoerApplication.getArgbDisplayOptions(),
                new CommentImageLoadingListener(this));
        // setAlpha(int) takes 0 to 255, so 180 draws the background at about 70% opacity.
        bgImage.setAlpha(180);
    }

    private void loadHeader(String url) {
        ImageLoader.getInstance().displayImage(url, headerImage, ArtGoerApplication.getRgbDisplayOptions(), null);
    }

    private void setCommentText(String text) {
        commentText.setText(text);
        int len = text.length();
        // Sizes are in sp: "hello" has 5 characters and gets 16, while 18 or more characters get
        // 12. The text must not be null.
        if (len <= 3) {
            commentText.setTextSize(18f);
        } else if (len <= 7) {
            commentText.setTextSize(16f);
        } else if (len <= 17) {
            commentText.setTextSize(14f);
        } else {
            commentText.setTextSize(12f);
        }
    }

    public void bind(RichTextCommentModel comment) {
        // Each bind installs new listeners, so the holder can be reused for another comment.
        loadBackground(comment.workPic);
        loadHeader(comment.userPic);
        updatePraise(comment.goodTimes, comment.praise);
        setCommentText(comment.commentTxt);
        bindGoodClick(comment);
        RichTextCommentClickListener listener = new RichTextCommentClickListener(this, comment);
        rootView.setOnClickListener(listener);
    }
}
