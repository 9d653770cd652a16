/*
 * Shows a paged pull-to-refresh list of collected topics (ArtcleVoModel). The user is taken from
 * the "otherUserId" intent extra, or is the UserInfoModel user when that extra is absent.
 * onCreateView builds the list with TopicRefreshListener2 and TopicItemClickListener2 and sends
 * the first request; only after that does it create the backing list and adapter.
 * TopicResponseHandler2 answers each request by calling showTopics. page and refreshListView are
 * shared with those classes, which read and change them directly.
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
import com.ixlelor.artgoer.business.viewhelper.TopicViewHelper;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.ArtcleVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

/***
 * 收藏的话题列表
 * */
public class TopicListFragment extends BaseFragment implements ItemViewFactory{

    PullToRefreshListView refreshListView;
    private ListView listView;
    private EmptyViewListAdapter adapter;

    private List<ArtcleVoModel> topics;

    /**
     * One-based page index shared with TopicRefreshListener2; showTopics moves it back by one
     * after an empty page.
     */
    int page = 1;


    void showTopics(List<ArtcleVoModel> list ){
        // A null list skips merging. Only page 1 replaces the existing rows; later pages append to
        // them.
        if(list!=null){
            if(page==1){
                topics.clear();
            }
            topics.addAll(list);
            adapter.notifyDataSetChanged();
        }
        if(list==null||list.size()==0){
            // For example, a pull-up to page 4 that returns nothing sets page back to 3 and stops
            // load-more. An empty page 1 with no rows shows the empty view.
            page = page>1?page-1:1;
            if(topics.size()==0){
                showEmpty();
            }else
                refreshListView.setHasMoreData(false);
        }
    }

    void loadTopics(boolean refresh){
        ApiRequestParams params = new ApiRequestParams();
        // Always uses the collections URL with the fixed first argument 5. page is read
        // afterwards, so it must be set before calling.
        String url = params.getMyCollectionsUrl(5,getOtherUserId());
        params.normalizePageIndex(page);
        TopicResponseHandler2 responseHandler = new TopicResponseHandler2(this);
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
        TopicRefreshListener2 refreshListener =
                new TopicRefreshListener2(this);
        refreshListView.setOnRefreshListener(refreshListener);
        AdapterView.OnItemClickListener itemClickListener =
                new TopicItemClickListener2(this);
        listView.setOnItemClickListener(itemClickListener);
        onPrepareView();
        loadTopics(true);
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter(){
        topics = new ArrayList<>();
        adapter = new EmptyViewListAdapter(activity,topics,this);
        listView.setAdapter(adapter);
    }


    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object dataItem) {
        TopicViewHelper textViewHolder;
        // A recycled row reuses its TopicViewHelper from the tag; only a fresh row is inflated.
        if(convertView==null){
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_collect_topic, null, false);
            textViewHolder = new TopicViewHelper(this,convertView);
            convertView.setTag(textViewHolder);
        }else{
            textViewHolder = (TopicViewHelper) convertView.getTag();
        }
        // Binds from topics by position rather than from the dataItem argument.
        textViewHolder.bindArticle(topics.get(position),false);
        return convertView;
    }


    protected int getOtherUserId(){
        return activity.getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
    }

    @Override
    protected void showEmpty() {
        emptyText = "还没有收藏的话题";
        super.showEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_search_list,container,false);
        initViews();
        // initViews has already sent the first request. showTopics needs topics and the adapter
        // created here, so the reply must arrive after this runs.
        initAdapter();
        return rootView;
    }
}
