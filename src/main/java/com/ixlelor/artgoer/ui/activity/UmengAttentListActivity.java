/*
 * Shows a paged list of push messages for category 20, drawn with NotificationItemHelper rows.
 * onCreate sets the layout, builds the title bar and the list, then calls loadData.
 * UmengAttentListResponseHandler receives the reply, and onListLoaded appends it to items and
 * redraws through adapter. Marking one message or all messages read is a POST whose reply goes to
 * a handler built with this activity. Each handler and listener receives this activity and can
 * reach its package-visible fields and methods.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.FollowStatusListener;
import com.ixlelor.artgoer.business.viewhelper.NotificationItemHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.UmengPushListModel;

import java.util.ArrayList;
import java.util.List;

public class UmengAttentListActivity extends BaseArtActivity implements FollowStatusListener,ItemViewFactory {

    private ListView listView;
    public PullToRefreshListView refreshList;

    /**
     * Backing rows for the list. It is created in initList and is only appended to in this class.
     */
    List<UmengPushListModel> items;
    EmptyViewListAdapter adapter;
    /**
     * Page number sent with each list request. It starts at 1 and is not changed in this class.
     */
    int page = 1;

    /**
     * Builds the mark-read URL from the message id and posts it. position goes to the handler
     * together with this activity.
     */
    void requestAttentItems(int messageId, final int position){
        ApiRequestParams params = new ApiRequestParams();
        String url = params.setReadMessagePushUrl(messageId);
        Logger.err("关注地址：" + url + "?" + params.toString());
        HttpHelper.getClient().post(url, params, new UmengAttentListMarkReadHandler(this, position));
    }

    void onListLoaded(List<UmengPushListModel> ms) {
        // A null result when no rows are shown yet hides the list and shows the empty view with a
        // no-data message. A null result after rows are shown changes nothing.
        if (ms == null && items.size() == 0) {
            refreshList.setVisibility(View.GONE);
            setEmptyMessage("没有相关数据");
            showDefaultEmptyView();
        } else if (ms != null) {
            items.addAll(ms);
            adapter.notifyDataSetChanged();
        }
    }

    void loadData(boolean isPullRefresh, boolean showLoadingTip) {
        if(showLoadingTip)showLoadingItem();
        ApiRequestParams param = new ApiRequestParams();
        // Category 20 is the same value markAllRead sends, so both calls target the same message
        // list.
        String url = param.getMessagesPushListUrl(20);
        // The current page goes into the query before the request is sent.
        param.normalizePageIndex(page);
        Logger.err("关注地址：" + url + "?" + param.toString());
        HttpHelper.get(url, param, new UmengAttentListResponseHandler(this, isPullRefresh));
    }

    private void initList() {
        refreshList = (PullToRefreshListView) findViewById(R.id.itemlist);
        // More rows load as the list scrolls, not on pull-up.
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        listView = refreshList.getRefreshableView();
        listView.setDivider(getResources().getDrawable(R.color.line_gray));
        listView.setDividerHeight(1);
        listView.setSelector(R.color.list_color);
        listView.setFooterDividersEnabled(false);
        // items must exist before any reply reaches onListLoaded, and before getItemView draws a
        // row, because both read it.
        items = new ArrayList<>();
        adapter = new EmptyViewListAdapter(this, items, this);
        listView.setAdapter(adapter);
        refreshList.setOnRefreshListener(new UmengAttentListRefreshListener(this));
        listView.setOnItemClickListener(new UmengAttentListItemClickListener(this));
    }

    final void markAllRead() {
        ApiRequestParams params = new ApiRequestParams();
        // Same category 20 as loadData.
        String url = params.setAllReadMessagesPushUrl(20);
        Logger.err("关注地址：" + url + "?" + params.toString());
        HttpHelper.getClient().post(url, params, new UmengAttentListMarkAllReadHandler(this));
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
        NotificationItemHelper holder;
        // On first use, a row view is inflated and a NotificationItemHelper is stored in its tag.
        // Recycled views reuse that helper.
        if (convertView == null){
            convertView = LayoutInflater.from(this).inflate(R.layout.row_push_message, null, false);
            holder = new NotificationItemHelper(this, convertView);
            convertView.setTag(holder);
        }
        else{
            holder = (NotificationItemHelper) convertView.getTag();
        }
        // Row data is read from items by position, not from the item argument. This activity is
        // passed along, and onStatusChanged redraws the list.
        holder.bind(items.get(position), this);

        return convertView;
    }

    @Override
    public void onStatusChanged() {
        adapter.notifyDataSetChanged();
    }

    public void initTitleBar() {
        BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("关注");
        titleBar.setLeftButton(R.drawable.btn_back, new UmengAttentBackListener(this));
        titleBar.setRightText("全部已读", new UmengAttentRefreshListener(this));
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();

        // Shows the loading indicator and requests the current page again, as onCreate does.
        showLoadingItem();
        loadData(false, true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initTitleBar and initList, because both look up views in
        // it.
        setContentView(R.layout.act_umeng_list);

        initTitleBar();
        initList();

        showLoadingItem();
        loadData(false, true);
    }
}
