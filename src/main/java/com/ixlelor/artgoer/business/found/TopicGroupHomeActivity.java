/*
 * Shows one topic group as a list with a header image, a hot/new tab bar and the group's topics,
 * with pull-to-refresh and load-on-scroll. requestTopics builds a request from the intent's group
 * id, the current tab and the page. appendTopics later merges the result into topicList and may
 * scroll to the first topic. A tab change from either tab control goes through onTabSelected,
 * which resets the page and reloads. updateTitleAlpha fades and recolours the title bar from
 * scrollY, and locks into an opaque white bar once titleOpaque is set.
 */
package com.ixlelor.artgoer.business.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.HeadTabHolder;
import com.ixlelor.artgoer.business.viewhelper.HuatiHeadImageHolder;
import com.ixlelor.artgoer.business.viewhelper.OnTabSelectedListener;
import com.ixlelor.artgoer.business.viewhelper.TopicViewHolder4;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.core.util.ColorUtils;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.HuatiHomeListModel;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题首页
 *
 */
public class TopicGroupHomeActivity
    extends BaseArtActivity
    implements RadioGroup.OnCheckedChangeListener, OnTabSelectedListener, ItemViewFactory {

    /**
     * 话题列表
     */
    private List<TopicSecondModel>  topicList;

    /**
     * 列表
     */
    protected PullToRefreshListView listView;

    /**
     * 列表
     */
    protected ListView              contentListView;

    /**
     * 列表
     */
    private EmptyViewListAdapter    topicAdapter;

    /**
     * 列表头数据
     */
    HuatiHomeListModel              listModel;

    /**
     * Made invisible in initListView, but onTabSelected still checks its buttons to match the
     * selected tab.
     */
    RadioGroup                tabGroup;
    private RadioButton hotTopicButton;
    private RadioButton newTopicButton;

    /**
     * 列表头布局
     */
    HuatiHeadImageHolder headerHelper;

    /**
     * 列表头布局
     */
    View                 headerView;

    /**
     * 标签切换布局
     */
    private HeadTabHolder  footerHelper;

    /**
     * 标签切换栏
     */
    View                 footerView;

    /**
     * 话题的排序方式，0为热门，1为最新
     */
    private int tabType    = 0;

    /**
     * 分页控制
     */
    int page              = 1;

    /**
     * 滚动目标位置
     */
    int scrollTargetPosition = 2;

    boolean autoRefresh = true;

    /**
     * 标题栏是否已完全不透明
     */
    boolean titleOpaque = false;

    /**
     * 180 is only the starting value; initListView replaces it with the header holder's height.
     */
    private int headerHeight = 180;

    /**
     * 滚动的最大距离
     */
    int maxScrollY = 180;

    /**
     * 当前滑动的距离
     */
    int scrollY;

    /**
     * 上一次滑动的距离
     */
    int lastScrollY;

    /**
     * 标题栏高度
     */
    int titleBarHeight = 50;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTabSelected(int tabType) {
        // 切换到指定的tab之后，重新请求话题列表
        if (tabType == 0) {
            // Both the radio buttons and the header tab holder are updated, so they show the same
            // tab whichever one started the change.
            hotTopicButton.setChecked(true);
            footerHelper.selectHot();
        } else if (tabType == 1) {
            newTopicButton.setChecked(true);
            footerHelper.selectNew();
        }
        // A tab switch always restarts from page 1. The two true flags make appendTopics replace
        // the list and scroll to the first topic.
        this.page = 1;
        this.tabType = tabType;

        requestTopics(true, true);
    }


    final void updateTitleAlpha() {
        Logger.verbose("高度：" + scrollY);
        if (scrollY > 0) {
            // A positive scrollY fades the whole bar: progress = 1 - scrollY / 40, so 20 gives 0.5
            // and 40 or more gives 0.
            float progress = 1 - scrollY * 1.0f/ 40;
            if (progress < 0) {
                progress = 0;
            }
            titleBar.setAlpha(progress);
        } else {
            // 重置之前的状态
            float progress = Math.abs(scrollY) * 1.0f / (maxScrollY - titleBarHeight);
            // For zero or negative scrollY, progress is the distance over maxScrollY minus
            // titleBarHeight, clamped to 0 to 1; with the defaults 180 and 50, scrollY -65 gives
            // 65 / 130 = 0.5.
            if (progress < 0) {
                progress = 0;
            }
            if (progress > 1.0f) {
                progress = 1.0f;
            }
            // In this branch the bar itself stays fully visible; only its background, title and
            // icons change.
            titleBar.setAlpha(1);
            // titleOpaque latches: once progress reaches 1, the bar stays white with dark icons,
            // and nothing in this class sets the flag back to false.
            if (progress >= 1.0f || titleOpaque) {
                titleOpaque = true;
                titleBar.getTitle()
                        .setAlpha(1);
                headerHelper.hideTitle();
                titleBar.getRightTitleButton()
                        .setImageResource(R.drawable.btn_edit);
                titleBar.getBackButton()
                        .setImageResource(R.drawable.btn_back);
                titleBar.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                // The icons turn dark once the list has scrolled past the header minus half the
                // title bar. With headerHeight 180 and titleBarHeight 50, that is scrollY below
                // -155. Before that, white icons are used and the title shows in the header
                // instead of the bar.
                if (headerHeight - titleBarHeight / 2 + scrollY < 0) {
                    titleBar.getRightTitleButton()
                            .setImageResource(R.drawable.btn_edit);
                    titleBar.getBackButton()
                            .setImageResource(R.drawable.btn_back);
                    titleBar.getTitle()
                            .setAlpha(progress);
                    headerHelper.hideTitle();
                } else {
                    titleBar.getRightTitleButton()
                            .setImageResource(R.drawable.btn_edit_white);
                    titleBar.getBackButton()
                            .setImageResource(R.drawable.btn_back_white);
                    titleBar.getTitle()
                            .setAlpha(0);
                    headerHelper.showTitle();
                }
                // The background blends from transparent to white by progress, so 0.5 gives a
                // half-way mix.
                titleBar.setBackgroundColor(ColorUtils.blendColorResources(
                    this, progress, R.color.transparent,
                    R.color.white));
            }
        }
    }

    /**
     * 请求话题的数据
     *
     * @param showProgress    是否为第一页的请求
     * @param scrollToTop     是否滚动到列表顶端
     */
    void requestTopics(boolean showProgress, boolean scrollToTop) {
        ApiRequestParams params = new ApiRequestParams();
        // The group id and tabType go into the URL; the page number goes into the params.
        String url = params.getNewTopicGroupDetailUrl(getTopicGroupId(), tabType);
        params.normalizePageIndex(page);
        // advId is sent only when the intent carries a positive value.
        if (getAdvId() > 0) {
            params.put("advId", getAdvId());
        }
        Logger.verbose("标签主页：" + url + "?" + params.toString());
        // The two flags travel with the response handler, which is also given this activity.
        TopicLabelResponseHandler responseHandler = new TopicLabelResponseHandler(
            this, showProgress,
            scrollToTop);
        HttpHelper.getClient()
                  .get(url, params, responseHandler
        );
    }


    /**
     * 在获取到话题列表后，更新列表和UI。
     *
     * @param result  从服务器返回后的话题数据
     */
    final void appendTopics(List<TopicSecondModel> result, boolean showProgress,
                            boolean scrollToTop) {
        // showProgress marks a first-page load, which drops the old topics before adding new ones;
        // later pages only append.
        if (showProgress) {
            topicList.clear();
        }
        if (result != null) {
            topicList.addAll(result);
        }
        // Only an empty, non-null result turns off further paging; a null result leaves it on.
        if (result != null && result.size() == 0) {
            listView.setHasMoreData(false);
        }
        topicAdapter.notifyDataSetChanged();
        if (showProgress && topicList.size() > 0) {
            if (scrollToTop) {
                // Target 2 skips the two header views (0 is the header image, 1 the tab bar), so
                // it lands on the first topic. The offset is twice the title bar height, converted
                // back from dp to px.
                contentListView.smoothScrollToPositionFromTop(
                    scrollTargetPosition,
                    2 * DisplayUtil.dp2px(this, titleBarHeight));
            }
        }
    }


    private void initListView() {

        this.topicList = new ArrayList<TopicSecondModel>();
        // 创建该布局
        headerView = HuatiHeadImageHolder.createView(this);
        headerHelper = new HuatiHeadImageHolder(this, headerView);

        footerView = HeadTabHolder.createView(this);
        footerHelper = new HeadTabHolder(this, footerView, this);

        topicAdapter = new EmptyViewListAdapter(this, topicList, this);

        hotTopicButton = (RadioButton) findViewById(R.id.hot_topic);
        newTopicButton = (RadioButton) findViewById(R.id.new_topic);
        tabGroup = (RadioGroup) findViewById(R.id.tabs_rg1);
        tabGroup.setVisibility(View.INVISIBLE);


        this.listView = (PullToRefreshListView) findViewById(R.id.itemlist);
        this.contentListView = listView.getRefreshableView();
        contentListView.setDivider(null);
        listView.setPullRefreshEnabled(true);
        listView.setScrollLoadEnabled(true);
        TopicGroupHomeRefreshListener refreshListener = new TopicGroupHomeRefreshListener(this);

        TopicGroupHomeScrollListener scrollListener = new TopicGroupHomeScrollListener(this);
        listView.setOnScrollListener(scrollListener);

        listView.setOnRefreshListener(refreshListener);

        // Both header views are added before setAdapter, the order older ListView versions
        // require. Their count is what scrollTargetPosition assumes.
        contentListView.addHeaderView(headerView);
        contentListView.addHeaderView(footerView);
        contentListView.setAdapter(topicAdapter);
        tabGroup.setOnCheckedChangeListener(this);
        // This is read after the header is built, so updateTitleAlpha uses the real header height.
        headerHeight = headerHelper.getHeaderHeight();
    }

    private void initTitleBar() {
        this.titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("");
        titleBar.setLeftButton(R.drawable.btn_back_white, new TopicGroupHomeBackListener(this));
        // 添加按钮
        titleBar.setRightButton(R.drawable.btn_edit_white, new TopicGroupHomeLoginClickListener(this));
        titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Measuring with unspecified specs gives the bar's height before layout. It is stored in
        // dp, and appendTopics converts it back with dp2px.
        titleBar.measure(0, 0);
        this.titleBarHeight = DisplayUtil.px2dp(this, titleBar.getMeasuredHeight());
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent,
                            Object dataItem) {
        TopicViewHolder4 holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(this)
                                        .inflate(
                R.layout.item_huati_style_2, null, false);
            holder = new TopicViewHolder4(this, convertView);
            holder.setShowLabels(false);
            convertView.setTag(holder);
        } else {
            holder = (TopicViewHolder4) convertView.getTag();
        }

        TopicSecondModel model = (TopicSecondModel) dataItem;
        // A new click listener is set on each bind, so a recycled row opens the topic it currently
        // shows.
        convertView.setOnClickListener(new TopicSecondClickListener(this,
            model));
        holder.bind(model);

        return convertView;
    }

    /**
     * 获取话题组ID
     *
     * @return 话题组ID
     */
    protected int getTopicGroupId() {
        // Returns 0 when the extra is missing.
        return getIntent().getIntExtra("topicGroupid", 0);
    }

    protected int getAdvId() {
        return getIntent().getIntExtra("advId", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same SSO forwarding as the group list screen: only request codes with a handler are
        // passed on.
        UMSsoHandler ssoHandler = ShareHelper.shareService.getConfig()
                                                          .getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group,
                                 int checkedId) {
        switch (checkedId) {
            case R.id.hot_topic:
                onTabSelected(0);
                break;
            case R.id.new_topic:
                onTabSelected(1);
                // Only selecting the new tab logs an analytics event.
                AnalyticsUtil.onEventByResId(this, R.string.um3_4_0_baidu_click_50);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_huati_topic_home);
        // initTitleBar runs first, so titleBarHeight is measured before the list or any result
        // uses it.
        initTitleBar();
        initListView();
        showLoadingItem();
        // The first load replaces the list but does not scroll, unlike a tab switch.
        requestTopics(true, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
