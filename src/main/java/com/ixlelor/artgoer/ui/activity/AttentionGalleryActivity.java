/*
 * Lists the galleries a viewed user follows, loading them page by page and drawing each row with
 * OwnerInfoViewHelper.bindGallery. When a child screen reports gallery watch changes, they are
 * applied to the loaded rows and merged into resultBundle. finish hands that bundle back to the
 * caller, so the changes also reach the screen that opened this one. resultBundle must exist
 * before onActivityResult or finish run, which is why onCreate creates it first.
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
import com.ixlelor.artgoer.data.GalleryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的机构
 */
@SuppressLint("UseSparseArrays")
public class AttentionGalleryActivity extends BaseArtActivity implements ItemViewFactory {

    private ListView listView;
    private EmptyViewListAdapter adapter;
    PullToRefreshListView refreshList;

    List<GalleryModel> galleries;
    /**
     * This page number goes through normalizePageIndex on every request; scroll loading is enabled
     * below, so more pages can be requested.
     */
    int pageIndex = 1;
    /**
     * Collects every change reported by child screens across this screen's lifetime; it is created
     * in onCreate and returned in finish.
     */
    private Bundle resultBundle;


    /**
     * 加载关注列表(机构)
     */
    void loadGalleries(boolean refresh, boolean enableHeader) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getWatchGalleriesUrl(getOtherUserId());
        params.normalizePageIndex(this.pageIndex);
        // The refresh flag is passed on to AttentionGalleryResponseHandler; enableHeader is not
        // used.
        HttpHelper.get(url, params, new AttentionGalleryResponseHandler(this, refresh));
    }


    /**
     * 初使化
     */
    private void initViews() {
        this.galleries = new ArrayList<GalleryModel>();
        // The adapter reads the galleries list directly, so in-place edits followed by
        // refreshAdapter redraw the rows.
        this.adapter = new EmptyViewListAdapter(getActivityContext(), this.galleries, this);

        refreshList = (PullToRefreshListView) findViewById(R.id.fansList);
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        listView = refreshList.getRefreshableView();
        listView.setDivider(null);
        listView.setSelector(R.color.list_color);
        listView.setAdapter(this.adapter);
        refreshList.setOnRefreshListener(new AttentionGalleryRefreshListener(this));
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

        GalleryModel model = this.galleries.get(position);
        // Each row is bound by position from galleries; the adapter's item argument o is not used.
        helper.bindGallery(model);

        return cv;
    }


    public void initTitlebar() {
        BaseTitlebar titlebar = (BaseTitlebar) findViewById(R.id.title_bar);
        titlebar.setTitle("关注-机构");
        titlebar.setLeftButton(R.drawable.btn_back, new AttentionGalleryBackClickListener(this));
    }

    /**
     * 加载用户数据
     */
    @Override
    protected void onPrepareData() {
        super.onPrepareData();

        this.showLoadingItem();
        this.loadGalleries(false, true);
    }

    /**
     * 用户操作数据
     * <p/>
     * 记录本页的操作结果,在 finish 时传回上层
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode != 1102
                || resultCode != 1102) {
            return;
        }

        Bundle b = data.getBundleExtra("GalleryInfoBundle");
        if (b == null) {
            return;
        }

        // The merge comes first, so the parent also receives changes for galleries this page has
        // not loaded; putAll overwrites earlier values under the same key.
        resultBundle.putAll(b);
        for (int i = 0; i < this.galleries.size(); i++) {
            GalleryModel g = this.galleries.get(i);
            g.attention = b.getBoolean("GalleryId_" + g.id, g.attention);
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
        this.loadGalleries(false, true);
    }

    @Override
    public void finish() {
        Intent i = new Intent();
        i.putExtra("GalleryInfoBundle", resultBundle);
        // The result is always 1102 with the accumulated bundle, even when nothing changed,
        // matching the code and key this class checks in onActivityResult.
        setResult(1102,i);
        super.finish();
    }
}
