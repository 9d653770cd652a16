/*
 * Shows a paged, pull-to-refresh list of exhibitions that match a search tag, fetched over HTTP.
 * onCreateView builds the list and loads at once when the "tag" argument is non-empty; setTag,
 * onLoad, the refresh listener and the search broadcast receiver restart or extend the load. Every
 * load goes through loadDisplays, which builds paging params and hands a DisplaySearchHandler to
 * searchDisplays. The handler writes results back into the inherited displayList, pageIndex and
 * pullList. getItemView draws the rows through a TypedListAdapter wrapped in swipe-dismiss and
 * swing-in animation adapters.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.haarman.listviewanimations.itemmanipulation.SwipeDismissAdapter;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.TypedListAdapter;
import com.ixlelor.artgoer.business.exhibition.ExhibitionDisplayBaseFragment;
import com.ixlelor.artgoer.business.viewhelper.CollectExhibitHolder;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.TopicVoModel;

@SuppressLint("NewApi")
public class DisplayListFragment extends ExhibitionDisplayBaseFragment implements ItemViewFactory {
	private String tag;
	private CollectExhibitHolder itemHolder = null;
	/**
	 * Registered in onCreateView and unregistered in onDestroyView.
	 */
	private final BroadcastReceiver searchReceiver = new DisplaySearchReceiver(this);

	/**
	 * Issues one GET to the URL in the parameter named tag, with a handler that keeps refresh, the
	 * remaining retry count and the request itself, so that a failure can call this method again
	 * with the same arguments and one fewer retry.
	 */
	final void searchDisplays(String tag,ApiRequestParams params,boolean waitIndicator,boolean refresh,int retries) {
		Logger.verbose("根据关键字搜索展览:"+tag);
		DisplaySearchHandler handler = new DisplaySearchHandler(this, refresh, retries, tag, params,
				waitIndicator);
		HttpHelper.getClient().get(tag, params, handler);
	}


	/**
	 * Each load starts with three retries; refresh true makes the handler replace the list, and
	 * false makes it append.
	 */
	void loadDisplays(boolean waitIndicator,boolean refresh) {
		if(waitIndicator)
			showProgress();
		ApiRequestParams params = new ApiRequestParams();
		// The current pageIndex is fed in here; resetPaging sets it to 1 and a pull-up increments
		// it.
		params.normalizePageIndex(this.pageIndex); 
		searchDisplays(params.getExhibitSearchUrl(tag),params,waitIndicator,refresh,3);
	}
	/**
	 * Creates the fragment with an empty "tag" argument, so its first onCreateView clears the list
	 * instead of loading.
	 */
	public static DisplayListFragment newInstance(){
		DisplayListFragment fragment = new DisplayListFragment();
		Bundle args = new Bundle();
		args.putString("tag", "");
		fragment.setArguments(args);
		return fragment;
	}
	/**
	 * Empties the shared list, tells the adapter, then hides the empty view, so the screen is
	 * blank rather than showing the not-found text.
	 */
	private void clearList(){
		this.displayList.clear();
		this.adapter.notifyDataSetChanged();
		hideEmptyView();
	}

	/**
	 * Called on a refresh before new results are appended: the list is reset to begin with
	 * cachedDisplays when that is non-empty, and is simply emptied otherwise.
	 */
	final void restoreCache() {
		if (cachedDisplays != null && cachedDisplays.size() > 0) {
			this.displayList.clear();
			this.displayList.add(cachedDisplays);
		} else {
			this.displayList.clear();
		}
	}

	/**
	 * Returns paging to page 1 with zero offset and re-enables load-more on the pull list; it runs
	 * before every fresh load.
	 */
	final void resetPaging() {
		this.pageIndex = 1;
		this.offset = 0;
		pullList.setHasMoreData(true);
	}

	/**
	 * Reloads from page 1 with the progress indicator, then lets the base class run its own load
	 * step.
	 */
	@Override
	protected void onLoad() {
		resetPaging();
		hideBanner();
		loadDisplays(true,true);
		super.onLoad();
	}

	@Override
	public void onRestore(Bundle state) {
		super.onRestore(state);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unregisterArtReceiver(searchReceiver);
	}

	/**
	 * Changing the tag always restarts from page 1 and reloads with the progress indicator; an
	 * empty tag (the search screen's 清除) clears the list instead, as onCreateView does.
	 */
	public void setTag(String tag) {
		Logger.verbose("更新标签artcle："+tag);
		this.tag = tag;
		this.resetPaging();
		if (tag.length() > 0) {
			loadDisplays(true, true);
		} else {
			clearList();
		}
	}

	/**
	 * The title bar is looked up and titled but then set to GONE, so this list shows no title of
	 * its own.
	 */
	public void initTitleBar() {
		titleBar = (BaseTitlebar) rootView.findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.display);
		titleBar.setVisibility(View.GONE);
		
	}
    /**
     * Pull-down refresh and scroll-to-end loading are enabled, while drag-up loading is disabled.
     * Any exception during setup is printed and swallowed, which leaves wiring done only up to the
     * failing step.
     */
    public void initListView() {
    	try {
    		 adapter=new TypedListAdapter(context,displayList,this);
    		pullList.setPullLoadEnabled(false);
    		pullList.setScrollLoadEnabled(true);
    		listView=pullList.getRefreshableView();
    		listView.setDivider(null);
    		listView.setVerticalScrollBarEnabled(false);
    		listView.setHorizontalScrollBarEnabled(false);
    		// The adapter chain is TypedListAdapter, which gets its rows from getItemView, wrapped
    		// by SwipeDismissAdapter, which reports to this fragment, and then by the swing-in
    		// adapter placed on the list. The local name shadows the field, so
    		// notifyDataSetChanged calls elsewhere reach the inner TypedListAdapter.
    		SwipeDismissAdapter adp =new SwipeDismissAdapter(adapter,this);
    		SwingBottomInAnimationAdapter adapter = new SwingBottomInAnimationAdapter(adp);
			adapter.setAbsListView(listView);
    		listView.setAdapter(adapter);
    		listView.setOnItemClickListener(new DisplayItemClickListener(this));
    		// A fully transparent selector, so a tapped row shows no highlight.
    		listView.setSelector(new ColorDrawable(0x000000)); 
    		pullList.setOnRefreshListener(new DisplayRefreshListener(this));
    		// The list starts hidden; DisplaySearchHandler.onSuccess makes it visible once a
    		// response arrives.
    		listView.setVisibility(View.GONE);
    		pullList.setOnScrollListener(new DisplayScrollListener(this)); 
    		}catch(Exception ex){
				ex.printStackTrace();
			}
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Text used by the empty view when a search finds nothing.
		emptyText="没找到，汪！";
		// Reads the "tag" argument; newInstance starts it empty.
		tag  = getArguments().getString("tag");
		registerArtReceiver(searchReceiver, new IntentFilter("com.ixlelor.search.found"));
		initTitleBar();
		initListView();
		// A non-empty tag loads at once and an empty one shows a cleared list. The "tag" argument
		// must be non-null, as newInstance ensures, or length() throws.
		if(tag.length() > 0){
			loadDisplays(true, true);
		}else {
			clearList();
		}
		return rootView;
	}

	/**
	 * Builds each row for TypedListAdapter. When cachedDisplays is non-empty, position 0 returns
	 * the inherited emptyView instead of an item row. Every other position reuses contentView when
	 * one is given and inflates item_display_style_4 otherwise.
	 */
	@Override
	public View getItemView(int position, View contentView, ViewGroup parent, Object item) {
		View v = null;
		if (position == 0 && cachedDisplays!=null && cachedDisplays.size()>0) {
			v = this.emptyView;
		} else {
			if(contentView == null){
				itemView = LayoutInflater.from(context)
				        .inflate(R.layout.item_display_style_4, null);
			}else {
				itemView = contentView;
			}
			// A new holder is created on every bind, even for a reused view.
			itemHolder = new CollectExhibitHolder(getActivity(), itemView);
			// Both branches give the divider line a height of 1 px and differ only in visibility,
			// so on the first row the line still takes 1 px but is not drawn.
			if(position == 0){
				ViewGroup.LayoutParams para;
				para = itemHolder.line.getLayoutParams();
				para.height = 1;
				itemHolder.line.setLayoutParams(para);
				itemHolder.line.setVisibility(View.INVISIBLE);
			}else {
				ViewGroup.LayoutParams para;
				para = itemHolder.line.getLayoutParams();
				para.height = 1;
				itemHolder.line.setLayoutParams(para);
				itemHolder.line.setVisibility(View.VISIBLE);
			}
			// TopicVoModel items get the layout but no data; only DisplayModel items are bound
			// into the holder.
			if (item instanceof TopicVoModel) {

			} else if (item instanceof DisplayModel) {
				DisplayModel display = (DisplayModel) item;
				itemHolder.bindDisplay(display);
			}
			v = itemView;
		}
		return v;
	}
}
