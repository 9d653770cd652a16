/*
 * Lists the CrowdsourOrderList entries for one crowdsourcing order, whose id is the intent's "id"
 * extra, in a pull-to-refresh list that pages as the user scrolls. loadOrders sends a GET for page
 * pageIndex, and CrowdsourcingPayTotalResponseHandler hands results back through the static
 * appendOrders accessor into the orders list behind the adapter. Each row is bound together with
 * orderTotal and its own position; orderTotal is not assigned in this class, so rows receive
 * whatever value it holds at that time. bottomMsg is only looked up here.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.OrderBidHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdsourOrderList;
import com.ixlelor.artgoer.data.CrowdsourOrderTotalList;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CrowdsourcingPayListActivity extends BaseArtActivity implements ItemViewFactory
{
    protected PullToRefreshListView refreshList;
    protected ListView listView;
    private EmptyViewListAdapter adapter;
    /**
     * The same list object is given to the adapter in initAdapter, so it is changed in place and
     * never replaced.
     */
    List<CrowdsourOrderList> orders;
    CrowdsourOrderTotalList orderTotal;
    TextView bottomMsg;
    int pageIndex = 1;

    // Accessors used by the response handler and refresh listener
    static void appendOrders(CrowdsourcingPayListActivity activity, List list, boolean isRefresh)
    {
        // The raw List is passed on unchecked, so its elements must be CrowdsourOrderList, or the
        // implicit cast in getItemView fails.
        activity.appendOrders(list, isRefresh);
    }

    static void loadOrders(CrowdsourcingPayListActivity activity, boolean showLoading)
    {
        activity.loadOrders(showLoading);
    }

    private void appendOrders(List<CrowdsourOrderList> updateOrders, boolean isRefresh)
    {
        // A refresh clears the previous rows so the first page replaces them.
        if (isRefresh)
        {
            orders.clear();
        }
        if (updateOrders != null)
        {
            orders.addAll(updateOrders);
        }
        adapter.notifyDataSetChanged();

        // A paging load that returns an empty list steps back one page: from page 4 to 3, or stays
        // at 1, and then stops further scroll loading.
        if (!isRefresh && updateOrders.size() == 0)
        {
            pageIndex = (pageIndex > 1) ? (pageIndex - 1) : 1;
            refreshList.setHasMoreData(false);
        }
    }

    /**
     * The order id is read from the intent each time; showLoading only affects the handler.
     */
    private void loadOrders(boolean showLoading)
    {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCrowdsourcingOrderListUrl(getOrderId());
        params.normalizePageIndex(pageIndex);
        Logger.verbose("众包列表:" + url + "?" + params.toString());
        CrowdsourcingPayTotalResponseHandler handler = new CrowdsourcingPayTotalResponseHandler(this, showLoading);
        HttpHelper.getClient().get(url, params, handler);
    }

    private void initViews()
    {
        bottomMsg = (TextView) findViewById(R.id.tv_bottom_msg);

        refreshList = (PullToRefreshListView) findViewById(R.id.listitem);
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        listView = refreshList.getRefreshableView();
        refreshList.setPullLoadEnabled(false);
        refreshList.setPullRefreshEnabled(true);
        refreshList.setScrollLoadEnabled(true);

        // Sets a divider height of 0 dp, so rows touch each other.
        listView.setDividerHeight(DisplayUtil.dp2px(this, 0.0F));

        CrowdsourcingPayListRefreshListener refreshListener = new CrowdsourcingPayListRefreshListener(this);

        listView.setOnItemClickListener(new CrowdsourcingPayListItemClickListener(this));
        refreshList.setOnRefreshListener(refreshListener);
        titleBar.setTitle("接单确认");
        titleBar.setLeftButton(R.drawable.btn_back, new CrowdsourcingPayListBackListener(this));
    }

    /**
     * Returns 0 when the intent has no "id" extra.
     */
    private int getOrderId()
    {
        return this.getIntent().getIntExtra("id", 0);
    }

    private void initAdapter()
    {
        orders = new ArrayList<CrowdsourOrderList>();
        adapter = new EmptyViewListAdapter(this, orders, this);
        listView.setAdapter(adapter);
    }

    /**
     * Binds from orders by position, passing the shared orderTotal and the position to the helper;
     * the holder is read back from the tag whether the view is new or recycled.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object data)
    {
        OrderBidHelper holder = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_crowdsourcing_paylist, null, false);
            holder = new OrderBidHelper(this, convertView);
            convertView.setTag(holder);
        }
        holder = (OrderBidHelper) convertView.getTag();
        holder.bind(orders.get(position), orderTotal, position);
        return convertView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_bottom_listview);

        showLoadingItem();
        // listView must exist before initAdapter sets the adapter on it, so the order of these
        // calls matters.
        initViews();
        initAdapter();
        loadOrders(true);
    }
}
