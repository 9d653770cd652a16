/*
 * Shows a paged list of push messages for category 21 and opens a matching screen when a row is
 * tapped. onCreate sets the layout, title bar and list, then loadData requests the current page.
 * UmengPraiseListResponseHandler receives the reply, and onListLoaded appends it to items and
 * redraws. openMessage reads the tapped item's message type and hands that item's fields to
 * ActivityNavigator. Marking one message or all messages read is a POST whose reply goes to a
 * handler built with this activity.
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
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UmengPushListModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class UmengPraiseListActivity extends BaseArtActivity implements FollowStatusListener,ItemViewFactory {

    private ListView listView;
    public PullToRefreshListView refreshList;

    /**
     * Backing rows for the list. It is created in initList, appended to by onListLoaded, and read
     * by position in getItemView and openMessage.
     */
    List<UmengPushListModel> items;
    EmptyViewListAdapter adapter;
    /**
     * Page number sent with each list request. It starts at 1 and is not changed in this class.
     */
    int page = 1;

    /**
     * Wraps the item's work id in a new ExhibitWorkVoModel. id is the only field set, so the works
     * screen gets nothing else from the message.
     */
    private ExhibitWorkVoModel toExhibitWork(UmengPushListModel item){
        ExhibitWorkVoModel target = new ExhibitWorkVoModel();
        target.id = item.getWorkId();
        return target;
    }

    // opens the screen that matches the message type
    void openMessage(int position) {
        // Type 21 opens the work by its work id. Type 25 opens rich text from the topic id, source
        // table, source type and marketing description. Type 27 opens the topic home. Any other
        // type does nothing. position must be a valid index into items.
        switch (items.get(position).getMsgType()) {
            case 21:
                ActivityNavigator.openWorks(this, toExhibitWork(items.get(position)));
                break;
            case 25:
                ActivityNavigator.openRichText(this,
                                              items.get(position).getTopicId(),
                                              items.get(position).getScourceTable(),
                                              items.get(position).getScourceType(),
                                              items.get(position).getMarketingDesc()
                );
                break;
            case 27:
                ActivityNavigator.openHuatiHomeDefault(this, items.get(position).getTopicId());
                break;
            default: break;
        }
    }

    void requestMarkRead(int messageId, final int position){
        ApiRequestParams params = new ApiRequestParams();
        // Builds the mark-read URL from the message id. position travels to the handler together
        // with this activity.
        String url = params.setReadMessagePushUrl(messageId);
        Logger.verbose("消息已读：" + url + "?" + params.toString());
        HttpHelper.getClient().post(url, params, new UmengPraiseListMarkReadHandler(this, position));
    }

    void onListLoaded(List<UmengPushListModel> ms) {
        // A null result when no rows are shown yet hides the list and shows the empty view. A null
        // result after rows are shown leaves the screen as it is.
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
        // Category 21 matches the value markAllRead sends, so both act on the same messages.
        String url = param.getMessagesPushListUrl(21);
        // The current page goes into the query before the request is sent.
        param.normalizePageIndex(page);
        Logger.verbose("点赞信息：" + url + "?" + param.toString());
        HttpHelper.get(url, param, new UmengPraiseListResponseHandler(this, isPullRefresh));
    }

    final void markAllRead() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.setAllReadMessagesPushUrl(21);
        Logger.verbose("点赞信息：" + url + "?" + params.toString());
        HttpHelper.getClient().post(url, params, new UmengPraiseListMarkAllReadHandler(this));
    }

    private void initList() {
        refreshList = (PullToRefreshListView) findViewById(R.id.itemlist);
        refreshList.setPullLoadEnabled(false);
        // More rows load as the list scrolls, not on pull-up.
        refreshList.setScrollLoadEnabled(true);
        listView = refreshList.getRefreshableView();
        listView.setDivider(getResources().getDrawable(R.color.line_gray));
        listView.setDividerHeight(1);
        listView.setSelector(R.color.list_color);
        listView.setFooterDividersEnabled(false);
        // items must exist before any reply reaches onListLoaded or a row is drawn, since both
        // read it.
        items = new ArrayList<>();
        adapter = new EmptyViewListAdapter(this, items, this);
        listView.setAdapter(adapter);
        refreshList.setOnRefreshListener(new UmengPraiseListRefreshListener(this));
        listView.setOnItemClickListener(new UmengPraiseListItemClickListener(this));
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
        // Row data comes from items by position, not from the item argument. This activity is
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
        titleBar.setTitle("点赞");
        titleBar.setLeftButton(R.drawable.btn_back, new UmengPraiseListBackClickListener(this));
        titleBar.setRightText("全部已读", new UmengPraiseListActionClickListener(this));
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
        // The layout must be set before initTitleBar and initList look up views in it.
        setContentView(R.layout.act_umeng_list);

        initTitleBar();

        initList();

        showLoadingItem();
        loadData(false, true);
    }
}
