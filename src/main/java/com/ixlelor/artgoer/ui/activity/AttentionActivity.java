/*
 * Shows a pull-to-refresh list of what a viewed user follows, that user's id coming from the
 * launching intent. Galleries and users share one mixed items list. positionHelpers records where
 * each appended block starts, so getItemView can pass that block's header model to the row helper.
 * Requests go out asynchronously and their replies reach AttentionActivityOrgHandler or
 * AttentionActivityTalentHandler. Watch changes returned by a child screen are written back into
 * the galleries and users lists, and then the adapter redraws.
 */
package com.ixlelor.artgoer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.business.viewhelper.HeaderInfoModel;
import com.ixlelor.artgoer.business.viewhelper.OwnerInfoViewHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注 Activity
 */
@SuppressLint("UseSparseArrays")
public class AttentionActivity extends BaseArtActivity implements ItemViewFactory {

    private ListView listView;
    private EmptyViewListAdapter adapter;
    PullToRefreshListView refreshList;

    /**
     * items holds galleries and users together; positionHelpers maps the index where each appended
     * block starts to that block's header, so only the first row of a block gets a header.
     */
    List<Object> items;
    Map<Integer, HeaderInfoModel> positionHelpers;


    /**
     * 加载关注的机构列表
     */
    void loadFans(boolean refresh, boolean enableHeader) {
        // Both flags are ignored here: the request always asks for page 1 of the viewed user's
        // watched galleries.
        final ApiRequestParams params = new ApiRequestParams();
        String url = params.getWatchGalleriesUrl(getOtherUserId());
        params.put("pageIndex", 1);
        HttpHelper.get(url, params, new AttentionActivityOrgHandler(this));
    }

    /**
     * Model lists that onActivityResult updates in place with watch states returned by a child
     * screen.
     */
    List<GalleryModel> galleries;
    List<UserModel> users;


    /**
     * 初使化
     */
    private void initViews() {
        items = new ArrayList<Object>();
        positionHelpers = new HashMap<Integer, HeaderInfoModel>();
        // The adapter is backed by the same items list, so appendItems followed by refreshAdapter
        // is enough to show new rows.
        adapter = new EmptyViewListAdapter(getActivityContext(), items, this);

        refreshList = (PullToRefreshListView) findViewById(R.id.fansList);
        // Pull-up and scroll loading are both off, so only the refresh listener set below starts a
        // reload and only page 1 is ever shown.
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(false);
        listView = refreshList.getRefreshableView();
        listView.setDivider(null);
        listView.setSelector(R.color.list_color);
        listView.setAdapter(adapter);
        refreshList.setOnRefreshListener(new AttentionListRefreshListener(this));
    }

    /**
     * 刷新当前的适配器
     */
    final void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取被查看用户的 ID
     */
    final int getOtherUserId() {
        // Falls back to 0 when the launching intent carries no otherUserId extra.
        return getIntent().getIntExtra("otherUserId", 0);
    }

    /**
     * 加载关注用户
     */
    final void fetchFans() {
        final ApiRequestParams params = new ApiRequestParams();

        // Same request as loadFans but against the watched-users URL, with
        // AttentionActivityTalentHandler handling the reply.
        String url = params.getWatchUsersUrl(getOtherUserId());
        params.put("pageIndex", 1);

        HttpHelper.getClient().get(url, params, new AttentionActivityTalentHandler(this));
    }

    @Override
    public View getItemView(int position, View cv, ViewGroup p, Object o) {
        OwnerInfoViewHelper helper;
        // Rows are recycled: a row is inflated only when none is offered, and its
        // OwnerInfoViewHelper is kept in the tag so a reused row gets it back by cast.
        if (cv == null) {
            cv = LayoutInflater.from(this).inflate(R.layout.item_recommend, null, false);
            helper = new OwnerInfoViewHelper(this, cv);
            cv.setTag(helper);
        } else {
            helper = (OwnerInfoViewHelper) cv.getTag();
        }

        Object item = items.get(position);
        // Null for every position that does not start an appended block, and bindHeader receives
        // that null as is.
        HeaderInfoModel info = positionHelpers.get(position);

        helper.bindHeader(item, info);

        return cv;
    }

    public void appendItems(List<?> items, HeaderInfoModel header) {
        // A null or empty list appends nothing and records no header; for example, with 3 items
        // already present, appending 2 stores the header at key 3 and fills positions 3 and 4.
        int count = items == null ? 0 : items.size();
        if (count > 0) {
            positionHelpers.put(this.items.size(), header);
        }

        for (int i = 0; i < count; i++) {
            this.items.add(items.get(i));
        }
    }

    public void initTitlebar() {
        BaseTitlebar titlebar = (BaseTitlebar) findViewById(R.id.title_bar);
        titlebar.setTitle(getResources().getString(R.string.attention));
        titlebar.setLeftButton(R.drawable.btn_back, new AttentionBackClickListener(this));
    }

    /**
     * 加载用户数据
     */
    @Override
    protected void onPrepareData() {
        super.onPrepareData();

        showLoadingItem();
        loadFans(false, true);
    }

    /**
     * 用户操作数据
     * <p/>
     * 只读取针对本页的操作,并不负责传递给外层
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code and the result code must both be 1102; any other pair, including a
        // cancelled child, is ignored.
        if (requestCode != 1102
                || resultCode != 1102) {
            return;
        }

        Bundle b = data.getBundleExtra("GalleryInfoBundle");
        if (b == null) {
            return;
        }

        for (int i = 0; i < galleries.size(); i++) {
            GalleryModel g = galleries.get(i);
            // Keys are GalleryId_ plus the id, and a missing key keeps the current value; a bundle
            // holding GalleryId_7=false clears attention only on gallery 7.
            g.attention = b.getBoolean("GalleryId_" + g.id, g.attention);
        }

        for (int i = 0; i < users.size(); i++) {
            UserModel u = users.get(i);
            u.setWatch(b.getBoolean("UserId_" + u.getId(), u.isWatch()));
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fans);
        this.initTitlebar();
        this.initViews();

        // The first load starts here as well as in onPrepareData.
        showLoadingItem();
        loadFans(false, true);
    }
}
