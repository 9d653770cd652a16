/*
 * Binds one exhibited work to a list row: picture, name, a " | "-joined detail line, a price label
 * chosen by sell type, and an audio icon. bind must run before refreshAudioIcon or
 * startSpeckAnimation, since both read the work it stores. Taps on the row and on the audio icon
 * go to listeners holding this view and the work.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.frame.util.StringUtils;

public class ExhibitWorkItemView extends BaseViewHelper {


    private ExhibitWorkVoModel work;
    /**
     * Set to true by WorkAudioClickListener3 when the audio icon is tapped; nothing in this class
     * resets it.
     */
    public boolean playing = false;
    private View rootView;
    Context viewContext;
    private Animation scaleAnimation;

    public ExhibitWorkItemView(Context context, View view) {
        this.viewContext = context;
        this.rootView = view;
        scaleAnimation = AnimationUtils.loadAnimation(viewContext, R.anim.scale);

        initViews();
    }

    private TextView nameView, priceView;

    private ImageView  pictureView;

    private LinearLayout container;

    private TextView worksView;

    /**
     * Package-visible so WorkAudioClickListener3 can hand it to the audio player.
     */
    ImageView speckView;

    private void initViews() {
        speckView = (ImageView) rootView.findViewById(R.id.work_speck);
        container = (LinearLayout) rootView.findViewById(R.id.linear);
        nameView = (TextView) rootView.findViewById(R.id.name);
        priceView = (TextView) rootView.findViewById(R.id.price);
        pictureView = (ImageView) rootView.findViewById(R.id.image);
        worksView = (TextView) rootView.findViewById(R.id.workstext);
    }

    /**
     * 用于第一次刷新中语音按钮的显示刷新
     */
    public void refreshAudioIcon() {
        // Only makes the icon visible for works with audio; otherwise the visibility set by bind
        // stays.
        if (!StringUtils.isEmpty(work.workAudio)) {
            speckView.setVisibility(View.VISIBLE);
            speckView.setImageResource(R.drawable.icon_paly3);
        }
    }

    public void bind(final ExhibitWorkVoModel work, final int position) {
        this.work = work;


        // Made visible on every bind because the zero-price branch below hides it.
        priceView.setVisibility(View.VISIBLE);
        loadPicture(work.worksPic);
        nameView.setText(work.workName);

        StringBuffer sb = new StringBuffer();
        appendPart(sb, work.author);
        // A size of exactly "0" is left out of the detail line.
        if (!"0".equals(work.worksSize)) {
            appendPart(sb, work.worksSize);
        }
        appendPart(sb, work.worksMaterial);
        appendPart(sb, work.worksYears);
        worksView.setText(sb);

        // Sell type picks the label: null, "0", "2", "3" and "4" get fixed text, "1" shows the
        // price or hides the label when it is 0, e.g. 120 gives "¥ 120".
        if (work.sellType == null || "0".equals(work.sellType)) {
            priceView.setText("非卖品");
        }
        if ("1".equals(work.sellType)) {
            if (work.sellPrice == 0) {
                priceView.setVisibility(View.INVISIBLE);
            } else {
                priceView.setText("¥ " + work.sellPrice);

            }

        }
        if ("2".equals(work.sellType)) {
            priceView.setText("私洽");
        }
        if ("3".equals(work.sellType) || "4".equals(work.sellType)) {
            priceView.setText("已售");
        }

        container.setOnClickListener(new ExhibitWorkClickListener4(this, work));
        if (!StringUtils.isEmpty(work.workAudio)) {
            speckView.setVisibility(View.VISIBLE);
            // The shared player is initialised only for works that have audio.
            ArtGoerApplication.initMediaPlayer();
        } else {
            speckView.setVisibility(View.GONE);
        }


        speckView.setOnClickListener(new WorkAudioClickListener3(this, work, position));

    }

    public void loadPicture(String url) {
        // The cast requires the context to be an Activity; the thumbnail is requested as a square
        // with the screen width as its side.
        int screenWidth = DisplayUtil.getScreenWidth((Activity) viewContext);
        String thumbnailUrl = ArtGoerApplication.buildThumbnailUrl(url,
                screenWidth, screenWidth);
        ImageLoader.getInstance().displayImage(thumbnailUrl, pictureView,
                ArtGoerApplication.getArgbDisplayOptions(), null);
    }

    public void appendPart(StringBuffer sb, String value) {
        // Values StringUtils.isEmptyTrim treats as empty are skipped, e.g. author "A", material
        // "ink", years "" give "A | ink".
        if (!StringUtils.isEmptyTrim(value) && value != null) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(value);
        }
    }

    public void startSpeckAnimation() {
        if (!StringUtils.isEmpty(work.workAudio)) {
            ArtGoerApplication.resumePlayAnimation(speckView, 1);
        }
    }

}
