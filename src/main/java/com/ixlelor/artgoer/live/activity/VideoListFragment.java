/*
 * Shows a paged, pull-to-refresh list of videos. onCreateView inflates the layout, wires the list
 * and its listeners and sends the first page request, then builds the adapter over the shared
 * videos list. VideoListResponseHandler feeds each reply back through onVideosLoaded, and
 * VideoRefreshListener moves pageIndex before each request.
 */
package com.ixlelor.artgoer.live.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.VideoItemViewHolder;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.VideoPlayVoModel;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends BaseFragment implements ItemViewFactory {
    private ListView listView;
    /**
     * Backing list shared with the adapter, getItemView and VideoItemClickListener; it is cleared
     * and refilled in place, so the adapter keeps the same instance.
     */
    List<VideoPlayVoModel> videos;
    private EmptyViewListAdapter adapter;
    /**
     * One-based page number sent with each list request; raised on pull-up and stepped back when
     * that page comes back empty.
     */
    int pageIndex = 1;
    PullToRefreshListView refreshListView;

    /**
     * Posts the tapped video's id to the play-count endpoint; VideoViewCountHandler only logs the
     * reply.
     */
    void loadVideoDetail(String id) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCountPlayVideoNumUrl();
        Logger.verbose("视频数据:" + url + "?" + params.toString());
        params.put("videoId", id);
        VideoViewCountHandler handler1 = new VideoViewCountHandler(this);
        HttpHelper.getClient().post(url, params, handler1);
    }

    /**
     * A refresh replaces the rows and a load-more appends them; an empty or null load-more reply
     * steps pageIndex back and stops further loading, so pageIndex 3 with no rows becomes 2 and a
     * later request asks for page 3 again.
     */
    void onVideosLoaded(List<VideoPlayVoModel> jsonList, boolean clearData) {
        if (clearData) {
            videos.clear();
        }
        if (jsonList != null) {
            videos.addAll(jsonList);
        }
        adapter.notifyDataSetChanged();
        if (!clearData && (jsonList == null || jsonList.size() == 0)) {
            pageIndex = (pageIndex > 1 ? pageIndex - 1 : 1);
            refreshListView.setHasMoreData(false);
        }
    }

    void loadVideoList(boolean clearData) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getVideoListUrl();
        Logger.verbose("视频数据:" + url + "?" + params.toString());
        params.normalizePageIndex(pageIndex);
        VideoListResponseHandler handler1 = new VideoListResponseHandler(this, clearData);
        HttpHelper.getClient().get(url, params, handler1);
    }

    private void initAdapter() {
        videos = new ArrayList<>();
        adapter = new EmptyViewListAdapter(context, videos, this);
        listView.setAdapter(adapter);
    }

    private void initView() {
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);
        refreshListView.setPullLoadEnabled(false);
        // Scroll-to-end loading stays on while pull-up loading is off.
        refreshListView.setScrollLoadEnabled(true);
        listView = refreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setSelector(R.color.list_color);
        listView.setOnItemClickListener(new VideoItemClickListener(this));
        VideoRefreshListener listener = new VideoRefreshListener(this);
        refreshListView.setOnRefreshListener(listener);

        onPrepareView();
        // This only sends the request, and the reply that touches videos and adapter is handled
        // later; initAdapter still has to run after this method because it needs listView.
        loadVideoList(true);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object data) {
        VideoItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_play, null, false);
            holder = new VideoItemViewHolder(context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (VideoItemViewHolder) convertView.getTag();
        }

        holder.bind(videos.get(position));
        return convertView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_search_list, container, false);
        initView();
        initAdapter();
        return rootView;
    }
}
