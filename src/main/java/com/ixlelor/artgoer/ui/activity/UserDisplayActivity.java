/*
 * Lists the exhibitions tied to another user, whose id comes from the launching intent, and loads
 * further pages as the list scrolls. initList wraps EmptyViewListAdapter in a swipe-dismiss
 * adapter and then in a bottom-in animation adapter. getItemView binds each DisplayModel with a
 * CollectExhibitHolder. loadData sends the current page and the user id and hands the reply to
 * UserDisplayResponseHandler with this activity. When the screen is destroyed, StartActivity is
 * launched if MainActivity is not marked running.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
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
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.start.StartActivity;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.business.viewhelper.CollectExhibitHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.DisplayModel;

import java.util.ArrayList;
import java.util.List;

public class UserDisplayActivity extends BaseArtActivity implements OnDismissCallback,ItemViewFactory {

    PullToRefreshListView refreshList;
    private ListView listView;
    EmptyViewListAdapter adapter;
    List<DisplayModel> items;
    /**
     * Page number sent with each request. It starts at 1 and is not changed in this class.
     */
    int page = 1;

    void loadData(boolean isPullRefresh, boolean showLoadingTip) {
        if (showLoadingTip) {
            showLoadingItem();
        }

        ApiRequestParams params = new ApiRequestParams();
        // The page goes into the params before the URL and request are built.
        params.normalizePageIndex(page);
        // The exhibits URL is built from getOtherUserId, so the user id and page go out in the
        // same request.
        HttpHelper.get(params.getArtsJoinExhibitsUrl(getOtherUserId()),
                       params,
                       new UserDisplayResponseHandler(this, isPullRefresh)
        );
    }

    private void initList() {
        items = new ArrayList<>();
        adapter = new EmptyViewListAdapter(this, items, this);

        refreshList = (PullToRefreshListView) findViewById(R.id.fansList);
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        listView = refreshList.getRefreshableView();
        listView.setDivider(null);
        listView.setSelector(R.color.list_color);
        // Adapter chain: EmptyViewListAdapter rows are wrapped by SwipeDismissAdapter, which
        // reports to onDismiss, and then by SwingBottomInAnimationAdapter. The animation adapter
        // is given the list view before it is set on it.
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(new SwipeDismissAdapter(adapter, this));
        swingBottomInAnimationAdapter.setAbsListView(listView);
        listView.setAdapter(swingBottomInAnimationAdapter);
        refreshList.setOnRefreshListener(new UserDisplayRefreshListener(this));
        listView.setOnItemClickListener(new UserDisplayItemClickListener(this));
    }

    private int getOtherUserId(){
        // A missing extra yields 0, and that 0 then goes into the exhibits URL.
        return getIntent().getIntExtra("otherUserId", 0);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
        CollectExhibitHolder holder;
        // On first use, a row view is inflated and a CollectExhibitHolder is stored in its tag.
        // Recycled views reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_display_style_2, null);
            holder = new CollectExhibitHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CollectExhibitHolder) convertView.getTag();
        }
        // Unlike the message lists, the row is bound from the item argument cast to DisplayModel.
        // Any other type throws ClassCastException.
        holder.bindDisplay((DisplayModel)item);

        return convertView;
    }

    @Override
    public void onDismiss(AbsListView absListView, int[] ints) {
    }

    public void initTitleBar() {
        BaseTitlebar titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("展览");
        titleBar.setLeftButton(R.drawable.btn_back, new UserDisplayBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_special);
        initTitleBar();
        initList();
        // loadData shows the loading indicator itself because showLoadingTip is true.
        loadData(false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When MainActivity.isRunning is false, closing this screen starts StartActivity.
        if(!MainActivity.isRunning){
            startActivity(new Intent(this, StartActivity.class));
        }
    }
}
