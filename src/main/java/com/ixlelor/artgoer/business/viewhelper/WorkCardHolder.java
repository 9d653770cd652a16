/*
 * Holds the views of one artwork card and fills them from an ExhibitWorkVoModel. bindWork drives
 * the steps: it sizes the image area and requests a thumbnail whose URL is stored as the image
 * view's tag. It then writes the title, view count and a joined info line, sets the like icon and
 * a WorkLikeClickListener, and wires the audio icon to a WorkAudioClickListener2. Those listeners,
 * PraiseResponseHandler5 and WorkImageLoadingListener2 reach back into likeIcon, likeAnimation,
 * audioIcon, audioPlaying and workImage, so those fields are state shared with them.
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

public class WorkCardHolder extends BaseViewHelper {


    private View itemView;
    ImageView workImage;
    private RelativeLayout workLayout;
    private TextView titleView;
    private TextView infoView;
    private TextView viewCountView;
    private ExhibitWorkVoModel work;
    private TextView derivativeView;
    private int position;
    /**
     * Set to true by WorkAudioClickListener2 when its audio button is tapped.
     */
    public boolean audioPlaying = false;
    ImageView audioIcon;
    ImageView likeIcon;
    Animation likeAnimation;
    public WorkCardHolder(Context context,View itemView){
        this.context = context;
        bindViews(itemView);
    }


    /**
     * Scales the work's pixel size to the screen width and clamps the height between 80dp and
     * 306dp. For example, a 2000x1000 work on a 1080px screen gives 540px, which lies inside the
     * 240 to 918px range at 3x density. context must be an Activity, and worksWidth and
     * worksHeight must parse as integers or NumberFormatException is thrown.
     */
    private String buildImageUrl(ExhibitWorkVoModel work){

        double screenWidth = DisplayUtil.getScreenWidth((Activity) context);
        double maxHeight = DisplayUtil.dp2px(context, 306);
        double minHeight = DisplayUtil.dp2px(context, 80);
        int workHeight = Integer.parseInt(work.worksHeight);
        int workWidth = Integer.parseInt(work.worksWidth);

        // The division is in floating point, so a width of 0 gives infinity, which the clamp below
        // turns into maxHeight.
        double targetHeight = screenWidth * workHeight / workWidth;

        if(maxHeight < targetHeight){
            targetHeight = (int)maxHeight;
        } else if (minHeight >= targetHeight) {
            targetHeight = (int)minHeight;
        }
        ViewGroup.LayoutParams params = workLayout.getLayoutParams();
        // The container always gets the 306dp maximum height, not targetHeight.
        params.height = (int)maxHeight;
        workLayout.setLayoutParams(params);
        StringBuffer url = new StringBuffer(work.worksPic);
        // Only works wider than the screen are downscaled to screenWidth x targetHeight. Narrower
        // ones request their own size, for example 800x600 on a 1080px screen stays 800x600.
        if((int)screenWidth < workWidth){
            url.append("?imageMogr2/format/webp/thumbnail/").append((int)screenWidth).append("x").append((int)targetHeight);
        } else {
            url.append("?imageMogr2/format/webp/thumbnail/").append(workWidth).append("x").append(workHeight);
        }

        return url.toString();
    }

    private void setViewCount(int viewNum) {
        // findViewById returns null when the layout lacks this id, so the count is skipped rather
        // than failing.
        if (viewCountView != null) {
            viewCountView.setText("" + viewNum);
        }
    }

    private void bindViews(View itemView){
        this.itemView = itemView;
        // Needs context, which is why the constructor assigns it before calling bindViews.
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
    static void updateLikeIcon(WorkCardHolder holder, boolean liked) {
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
        likeIcon.setOnClickListener(new WorkLikeClickListener(this, work));
    }


    /**
     * Resets the icon to its static drawable. bindWork must have run with a non-null work first,
     * or work.workAudio throws.
     */
    public void showAudioIcon() {
        if(!StringUtils.isEmpty(work.workAudio)) {
            audioIcon.setVisibility(View.VISIBLE);
            audioIcon.setImageResource(R.drawable.icon_paly3);
        }
    }
    /**
     * The position argument only reaches the audio listener, while the position field gets index.
     */
    public void bindWork(final ExhibitWorkVoModel work, int position, final int index) {

        this.work = work;
        this.position = index;
        // A null work sets the field but leaves the previous row's text, image and listeners in
        // place.
        if (work != null) {

            loadImage2();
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
                // The media player is prepared as soon as a card with audio is bound, before any
                // tap.
                ArtGoerApplication.initMediaPlayer();
            } else {
                audioIcon.setVisibility(View.GONE);
            }
            // Installed even when the icon is hidden, replacing any listener from the previous
            // bind.
            audioIcon.setOnClickListener(new WorkAudioClickListener2(this, index, work, position));
        }
    }

    /**
     * Skips data that StringUtils.isEmptyTrim reports as empty and puts " | " between the parts it
     * keeps. For example, author A, size 0, years 1990 and material oil give "A | 1990 | oil".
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


    public void loadImage2() {
        String  url = buildImageUrl(work);
        // The tag is written before the load starts so WorkImageLoadingListener2 can recognise a
        // result for an outdated URL after the view is recycled.
        workImage.setTag(url);
        ImageLoader.getInstance().loadImage(url, ArtGoerApplication.getArgbDisplayOptions(), new WorkImageLoadingListener2(this));
    }

    public void setTitle() {
        titleView.setText(work.workName);
    }

    public void setInfoText() {
        StringBuffer info = new StringBuffer();
        appendInfo(info, work.author);
        // A size of exactly "0" is left out of the info line.
        if (!"0".equals(work.worksSize)) {
            appendInfo(info, work.worksSize);
        }
        appendInfo(info, work.worksYears);
        appendInfo(info, work.worksMaterial);
        infoView.setText(info);
    }

    public void bindPraise() {
        // The icon comes from the model's praise flag, which WorkLikeClickListener flips on each
        // tap.
        setLikeIcon(work.praise);
        bindLikeClick(work);
    }

    /**
     * Only resumes the icon animation; it does not start playback itself.
     */
    public void playAudio() {
        if(!StringUtils.isEmpty(work.workAudio)) {
            ArtGoerApplication.resumePlayAnimation(audioIcon, 1);
        }
    }
}
