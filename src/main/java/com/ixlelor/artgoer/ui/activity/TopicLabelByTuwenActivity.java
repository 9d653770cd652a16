/*
 * Lists topics, given as TopicVoModel items, for the label name in the intent's "topicLabelName"
 * extra, which also becomes the title. initViews wires the list, adapter, click and refresh
 * listeners, then starts the first load. loadTopics builds the label's URL, sends pageIndex and
 * passes the reply to TopicLabelResponseHandler; appendTopics then merges the result. pageIndex is
 * state shared with these helpers, and appendTopics winds it back when a later page comes back
 * empty.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.business.viewhelper.TopicCardHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicVoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据话题标签查看图文文章列表
 */
public class TopicLabelByTuwenActivity extends BaseArtActivity implements ItemViewFactory {

    // 列表视图
    PullToRefreshListView refreshListView;
    // 实际列表
    private ListView listView;
    // List 数据适配器
    private EmptyViewListAdapter adapter;
    private List<TopicVoModel> latestExhibits;
    // 页序号
    int pageIndex = 1;

    /**
     * 增加话题
     *
     * @param list
     */
    void appendTopics(List<TopicVoModel> list) {
        // Page 1 replaces the list and later pages append; an empty or null result on page 3 sets
        // pageIndex back to 2 and stops scroll loading, while an empty page 1 leaves the old rows
        // as they are.
        if (list != null && list.size() > 0) {
            if (this.pageIndex == 1)
                latestExhibits.clear();
            latestExhibits.addAll(list);
        } else {
            if (this.pageIndex != 1) {
                this.pageIndex--;
                this.refreshListView.setHasMoreData(false);
            }
        }
        // Runs in every case, so the empty-state adapter is redrawn even when nothing changed.
        adapter.notifyDataSetChanged();
    }

    void loadTopics(final boolean isRefresh) {
        ApiRequestParams params = new ApiRequestParams();
        // Built from the label before the page index is added to params; the log line shows the
        // full query.
        String url = params.getTopicByLabelNameUrl(getTopicLabelName());
        params.normalizePageIndex(pageIndex);
        Logger.verbose("自定义标签查询：" + url + "?" + params.toString());
        HttpHelper.getClient().get(url, params, new TopicLabelResponseHandler(this));
    }

    private String getTopicLabelName() {
        return this.getIntent().getStringExtra("topicLabelName");
    }

    private void initViews() {
        // emptyLayout and contentLayout are inherited fields, assigned here for the base class's
        // empty and content views.
        this.emptyLayout = (ViewGroup) this.findViewById(R.id.emptyLayout);
        this.contentLayout = (ViewGroup) this.findViewById(R.id.contentLayout);
        this.refreshListView = (PullToRefreshListView) findViewById(R.id.itemlist);

        refreshListView.setPullLoadEnabled(false);// 不支持下拉加载
        // New pages load by scrolling to the end, not by pulling up.
        refreshListView.setScrollLoadEnabled(true);// 支持滚动加载
        this.listView = refreshListView.getRefreshableView();
        // 去掉listView的边框
        listView.setDivider(null);
        listView.setSelector(R.color.list_color);
        this.listView.setFocusable(false);
        this.listView.setFocusableInTouchMode(false);

        this.initAdapter();
        refreshListView.setOnRefreshListener(new TopicLabelRefreshListener(this));
        // The first load starts here, so the adapter must be set up by the line above first.
        this.showLoadingItem();
        this.loadTopics(false);
    }

    private void initAdapter() {
        // The adapter wraps this list directly, so appendTopics only needs to notify it.
        latestExhibits = new ArrayList<TopicVoModel>();
        adapter = new EmptyViewListAdapter(TopicLabelByTuwenActivity.this,
                latestExhibits, this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new TopicLabelItemClickListener(this));
    }

    // 元素视图(加载缓存)
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent,
                            Object itemViewHelper) {

        TopicCardHolder holder = null;

        // Rows are inflated once and reused, with the holder kept in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(
                    R.layout.item_artcle_recommend_s2, null, false);
            // 缓存视图
            holder = new TopicCardHolder(this, convertView);
            convertView.setTag(holder);

        } else {
            holder = (TopicCardHolder) convertView.getTag();
        }

        holder.bindTopic(this.latestExhibits.get(position),
                3);

        return convertView;
    }

    /**
     * 初始化标题栏
     */
    public void initTitlebar() {
        this.titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        this.titleBar.setTitle(this.getTopicLabelName());
        this.titleBar.setLeftButton(R.drawable.btn_back,
                new TopicLabelBackListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_topiclabel_by_tuwen);
        // The title bar is set up before initViews, which starts loading.
        this.initTitlebar();
        this.initViews();
    }
}
