/*
 * Lists the users tied to one crowdsourcing order, taking the order id from the intent's "id"
 * extra, in a pull-to-refresh list that loads more as the user scrolls. loadUsers sends pageIndex
 * as a "pageIndex" parameter, and OrderUsersResponseHandler, told whether the load is a refresh,
 * feeds the result to appendUsers. onPrepareData goes back to page 1 and reloads as a refresh.
 * onActivityResult copies follow states returned by another screen onto the users already loaded.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.GalleryUserInfoHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserModel;

import java.util.ArrayList;
import java.util.List;

public class OrderListUsersActivity extends BaseArtActivity implements ItemViewFactory
{
    PullToRefreshListView refreshList;
    private ListView listView;
    private EmptyViewListAdapter adapter;
    private List<UserModel> users;
    int pageIndex = 1;

    /**
     * A refresh clears the old users first; notifying the adapter afterwards redraws the list even
     * when nothing was added.
     */
    void appendUsers(List<UserModel> updateUsers, boolean isRefresh)
    {
        if (isRefresh)
        {
            users.clear();
        }
        if (updateUsers != null)
        {
            users.addAll(updateUsers);
        }
        adapter.notifyDataSetChanged();
        
        // A null list on a non-refresh load counts as an empty page.
        if (!isRefresh && (updateUsers == null || updateUsers.size() == 0))
        {
            // For example, an empty page while on page 2 sets pageIndex back to 1 and stops scroll
            // loading.
            pageIndex = (pageIndex > 1) ? (pageIndex - 1) : 1;
            refreshList.setHasMoreData(false);
        }
    }

    /**
     * pageIndex is put into the params before the URL is built; isRefresh is only handed to the
     * handler.
     */
    void loadUsers(boolean isRefresh, boolean showLoading)
    {
        if (showLoading)
        {
            showLoadingItem();
        }
        ApiRequestParams params = new ApiRequestParams();
        params.put("pageIndex", pageIndex);
        String url = params.getCrowdsourcingOrderUserListUrl(getOrderId());
        HttpHelper.get(url, params, new OrderUsersResponseHandler(this, isRefresh));
    }

    private void initViews()
    {
        // users must already exist, because the adapter wraps that same list; onCreate creates it
        // before calling initViews.
        adapter = new EmptyViewListAdapter(this, users, this);
        refreshList = (PullToRefreshListView) findViewById(R.id.fansList);
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        listView = refreshList.getRefreshableView();
        listView.setDivider(null);
        listView.setSelector(R.color.list_color);
        listView.setAdapter(adapter);
        refreshList.setOnRefreshListener(new OrderListRefreshListener(this));
    }

    private int getOrderId()
    {
        return this.getIntent().getIntExtra("id", 0);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent,
            Object data)
    {
        GalleryUserInfoHelper fansHelper = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_order_user, null, false);
            fansHelper = new GalleryUserInfoHelper(this, convertView);
            convertView.setTag(fansHelper);
        }
        else
        {
            fansHelper = (GalleryUserInfoHelper) convertView.getTag();
        }
        // Binds from users by position, whether the row is new or recycled.
        fansHelper.bind(users.get(position), null);
        return convertView;
    }

    public void initTitleBar()
    {
        BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("接单用户");
        titleBar.setLeftButton(R.drawable.btn_back, new OrderListBackListener(this));
    }

    /**
     * Resets paging and re-enables loading more, then loads page 1 as a refresh; showLoading is
     * false because the loading item has just been shown. The superclass call runs last.
     */
    @Override
    protected void onPrepareData()
    {
        pageIndex = 1;
        refreshList.setHasMoreData(true);
        showLoadingItem();
        loadUsers(true, false);
        super.onPrepareData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Acts only when both the request code and the result code are 1102.
        if (requestCode == 1102
                && resultCode == 1102)
        {
            Bundle b = data.getBundleExtra("GalleryInfoBundle");

            if (b != null)
            {
                for (int i = 0; i < users.size(); ++i)
                {
                    UserModel userModel = users.get(i);

                    // Looks up each user's flag under "UserId_" plus the user's id, so id 42 reads
                    // "UserId_42"; a user missing from the bundle keeps its current flag.
                    userModel.setWatch(b.getBoolean("UserId_" + userModel.getId(), userModel.isWatch()));
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fans);
        users = new ArrayList<UserModel>();
        initTitleBar();
        initViews();
        // The first load is not a refresh and shows the loading item, starting from page 1.
        loadUsers(false, true);
    }
}
