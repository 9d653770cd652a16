/*
 * Shows a description and a cover image passed in through the launching intent, under a
 * transparent title bar with a back button. onCreate reads both extras, then loadContent fills the
 * views, skipping either one when its extra is null or empty. Pressing back closes the screen with
 * the anim_stay and anim_bottom_out transitions.
 */
package com.ixlelor.artgoer.live.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.frame.util.StringUtils;

/**
 * 视频 - 文字链接
 */
public class VideoPlayTextDetailActivity extends BaseArtActivity {

    private String coverUrl;
    private String desc;
    private TextView descText;
    ImageView coverImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_text);

        coverUrl = getIntent().getStringExtra("coverUrl");
        desc = getIntent().getStringExtra("desc");

        initTitlebar();
        loadContent();
    }

    /**
     * 载入页面数据
     */
    private void loadContent() {
        descText = (TextView) findViewById(R.id.tv_desc);
        coverImage = (ImageView) findViewById(R.id.show_image);
        if (!StringUtils.isEmpty(desc)){
            descText.setText(desc);
        }
        if (!StringUtils.isEmpty(coverUrl)){
            // The cover is requested at 50 by 50 through getSizedImageUrl. The loaded image goes
            // to ImageLoadListener rather than straight into coverImage.
            String url = ArtGoerApplication.getSizedImageUrl(coverUrl, 50, 50);
            ImageLoader.getInstance().loadImage(url,new ImageLoadListener(this));
        }
    }

    /**
     * 初始化标题栏
     */
    public void initTitlebar() {
        BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setBackgroundResource(R.color.transparent);
        titleBar.setLeftButton(R.drawable.btn_back_white, new BackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition is called right after finish so that this close uses the given
        // exit animation.
        finish();
        overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out);
    }
}
