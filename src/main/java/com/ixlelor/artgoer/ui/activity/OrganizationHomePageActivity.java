package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.GalleryCardHelper;
import com.ixlelor.artgoer.business.viewhelper.OrganizationHelper;
import com.ixlelor.artgoer.business.viewhelper.TopicCardHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class OrganizationHomePageActivity extends BaseArtActivity implements ItemViewFactory {
    public GalleryCardHelper headerHelper;
    PullToRefreshListView pullListView;
    private EmptyViewListAdapter topicAdapter;
    private List<TopicVoModel> topics;
    private ListView listView;
    private ShareDialog sharePopup;
    public GalleryModel gallery;
    /** Header and gallery of an OrganizationExhibitionFm hosted here (it fills them). */
    public OrganizationHelper mOrganizationHelper;
    public GalleryModel mGalleryModel;
    int pageIndex = 1;

    void showGallery(final GalleryModel gallery) {
        if (pageIndex == 1) {
            if(gallery.collection){
                titleBar.getRight_left_Button().setImageResource(R.drawable.icon_favorite_press);
            }else {
                titleBar.getRight_left_Button().setImageResource(R.drawable.icon_favorite);
            }
            this.gallery = gallery;
            headerHelper.bindGallery(gallery);
        }
        if (gallery.topics != null && gallery.topics.size() > 0) {
            if (pageIndex == 1) {
                topics.clear();
            }
            topics.addAll(gallery.topics);
        } else {
            if (pageIndex != 1) {
                pageIndex--;
                pullListView.setHasMoreData(false);
            }
        }
        topicAdapter.notifyDataSetChanged();
    }

    void loadTopics(final boolean append) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getColumnDetailUrl(getGalleryId(), getSourceTable());
        params.normalizePageIndex(pageIndex);
        Logger.verbose("专题主页：" + url + "?" + params.toString());
        HttpHelper.getClient().get(url, params, new GalleryDetailHandler(this));
    }

    private int getGalleryId() {
        return getIntent().getIntExtra("galleryId", 0);
    }

    private String getSourceTable() {
        return getIntent().getStringExtra("scourceTable");
    }

    private void initViews() {
        emptyLayout = (ViewGroup) findViewById(R.id.emptyLayout);
        contentLayout = (ViewGroup) findViewById(R.id.contentLayout);

        View header = LayoutInflater.from(this).inflate(R.layout.layout_organization_and_personal, null, false);
        headerHelper = new GalleryCardHelper(this, header);
        pullListView = (PullToRefreshListView) findViewById(R.id.itemlist);
        pullListView.setPullLoadEnabled(false);
        pullListView.setScrollLoadEnabled(true);
        listView = pullListView.getRefreshableView();
        listView.addHeaderView(header);
        listView.setDivider(null);
        listView.setSelector(R.color.list_color);
        listView.setFocusable(false);// 禁止ListView获取焦点
        listView.setFocusableInTouchMode(false);
        initAdapter();
        pullListView.setOnRefreshListener(new HomePageRefreshListener(this));
        showLoadingItem();
        loadTopics(false);
    }

    private void initAdapter() {
        topics = new ArrayList<TopicVoModel>();
        topicAdapter = new EmptyViewListAdapter(this, topics, this);
        listView.setAdapter(topicAdapter);
        listView.setOnItemClickListener(new HomePageItemClickListener(this));
    }

    @Override
    public View getItemView(int position, View view, ViewGroup parent, Object item) {
        TopicCardHolder helper;
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.item_artcle_recommend_s2, null, false);
            helper = new TopicCardHolder(this, view);
            view.setTag(helper);
        } else {
            helper = (TopicCardHolder) view.getTag();
        }
        helper.bindTopic(topics.get(position), 3);
        if (position == 0) {
            helper.showNewTag();
        } else {
            helper.hideNewTag();
        }
        return view;
    }

    public void showSharePopup(String imageUrl, String weiboTitle,
                                String webUrl , String title){
        sharePopup = ShareDialog.create(this);
        sharePopup.setContent(weiboTitle);
        sharePopup.setTitle(title);
        sharePopup.setUrl(webUrl);
        sharePopup.setImageUrl(imageUrl);
        sharePopup.setShareCallback(new HomePageCallbackAdapter(this));
        sharePopup.showAtBottom(listView);
    }

    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setBackgroundResource(R.color.transparent);
        titleBar.setLeftButton(R.drawable.btn_back_bg, new HomePageBackClickListener(this));

        titleBar.setRightButton(R.drawable.btn_share_circle, new ShareClickListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_organization_home_page);
        initTitleBar();
        initViews();
    }
}
