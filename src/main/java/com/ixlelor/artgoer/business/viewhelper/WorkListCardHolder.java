/*
 * Holds the views of one artwork list card and fills them from an ExhibitWorkVoModel. bindWork
 * sizes the image area and starts a thumbnail load whose URL is kept as the image view's tag. It
 * also sets the title, view count and an info line, the like icon with a PraiseClickListener4, and
 * the audio icon with a WorkListAudioClickListener. Each load also installs a StatClickListener on
 * the whole row. work, position, likeIcon, likeAnimation, audioIcon, audioPlaying and workImage
 * are package-visible for those listeners.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.frame.util.StringUtils;

public class WorkListCardHolder extends BaseViewHelper {


    private View itemView;
    ImageView workImage;
    private RelativeLayout workLayout;
    private TextView titleView;
    private TextView infoView;
    private TextView viewCountView;
    ExhibitWorkVoModel work;
    private TextView derivativeView;
    int position;
    /**
     * Set to true by WorkListAudioClickListener when the audio button is tapped.
     */
    public boolean audioPlaying = false;
    ImageView audioIcon;
    ImageView likeIcon;
    Animation likeAnimation;
    public WorkListCardHolder(Context context, View itemView){
        this.context = context;
        bindViews(itemView);
    }


    /**
     * Fits the work's pixel size to the screen width and keeps the height between 80dp and 306dp.
     * For example, a 1000x1500 work on a 1080px screen gives 1620px, which is clamped to 918px at
     * 3x density. context must be an Activity, and non-numeric sizes throw NumberFormatException.
     */
    private String buildImageUrl(ExhibitWorkVoModel work){

        double screenWidth = DisplayUtil.getScreenWidth((Activity) context);
        double maxHeight = DisplayUtil.dp2px(context, 306);
        double minHeight = DisplayUtil.dp2px(context, 80);
        int workHeight = Integer.parseInt(work.worksHeight);
        int workWidth = Integer.parseInt(work.worksWidth);

        // Floating-point division: a width of 0 yields infinity, which the clamp reduces to
        // maxHeight.
        double targetHeight = screenWidth * workHeight / workWidth;

        if(maxHeight < targetHeight){
            targetHeight = (int)maxHeight;
        } else if (minHeight >= targetHeight) {
            targetHeight = (int)minHeight;
        }
        ViewGroup.LayoutParams params = workLayout.getLayoutParams();
        // The container height is fixed at the 306dp maximum whatever targetHeight turns out to
        // be.
        params.height = (int)maxHeight;
        workLayout.setLayoutParams(params);
        StringBuffer url = new StringBuffer(work.worksPic);
        // Downscaling happens only when the work is wider than the screen; otherwise the request
        // uses the work's own width and height.
        if((int)screenWidth < workWidth){
            url.append("?imageMogr2/format/webp/thumbnail/").append((int)screenWidth).append("x").append((int)targetHeight);
        } else {
            url.append("?imageMogr2/format/webp/thumbnail/").append(workWidth).append("x").append(workHeight);
        }

        return url.toString();
    }

    private void setViewCount(int viewNum) {
        // Guards layouts that have no look_count view, where findViewById returns null.
        if (viewCountView != null) {
            viewCountView.setText("" + viewNum);
        }
    }

    private void bindViews(View itemView){
        this.itemView = itemView;
        // Uses context, so the constructor must set it before calling bindViews.
        likeAnimation = AnimationUtils.loadAnimation(context,R.anim.scale);
        audioIcon = (ImageView) itemView.findViewById(R.id .work_speck);
        likeIcon = (ImageView) itemView.findViewById(R.id.work_like);
        workImage = (ImageView) itemView.findViewById(R.id.workImage);
        titleView = (TextView) itemView.findViewById(R.id.workstitle);
        infoView = (TextView) itemView.findViewById(R.id .workscontent);
        viewCountView = (TextView) itemView.findViewById(R.id.look_count);
        derivativeView = (TextView) itemView.findViewById(R.id .is_derivative);
        workLayout = (RelativeLayout) itemView.findViewById(R.id.work_hight);
    }

    // Lets the like listener update the icon.
    static void updateLikeIcon(WorkListCardHolder holder, boolean liked) {
        holder.setLikeIcon(liked);
    }

    private void setLikeIcon(boolean liked){
        if(liked){
            likeIcon.setImageResource(R.drawable.btn_heart_big_press);
        } else {
            likeIcon.setImageResource(R.drawable.icon_collect_white);
        }
    }

    private void bindLikeClick(ExhibitWorkVoModel work) {
        likeIcon.setOnClickListener(new PraiseClickListener4(this, work));
    }


    /**
     * Swaps the icon back to its static drawable. It throws unless bindWork has set a non-null
     * work.
     */
    public void showAudioIcon() {
        if(!StringUtils.isEmpty(work.workAudio)) {
            audioIcon.setVisibility(View.VISIBLE);
            audioIcon.setImageResource(R.drawable.icon_paly3);
        }
    }
    /**
     * The position argument only goes to the audio listener; the position field is given index.
     */
    public void bindWork(final ExhibitWorkVoModel work, int position, final int index) {

        this.work = work;
        this.position = index;
        // With a null work the card keeps the previous row's content and listeners.
        if (work != null) {

            loadImage3();
            setTitle();
            bindPraise();
            setViewCount(work.viewerNum);
            setInfoText();

            if(work.haveDerivatives){
                derivativeView.setVisibility(View.VISIBLE);
            } else {
                derivativeView.setVisibility(View.GONE);
            }

            if(!StringUtils.isEmpty(work.workAudio)) {
                audioIcon.setVisibility(View.VISIBLE);
                // The media player is set up when an audio card is bound, ahead of any tap.
                ArtGoerApplication.initMediaPlayer();
            } else {
                audioIcon.setVisibility(View.GONE);
            }
            // Replaced on every bind, even while the icon is hidden.
            audioIcon.setOnClickListener(new WorkListAudioClickListener(this, index, work, position));
        }
    }

    /**
     * Leaves out data that StringUtils.isEmptyTrim treats as empty and separates the rest with " |
     * ". For example, author B, years 2001 and material ink give "B | 2001 | ink".
     */
    public void appendInfo(StringBuffer info, String data){

        if (StringUtils.isEmptyTrim(data) || data == null) {
            return;
        }

        if(info.length() > 0){
            info.append(" | ");
        }
        info.append(data);
    }


    public void loadImage3() {
        String  url = buildImageUrl(work);
        // Tagging before the load lets the completion listener compare the tag with the URL it
        // loaded.
        workImage.setTag(url);
        ImageLoader.getInstance().loadImage(url, ArtGoerApplication.getArgbDisplayOptions(), new WorkImageLoadingListener3(this));
        // Each image load also replaces the click listener on the whole row.
        itemView.setOnClickListener(new StatClickListener(this));
    }

    public void setTitle() {
        titleView.setText(work.workName);
    }

    public void setInfoText() {
        StringBuffer info = new StringBuffer();
        appendInfo(info, work.author);
        // A size string of exactly "0" is skipped.
        if (!"0".equals(work.worksSize)) {
            appendInfo(info, work.worksSize);
        }
        appendInfo(info, work.worksYears);
        appendInfo(info, work.worksMaterial);
        infoView.setText(info);
    }

    public void bindPraise() {
        // The icon reflects the model's praise flag at bind time.
        setLikeIcon(work.praise);
        bindLikeClick(work);
    }

    /**
     * Resumes the icon animation only, and only for works that have audio.
     */
    public void playAudio() {
        if(!StringUtils.isEmpty(work.workAudio)) {
            ArtGoerApplication.resumePlayAnimation(audioIcon, 1);
        }
    }
}
