/*
 * Shows a paged pull-to-refresh list of comments by the user from the "otherUserId" intent extra,
 * falling back to the UserInfoModel user. onCreateView builds the list and sends the first
 * request, then creates the backing list and adapter, and only then installs
 * CommentItemClickListener. CommentResponseHandler passes each reply to showComments. Each row's
 * CommentViewHolder is given this fragment as its OnCommentDeletedListener, whose onDeleted
 * removes a row. page, comments and refreshListView are shared with the listener and handler
 * classes.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CommentViewHolder;
import com.ixlelor.artgoer.business.viewhelper.OnCommentDeletedListener;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的评论
 */
public class UserCommentListFragment extends BaseFragment implements OnCommentDeletedListener,ItemViewFactory{

    PullToRefreshListView refreshListView;
    private ListView listView;
    private EmptyViewListAdapter adapter;

    List<UserCommentVoModel> comments;

    /**
     * One-based page index. CommentRefreshListener sets or advances it, and showComments or a
     * failed request moves it back.
     */
    int page = 1;

    //显示用户评论列表
    void showComments(List<UserCommentVoModel> list){
        if(list!=null){
            if(page==1){
                comments.clear();
            }
            comments.addAll(list);
            adapter.notifyDataSetChanged();
        }
        if(list==null||list.size()==0){
            // An empty reply undoes the page advance without going below 1: page 3 becomes 2, and
            // page 1 stays 1. With no rows at all the empty view is shown; otherwise load-more is
            // switched off.
            page = page>1?page-1:1;
            if(comments.size()==0){
                showEmpty();
            }else
                refreshListView.setHasMoreData(false);
        }
    }

    //装载用户评论列表  默认type为5  baseUserId根据主页用户区别
    void loadComments(boolean refresh){
        ApiRequestParams params = new ApiRequestParams();
        // Comments URL with the fixed first argument 5. page is read afterwards, so it must be set
        // before calling.
        String url = params.getMyCommentsUrl(5,getOtherUserId());
        params.normalizePageIndex(page);
        CommentResponseHandler responseHandler = new CommentResponseHandler(this);
        HttpHelper.getClient().get(url, params, responseHandler);
    }

    private void initViews(){
        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);

        listView = refreshListView.getRefreshableView();

        listView.setDivider(null);

        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setSelector(R.color.list_color);

        CommentRefreshListener refreshListener =
                new CommentRefreshListener(this);
        refreshListView.setOnRefreshListener(refreshListener);

        onPrepareView();
        loadComments(true);
    }

    private void initItemClickListener(){
        AdapterView.OnItemClickListener itemClickListener =
                new CommentItemClickListener(this);
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter(){
        comments = new ArrayList<>();
        adapter = new EmptyViewListAdapter(activity,comments,this);
        listView.setAdapter(adapter);
    }

    private boolean isOwnProfile(){
        // True when there is no "otherUserId" extra, since getOtherUserId then returns the same
        // UserInfoModel id.
        return getOtherUserId() == UserInfoModel.getInstance().getId();
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object dataItem) {
        CommentViewHolder commentViewHolder;
        if(convertView==null){
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_comment_item, null, false);
            commentViewHolder = new CommentViewHolder(this,convertView,this);
            convertView.setTag(commentViewHolder);
        }else{
            commentViewHolder = (CommentViewHolder) convertView.getTag();
        }
        // Binds the dataItem supplied by the adapter, together with its position, the fixed value
        // 3 and the own-profile flag.
        commentViewHolder.bind(position, (UserCommentVoModel) dataItem, 3, isOwnProfile());
        return convertView;
    }

    @Override
    public void onDeleted(int position) {
        // Positions at or past the end are ignored. Removing the last remaining row shows the
        // empty view.
        if(position<comments.size()) {
            comments.remove(position);
            adapter.notifyDataSetChanged();
            if(comments.size()==0){
                showEmpty();
            }
        }
    }

    protected int getOtherUserId(){

        return activity.getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
    }

    @Override
    protected void showEmpty() {
        // Sets the message from the empty_fail string resource before the base class shows the
        // empty view.
        setEmptyMessage(this.getResources().getString(R.string.empty_fail));
        super.showEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_search_list,container,false);
        initViews();
        initAdapter();
        // The click listener indexes comments, so it is installed after initAdapter has created
        // that list.
        initItemClickListener();
        return rootView;
    }
}
