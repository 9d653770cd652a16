/*
 * Lists the fans of the user named by the otherUserId extra in a pull-to-refresh list. onCreate
 * sets up the title bar and list, then loads with clearOldList true, and onPrepareData reloads
 * from page 1. Each response goes through FansLoadHandler, and showUsers swaps the whole list into
 * the adapter. Follow states changed elsewhere come back through onActivityResult and are patched
 * into the loaded users.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.FansAdapter;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserModel;

import java.util.List;

/**
 * 粉丝
 *
 */
public class FansActivity extends BaseArtActivity {

    FansAdapter adapter;

    PullToRefreshListView listView;

    private ListView refreshableListView;

    private List<UserModel> users;

    /**
     * Page number sent with every request. It starts at 1 for the first load in onCreate, and
     * onPrepareData resets it to 1.
     */
    int pageIndex = 1;

    void showUsers(List<UserModel> result) {
        // The result replaces users instead of being appended, so the adapter shows exactly the
        // last list passed in.
        users = result;

        adapter.setUsers(users);
        adapter.notifyDataSetChanged();

        // An empty list hides the whole list view and shows the default empty view with a fixed
        // message.
        if(adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            setEmptyMessage("没有粉丝");
            showDefaultEmptyView();
        }
    }

    void loadFans(boolean refresh, boolean clearOldList) {
        // The loading item is shown here only when clearOldList is true. onPrepareData shows it
        // itself and passes false, so it appears once either way.
        if(clearOldList) showLoadingItem();

        ApiRequestParams params = new ApiRequestParams();
        params.put("pageIndex", pageIndex);

        String url = params.getFansUrl(getOtherUserId());
        HttpHelper.get(url, params, new FansLoadHandler(this, refresh));
    }

    private void initList() {
        adapter = new FansAdapter(this);
        listView = (PullToRefreshListView) findViewById(R.id.fansList);
        listView.setPullLoadEnabled(false);
        // More pages load through scrolling, not by pulling up.
        listView.setScrollLoadEnabled(true);
        refreshableListView = listView.getRefreshableView();
        refreshableListView.setDivider(null);
        refreshableListView.setSelector(R.color.list_color);
        refreshableListView.setAdapter(adapter);

        listView.setOnRefreshListener(new FansRefreshListener(this));
    }

    private int getOtherUserId() {
        // Defaults to 0 when the extra is absent, and that 0 goes into the fans URL.
        int otherUserId = getIntent().getIntExtra("otherUserId", 0);
        return otherUserId;
    }

    public void initTitleBar() {
        BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle(getResources().getString(R.string.fans));
        titleBar.setLeftButton(R.drawable.btn_back, new FansBackListener(
                FansActivity.this));
    }

    @Override
    protected void onPrepareData() {
        pageIndex = 1;
        listView.setHasMoreData(true);
        showLoadingItem();
        loadFans(true, false);
        super.onPrepareData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1102 && resultCode == 1102) { // 同步返回的关注状态
            Bundle bd = data.getBundleExtra("GalleryInfoBundle");
            if (bd != null && users != null) {
                // Nothing is updated until users is loaded; a result before the first response arrives
                // is ignored.
                for (int i = 0; i < users.size(); i++) {
                    UserModel user = users.get(i);
                    // Each state is read from a key such as "UserId_42"; a user with no key keeps
                    // its current state as the default.
                    boolean isCurrentWatchState = bd.getBoolean("UserId_"+user.getId(), user.isWatch());
                    user.setWatch(isCurrentWatchState);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_fans);

        initTitleBar();
        initList();

        loadFans(false, true);
    }
}
