/*
 * Shows a user's profile page inside a pull-to-refresh scroll view, either the signed-in user's
 * own page or someone else's. onCreateView builds the views, hides the content behind a loading
 * state and posts RefreshRunnable after 400 ms; that runnable calls loadUser for the id a subclass
 * returns from getTargetUserId. UserInfoResponseHandler parses the reply, stores it in user
 * through onUserLoaded, then calls bindMeView for the signed-in user or showOtherView for anyone
 * else. Both of those end in refreshViews, which fills the shared widgets and calls the
 * onDataBound hook. The package-private click listeners read user at click time to open related
 * screens.
 */
package com.ixlelor.artgoer.business.me;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.UmengAliasManager;
import com.ixlelor.artgoer.core.view.CircleImageView2;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.DensityUtil2;
import com.ixlelor.frame.util.StringUtils;

public abstract class AbstractUserHomeFragment extends BaseFragment {

    /**
     * Posted with a 400 ms delay by onCreateView; running it starts the first profile request.
     */
    private Runnable refreshRunnable = new RefreshRunnable(this);

    /**
     * Failure counter shared with UserInfoResponseHandler: each failure below its limit of 3
     * increments it and retries, and a successful reply resets it to 0.
     */
    int retryCount = 0;

    /**
     * The last loaded profile, null until the first reply; onUserLoaded stores whatever result the
     * reply holds, null included, and refreshViews checks for null before any show call.
     */
    protected UserModel user;

    protected PullToRefreshScrollView refreshLayout;

    protected View pageView;

    protected View homeView;

    protected CircleImageView2 headImage;

    protected TextView attentionCountText;

    protected TextView commentCountText;

    protected TextView fansCountText;

    protected TextView countText;

    protected TextView userNameText;

    protected TextView userInduceText;

    protected LinearLayout commentCountLayout;

    protected LinearLayout attentionCountLayout;

    protected LinearLayout fansCountLayout;

    protected RelativeLayout messageLayout;

    protected RelativeLayout collectLayout;

    protected RelativeLayout topicLayout;

    protected RelativeLayout articleLayout;

    protected RelativeLayout settingLayout;

    protected RelativeLayout liveLayout;

    protected RelativeLayout livePlayLayout;

    protected RelativeLayout projectLayout;

    protected RelativeLayout crowdsourcingLayout;

    protected LinearLayout userMeLayout;

    protected LinearLayout userOtherLayout;

    protected ImageView sexImage;

    protected TextView collectText, topicText, articleText, attentionText;

    protected ImageView letterImage;

    protected RelativeLayout userPageLayout;

    protected TextView userPageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page layout holds the title bar and the pull-to-refresh view; homeView is inflated
        // separately without a parent and then added as the scroll view's only content.
        pageView = inflater.inflate(R.layout.fm_user_scrollview, container, false);
        refreshLayout = (PullToRefreshScrollView)pageView.findViewById(R.id.itemlist);
        homeView = LayoutInflater.from(activity).inflate(R.layout.user_home_layout, null);
        refreshLayout.getRefreshableView().addView(homeView);
        initViews();
        // contentLayout is looked up in homeView by initViews, so it exists only after that call;
        // it stays hidden until a successful reply makes it visible.
        this.contentLayout.setVisibility(View.GONE);
        showLoading();
        handler.postDelayed(refreshRunnable, 400);
        return pageView;
    }

    /**
     * Id of the profile to show; used for the first load and for each pull-down refresh.
     */
    protected abstract int getTargetUserId();

    /**
     * Hook run once retries are used up, or when another user's reply reports a login failure;
     * empty here.
     */
    protected void onLoadFailed() {

    }

    /**
     * Hands the avatar URL to the shared ImageLoader with the application's display options; the
     * image arrives asynchronously.
     */
    protected void showHeadPic() {
        ImageLoader.getInstance().displayImage(user.getHeadPic(), headImage, ArtGoerApplication.getDisplayOptions());
    }

    protected void showSex() {
        // Sex value 1 picks the male icon; every other value, including 0, picks the female icon.
        sexImage.setImageResource(user.getSex() == 1 ? R.drawable.sex_man : R.drawable.sex_women);
    }

    protected void showUserName() {
        userNameText.setText(user.getUserName());
        // An empty self-description hides the intro line rather than leaving a blank row.
        if (StringUtils.isEmpty(user.getSelfDesc())) {
            this.userInduceText.setVisibility(View.GONE);
        } else {
            this.userInduceText.setVisibility(View.VISIBLE);
            this.userInduceText.setText(user.getSelfDesc());
        }
    }

    protected void showCounts() {
        // Concatenating with an empty string turns each count into text; a bare int passed to
        // setText would be taken as a string resource id.
        commentCountText.setText("" + user.getCommentNum());
        attentionCountText.setText("" + user.getWatchNum());
        fansCountText.setText("" + user.getFansNum());
    }

    protected void setupTitleBar() {
        this.titleBar.setTitle("我的个人主页");
        UmengAliasManager.getInstance(activity).addExclusiveAlias();
    }

    /**
     * Own-profile binding: shows the self-only section, shows the live entry only when
     * videoPermission is the string "1", and shows the online-hall entry only when verifySrc is 2
     * and verifyStatus is 1.
     */
    void bindMeView() {
        this.userMeLayout.setVisibility(View.VISIBLE);
        this.userOtherLayout.setVisibility(View.GONE);

        if (this.user.getVideoPermission().equals("1")) {
            this.liveLayout.setVisibility(View.VISIBLE);
        } else {
            this.liveLayout.setVisibility(View.GONE);
        }

        if (user.getVerifySrc() == 2 && user.getVerifyStatus() == 1) {
            this.userPageLayout.setVisibility(View.VISIBLE);
            userPageText.setText("我的在线展厅");
        } else {
            this.userPageLayout.setVisibility(View.GONE);
        }
        setupTitleBar();
        refreshViews();
    }

    /**
     * Styles the follow button from user.isWatch(): when following, a dark rounded border, white
     * text, the "已关注" label, no icon and no padding; otherwise a plain border, gray text, a plus
     * icon on the left and 30 dp (5 * 6) of left padding.
     */
    protected void showWatchButton() {
        int background = user.isWatch() ? R.drawable.border_all_black_radius8 : R.drawable.border_all_radius8;
        int textcolor = user.isWatch() ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_gray);
        String str = user.isWatch() ? "已关注" : "关注";
        attentionText.setTextColor(textcolor);
        attentionText.setText(str);
        attentionText.setBackgroundResource(background);
        if (!user.isWatch()) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_add_attent);
            // setCompoundDrawables draws a drawable only with explicit bounds, so the icon is
            // sized to its minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            attentionText.setCompoundDrawables(drawable, null, null, null);
            attentionText.setPadding(DisplayUtil.dp2px(activity, 5 * 6), 0, 0, 0);
        } else {
            attentionText.setCompoundDrawables(null, null, null, null);
            attentionText.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 别人的个人主页信息
     */
    protected void showOtherView() {
        this.userMeLayout.setVisibility(View.GONE);
        this.userOtherLayout.setVisibility(View.VISIBLE);
        // The follow button and the title use user directly, before refreshViews fills the shared
        // widgets.
        showWatchButton();
        setTitleForUser();
        refreshViews();
        collectText.setText("TA的收藏");
        topicText.setText("TA发起的话题");
        articleText.setText("TA的作品");

        // Only this view hides the settings and message entries; bindMeView leaves their
        // visibility as the layout sets it.
        this.settingLayout.setVisibility(View.GONE);
        this.messageLayout.setVisibility(View.GONE);

        // Same verification rule as bindMeView, with the other-user label.
        if (user.getVerifySrc() == 2 && user.getVerifyStatus() == 1) {
            this.userPageLayout.setVisibility(View.VISIBLE);
            userPageText.setText("TA的在线展厅");
        } else {
            this.userPageLayout.setVisibility(View.GONE);
        }
    }

    private void setTitleForUser() {
        titleBar.setTitle(user.getUserName() + "的个人主页");
    }

    /**
     * Fills avatar, sex, counts and name from user, then runs onDataBound; with user null it does
     * nothing, so the widgets keep their previous content.
     */
    protected void refreshViews() {
        if (user != null) {
            showHeadPic();
            showSex();
            showCounts();
            showUserName();
            onDataBound();
        }
    }

    /**
     * Subclass hook, called after the shared widgets are filled.
     */
    protected void onDataBound() {

    }

    private void initViews() {
        // titleBar, emptyLayout and contentLayout are inherited fields; the title bar is in
        // pageView while the other two are in homeView.
        titleBar = (BaseTitlebar)this.pageView.findViewById(R.id.title_bar);
        emptyLayout = (ViewGroup)homeView.findViewById(R.id.emptyLayout);
        contentLayout = (ViewGroup)homeView.findViewById(R.id.contentLayout);

        // The value is the screen height; the empty layout is made that height minus 45 dp, e.g.
        // 1920 px minus 135 px (45 dp at density 3) gives 1785 px.
        int swidth = DensityUtil2.getScreenHeight(activity);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, swidth
                - DisplayUtil.dp2px(activity, 45));
        emptyLayout.setLayoutParams(lp);

        headImage = (CircleImageView2)homeView.findViewById(R.id.image_user_head);

        this.commentCountLayout = (LinearLayout)homeView.findViewById(R.id.line_comment_count);
        this.attentionCountLayout = (LinearLayout)homeView.findViewById(R.id.line_attention_count);
        this.fansCountLayout = (LinearLayout)homeView.findViewById(R.id.line_fans_count);

        userMeLayout = (LinearLayout)homeView.findViewById(R.id.line_user_me);
        userOtherLayout = (LinearLayout)homeView.findViewById(R.id.line_user_other);

        this.attentionCountText = (TextView)homeView.findViewById(R.id.tv_attention_count);
        this.commentCountText = (TextView)homeView.findViewById(R.id.tv_comment_count);
        fansCountText = (TextView)homeView.findViewById(R.id.tv_fans_count);

        this.countText = (TextView)homeView.findViewById(R.id.tv_count);

        this.userNameText = (TextView)homeView.findViewById(R.id.tv_user_name);
        this.userInduceText = (TextView)homeView.findViewById(R.id.tv_user_induce);
        userPageText = (TextView)homeView.findViewById(R.id.tv_user_page);
        userPageLayout = (RelativeLayout)homeView.findViewById(R.id.rele_user_page);

        this.collectLayout = (RelativeLayout)homeView.findViewById(R.id.rele_user_collect);
        this.topicLayout = (RelativeLayout)homeView.findViewById(R.id.rele_user_topic);
        this.articleLayout = (RelativeLayout)homeView.findViewById(R.id.rele_user_artcle);
        this.messageLayout = (RelativeLayout)homeView.findViewById(R.id.rele_user_message);
        this.settingLayout = (RelativeLayout)homeView.findViewById(R.id.rele_user_setting);

        this.liveLayout = (RelativeLayout)homeView.findViewById(R.id.rele_user_live);

        livePlayLayout = (RelativeLayout)homeView.findViewById(R.id.rele_user_livepaly);

        projectLayout = (RelativeLayout)homeView.findViewById(R.id.rele_user_project);
        crowdsourcingLayout = (RelativeLayout)homeView.findViewById(R.id.rele_user_crowdsourcing);

        collectText = (TextView)homeView.findViewById(R.id.tv_user_collect);
        topicText = (TextView)homeView.findViewById(R.id.tv_user_topic);
        articleText = (TextView)homeView.findViewById(R.id.tv_user_artcle);
        attentionText = (TextView)homeView.findViewById(R.id.tv_attent_user);
        letterImage = (ImageView)homeView.findViewById(R.id.imgae_letter_user);

        sexImage = (ImageView)homeView.findViewById(R.id.image_sex);

        // Each listener holds this fragment and reads user when clicked, not at setup, so it
        // follows later reloads.
        headImage.setOnClickListener(new HeadImageClickListener(this));

        commentCountLayout.setOnClickListener(new CommentCountClickListener(this));

        // The fans count layout gets the listener whose code opens the fans list, and the
        // attention count layout the one whose code opens the attention list.
        fansCountLayout.setOnClickListener(new AttentionCountClickListener(this));

        attentionCountLayout.setOnClickListener(new FansCountClickListener(this));

        collectLayout.setOnClickListener(new CollectClickListener(this));

        topicLayout.setOnClickListener(new TopicClickListener(this));

        articleLayout.setOnClickListener(new ArticleClickListener(this));

        // Pull-down re-requests the profile; the response handler ends the refresh indicator on
        // success.
        refreshLayout.setOnRefreshListener(new PullToRefreshListener(this));
    }

    /**
     * 是否为当前用户的主页
     */
    boolean isCurrentUser(int userId) {
        // Called with the requested id by the response handler and with the loaded user's id by
        // onUserLoaded.
        return UserInfoModel.getInstance().getId() == userId;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void onUserLoaded(Response2<UserModel> response, Integer userId) {
        // Stored even when the result is null.
        user = response.getResult();
        // Only the signed-in user's own profile updates the cached account data, which is then
        // synced.
        if (user != null && isCurrentUser(user.getId())) {
            UserInfoModel.getInstance().update(user);
            UserInfoModel.getInstance().sync();
        }
    }

    protected void loadUser(Integer userId) {
        // The URL is built from the target id, logged at verbose level with the params, and a new
        // handler carrying the same id is used, so retries ask for the same user.
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getBaseInfoUrl(userId);
        Logger.verbose("用户信息:" + url + "?" + params.toString());
        HttpHelper.get(url, params, new UserInfoResponseHandler(this, userId));
    }

}
