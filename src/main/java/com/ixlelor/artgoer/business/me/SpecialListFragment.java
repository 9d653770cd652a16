/*
 * Shows a paged pull-to-refresh list of SpecialVoModel items, fetched either as a user's
 * collection or from an id list passed in the arguments. onCreateView reads the arguments, builds
 * the list view with SpecialRefreshListener and SpecialItemClickListener, and sends the first
 * request; only after that does it create the backing list and adapter. SpecialResponseHandler
 * answers each request by calling showSpecials. The listeners and the handler read and change
 * page, specials, listView and refreshListView directly, so those fields are shared state.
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
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.SpecialVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人专辑的收藏，关注等列表
 */
public class SpecialListFragment extends BaseFragment implements ItemViewFactory {

    /**
     * Values read from the "type" argument. loadSpecials only tests for TYPE_COLLECT, so any other
     * value takes the id-list request.
     */
    public static int TYPE_COLLECT = 1;//收藏
    public static int TYPE_FOLLOW = 2;//关注

    PullToRefreshListView refreshListView;
    ListView listView;
    private EmptyViewListAdapter adapter;

    List<SpecialVoModel> specials;
    /**
     * One-based page index. The refresh listeners set or advance it before loadSpecials, and
     * showSpecials steps it back when a page is empty.
     */
    int page = 1;

    private int type = TYPE_COLLECT;    //类型默认为收藏

    /**
     * 显示专辑列表
     */
    void showSpecials(List<SpecialVoModel> list ){
        // A null list skips merging. Only page 1 replaces the existing rows; later pages append to
        // them.
        if(list!=null){
            if(page==1){
                specials.clear();
            }
            specials.addAll(list);
            adapter.notifyDataSetChanged();
        }
        if(list==null||list.size()==0){
            // An empty reply undoes the page advance without going below 1: page 3 becomes 2, and
            // page 1 stays 1. With no rows at all the empty view is shown; otherwise load-more is
            // switched off.
            page = page>1?page-1:1;
            if(specials.size()==0){
                showEmpty();
            }else
                refreshListView.setHasMoreData(false);
        }
    }

    /**
     * 装载专辑列表
     */
    void loadSpecials(boolean refresh){
        ApiRequestParams params = new ApiRequestParams();
        String url = "";
        // On the id-list branch, a missing "topicListId" key reaches getColumnListByIdsUrl as null
        // if arguments exist, or as "" if there are no arguments.
        if(type == TYPE_COLLECT)    //专辑收藏列表
            url = params.getMyCollectionsUrl(1,getOtherUserId());
        else                        //根据id列表查询栏目（专辑）列表
            url = params.getColumnListByIdsUrl(getTopicListId());
        // page is read here, after the URL is built, so callers must set it before calling.
        params.normalizePageIndex(page);
        Logger.verbose("专题信息:" + url + "?" + params.toString());
        SpecialResponseHandler responseHandler = new SpecialResponseHandler(this);
        HttpHelper.getClient().get(url, params, responseHandler);
    }

    private void readArguments(){
        if(getArguments()!=null){
            type = getArguments().getInt("type", TYPE_COLLECT);
        }
    }

    //获取列表ID
    private String getTopicListId(){
        if(getArguments()!=null) {
            return getArguments().getString("topicListId");
        }
        return "";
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

        SpecialRefreshListener refreshListener =
                new SpecialRefreshListener(this);
        refreshListView.setOnRefreshListener(refreshListener);

        AdapterView.OnItemClickListener itemClickListener =
                new SpecialItemClickListener(this);
        listView.setOnItemClickListener(itemClickListener);

        onPrepareView();
        loadSpecials(true);
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter(){
        specials = new ArrayList<>();
        adapter = new EmptyViewListAdapter(activity,specials,this);
        listView.setAdapter(adapter);
    }


    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object dataItem) {
        com.ixlelor.artgoer.business.viewhelper.SpecialViewHelper textViewHolder;
        // A recycled row reuses its SpecialViewHelper from the tag; only a fresh row is inflated.
        if(convertView==null){
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_collect_special, null, false);
            textViewHolder = new com.ixlelor.artgoer.business.viewhelper.SpecialViewHelper(this,convertView);
            convertView.setTag(textViewHolder);
        }else{
            textViewHolder = (com.ixlelor.artgoer.business.viewhelper.SpecialViewHelper) convertView.getTag();
        }
        textViewHolder.bind(specials.get(position));
        return convertView;
    }

    protected int getOtherUserId(){
        // Without an "otherUserId" intent extra, this falls back to the id held by UserInfoModel.
        return activity.getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
    }

    @Override
    protected void showEmpty() {
        // The text is assigned before the base class shows the empty view.
        emptyText = "还没有收藏的专题";
        super.showEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_search_list,container,false);
        readArguments();
        initViews();
        // initViews has already sent the first request. showSpecials needs the specials list and
        // adapter created here, so the reply must arrive after this runs.
        initAdapter();
        return rootView;
    }

}
