/*
 * Shows an artist's works in a sticky pull-to-refresh list: a header spacer row, a publish-work
 * row, then one row per work. Row positions equal indexes in works. loadWorks requests the page
 * for artistId and pageNumber; WorkResponseHandler parses the reply, and addWorks rebuilds the
 * list on page 1 or appends on later pages. WorkRefreshListener and WorkRefreshTask set the shared
 * pageNumber before calling loadWorks. Work rows also follow audio playback state kept in
 * ArtGoerApplication, and a view holder can ask for its row to be removed through notifyPosition.
 */
package com.ixlelor.artgoer.business.me;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.DelegatingListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.ExhibitWorkViewHolder;
import com.ixlelor.artgoer.business.viewhelper.PositionCallback;
import com.ixlelor.artgoer.core.intf.ItemAdapter;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

public class ArtistWorkFragment extends BaseStickyListFragment implements PositionCallback,ItemAdapter{
    /**
     * The page to request next: 1 replaces the list contents, and higher values append.
     */
    int pageNumber = 1;

    private int artistId = 0;
    private List<ExhibitWorkVoModel> works;
    private DelegatingListAdapter adapter;
    private Runnable refreshTask = new WorkRefreshTask(this);

    /**
     * Example: page 1 returning 4 works leaves 6 entries, so the first work sits at position 2. A
     * later page with no works only marks the list as having no more data, which
     * WorkRefreshListener turns back on with a pull-down.
     */
    void addWorks(List<ExhibitWorkVoModel> worksModel) {
        if (worksModel != null && pageNumber == 1) {
            works.clear();
            // placeholders for the header row and the publish row
            works.add(new ExhibitWorkVoModel());
            works.add(new ExhibitWorkVoModel());
        }

        if (worksModel != null && worksModel.size() > 0) {
            works.addAll(worksModel);
        } else {
            listView.setHasMoreData(false);
        }
        adapter.notifyDataSetChanged();

        if (works.size() == 0) {
        }
    }

    private void initViews() {
        initAdapter();
        listView.setOnRefreshListener(new WorkRefreshListener(this));
        stickyList.setDivider(new ColorDrawable(Color.WHITE));
    }

    private void initAdapter() {
        // addWorks and notifyPosition change the works list passed here, then call
        // notifyDataSetChanged on this adapter.
        adapter = new DelegatingListAdapter(context, works, this);
        stickyList.setAdapter(adapter);
    }

    /**
     * The page index is read from pageNumber when this runs, so every caller sets it first.
     */
    final void loadWorks() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getArtistWorkUrl(artistId);
        params.normalizePageIndex(pageNumber);
        Logger.verbose("获取艺术家作品：" + url + "?" + params.toString());

        AsyncHttpResponseHandler responseHandler = new WorkResponseHandler(this);
        HttpHelper.getClient().get(url, params, responseHandler);
    }

    @Override
    protected void loadData() {
        // Once initViews has built the adapter, every loadData restarts from page 1.
        if (adapter != null) {
            pageNumber = 1;
        }
        loadWorks();
        super.loadData();
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        Bundle bundle = getArguments();
        // getInt returns 0 when no artistId argument was passed.
        artistId = bundle.getInt("artistId");

        // This list must exist before initViews, because initAdapter hands it to the adapter.
        works = new ArrayList<ExhibitWorkVoModel>();
        initViews();
        // The first page is requested here, as the exhibitions tab does.
        loadData();

        return rootView;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        else if (position == 1)
            return 1;
        else
            return 2;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent,
            Object item) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.stick_refresh_top_item, null, false);
            }
            RelativeLayout contentPanel = (RelativeLayout) convertView.findViewById(R.id.xlistview_header_content);
            // The header's content panel height is reapplied on each bind from
            // ArtsHomeActivity.stickyHeight.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, ArtsHomeActivity.stickyHeight);
            contentPanel.setLayoutParams(params);
        } else if (itemViewType == 1) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_artwork_send, null, false);
            }

            ImageView btn = (ImageView) convertView.findViewById(R.id.item_send_work);
            RelativeLayout sendWork = (RelativeLayout) convertView.findViewById(R.id.send_work);
            btn.setOnClickListener(new WorkPublishClickListener(this));

            // The publish row shows only when the signed-in user is this artist. For anyone else
            // it is collapsed to zero height, so positions stay aligned with the placeholders.
            if (UserInfoModel.getInstance().getId() != artistId) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, 0);
                sendWork.setLayoutParams(params);
            }

        } else {
            ExhibitWorkViewHolder viewHolder= null;
            // A new row view gets one ExhibitWorkViewHolder, stored as its tag; recycled views
            // reuse it.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_artist_v4_work, null, false);
                viewHolder = new ExhibitWorkViewHolder(context, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ExhibitWorkViewHolder) convertView.getTag();
            }

            viewHolder.setCallback(this);
            // works.get(position) depends on the two placeholder models keeping list indexes equal
            // to row positions.
            viewHolder.bind(works.get(position), position, artistId,1);
            // A recycled holder may still carry a playing state from another row. Only a holder
            // with audioPlaying set whose position equals ArtGoerApplication.playingPosition runs
            // the animation; every other row shows the play icon.
            if(viewHolder.audioPlaying && position != ArtGoerApplication.playingPosition)
            {
                viewHolder.showPlayIcon();
            }else if(!viewHolder.audioPlaying){
                viewHolder.showPlayIcon();
            }else
            {
                viewHolder.startSpeckAnim();
            }

        }

        return convertView;
    }

    @Override
    public void notifyPosition(int position) {
        // Positions past the end are ignored. A valid removal refreshes the list and then calls
        // changePlayMode(1).
        if (works.size() > position) {
            works.remove(position);
            adapter.notifyDataSetChanged();
            ArtGoerApplication.changePlayMode(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 after 500 ms. On first display this comes after the request
        // from onCreateView, so page 1 is fetched a second time.
        handler.postDelayed(refreshTask, 500);
    }
}
