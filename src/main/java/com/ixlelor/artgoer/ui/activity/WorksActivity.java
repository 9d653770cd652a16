/*
 * Shows works full screen in a ViewPager, one page per entry of the worksList that the base class
 * loads, starting at the position carried in the serialized "params" extra. Each page change
 * updates params.position and refreshes the share details through showWork. When the last loaded
 * page is reached while fewer works are loaded than params.workCount, it asks for more with a
 * local broadcast. WorksBroadcastReceiver listens for the image-roll and load-next-back actions
 * from onCreate until onDestroy. The share button opens a ShareDialog built from the fields that
 * showWork cached.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AudioPlayer;
import com.ixlelor.artgoer.data.BigImageBean;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;
import com.ixlelor.frame.util.ShareHelper;

/**
 * 作品详情，图片大图显示页，图片上下，左右滑动；ViewPager(图片-作品信息)结构;
 */
public class WorksActivity extends WorksHideTitleBaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Serializable subclass of WorksParams; onCreate reads the extra as WorksParams, so either
     * type can be sent.
     */
    public static class Params extends WorksParams {
        private static final long serialVersionUID = 1L;
    }

    public BigImageBean bigImage;
    WorksParams params;

    private String picUrl = null;
    private String shareLink = null;
    private String author = null;
    private String workName = null;
    private ShareDialog sharePopup;
    private BroadcastReceiver receiver = new WorksBroadcastReceiver(this);

    void showWork(ExhibitWorkVoModel work) {
        // The share image is the work picture URL with a fixed 160/160 sizing query appended; the
        // name, author and link are copied unchanged.
        picUrl = work.worksPic + "?imageView2/2/w/160/h/160";
        workName = work.workName;
        author = work.author;
        shareLink = work.shareLink;

        // The share button shows only for a link with non-whitespace text; null, empty or blank
        // links hide it.
        if ((shareLink != null) && shareLink.trim().length() > 0) {
            titleBar.getRightTitleButton().setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightTitleButton().setVisibility(View.GONE);
        }
    }

    /**
     * Builds and shows a new dialog each time, replacing the previous sharePopup instead of
     * reusing it.
     */
    final void refreshSharePopup() {
        initSharePopup();
    }

    private void requestNextWorks() {
        Intent intent = new Intent();
        intent.putExtra("userId", params.userId);
        intent.putExtra("aimId", params.id);
        // Receivers get the author id as "userId" and the current work id as "aimId".
        intent.setAction("com.ixlelor.load.next.works");
        this.sendLocalBroadcast(intent);
    }

    protected boolean isSameWork(String workId) {
        // Returns false before onCreate has read params.
        if (params == null) return false;
        return params.id.equals(workId);
    }

    protected int getPushType() {
        Intent intent = getIntent();
        int push = intent.getIntExtra("push", 0);
        return push;
    }

    public int getPosition() {
        return params.position;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleBar.getBackButton().setImageResource(R.drawable.btn_back_bg);
        titleBar.getRightTitleButton().setVisibility(View.GONE);
        titleBar.setRightButton(R.drawable.btn_share_circle, new WorksClickListener(this));
    }

    public void initSharePopup() {
        sharePopup = ShareDialog.create(this);
        sharePopup.setImageUrl(picUrl);
        sharePopup.setContent(author);
        sharePopup.setUrl(shareLink);
        sharePopup.setTitle(workName);
        sharePopup.setShareCallback(new WorksCallback(this));
        sharePopup.show(viewPager);
    }

    public void showCurrentWork() {
        showWork(worksList.get(params.position));
    }

    protected void registerWorksReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixlelor.big.image.roll");
        intentFilter.addAction("com.ixlelor.load.next.works.back");
        this.registerLocalReceiver(receiver, intentFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the social service's SSO handler registered for this request
        // code; with no handler it is dropped.
        UMSsoHandler sso = ShareHelper.socialService.getConfig().getSsoHandler(requestCode);
        if (sso != null) sso.authorizeCallBack(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // params must be present, because the next line and the pager setup both index worksList
        // with params.position.
        params = (WorksParams) this.getIntent().getSerializableExtra("params");
        this.registerWorksReceiver();
        showWork(worksList.get(params.position));
        if (this.getPushType() == 1) {
        }
        pagerAdapter = new WorksPagerAdapter(getSupportFragmentManager(), worksList, viewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setOnPageChangeListener(this);
        // Opening at params.position shows the chosen work, and showWork above has already set the
        // title bar for it.
        viewPager.setCurrentItem(params.position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared "workslist" extra that WorksBaseActivity copied on create, so a later
        // screen does not pick up this list.
        ArtGoerApplication.getInstance().putExtra("workslist", null);
        this.unregisterLocalReceiver(receiver);
        AudioPlayer.getInstance().release();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example: with 10 loaded works and workCount 25, selecting index 9 gives count - position
        // == 1 and requests more, while index 8 does not. Once 25 works are loaded, no request is
        // sent.
        params.position = position;
        showWork(worksList.get(position));
        // The chosen index is also written into this activity's own intent under "position".
        Intent intent = this.getIntent();
        intent.putExtra("position", position);
        // A page change brings back a title bar that a vertical swipe had hidden.
        showTitleBar();
        int count = worksList.size();
        if (count < params.workCount) {
            if (count - position == 1) {
                this.requestNextWorks();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Audio is paused when the screen stops and is released only in onDestroy.
        AudioPlayer.getInstance().pausePlaying();
    }
}
