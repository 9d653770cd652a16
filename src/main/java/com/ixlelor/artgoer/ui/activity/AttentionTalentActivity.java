/*
 * Lists the users a viewed user follows, loading them page by page and binding each row with
 * OwnerInfoViewHelper.bindUser. Watch changes returned by child screens update the matching loaded
 * users. The whole returned bundle is merged into resultBundle, and finish hands it back to the
 * caller. onCreate creates resultBundle before anything else can reach it.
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
import com.ixlelor.artgoer.business.viewhelper.OwnerInfoViewHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人
 */
@SuppressLint("UseSparseArrays")
public class AttentionTalentActivity extends BaseArtActivity implements ItemViewFactory {

    private ListView listView;
    private EmptyViewListAdapter adapter;
    PullToRefreshListView refreshList;

    List<UserModel> users;
    /**
     * This page number goes through normalizePageIndex on each request; scroll loading is enabled
     * below.
     */
    int pageIndex = 1;
    private Bundle resultBundle;


    /**
     * 加载关注列表(达人)
     */
    void loadTalents(boolean refresh, boolean enableHeader) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getWatchUsersUrl(getOtherUserId());
        params.normalizePageIndex(this.pageIndex);
        // The refresh flag is passed on to AttentionTalentResponseHandler; enableHeader is not
        // used.
        HttpHelper.getClient().get(url, params, new AttentionTalentResponseHandler(this, refresh));
    }


    /**
     * 初使化
     */
    private void initViews() {
        this.users = new ArrayList<UserModel>();
        // The adapter reads the users list directly, so appendUsers followed by refreshAdapter
        // shows the new rows.
        this.adapter = new EmptyViewListAdapter(getActivityContext(), this.users, this);

        refreshList = (PullToRefreshListView) findViewById(R.id.fansList);
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        listView = refreshList.getRefreshableView();
        listView.setDivider(null);
        listView.setSelector(R.color.list_color);
        listView.setAdapter(this.adapter);
        refreshList.setOnRefreshListener(new AttentionTalentRefreshListener(this));
    }

    /**
     * 刷新当前的适配器
     */
    final void refreshAdapter() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * 获取被查看用户的 ID
     */
    private int getOtherUserId() {
        return getIntent().getIntExtra("otherUserId", 0);
    }


    @Override
    public View getItemView(int position, View cv, ViewGroup p, Object o) {
        OwnerInfoViewHelper helper;
        if (cv == null) {
            cv = LayoutInflater.from(this).inflate(R.layout.item_recommend, null, false);
            helper = new OwnerInfoViewHelper(this, cv);
            cv.setTag(helper);
        } else {
            helper = (OwnerInfoViewHelper) cv.getTag();
        }

        UserModel user = this.users.get(position);
        // Rows are bound by position from users; the adapter's item argument o is not used.
        helper.bindUser(user);

        return cv;
    }


    /**
     * A null list is ignored and duplicates are not filtered out. The adapter is not notified
     * here, so callers must call refreshAdapter afterwards.
     */
    public void appendUsers(List<UserModel> models) {
        if (models != null) {
            this.users.addAll(models);
        }
    }


    public void initTitlebar() {
        BaseTitlebar titlebar = (BaseTitlebar) findViewById(R.id.title_bar);
        titlebar.setTitle("关注");
        titlebar.setLeftButton(R.drawable.btn_back, new AttentionTalentBackClickListener(this));
    }

    /**
     * 加载用户数据
     */
    @Override
    protected void onPrepareData() {
        super.onPrepareData();

        this.showLoadingItem();
        this.loadTalents(false, true);
    }

    /**
     * 用户操作数据
     *
     * 记录本页的操作结果,在 finish 时传回上层
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode != 1102
                || resultCode != 1102) {
            return;
        }

        // Child results arrive under the same GalleryInfoBundle key the gallery screen uses; user
        // entries inside it are keyed UserId_ plus the id.
        Bundle b = data.getBundleExtra("GalleryInfoBundle");
        if (b == null) {
            return;
        }

        // The whole bundle is merged, including any GalleryId_ entries, so they are passed upward
        // in finish too.
        resultBundle.putAll(b);
        for (int i = 0; i < this.users.size(); i++) {
            UserModel u = this.users.get(i);
            // A missing key keeps the current watch state; UserId_12=true marks only user 12 as
            // watched.
            u.setWatch(b.getBoolean("UserId_" + u.getId(), u.isWatch()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultBundle = new Bundle();
        // The same bundle is also stored on the launching intent under GalleryInfoBundle.
        getIntent().putExtra("GalleryInfoBundle", resultBundle);
        setContentView(R.layout.act_fans);
        this.initTitlebar();
        this.initViews();
        this.showLoadingItem();
        this.loadTalents(false, true);
    }

    @Override
    public void finish() {
        Intent i = new Intent();
        i.putExtra("GalleryInfoBundle", resultBundle);
        // The result is always 1102 with the merged bundle, even when no child reported anything.
        setResult(1102,i);
        super.finish();
    }
}
