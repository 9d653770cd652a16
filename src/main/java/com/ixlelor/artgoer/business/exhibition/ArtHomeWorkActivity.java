/*
 * Shows a scrolling list of exhibit work cards, fetched page by page over HTTP. onCreate creates
 * workParams, reads the isHot flag, registers a local receiver and sets up the list and its
 * adapter chain, and loadWorks then requests the first page. onWorksLoaded either replaces or
 * extends the shared works list, which getItemView reads by position. A non-empty appended page
 * sends "com.ixlelor.load.next.works.back", and an empty one turns off further scroll loading.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.haarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.haarman.listviewanimations.itemmanipulation.SwipeDismissAdapter;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.WorkCardHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.ui.activity.WorksParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页作品列表
 *
 */
public class ArtHomeWorkActivity extends BaseArtActivity implements OnDismissCallback, ItemViewFactory {
    private ListView listView;
    PullToRefreshListView refreshListView;
    private EmptyViewListAdapter adapter;
    /**
     * Backing data for the adapter built in initAdapter; onWorksLoaded changes it in place and
     * then notifies that adapter, so it is never reassigned after setup.
     */
    List<ExhibitWorkVoModel> works;
    /**
     * Page number passed to normalizePageIndex on each request; ArtHomeWorkRefreshListener resets
     * and advances it.
     */
    int page = 1;
    /**
     * Created in onCreate; its id tags outgoing broadcasts and is what isCurrentWork compares
     * against.
     */
    WorksParams workParams;
    /**
     * Read from the "isHot" intent extra (default false); when true, each request carries isHot=1.
     */
    private boolean isHot;

    /**
     * The list itself is not changed here, so a swiped card leaves works untouched.
     */
    @Override
    public void onDismiss(AbsListView listView, int[] reverseSortedPositions) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        ArtGoerApplication.changePlayMode(1);
    }

    /**
     * Builds the request for the current page and sort type and issues a GET; the clear flag goes
     * to ArtHomeWorkResponseHandler, and onWorksLoaded takes the same flag.
     */
    void loadWorks(final boolean clear) {
        ApiRequestParams params = new ApiRequestParams();
        params.normalizePageIndex(page);
        String url = params.getShowExhibitWorksUrl(getSortType());
        // isHot is added after the URL is built, so it travels with the params, not in the URL.
        if (isHot)
            params.put("isHot", 1);
        Logger.verbose("查询作品:" + url + "?" + params.toString());
        HttpHelper.getClient().get(url, params, new ArtHomeWorkResponseHandler(this, clear));
    }

    /**
     * Falls back to sort type 1 when the intent carries no "sortType".
     */
    private int getSortType() {
        return getIntent().getIntExtra("sortType", 1);
    }

    private void initListView() {
        initTitleBar();
        refreshListView = (PullToRefreshListView) findViewById(R.id.listitem);
        // Pull-up loading is off; more pages are asked for by scrolling to the end instead.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        listView = refreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setSelector(R.color.list_color);
        // The listener gets this activity so it can change page and call loadWorks.
        ArtHomeWorkRefreshListener refreshListener = new ArtHomeWorkRefreshListener(this);
        refreshListView.setOnRefreshListener(refreshListener);
        
        HomeWorkItemClickListener clickListener = new HomeWorkItemClickListener(this);
        listView.setOnItemClickListener(clickListener);
        showLoadingItem();
        loadWorks(true);
    }

    /**
     * Must run after initListView, which finds listView. Rows come from getItemView, because this
     * activity is passed as the ItemViewFactory, and the outermost SwingBottomInAnimationAdapter
     * is what the list actually holds.
     */
    private void initAdapter() {
        works = new ArrayList<>();
        adapter = new EmptyViewListAdapter(this, works, this);
        SwipeDismissAdapter dismissAdapter = new SwipeDismissAdapter(adapter, this);
        SwingBottomInAnimationAdapter swingAdapter = new SwingBottomInAnimationAdapter(dismissAdapter);
        swingAdapter.setAbsListView(listView);
        listView.setAdapter(swingAdapter);
    }

    /**
     * Reuses the WorkCardHolder kept in the view's tag. A recycled holder may still be marked as
     * playing audio, so only the row at ArtGoerApplication.playingPosition resumes playAudio. For
     * example, a holder that played at row 2 and is reused for row 9 while playingPosition is 2
     * just shows the audio icon.
     */
    @Override
    public View getItemView(int position, View view, ViewGroup parent, Object itemData) {
        WorkCardHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.item_recoment_work1, null, false);
            holder = new WorkCardHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (WorkCardHolder) view.getTag();
        }
        holder.bindWork(works.get(position), position, 1);
        if (holder.audioPlaying) {
            if (position != ArtGoerApplication.playingPosition) {
                holder.showAudioIcon();
            } else {
                holder.playAudio();
            }
        } else {
            holder.showAudioIcon();
        }
        return view;
    }

    /**
     * With clear, the list is replaced, and a null or empty result leaves it empty. Without clear,
     * a page of items is appended and announced. A null or zero-size page instead calls
     * setHasMoreData(false) and stops scroll loading. The adapter is notified in every case.
     */
    protected void onWorksLoaded(List<ExhibitWorkVoModel> list, boolean clear) {
        if (clear) {
            works.clear();
            // A null list, like an empty one, leaves the screen empty.
            if (list != null)
                works.addAll(list);
        } else {
            if (list != null && list.size() > 0) {
                works.addAll(list);
                sendNextWorksBroadcast();
            } else {
                refreshListView.setHasMoreData(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Tells the listener of "com.ixlelor.load.next.works" that the next page arrived, tagged with
     * workParams.id so it can check the answer is for it.
     */
    private void sendNextWorksBroadcast() {
        Intent intent = new Intent();
        intent.putExtra("aimId", workParams.id);
        intent.setAction("com.ixlelor.load.next.works.back");
        sendLocalBroadcast(intent);
    }

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new ArtHomeWorkReceiver(this);

    /**
     * Returns false until onCreate has created workParams.
     */
    protected boolean isCurrentWork(String id) {
        return workParams == null ? false : (workParams.id.equals(id));
    }

    protected void registerWorkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixlelor.load.next.works");
        registerLocalReceiver(receiver, filter);
    }

    public void initTitleBar() {
        BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("作品");
        titleBar.setLeftButton(R.drawable.btn_back, new ArtHomeWorkCloseListener(this));
    }

    /**
     * emptyMessage must be set before super runs so the base empty view shows this text.
     */
    @Override
    public void showDefaultEmptyView() {
        emptyMessage = "没找到，汪！";
        super.showDefaultEmptyView();
    }

    /**
     * workParams and isHot must exist before the first loadWorks. setContentView must come before
     * initListView, which looks up views, and initListView must come before initAdapter, which
     * uses listView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workParams = new WorksParams();
        isHot = getIntent().getBooleanExtra("isHot", false);
        registerWorkReceiver();
        setContentView(R.layout.act_listview);
        initListView();
        initAdapter();
        showLoadingItem();
        loadWorks(true);
    }

    /**
     * Balances the registerWorkReceiver call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterLocalReceiver(receiver);
    }
}
