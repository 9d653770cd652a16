/*
 * Shows a user's works as a three-column picture grid with scroll-to-load paging. On the owner's
 * own page it also shows a publish button. initViews sets up the title bar and grid and fires the
 * first load request. initAdapter binds the works list to an EmptyViewListAdapter whose rows come
 * from getItemView, and bindListeners wires item clicks and long clicks. Request handlers and
 * listeners are given this activity. works holds the shown items and pageIndex the page to
 * request; both are used by showWorks, loadWorks and deleteWork.
 */
package com.ixlelor.artgoer.business.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.PictureWorkHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.popwindow.ScreenWidthDialog;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MySpecialActivity extends BaseArtActivity implements
        ItemViewFactory {

    ScreenWidthDialog popWindow;

    private GridView gridView;
    EmptyViewListAdapter adapter;
    List<ExhibitWorkVoModel> works;
    PullToRefreshGridViewWithHeaderAndFooter refreshView;
    /**
     * Starts at 1. showWorks treats 1 as a fresh list and never lets the value drop below 1.
     */
    int pageIndex = 1;

    // requests deletion of the work at the given position
    void deleteWork(int position) {
    	ApiRequestParams params = new ApiRequestParams();
    	// position must be a valid index into works; the work's id is turned into a string by
    	// concatenation.
    	String url = params.getDeleteArtistWorksUrl(getPageUserId(),""+works.get(position).id);
    	params.normalizePageIndex(pageIndex);
    	MySpecialDeleteHandler deleteHandler = new MySpecialDeleteHandler(this, position);
        // Sent as a GET, with the same params object that also carries the current page index.
        HttpHelper.getClient().get(url, params, deleteHandler);
    }

    /**
     * Page 1 replaces the list and later pages append to it, while null leaves the list as it is.
     * A null or empty result steps pageIndex back by one but not below 1; for example, 3 becomes 2
     * and 1 stays 1. It then shows the empty view if nothing is listed, or turns off load-more
     * otherwise.
     */
    void showWorks(List<ExhibitWorkVoModel> works) {
        if (works != null) {
            if (pageIndex == 1) {
                this.works.clear();
            }
            this.works.addAll(works);
            adapter.notifyDataSetChanged();
        }

        if (works == null || works.size() == 0) {
            pageIndex = pageIndex > 1 ? pageIndex - 1 : 1;
            if (this.works.size() == 0) {
                showDefaultEmptyView();
            } else {
               refreshView.setHasMoreData(false);
            }
        }
    }

    void loadWorks(boolean append) {
    	ApiRequestParams params = new ApiRequestParams();
    	String url = params.getArtistWorksListUrl(getPageUserId());
    	// pageIndex is read at call time, so its current value decides which page the request asks
    	// for.
    	params.normalizePageIndex(pageIndex);
        MySpecialLoadHandler loadHandler = new MySpecialLoadHandler(this);
        HttpHelper.getClient().get(url, params, loadHandler);
    }

    private void initViews() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        if(isOwnProfile()) {
        	titleBar.setTitle("我的作品");
        } else {
        	titleBar.setTitle("TA的作品");
        }
        titleBar.setLeftButton(R.drawable.btn_back, new MySpecialBackClickListener(this));
        // Only the owner gets the publish button. isOwnProfile compares ids and does not check
        // login.
        if (isOwnProfile()) {
            titleBar.setRightButton("发布", new MySpecialActionClickListener(this));
        }
        refreshView = (PullToRefreshGridViewWithHeaderAndFooter) findViewById(R.id.itemlist);
        refreshView.setPullLoadEnabled(false);
        refreshView.setScrollLoadEnabled(true);

        gridView = refreshView.getRefreshableView();
        gridView.setNumColumns(3);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setHorizontalScrollBarEnabled(false);
        gridView.setVerticalSpacing(DisplayUtil.dp2px(this, 1.0F));
        gridView.setHorizontalSpacing(DisplayUtil.dp2px(this, 1.0F));
        gridView.setBackgroundColor(getResources().getColor(R.color.white));
        gridView.setSelector(R.color.transparent);
        
        MySpecialRefreshListener refreshListener = new MySpecialRefreshListener(this);
        refreshView.setOnRefreshListener(refreshListener);
        // Runs before initAdapter, so works and adapter are still null here. showWorks needs both,
        // and onCreate creates them right after initViews returns.
        showLoadingItem();
        loadWorks(true);
    }

    private void bindListeners() {
        gridView.setOnItemClickListener(new MySpecialItemClickListener(this));
        gridView.setOnItemLongClickListener(new MySpecialItemLongClickListener(this));
    }

    private void initAdapter() {
        works = new ArrayList<ExhibitWorkVoModel>();
        adapter = new EmptyViewListAdapter(this, works, this);
        gridView.setAdapter(adapter);
    }

    /**
     * With no otherUserId extra, getPageUserId returns the current id, so this is true.
     */
    final boolean isOwnProfile() {
        return getPageUserId() == UserInfoModel.getInstance().getId();
    }

    @Override
    public View getItemView(int position, View view, ViewGroup parent,
            Object object) {
        PictureWorkHelper holder = null;
        // Rows are recycled: a fresh row is inflated and its PictureWorkHelper stored as the tag,
        // and a reused row gets that helper back.
        if (view == null) {
            view = LayoutInflater.from(this).inflate(
                    R.layout.item_collect_picture, null, false);
            holder = new PictureWorkHelper(this, view);
            view.setTag(holder);
        } else {
            holder = (PictureWorkHelper) view.getTag();
        }
        holder.showPicture(works.get(position).worksPic);
        return view;
    }

    protected int getPageUserId() {
        return getIntent().getIntExtra("otherUserId",
                UserInfoModel.getInstance().getId());
    }

    @Override
    public void showDefaultEmptyView() {
        // The message is set before the base class shows the empty view, so that view shows this
        // text.
        setEmptyMessage("没有发布作品！");
        super.showDefaultEmptyView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this result code triggers a reload. It resets to page 1, reloads, and re-enables
        // the load-more that showWorks may have turned off.
        if (resultCode == 10016) {
            pageIndex = 1;
            loadWorks(true);
            refreshView.setHasMoreData(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gridview_list);
        initViews();
        initAdapter();
        bindListeners();
    }
}
