/*
 * Shows an artist's introduction (city, profile, exhibitions and work tags) in a pull-to-refresh
 * sticky scroll view beneath the artist home screen's sticky area. onCreateView reads the artistId
 * argument, builds the views and sends the first request. ArtistIntroResponseHandler then fills
 * the artist field and calls bindArtist, and ArtistIntroRefreshListener requests again on
 * pull-down. Scroll offsets are clamped to stickyChildHeight minus headerHeight and reported to
 * the progress listener, so the parent can move its sticky bar and the sibling tabs can be synced.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.TagArtsAdapter;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.OnScrollChangedListener;
import com.ixlelor.artgoer.common.PullToRefreshStickScrollView;
import com.ixlelor.artgoer.common.StickyScrollView;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ArtistVoModel;
import com.ixlelor.artgoer.data.WorksLabelModel;

import java.util.ArrayList;
import java.util.List;

public class ArtistIntroFragment extends BaseFragment implements
        OnScrollChangedListener {

    private StickyScrollView scrollView;
    private GridView worksGrid;
    private TagArtsAdapter tagAdapter;
    private List<WorksLabelModel> worksLabels;
    private TextView addressTextView;
    private TextView selfTextView;
    private TextView exhibitionTextView;
    private LinearLayout flowLayout;

    private View headerView;
    PullToRefreshStickScrollView refreshLayout;
    ArtistVoModel artist;

    /**
     * Set back to -2 by resetScrollState when the selected page changes.
     */
    private int lastScrollY = -2;
    private RelativeLayout headerContent;

    /**
     * The default of 1 is overwritten from the fragment arguments in onCreateView before any
     * request is made.
     */
    private int artistId = 1;

    /**
     * Static entry point that lets the refresh listener reach the private loader.
     */
    static void requestArtist(ArtistIntroFragment fragment, boolean isRefresh) {
        fragment.loadArtist(isRefresh);
    }

    /**
     * Builds the intro URL for the current artistId and logs it with its query string. It then
     * sends an async GET whose reply comes back through ArtistIntroResponseHandler.
     */
    private void loadArtist(boolean isRefresh) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getArtistIntroduceUrl(artistId);
        Logger.verbose("艺术家介绍：" + url +"?" + params.toString());
        ArtistIntroResponseHandler handler = new ArtistIntroResponseHandler(this);
        HttpHelper.getClient().get(url, params, handler);
    }

    private void initViews() {
        tagAdapter = new TagArtsAdapter<WorksLabelModel>(context);
        worksLabels = new ArrayList<WorksLabelModel>();
        refreshLayout = (PullToRefreshStickScrollView) rootView.findViewById(R.id.itemlist);
        headerView = LayoutInflater.from(context).inflate(
                R.layout.act_arts_introduce, null);
        headerContent = (RelativeLayout) headerView.findViewById(R.id.xlistview_header_content);
        // Sizes the header placeholder to full width and to the activity's stickyHeight.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ArtsHomeActivity.stickyHeight);
        headerContent.setLayoutParams(headerParams);
        worksGrid = (GridView) headerView.findViewById(R.id.mygridview);
        selfTextView = (TextView) headerView.findViewById(R.id.artist_self_tv);
        exhibitionTextView = (TextView) headerView
                .findViewById(R.id.artist_exitbion_tv);
        addressTextView = (TextView) headerView.findViewById(R.id.tv_address);
        flowLayout = (LinearLayout) headerView.findViewById(R.id.line_flow);
        worksGrid.setAdapter(tagAdapter);
        // Allows pull-down refresh only. Loading more on scroll is disabled.
        refreshLayout.setPullRefreshEnabled(true);
        refreshLayout.setScrollLoadEnabled(false);
        scrollView = refreshLayout.getRefreshableView();
        scrollView.addView(headerView);
        // Registers this fragment for scroll callbacks, which arrive in onScrollChanged.
        scrollView.setScollViewListen(this);
        ArtistIntroRefreshListener refreshListener = new ArtistIntroRefreshListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);
        // The first load starts as soon as the views exist. A pull-down repeats it later.
        loadArtist(true);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        if (progressListener != null) {
            // Clamps y to the collapse limit. For example, with stickyChildHeight 400 and
            // headerHeight 100, a scroll of 350 is reported as 300 and the listener receives -300.
            y = y > ArtsHomeActivity.stickyChildHeight - ArtsHomeActivity.headerHeight ? ArtsHomeActivity.stickyChildHeight - ArtsHomeActivity.headerHeight : y;
            progressListener.onProgress(-y);
        }
    }

    public void bindArtist() {
        worksLabels.clear();
        // The tags are copied into this fragment's own list before the adapter gets them. A null
        // worksLabelList makes addAll throw, which the response handler catches.
        worksLabels.addAll(artist.worksLabelList);
        // An empty tag list hides the whole tag row. The adapter then keeps whatever data it held
        // before.
        if (worksLabels.size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            tagAdapter.setData(worksLabels);
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        addressTextView.setText(artist.cityName);
        selfTextView.setText(artist.personalProfile);
        exhibitionTextView.setText(artist.joinExhibition);
    }

    /**
     * Returns the scroll offset clamped to the same limit. The page-change listener compares this
     * value with half of stickyChildHeight.
     */
    public int currentScrollY() {
        int y = scrollView.getScrollY();
        if (y > ArtsHomeActivity.stickyChildHeight - ArtsHomeActivity.headerHeight) {
            y = ArtsHomeActivity.stickyChildHeight - ArtsHomeActivity.headerHeight;
        }
        return y;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
    }

    public void scrollToY(int y) {
        // 偏移小于10时不滚动
        if (Math.abs(y - currentScrollY()) >= 10) {
            Logger.debug("滚动：" + y);
            scrollView.scrollTo(0, y);
        }
    }

    public void resetScrollState() {
        lastScrollY = -2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_hiddbar_scrollview, container, false);
        // The arguments must be present or this line throws. If the artistId key is missing, the
        // id becomes 0.
        artistId = getArguments().getInt("artistId");
        // initViews must run after rootView is set, because it looks up the refresh layout inside
        // it.
        initViews();
        return rootView;
    }

}
