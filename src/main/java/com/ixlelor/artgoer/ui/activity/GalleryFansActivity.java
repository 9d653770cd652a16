/*
 * Lists a gallery's followers in a pull-to-refresh list. onCreate builds the title bar and the
 * list, then loadFans sends a GET for page pageIndex; the reply goes to GalleryFansLoadHandler
 * together with this activity and the refresh flag. showUsers hands a whole result list to the
 * adapter and swaps in an empty view when the adapter holds nothing. Follow changes made on a
 * user's screen come back through onActivityResult and are written onto the shown users in place.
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
 * 机构粉丝：the users who follow a gallery (intent extra "galleryId"), shown as FansActivity
 * shows a user's fans, with its own handler, refresh and back listeners.
 */
public class GalleryFansActivity extends BaseArtActivity {

    FansAdapter adapter;

    PullToRefreshListView listView;

    private List<UserModel> users;

    /** Pages count from 1; a pull-down sets it back to 1. */
    int pageIndex = 1;

    /**
     * Replaces rather than appends: the given list becomes the adapter's data as a whole, so any
     * merging of pages has to be done by the caller.
     */
    void showUsers(List<UserModel> result) {
        users = result;
        adapter.setUsers(users);
        adapter.notifyDataSetChanged();

        // An empty result hides the list and shows the default empty view with the message 没有粉丝.
        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            setEmptyMessage("没有粉丝");
            showDefaultEmptyView();
        }
    }

    void loadFans(boolean refresh, boolean showLoading) {
        // showLoading only controls the loading item; the request is sent either way.
        if (showLoading) showLoadingItem();

        ApiRequestParams params = new ApiRequestParams();
        params.put("pageIndex", pageIndex);

        // The gallery id comes from the intent; a missing extra gives 0, which is still put into
        // the URL.
        String url = params.getGalleryFans(getGalleryId());
        // refresh is not used here; it only travels with the handler to the reply.
        HttpHelper.get(url, params, new GalleryFansLoadHandler(this, refresh));
    }

    private void initList() {
        adapter = new FansAdapter(this);
        listView = (PullToRefreshListView) findViewById(R.id.fansList);
        // Pull-up is off and scroll loading is on, so further pages come from scrolling to the end
        // rather than a gesture.
        listView.setPullLoadEnabled(false);
        listView.setScrollLoadEnabled(true);
        ListView refreshableListView = listView.getRefreshableView();
        refreshableListView.setDivider(null);
        refreshableListView.setSelector(R.color.list_color);
        refreshableListView.setAdapter(adapter);

        listView.setOnRefreshListener(new GalleryFansRefreshListener(this));
    }

    private int getGalleryId() {
        return getIntent().getIntExtra("galleryId", 0);
    }

    public void initTitleBar() {
        BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle(getResources().getString(R.string.fans));
        titleBar.setLeftButton(R.drawable.btn_back, new GalleryFansBackListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Follow states changed on a user's page come back as "UserId_<id>" booleans.
        if (requestCode == 1102 && resultCode == 1102 && users != null) {
            // The bundle holds one boolean per changed user. Users without an entry keep their
            // current isWatch, which is the default passed to getBoolean; for example, "UserId_42"
            // set to false unfollows user 42 in the list, while every other user stays as it was.
            Bundle bd = data.getBundleExtra("GalleryInfoBundle");
            if (bd != null) {
                for (int i = 0; i < users.size(); i++) {
                    UserModel user = users.get(i);
                    user.setWatch(bd.getBoolean("UserId_" + user.getId(), user.isWatch()));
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
        // The first load is not a refresh and shows the loading item.
        loadFans(false, true);
    }
}
