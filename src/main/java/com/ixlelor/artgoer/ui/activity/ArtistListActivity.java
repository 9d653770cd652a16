/*
 * Shows a pull-to-refresh list of users of the type given by the intent's "userType" extra, which
 * also selects the title and the discovery URL. Pages are requested through ArtistListLoadHandler,
 * and appendUsers adds results to userList, the list the adapter shows. Follow state changed on a
 * detail screen comes back under code 1102 as "UserId_<id>" booleans. It is merged into
 * galleryBundle and applied to the loaded rows, and a back press returns the whole bundle with the
 * same code.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.OwnerInfoViewHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.data.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's item factory, so EmptyViewListAdapter asks this activity for every row
 * view.
 */
public class ArtistListActivity extends BaseArtActivity implements ItemViewFactory {

    /**
     * 页码
     */
    int pageIndex = 1;

    /**
     * 列表容器
     */
    public PullToRefreshListView listView;

    /**
     * 用户列表控件
     */
    private ListView contentList;

    /**
     * 用户适配器
     */
    private EmptyViewListAdapter userAdapter;

    /**
     * Read from the intent with a default of 0. Only 2, 4 and 5 set a title; any other value
     * leaves the title bar untitled.
     */
    private int userType;

    /**
     * Collects every follow flag reported by detail screens, so the caller gets the changes made
     * during the whole visit.
     */
    private Bundle galleryBundle;

    /**
     * 用户列表
     */
    List<UserModel> userList;

    /**
     * 滚动到底部加载数据
     *
     * @param list 名家模型列表
     */
    void appendUsers(List<UserModel> list) {
        // The empty view appears only when no page arrived and nothing is loaded yet. A null page
        // with rows already loaded keeps them, and an empty non-null list adds nothing without
        // showing the empty view.
        if (list == null && userList.size() == 0) {
            listView.setVisibility(View.GONE);
            setEmptyMessage("没有相关数据");
            showDefaultEmptyView();
        } else if (list != null) {
            userList.addAll(list);
            /**
             * 自定义控件时数据变化后要刷新，否则控件无法显示数据
             */
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * isReset is only forwarded to the response handler; showEmptyV decides whether the loading
     * item is shown first.
     */
    void loadUsers(final boolean isReset, boolean showEmptyV) {

        if (showEmptyV) {
            showLoadingItem();
        }

        ApiRequestParams params = new ApiRequestParams();
        // pageIndex is read here but never advanced in this class.
        params.normalizePageIndex(pageIndex);
        String url = params.getDiscoveryUrlByType(userType);

        ArtistListLoadHandler handler = new ArtistListLoadHandler(this, isReset);
        HttpHelper.get(url, params, handler);
    }


    /**
     * 初始化数据列表
     */
    private void initList() {

        listView = (PullToRefreshListView) findViewById(R.id.itemlist);
        listView.setPullLoadEnabled(false);
        listView.setScrollLoadEnabled(true);

        contentList = listView.getRefreshableView();
        contentList.setDivider(null);
        contentList.setSelector(R.color.list_color);

        // The adapter is given this same list, so appendUsers changes show up after
        // notifyDataSetChanged without building a new adapter.
        userList = new ArrayList<UserModel>();

        userAdapter = new EmptyViewListAdapter(this, userList, this);
        contentList.setAdapter(userAdapter);

        listView.setOnRefreshListener(new ArtistListRefreshListener(this));
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
        OwnerInfoViewHelper helper = null;
        // Reuses recycled rows: the view helper stored in the tag is fetched instead of inflating
        // again.
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_recommend, null, false);
            helper = new OwnerInfoViewHelper(this, convertView);
            convertView.setTag(helper);
        } else {
            helper = (OwnerInfoViewHelper) convertView.getTag();
        }
        // The row binds to userList at the position, not to the item argument the adapter passes.
        helper.bindUser(userList.get(position));
        return convertView;
    }

    /**
     * 初始化标题栏
     */
    public void initTitleBar() {
        BaseTitlebar titlebar = (BaseTitlebar) findViewById(R.id.title_bar);
        if (userType == 2) {
            titlebar.setTitle("艺术家");
        } else if (userType == 5) {
            titlebar.setTitle("收藏家");
        } else if (userType == 4) {
            titlebar.setTitle("策展人");
        }

        titlebar.setLeftButton(R.drawable.btn_back, new ArtistListBackListener(this));
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // Shows the loading item and asks for the current page, the same call onCreate makes.
        showLoadingItem();
        loadUsers(false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the result code must be 1102; any other result is ignored.
        if (requestCode == 1102 &&
                resultCode == 1102) {
            Bundle bundle = data.getBundleExtra("GalleryInfoBundle");
            if (bundle != null) {
                // Merged before being applied, so later results add to or overwrite earlier keys
                // instead of replacing the bundle.
                galleryBundle.putAll(bundle);
                for (int pos = 0; pos < userList.size(); ++pos) {
                    UserModel user = userList.get(pos);
                    // Each loaded user looks up its own key, for example "UserId_42". A user
                    // missing from the bundle keeps its current isWatch value.
                    Boolean watch = bundle.getBoolean("UserId_" + user.getId(), user.isWatch());
                    user.setWatch(watch);
                }
                userAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Returns the collected flags under result code 1102, the same code this screen accepts
        // from its own children.
        Intent intent = new Intent();
        intent.putExtra("GalleryInfoBundle", galleryBundle);
        this.setResult(1102, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 用户类型
        userType = getIntent().getIntExtra("userType", 0);

        setContentView(R.layout.act_organization_or_talent_list);

        // 初始化界面
        initTitleBar();
        // Created before any result can arrive, because onActivityResult and onBackPressed both
        // use it without a null check.
        galleryBundle = new Bundle();
        getIntent().putExtra("GalleryInfoBundle", galleryBundle);

        initList();

        showLoadingItem();
        loadUsers(false, true);
    }
}
