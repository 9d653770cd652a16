/*
 * Shows a swipeable pager of videos passed in by the launching intent, starting at a given index.
 * onCreate copies the intent's list into the activity's own list, sets up a transparent title bar
 * with a back button, looks up the pager, and only then builds the adapter over that list.
 * Activity results are forwarded to the share service's SSO handler for the request code, when one
 * exists.
 */
package com.ixlelor.artgoer.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.VideoPlayVoModel;
import com.ixlelor.frame.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayDetailActivity extends BaseArtActivity{

    public ViewPager viewPager;
    private ArrayList<VideoPlayVoModel> videos;
    protected VideoPlayPagerAdapter adapter;
    int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_viewpager);

        videos = new ArrayList<>();
        // When the extra is missing, the pager starts at the first page.
        currentPosition = getIntent().getIntExtra("currentPosition",0);
        List<VideoPlayVoModel> videoPlayVoModels = (List<VideoPlayVoModel>)getIntent().getSerializableExtra("videoPlayVoModels");
        // A null or empty list leaves videos empty rather than null, so the adapter always gets a
        // list.
        if (videoPlayVoModels != null && videoPlayVoModels.size() > 0){
            videos.addAll(videoPlayVoModels);
        }

        initTitlebar();
        // findViews must run before initPager, because initPager dereferences viewPager.
        findViews();
        initPager();
    }

    /**
     * 初始化视频列表
     */
    private void initPager() {
        adapter = new VideoPlayPagerAdapter(getSupportFragmentManager(),videos,viewPager);
        viewPager.setAdapter(adapter);
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.addOnPageChangeListener(new VideoPageChangeListener(this));
        // This runs after the listener is added. As a result, a start index other than the current
        // page also reaches VideoPageChangeListener.
        viewPager.setCurrentItem(currentPosition);
    }


    private void findViews() {
        viewPager = (ViewPager) findViewById(R.id.myviewpager);
    }

    /**
     * 初始化标题栏
     */
    public void initTitlebar() {
        BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setBackgroundResource(R.color.transparent);
        titleBar.setLeftButton(R.drawable.btn_back_white, new TitlebarBackClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMSsoHandler ssoHandler = ShareHelper.shareService.getConfig().getSsoHandler(requestCode);
        if(ssoHandler != null){
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
