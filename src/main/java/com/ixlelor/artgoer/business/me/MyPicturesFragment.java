/*
 * Shows a user's collected pictures in a three-column pull-to-refresh grid, loaded one page at a
 * time. requestPictures sends the page request with a MyPicturesLoadHandler, which later calls
 * showPictures to merge the result into the pictures list and refresh the adapter. pageNo and
 * pictures are package-visible so the listeners and the handler can read and change them.
 * initViews must run before initAdapter, because initAdapter sets the adapter on the gridView that
 * initViews obtains.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.business.viewhelper.PictureWorkHelper;
import com.ixlelor.artgoer.data.PictureVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPicturesFragment extends BaseFragment implements ItemViewFactory
{	
	private GridView 							gridView;

	PullToRefreshGridViewWithHeaderAndFooter 	refreshView;
	
	private EmptyViewListAdapter 				adapter;

	int 										pageNo 	  = 1;
	
	List<PictureVoModel> 						pictures;
	
	

	/**
	 * Page 1 replaces the list and later pages append to it. A null or empty page undoes the
	 * caller's page advance: for example, a pull-up that moved pageNo from 3 to 4 and got nothing
	 * sets it back to 3. Then the empty view shows if no pictures are loaded; otherwise scroll
	 * loading is told there is no more data.
	 */
	void showPictures(List<PictureVoModel> models)
	{
		if (models != null)
		{
			if (pageNo == 1)
			{
				pictures.clear();
			}
			pictures.addAll(models);
			adapter.notifyDataSetChanged();
		}
		if (models == null || models.size() == 0)
		{
			pageNo = (pageNo > 1) ? (pageNo - 1) : 1;
			if (pictures.size() == 0)
			{
				showEmptyView();
			}
			else
			{
				refreshView.setHasMoreData(false);
			}
		}
	}

	
	// 获取图片数据
	void requestPictures(boolean isReplace)
	{
		ApiRequestParams params = new ApiRequestParams();

		String url = params.getMyCollectionsUrl( 2 , getUserId());
		
		// A replace request resets to page 1 before the index is written into params. Otherwise
		// the caller has already advanced pageNo, and that value is sent.
		if (isReplace)
		{
			pageNo = 1;
		}
		params.normalizePageIndex(pageNo);

		Logger.verbose("图片:" + url + "?" + params.toString());

		MyPicturesLoadHandler handler = new MyPicturesLoadHandler(this);

		HttpHelper.getClient().get(url, params, handler);
	}

	

	private void initViews()
	{
		refreshView = (PullToRefreshGridViewWithHeaderAndFooter) rootView.findViewById(R.id.itemlist);
		refreshView.setPullLoadEnabled(false);
		refreshView.setScrollLoadEnabled(true);
		gridView = refreshView.getRefreshableView();
		gridView.setNumColumns(3);
		gridView.setVerticalScrollBarEnabled(false);
		gridView.setHorizontalScrollBarEnabled(false);
		gridView.setVerticalSpacing(DisplayUtil.dp2px(activity, 1.0F));
		gridView.setHorizontalSpacing(DisplayUtil.dp2px(activity, 1.0F));
		gridView.setBackgroundColor(getResources().getColor(R.color.white));
		gridView.setSelector(R.color.transparent);

		refreshView.setOnRefreshListener(new MyPicturesRefreshListener(this));

		gridView.setOnItemClickListener(new MyPicturesItemClickListener(this));
		onPrepareView();
	}

	

	private void initAdapter()
	{
		// showPictures changes this same list instead of replacing it, which is how the adapter
		// sees each update.
		pictures = new ArrayList<PictureVoModel>();
		adapter = new EmptyViewListAdapter(activity, pictures, this);
		gridView.setAdapter(adapter);
	}

	
	
	/**
	 * Reuses a recycled cell and the PictureWorkHelper kept in its tag, and inflates and tags a
	 * new cell only when convertView is null. position indexes the same pictures list the adapter
	 * holds.
	 */
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object item)
	{
		PictureWorkHelper helper;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_collect_picture, null, false);
			helper = new PictureWorkHelper(this, convertView);
			convertView.setTag(helper);
		}
		else
		{
			helper = (PictureWorkHelper) convertView.getTag();
		}
		helper.showPicture(pictures.get(position).picPath);
		return convertView;
	}

	
	
	/**
	 * Uses the otherUserId intent extra when present and otherwise falls back to the current id in
	 * UserInfoModel, so one fragment serves both someone else's collection and one's own.
	 */
	protected int getUserId()
	{
		return activity.getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
	}

	
	
	@Override
	protected void showEmptyView()
	{
		emptyText = "还没有收藏的图片";
		super.showEmptyView();
	}

	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fm_gridview_list, container, false);
		initViews();
		initAdapter();
		return rootView;
	}

	
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Reloads on every resume, starting again from the first page.
		requestPictures(true);
	}
}
