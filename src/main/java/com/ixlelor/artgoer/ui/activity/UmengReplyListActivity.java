/*
 * Shows a paged list of reply push messages for category 22 and opens a comment or topic screen
 * when a row is tapped. onCreate sets the layout, title bar and list, then loadData requests the
 * current page. UmengReplyListResponseHandler receives the reply, and onListLoaded appends it to
 * items and redraws the adapter. openMessage switches on the tapped item's message type and hands
 * that item's ids to ActivityNavigator. Marking one message or all messages read is a POST whose
 * reply goes to a handler built with this activity.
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
import com.ixlelor.artgoer.data.UmengPushListModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class UmengReplyListActivity extends BaseArtActivity implements FollowStatusListener,ItemViewFactory {

    private ListView listView;
    public PullToRefreshListView refreshList;

    /**
     * Backing rows for the list. onListLoaded appends to it, and getItemView and openMessage read
     * it by position.
     */
    List<UmengPushListModel> items;
    EmptyViewListAdapter adapter;
    /**
     * Page number sent with each list request. It starts at 1 and is not changed in this class.
     */
    int page = 1;

    // opens the screen that matches the message type
    void openMessage(int position) {
        // Types 22, 24, 26, 30 and 31 open a screen. Any other type does nothing. position must be
        // a valid index into items.
        switch (items.get(position).getMsgType()) {
            case 22:
                // Type 22 opens comment detail from the exhibit id, parent comment id, sender id
                // and work id.
                ActivityNavigator.openCommentDetail(this,
                                                    items.get(position).getExhibitId(),
                                                    items.get(position).getParentCommentId(),
                                                    items.get(position).getFromUserId(),
                                                    items.get(position).getWorkId()
                );
                break;
            case 24:
                // Types 24, 26 and 31 build the same ReplyTarget from topic id, parent comment id,
                // sender id and user name, then open rich-text comment detail with 5. The three
                // blocks are identical, so an edit to one must be copied to the others to keep
                // them alike.
                ReplyTarget target = new ReplyTarget();
                target.topicId = items.get(position).getTopicId();
                target.topicCommentId = items.get(position).getParentCommentId();
                target.replyUserId = items.get(position).getFromUserId();
                target.replyUserName = items.get(position).getUserName();
                ActivityNavigator.openRichTextCommentDetail(getActivityContext(), target, 5);
                break;
            case 26:
                ReplyTarget replyTarget = new ReplyTarget();
                replyTarget.topicId = items.get(position).getTopicId();
                replyTarget.topicCommentId = items.get(position).getParentCommentId();
                replyTarget.replyUserId = items.get(position).getFromUserId();
                replyTarget.replyUserName = items.get(position).getUserName();
                ActivityNavigator.openRichTextCommentDetail(getActivityContext(), replyTarget, 5);
                break;
            case 30:
                // Type 30 opens the topic home by topic id, with 1.
                ActivityNavigator.openHuatiHomeWithComment(getActivityContext(), items.get(position).getTopicId(), 1);
                break;
            case 31:
                ReplyTarget topicComment = new ReplyTarget();
                topicComment.topicId = items.get(position).getTopicId();
                topicComment.topicCommentId = items.get(position).getParentCommentId();
                topicComment.replyUserId = items.get(position).getFromUserId();
                topicComment.replyUserName = items.get(position).getUserName();
                ActivityNavigator.openRichTextCommentDetail(getActivityContext(), topicComment, 5);
                break;
            default: break;
        }
    }

    void requestMarkRead(int messageId, final int position){
        ApiRequestParams params = new ApiRequestParams();
        // Builds the mark-read URL from the message id. position goes to the handler together with
        // this activity.
        String url = params.setReadMessagePushUrl(messageId);
        Logger.err("消息已读：" + url + "?" + params.toString());
        HttpHelper.getClient().post(url, params, new UmengReplyListMarkReadHandler(this, position));
    }

    void onListLoaded(List<UmengPushListModel> ms) {
        // A null result when no rows are shown yet hides the list and shows the empty view. A null
        // result after rows are shown changes nothing.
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
        // The list URL comes from getMessagesPushListFourUrl, while markAllRead uses
        // setAllReadMessagesPushUrl. Both take 22.
        String url = param.getMessagesPushListFourUrl(22);
        // The current page goes into the query before the request is sent.
        param.normalizePageIndex(page);
        Logger.verbose("回复信息：" + url + "?" + param.toString());
        HttpHelper.get(url, param, new UmengReplyListResponseHandler(this, isPullRefresh));
    }

    final void markAllRead() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.setAllReadMessagesPushUrl(22);
        Logger.err("设置全部已读：" + url + "?" + params.toString());
        HttpHelper.getClient().post(url, params, new UmengReplyListMarkAllReadHandler(this));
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
        // items must exist before any reply reaches onListLoaded or a row is drawn.
        items = new ArrayList<>();
        adapter = new EmptyViewListAdapter(this, items, this);
        listView.setAdapter(adapter);
        refreshList.setOnRefreshListener(new UmengReplyListRefreshListener(this));
        listView.setOnItemClickListener(new UmengReplyListItemClickListener(this));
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
        titleBar.setTitle("回复");
        titleBar.setLeftButton(R.drawable.btn_back, new UmengReplyListBackClickListener(this));
        titleBar.setRightText("全部已读", new UmengReplyListActionClickListener(this));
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
