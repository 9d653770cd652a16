/*
 * Lists the user's DIY customizations in a plain list with pull and scroll loading all turned off.
 * onCreate binds the views and an empty adapter. Each onResume requests the list again with
 * emptyList true. DiyResponseHandler returns the result through onDiyLoaded, which replaces the
 * list contents. Rows are drawn by getItemView through GoodsOrderHolder.
 */
package com.ixlelor.artgoer.business.store;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.GoodsOrderHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsCustomDiyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * DIY列表
 * 
 */
public class MyCustomizeDiyActivity extends BaseArtActivity implements
        ItemViewFactory {
    protected PullToRefreshListView refreshList;

    protected ListView listView;

    private List<GoodsCustomDiyModel> diyList;

    private EmptyViewListAdapter adapter;

    /**
     * The title bar is kept in its own field; this activity never sets the inherited titleBar.
     */
    private BaseTitlebar titleBar2;

    // Lets the response handler reach the private method
    static void onDiyLoaded(MyCustomizeDiyActivity activity, List list, boolean emptyList) {
        activity.appendDiy(list, emptyList);
    }

    /**
     * With emptyList true, the old rows are cleared first, so each reload replaces the list rather
     * than adding to it; false appends.
     */
    void appendDiy(List<GoodsCustomDiyModel> list, boolean emptyList) {
        if (emptyList) {
            diyList.clear();
        }
        diyList.addAll(list);

        adapter.notifyDataSetChanged();
    }

    private void loadDiyList(boolean emptyList) {

        ApiRequestParams params = new ApiRequestParams();
        // No page parameter is set on this request.
        String url = params.getMyCustomizeUrl();

        Logger.verbose("我的DIY列表:" + url + "?" + params.toString());

        DiyResponseHandler handler = new DiyResponseHandler(this, emptyList);
        HttpHelper.getClient().get(url, params, handler);
    }

    private void initViews() {
        refreshList = (PullToRefreshListView) findViewById(R.id.itemlist);
        titleBar2 = (BaseTitlebar) findViewById(R.id.title_bar);

        listView = refreshList.getRefreshableView();

        // Divider height 0 hides the white divider, and the selector is fully transparent.
        listView.setDivider(new ColorDrawable(0xffffffff));
        listView.setSelector(new ColorDrawable(0x00ffffff));
        listView.setDividerHeight(0);

        // Pull-up, pull-down and scroll loading are all disabled, so the list changes only on
        // reload.
        refreshList.setPullLoadEnabled(false);
        refreshList.setPullRefreshEnabled(false);
        refreshList.setScrollLoadEnabled(false);

        titleBar2.setTitle("我的DIY");
        titleBar2.setLeftIcon(R.drawable.btn_back, new DiyCloseClickListener(this));
    }

    private void initAdapter() {
        diyList = new ArrayList<GoodsCustomDiyModel>();
        adapter = new EmptyViewListAdapter(this, diyList, this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fm_store_home);

        initViews();

        // Must follow initViews, which sets listView.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first after onCreate; clearing the list first
        // keeps rows from doubling.
        loadDiyList(true);
    }

    @Override
    public View getItemView(int index, View convertView, ViewGroup parent,
            Object data) {
        GoodsOrderHolder holder = null;

        if (convertView == null) {
            // Inflated with the application context rather than the activity.
            convertView = LayoutInflater.from(getApplicationContext()).inflate(
                    R.layout.item_mydiy, null, false);
            // The holder is built from the new view and stored in its tag for reuse when the view
            // is recycled.
            holder = new GoodsOrderHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsOrderHolder) convertView.getTag();
        }

        GoodsCustomDiyModel diyModel = (GoodsCustomDiyModel) data;
        holder.bindGoods(diyModel);
        return convertView;
    }
}
