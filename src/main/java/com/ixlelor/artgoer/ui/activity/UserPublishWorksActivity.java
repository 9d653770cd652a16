/*
 * Lists the signed-in user's published works in a pull-to-refresh list whose first row is a fixed
 * entry for sending a new work. requestWorks fetches the current pageIndex for the user id from
 * UserInfoModel and hands the reply to UserPublishWorksResponseHandler. updateWorks then merges
 * the returned page into works, which the DelegatingListAdapter draws through getItemView. Index 0
 * of works holds a blank ExhibitWorkVoModel placeholder, so real works begin at index 1. onCreate
 * must build the title bar, then the list view, then the adapter, because initAdapter needs
 * listView and updateWorks needs works.
 */
package com.ixlelor.artgoer.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.DelegatingListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.ExhibitWorkViewHolder;
import com.ixlelor.artgoer.business.viewhelper.PositionCallback;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemAdapter;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

public class UserPublishWorksActivity extends BaseArtActivity implements PositionCallback, ItemAdapter {


    /**
     * Page number sent by requestWorks; updateWorks treats 1 as a first page and rebuilds the list
     * from it instead of appending.
     */
    int pageIndex = 1;
    protected ListView listView;
    PullToRefreshListView refreshListView;
    private List<ExhibitWorkVoModel> works;
    private DelegatingListAdapter adapter;
    /**
     * Posted with a 500 ms delay from every onResume, so the task is scheduled again each time the
     * screen comes back.
     */
    private Runnable delayedRefresh = new UserPublishWorksResetTask(this);

    @Override
    public int getCount() {
        // Two, the number of distinct values getItemViewType returns: 0 for the send row and 1 for
        // work rows.
        return 2;
    }

    /**
     * Merges one page of results into works. Example: a first page of 10 works yields 11 entries,
     * the placeholder plus 10, and a later page of 10 brings it to 21. A null or empty page
     * appends nothing and switches off further loading. A null page while pageIndex is 1 also
     * leaves the old rows in place, since the clear needs a non-null page.
     */
    void updateWorks(List<ExhibitWorkVoModel> ws) {

        // The placeholder is put back at index 0 after clearing, so the send row keeps position 0.
        if (ws != null && pageIndex == 1) {
            works.clear();     // 首页先清空缓存数据
            works.add(new ExhibitWorkVoModel());
        }
        if (ws != null && ws.size() > 0) {
            works.addAll(ws);
        } else {
            // Only the placeholder left means the user has no works, so the list gets
            // setHasMoreDataShowMore(false, false) instead of the plain no-more-data state.
            if (works.size() == 1) {
                refreshListView.setHasMoreDataShowMore(false, false);
            } else {
                refreshListView.setHasMoreData(false);
            }
        }
        adapter.notifyDataSetChanged();

        // works can still be empty here when no placeholder has been added yet, for instance after
        // a null reply before any first page; the default empty view covers that case.
        if (works.size() == 0) {
            showDefaultEmptyView();
        }
    }

    private void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("发布作品");
        titleBar.setBackButton(R.drawable.btn_back,
                new UserPublishWorksBackClickListener(this));
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent,
                            Object obj) {
        // Position 0 is the send row backed by the placeholder model, whose data is never read.
        if (this.getItemViewType(position) == 0) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(this);
                convertView = inflater.inflate(R.layout.item_artwork_send, null,
                        false);
            }

            ImageView send = (ImageView) convertView
                    .findViewById(R.id.item_send_work);
            RelativeLayout sendWork = (RelativeLayout) convertView
                    .findViewById(R.id.send_work);

            // A new click listener is attached on every bind, replacing the one on a reused row.
            send.setOnClickListener(new UserPublishWorksClickListener(this));
        } else {
            ExhibitWorkViewHolder holder;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(this);
                convertView = inflater.inflate(R.layout.item_artist_v4_work, null,
                        false);
                holder = new ExhibitWorkViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ExhibitWorkViewHolder) convertView.getTag();
            }

            // The position indexes works directly because the placeholder fills index 0, so
            // position 1 is the first real work.
            final ExhibitWorkVoModel inf = works.get(position);
            final int userId = UserInfoModel.getInstance().getId();

            // The holder receives this activity as its PositionCallback, whose notifyPosition
            // removes the row at the index it is given.
            holder.setCallback(this);
            holder.bind(inf, position, userId, 2);
            holder.setLookCountVisible(false);
            holder.setViewNumVisible(false);
            // 关闭其他
            if (holder.audioPlaying
                    && position != ArtGoerApplication.playingPosition) {
                // A recycled holder still flagged as playing, but bound to a position other than
                // ArtGoerApplication.playingPosition, is reset to the play icon. Only the row at
                // playingPosition keeps the speaking animation.
                holder.showPlayIcon();
            } else if (holder.audioPlaying) {
                holder.startSpeckAnim();
            } else {
                holder.showPlayIcon();
            }
        }
        return convertView;
    }

    private void initListView() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.itemlist);
        listView = refreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setSelector(R.color.list_color);
        refreshListView.setVisibility(View.VISIBLE);
        initPullRefresh();
    }

    private void initPullRefresh() {
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setPullRefreshEnabled(true);
        refreshListView.setScrollLoadEnabled(true);
        UserPublishWorksRefreshListener userPublishWorksRefreshListener = new UserPublishWorksRefreshListener(this);
        refreshListView.setOnRefreshListener(userPublishWorksRefreshListener);
        // This white 20 px divider replaces the null divider set in initListView, because
        // initPullRefresh runs after that call.
        listView.setDivider(new ColorDrawable(Color.WHITE));
        listView.setDividerHeight(20);
    }

    private void initAdapter() {
        works = new ArrayList<ExhibitWorkVoModel>();
        adapter = new DelegatingListAdapter(this, works, this);
        listView.setAdapter(adapter);
    }

    final void requestWorks() {
        ApiRequestParams args = new ApiRequestParams();
        final String url = args.getArtistWorkUrl(UserInfoModel.getInstance()
                .getId());
        args.normalizePageIndex(pageIndex);
        Logger.verbose("获取艺术家作品：" + url + "?" + args.toString());
        UserPublishWorksResponseHandler handler = new UserPublishWorksResponseHandler(
                this);
        HttpHelper.get(url, args, handler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_user_publish_works_list);
        this.initTitleBar();
        this.initListView();
        this.initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(delayedRefresh, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen calls changePlayMode(1), the same call notifyPosition makes after
        // removing a row.
        ArtGoerApplication.changePlayMode(1);
    }

    @Override
    public void notifyPosition(int position) {
        // The bounds check ignores positions at or past the end of works, so a stale index cannot
        // throw.
        if (works.size() > position) {
            works.remove(position);
            adapter.notifyDataSetChanged();
            ArtGoerApplication.changePlayMode(1);
        }
    }

}
