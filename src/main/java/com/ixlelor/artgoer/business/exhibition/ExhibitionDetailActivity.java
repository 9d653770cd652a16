/*
 * Shows one exhibition: an intro holder, a horizontally scrolling staggered grid of works inside a
 * ScrollView, and a title bar with share and favorite buttons. onCreate sets up the helpers, title
 * bar and grid, then requests the exhibit by the "exhibitId" extra. onExhibitLoaded fills works,
 * the intro holder and the share fields from the loaded exhibit and resizes the grid to the real
 * work count. Before loading, workCount is estimated from digits in the title so the grid reserves
 * space. dispatchTouchEvent slides the title bar out or back on vertical swipes once the page is
 * scrolled.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.start.StartActivity;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.business.viewhelper.ExhibitDetailHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.common.MyRecyclerView;
import com.ixlelor.artgoer.core.intf.ItemClickListener;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.EmoticonUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.WorksParams;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;
import com.ixlelor.frame.util.ShareHelper;

import java.util.ArrayList;

/**
 * 展览详情页面
 *
 */
public class ExhibitionDetailActivity extends BaseArtActivity implements ItemClickListener {
    /**
     * Read in initTitleBar. The hide animation moves the bar up by this much, and
     * dispatchTouchEvent shows it again once the scroll is within this distance of the top.
     */
    private int titleBarHeight;
    private ShareDialog sharePopWindow;
    /**
     * Created in initHelpers before initRecyclerView hands it to the adapter; onExhibitLoaded
     * appends to it and then notifies the adapter.
     */
    public ArrayList<ExhibitWorkVoModel> works;
    AnimatorSet showAnimator;
    AnimatorSet hideAnimator;
    private String title;
    private ScrollView scrollView;
    MyRecyclerView recyclerView;
    ExhibitWorkAdapter workAdapter;
    private LinearLayout lineShow;
    private ExhibitDetailHolder webHelper;
    
    ExhibitVoModel exhibit;
    /**
     * Above this count the grid uses two rows and two thirds of the screen height; at or below it,
     * one row and one third. For example, 6 works on a 1920 px screen give two rows, 1280 px tall.
     */
    int columnThreshold = 5;

    private void bindExhibit(ExhibitVoModel exhibit) {
        // The suffix asks the image server for a version limited to 160 by 160, used as the share
        // image.
        picUrl = exhibit.exhibitPic + "?imageView2/2/w/160/h/160";
        exhibitName = exhibit.name;
        galleryName = exhibit.galleryName;
        shareLink = exhibit.shareLink;
        // The share button is shown only when the link has non-blank text.
        if (shareLink != null && shareLink.trim().length() > 0)
            titleBar.getRightTitleButton().setVisibility(View.VISIBLE);
    }
    
    /**
     * A null exhibit closes the screen. Otherwise the favorite icon reflects exhibit.likes, the
     * holder and share fields are bound, and any works are appended. Any exception along the way
     * shows the error view instead of a half-bound page.
     */
    void onExhibitLoaded(ExhibitVoModel exhibit2) {
        exhibit = exhibit2;
        try {
            if (exhibit == null) {
                finish();
            } else {
                if(exhibit.likes){
                    titleBar.getRight_left_Button().setImageResource(R.drawable.icon_favorite_press);
                }else{
                    titleBar.getRight_left_Button().setImageResource(R.drawable.icon_collect);
                }
                webHelper.bindExhibit(exhibit);
                bindExhibit(exhibit);
                if (exhibit.works != null) {
                    works.addAll((ArrayList<ExhibitWorkVoModel>) exhibit.works);
                    workAdapter.notifyDataSetChanged();
                    if (works != null)
                        titleBar.setTitle("共" + works.size() + "件作品");
                    recyclerWidth = recyclerView.getWidth();
                    // When the grid is within 80 px of full screen width, touch delay is turned
                    // off and DetailAutoScrollTask runs after 20 ms.
                    if (recyclerWidth >= DisplayUtil.getScreenWidth(this) - 80) {
                        recyclerView.setDelay(false);
                        handler5.postDelayed(delayRunnable, 20);
                    }
                    workCount = works.size();
                    // The layout manager and height are rebuilt from the real count, which
                    // replaces the estimate taken from the title.
                    layoutManager = new StaggeredGridLayoutManager((workCount > columnThreshold) ? 2 : 1, StaggeredGridLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(layoutManager);
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    int screenHeight = DisplayUtil.getScreenHeight(this);
                    layoutParams.height = (workCount > columnThreshold) ? 2 * screenHeight / 3 : 1 * screenHeight / 3;
                    recyclerView.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showErrorView(0);
        }
    }

    /**
     * Uses the estimated workCount, which defaults to 10 and therefore gives two rows, so the grid
     * has a size before any data arrives.
     */
    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        layoutManager = new StaggeredGridLayoutManager((workCount > columnThreshold) ? 2 : 1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        workAdapter = new ExhibitWorkAdapter(works, this, this);
        recyclerView.setAdapter(workAdapter);
        showLoadingItem();
        
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        int screenHeight = DisplayUtil.getScreenHeight(this);
        layoutParams.height = (workCount > columnThreshold) ? 2 * screenHeight / 3 : 1 * screenHeight / 3;
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Must run before initRecyclerView, because the adapter is built on works.
     */
    private void initHelpers() {
        webHelper = new ExhibitDetailHolder(this);
        works = new ArrayList<ExhibitWorkVoModel>();
    }

    /**
     * Uses the same first argument, 0, and exhibit id as favorite, but calls the delete URL.
     */
    final void cancelFavorite() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getDeleteLikesTopicAndExhibitUrl(0, getExhibitId());
        Logger.err("喜欢取消:" + url + "?" + params.toString());
        HttpHelper.getClient().post(url, params, new ExhibitionDetailUnlikeHandler(this));
    }

    final void favorite() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getAddLikesTopicAndExhibitUrl(0, getExhibitId());
        Logger.err("喜欢:" + url + "?" + params.toString());
        HttpHelper.getClient().post(url, params, new ExhibitionDetailLikeHandler(this));
    }

    final void loadExhibitDetail() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getExhibitUrl(getExhibitId());
        HttpHelper.getClient().get(url, params, new ExhibitionDetailInfoHandler(this));
    }

    /**
     * Returns 0 when the intent has no "exhibitId" extra.
     */
    private int getExhibitId() {
        return getIntent().getIntExtra("exhibitId", 0);
    }

    private String getExhibitTitle() {
        return getIntent().getStringExtra("title");
    }

    /**
     * Set in onCreate from the system's scaled touch slop; a move must go past it to count as a
     * swipe.
     */
    private int touchSlop = 0;
    int pageIndex = 0;
    /**
     * An estimate used for the grid until the loaded exhibit gives the real count.
     */
    int workCount = 10;

    private String picUrl = null;
    private String shareLink = null;
    private String galleryName = null;
    private String exhibitName = null;
    /**
     * False while the title bar is on screen and true after a hide gesture; each handled gesture
     * flips it.
     */
    private boolean titleShown = false;

    boolean touchDownFlag = false;
    boolean ignoreTouch = false;
    float downX = 0f;
    float downY = 0f;
    float lastDeltaX = 0f;
    float lastDeltaY = 0f;
    /**
     * While true, dispatchTouchEvent no longer looks for title bar gestures.
     */
    boolean touchHandled = false;

    /**
     * Every event turns the grid's delay on. Gestures are checked only when the page is scrolled
     * away from the top. A move counts when its vertical change exceeds touchSlop and its
     * horizontal change stays under it. For example, with a slop of 24, moving up by 40 and
     * sideways by 5 hides a visible bar. Every path still passes the event to super, so the
     * children scroll normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        recyclerView.setDelay(true);

        if (!touchHandled && scrollView.getScrollY() != 0) {
            int action = ev.getAction();
            float y = ev.getY();
            float x = ev.getX();
            switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                lastX = x;
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                float deltaY = Math.abs(y - lastY);
                float deltaX = Math.abs(x - lastX);
                boolean dirDown = y > lastY;
                lastY = y;
                lastX = x;
                hideTitleGesture = deltaX < touchSlop && deltaY > touchSlop && !titleShown && !dirDown;
                showTitleGesture = deltaX < touchSlop && deltaY > touchSlop && titleShown && dirDown;
                // 完全隐藏和显示
                if (hideTitleGesture) {
                    hideTitleBar();
                } else if (showTitleGesture) {
                    showTitleBar();
                } else {
                    // Even without a clear swipe, the bar is brought back when it is hidden and
                    // the scroll is within its height of the top.
                    if (scrollView.getScrollY() <= titleBarHeight && titleShown) {
                        showTitleBar();
                    } else {
                        return super.dispatchTouchEvent(ev);
                    }
                }
                // The flag is flipped and the touch marked handled only after a hide or show has
                // started.
                titleShown = !titleShown;
                touchHandled = true;
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
            }
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    final void shareExhibit() {
        showSharePopup(picUrl, galleryName, shareLink, exhibitName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1100 after a successful login finishes this screen and reopens the same exhibition.
        // Code 1102 applies the returned "collentType" to the gallery. Any other code goes to the
        // sharing service's SSO handler, if there is one.
        if (resultCode == 1100) {
            if (UserInfoModel.getInstance().isLogin()) {
                finish();
                ActivityNavigator.openExhibitionDetail(this, getExhibitId(), EmoticonUtil.digitsOnly(getExhibitTitle()));
            }
        } else if (resultCode == 1102) {
            int collentType = data.getIntExtra("collentType", 0);
            webHelper.setAttention(collentType, exhibit.gallery);
        } else {
            UMSsoHandler ssoHandler = ShareHelper.shareService.getConfig().getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    private float lastY = 0f;
    private float lastX = 0f;
    private boolean showTitleGesture = false;
    private boolean hideTitleGesture = false;
    Handler handler5 = new Handler();
    /**
     * Placeholder width until onExhibitLoaded measures the grid.
     */
    private int recyclerWidth = 5000;
    StaggeredGridLayoutManager layoutManager = null;

    /**
     * Posted by onExhibitLoaded and removed in onDestroy so it cannot run after the screen is
     * gone.
     */
    private Runnable delayRunnable = new DetailAutoScrollTask(this);

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exhibition);

        // initHelpers creates works, and initTitleBar sets workCount from the title. Both must
        // come before initRecyclerView, which uses them.
        initHelpers();
        initTitleBar();
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        recyclerView = (MyRecyclerView) findViewById(R.id.recyclerview);
        lineShow = (LinearLayout) findViewById(R.id.line_show);
        initRecyclerView();
        loadExhibitDetail();

        recyclerView.setOnScrollListener(new DetailRecyclerScrollListener(this));

        recyclerView.setOnTouchListener(new ExhibitionDetailTouchListener(this));

        lineShow.setOnTouchListener(new ExhibitionDetailTouchDelayListener(this));
    }
    
    int scrollOffset = 0;

    /**
     * Cancels a running show, then starts a 300 ms slide from the bar's current offset to
     * −titleBarHeight, unless a hide is already running. Starting from the current offset lets a
     * reversed gesture continue smoothly mid-animation.
     */
    private void hideTitleBar() {
        if (null != showAnimator && showAnimator.isRunning()) {
            showAnimator.cancel();
        }

        if (null == hideAnimator || !hideAnimator.isRunning()) {
            hideAnimator = new AnimatorSet();
            ObjectAnimator dismiss = ObjectAnimator.ofFloat(titleBar, "translationY", titleBar.getTranslationY(), -titleBarHeight);
            ArrayList<Animator> animatorList = new ArrayList<Animator>();
            animatorList.add(dismiss);
            hideAnimator.setDuration(300);
            hideAnimator.playTogether(animatorList);
            hideAnimator.start();
            hideAnimator.addListener(new DetailAnimatorResetListener(this));
        }
    }

    /**
     * Mirrors hideTitleBar: it cancels a running hide and slides the bar from its current offset
     * back to 0.
     */
    private void showTitleBar() {
        if (null != hideAnimator && hideAnimator.isRunning()) {
            hideAnimator.cancel();
        }

        if (null == showAnimator || !showAnimator.isRunning()) {
            showAnimator = new AnimatorSet();
            ObjectAnimator appearAlpha = ObjectAnimator.ofFloat(titleBar, "translationY", titleBar.getTranslationY(), 0);
            ArrayList<Animator> animatorList = new ArrayList<Animator>();
            animatorList.add(appearAlpha);
            showAnimator.setDuration(300);
            showAnimator.playTogether(animatorList);
            showAnimator.start();
            showAnimator.addListener(new DetailAnimatorEndListener(this));
        }
    }

    /**
     * If MainActivity is not running, StartActivity is opened so the app is not left without its
     * main screen. The intro web view is emptied and destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler5.removeCallbacks(delayRunnable);
        if (!MainActivity.isRunning) {
            Intent intent = new Intent(this, StartActivity.class);
            startActivity(intent);
        }
        webHelper.introWebView.removeAllViews();
        webHelper.introWebView.destroy();
    }

    /**
     * Passes the whole works list together with the tapped position and its size, so the works
     * screen can open at that item.
     */
    @Override
    public void onItemClick(View view, int position) {
        WorksParams param = new WorksParams();
        param.position = position;
        param.workCount = works.size();

        showToastRes(R.string.um_exhibit_detail_to_work_detail);
        ActivityNavigator.openWorksList(this, works, param);
    }

    /**
     * A new dialog is built on each call and anchored to lineShow.
     */
    public void showSharePopup(String picUrl, String galleryName, String shareLink, String exhibitName) {
        sharePopWindow = ShareDialog.create(this);
        sharePopWindow.setContent(exhibitName);
        sharePopWindow.setTitle(galleryName);
        sharePopWindow.setUrl(shareLink);
        sharePopWindow.setImageUrl(picUrl);
        sharePopWindow.setShareCallback(new DetailScrollCallback(this));
        sharePopWindow.show(lineShow);
    }

    public void initTitleBar() {
        title = getIntent().getStringExtra("title");
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);

        if (title != null) {
            titleBar.setTitle(title);
        }
        // When digitsOnly of the title gives a non-empty string, it is parsed as the workCount
        // estimate that initRecyclerView sizes the grid by.
        if (EmoticonUtil.digitsOnly(title) != null && !EmoticonUtil.digitsOnly(title).equals("")) {
            workCount = Integer.valueOf(EmoticonUtil.digitsOnly(title));
        }
        titleBar.setLeftButton(R.drawable.btn_back, new ExhibitionDetailCloseListener(this));
        TextView tv = titleBar.getTitle();
        tv.setTextColor(this.getResources().getColor(R.color.tab_text_selected));

        // Taken from the layout params, so the hide distance equals the height set for the bar in
        // the layout.
        titleBarHeight = titleBar.getLayoutParams().height;

        titleBar.setRightButton(R.drawable.btn_share, new ExhibitionDetailActionListener(this));
        titleBar.setRightLeftButton(R.drawable.icon_collect, new ExhibitionDetailLikeClickListener(this));
    }

    /**
     * Shows the loading item and requests the exhibit again.
     */
    @Override
    protected void onPrepareData() {
        showLoadingItem();
        loadExhibitDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Like dispatchTouchEvent, this turns the grid's delay back on for any touch that reaches
        // the activity.
        recyclerView.setDelay(true);
        return super.onTouchEvent(event);
    }

}
