/*
 * Lists crowdsourcing projects in a pull-to-refresh list that loads further pages as the user
 * scrolls. loadProjects sends a GET for page pageIndex, and CrowdsourcingListResponseHandler
 * passes the result back through the static appendProjects accessor, which either replaces or
 * extends the projects list that backs the adapter. appendProjects steps pageIndex back when a
 * paging request returns nothing and turns off further loading. Row clicks, refreshes and the back
 * button each go to a listener class that is given this activity.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CrowdsourcingViewHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdsourcingProjectsListVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CrowdsourcingListActivity extends BaseArtActivity implements ItemViewFactory
{
    protected PullToRefreshListView refreshList;
    protected ListView listView;
    private EmptyViewListAdapter adapter;
    List<CrowdsourcingProjectsListVoModel> projects;
    /**
     * Starts at 1, the first page.
     */
    int pageIndex = 1;

    // Accessors used by the response handler and refresh listener
    static void appendProjects(CrowdsourcingListActivity activity, List list, boolean isRefresh)
    {
        // The raw List is passed on unchecked, so its elements must be
        // CrowdsourcingProjectsListVoModel, or the implicit cast in getItemView fails.
        activity.appendProjects(list, isRefresh);
    }

    static void loadProjects(CrowdsourcingListActivity activity, boolean showLoading)
    {
        activity.loadProjects(showLoading);
    }

    private void appendProjects(List<CrowdsourcingProjectsListVoModel> updateProjects, boolean isRefresh)
    {
        // A refresh clears the old rows first, so the first page replaces them instead of being
        // added to them.
        if (isRefresh)
        {
            projects.clear();
        }
        if (updateProjects != null)
        {
            projects.addAll(updateProjects);
        }
        // Notifies the adapter even when nothing was added, so the list also redraws after a
        // refresh that emptied it.
        adapter.notifyDataSetChanged();

        // Only a paging load that returns an empty list counts as the end: on page 3, pageIndex
        // goes back to 2 and loading more is switched off; on page 1 it stays at 1.
        if (!isRefresh && updateProjects.size() == 0)
        {
            pageIndex = (pageIndex > 1) ? (pageIndex - 1) : 1;
            refreshList.setHasMoreData(false);
        }
    }

    /**
     * Every call sends a new GET with its own handler; showLoading is only handed to that handler.
     */
    private void loadProjects(boolean showLoading)
    {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCrowdsourcingListUrl();
        params.normalizePageIndex(pageIndex);
        Logger.verbose("众包列表:" + url + "?" + params.toString());
        CrowdsourcingListResponseHandler handler = new CrowdsourcingListResponseHandler(this, showLoading);
        HttpHelper.getClient().get(url, params, handler);
    }

    private void initViews()
    {
        refreshList = (PullToRefreshListView) findViewById(R.id.listitem);
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        listView = refreshList.getRefreshableView();
        refreshList.setPullLoadEnabled(false);
        refreshList.setPullRefreshEnabled(true);
        refreshList.setScrollLoadEnabled(true);

        // Sets a divider height of 0 dp, so rows touch each other.
        listView.setDividerHeight(DisplayUtil.dp2px(this, 0.0F));

        CrowdsourcingListRefreshListener refreshListener = new CrowdsourcingListRefreshListener(this);

        listView.setOnItemClickListener(new CrowdsourcingListItemClickListener(this));
        refreshList.setOnRefreshListener(refreshListener);
        titleBar.setTitle("众包");
        titleBar.setLeftButton(R.drawable.btn_back, new CrowdsourcingListBackListener(this));
    }

    private void initAdapter()
    {
        projects = new ArrayList<CrowdsourcingProjectsListVoModel>();
        adapter = new EmptyViewListAdapter(this, projects, this);
        listView.setAdapter(adapter);
    }

    /**
     * Binds by position from projects rather than from the data argument, and reads the holder
     * back from the tag on both paths.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object data)
    {
        CrowdsourcingViewHolder holder = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_crowdsouring_index_list, null, false);
            holder = new CrowdsourcingViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        holder = (CrowdsourcingViewHolder) convertView.getTag();
        holder.bind(projects.get(position));

        return convertView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_listview);

        showLoadingItem();
        // initViews must run before initAdapter, which needs listView; then page 1 is loaded with
        // the loading state shown.
        initViews();
        initAdapter();
        loadProjects(true);
    }
}
