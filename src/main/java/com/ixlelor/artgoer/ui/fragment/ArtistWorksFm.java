/*
 * Shows a paged, pull-to-refresh list of a user's works and, when that user is the logged-in one,
 * lets them select works and delete them. onCreateView reads the target user from the activity
 * intent, builds the title bar, list and adapter, then fetches page 1. Pulling down resets
 * pageIndex to 1 and replaces the rows, while scroll loading increments pageIndex and appends. The
 * adapter calls back into getView, which draws each row from isEditStatus and selectItems, the
 * state that list taps, the title-bar button and delItem all change. A successful delete reloads
 * from page 1.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.ArtAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.ArtistWorksItemHelper;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.ui.activity.WorksActivity;
import com.ixlelor.artgoer.ui.popwindow.PopDialog;
import com.ixlelor.frame.util.ArtUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class ArtistWorksFm extends ArtGoerCommonFragment implements ItemViewListener{

	private PullToRefreshListView mPullToRefreshListView;
	private ListView listView;
	private ArtAdapter mAdapter;

	/**
	 * Backing list handed to the adapter; it is cleared and refilled in place, never replaced, so
	 * the adapter keeps seeing the same instance.
	 */
	private List<ExhibitWorkVoModel> itemdate;
	/**
	 * 1-based page number sent with each request; it is moved back by one when an appended page
	 * fails or comes back empty.
	 */
	private int pageIndex = 1;

	private boolean isEditStatus;
	private PopDialog mPopDialog;
	private TextView editBtn;
	/**
	 * Ids of the works checked in edit mode, later joined into the delete request.
	 */
	List<Integer> selectItems;
	private int userId;
	private String userName;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initObjects must run before initTitleBar, which compares userId with the logged-in
		// user's id.
		initObjects();
		view = inflater.inflate(R.layout.fm_artist_works, container, false);

		initTitleBar();
		findViews();
		initAdapter();
		initListenter();
		loadData(true);
		return view;
	}

	private void initObjects() {
		// Falls back to the logged-in user's id when the intent has no otherUserId extra, so the
		// fragment then shows the user's own works.
		userId = getActivity().getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
		userName = getActivity().getIntent().getStringExtra("otherUserName");
		isEditStatus = false;
		selectItems = new ArrayList<Integer>();
	}

	public void initTitleBar() {
		mTitleBar = (BaseTitlebar) view.findViewById(R.id.title_bar);
		if(userId == UserInfoModel.getInstance().getId()){
			mTitleBar.setTitle("我的作品");
		}else{
			mTitleBar.setTitle(userName+"的作品");
		}
		mTitleBar.setBackButton(R.drawable.btn_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		// Only the owner gets the right-hand button, so editBtn stays null for other users; every
		// use of editBtn is reached only through edit mode or a delete, both of which start from
		// this button.
		if(userId == UserInfoModel.getInstance().getId()){
			mTitleBar.setRightText("编辑", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Deletes only in edit mode with at least one selection, otherwise toggles
					// edit mode. A list of 12 and 34 prints as "[12, 34]", and stripping the
					// brackets gives "12, 34".
					if(isEditStatus&&selectItems.size()>0){
						String str = selectItems.toString();
						str = str.substring(1,str.length()-1);
						dialog(v,str);
					}else{
						editList();
					}
				}
			});
			editBtn = mTitleBar.getRightTextButton();
		}
	}

	/**
	 * Every toggle empties the selection, so edit mode always starts with nothing checked; the
	 * adapter refresh redraws the rows in the new mode.
	 */
	private void editList(){
		isEditStatus = !isEditStatus;
		editBtn.setText(isEditStatus?"取消":"编辑");
		selectItems.clear();
		mAdapter.notifyDataSetChanged();
	}

	private void findViews() {
		mPullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.itemlist);
		listView = mPullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setVerticalScrollBarEnabled(false);
		listView.setHorizontalScrollBarEnabled(false);

		// Pages are fetched by scroll loading rather than a pull-up gesture.
		mPullToRefreshListView.setPullLoadEnabled(false);
		mPullToRefreshListView.setScrollLoadEnabled(true);
		listView.setSelector(R.color.list_color);
		mPullToRefreshListView.setVisibility(View.VISIBLE);
		mPullToRefreshListView.getFooterLoadingLayout()
				.setFooterBackgroundColor(0xff0000);
	}

	private void initAdapter() {
		itemdate = new ArrayList<ExhibitWorkVoModel>();
		mAdapter = new ArtAdapter(mFragmentActivity, itemdate, this);
		listView.setAdapter(mAdapter);
	}

	private void initListenter() {
		PullToRefreshBase.OnRefreshListener<ListView> listener = new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Turns paging back on after an earlier empty page switched it off.
				mPullToRefreshListView.setHasMoreData(true);
				pageIndex = 1;
				loadData(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Advanced before the request; the handlers in loadData step it back if the page
				// fails or is empty.
				pageIndex++;
				loadData(false);
			}
		};
		mPullToRefreshListView.setOnRefreshListener(listener);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				ExhibitWorkVoModel model = itemdate.get(position);
				if(isEditStatus){
					// In edit mode a tap toggles the work's id in selectItems, and the button
					// reads delete while anything is selected and cancel otherwise.
					if(isSelected(model.id)){
						selectItems.remove(model.id);
					}else{
						selectItems.add(model.id);
					}
					if(selectItems.size()>0){
						editBtn.setText("删除");
					}else{
						editBtn.setText("取消");
					}
					mAdapter.notifyDataSetChanged();
				}else{
					// Outside edit mode the tap opens the works screen with the whole loaded list
					// and the tapped index.
					WorksActivity.Params mParams = new WorksActivity.Params();
					mParams.position = position;
					mParams.workCount = itemdate.size();
					ArtActivitesManager.toWorks(mFragmentActivity, itemdate, mParams);
				}
			}
		});
	}



	private boolean isSelected(Integer worksid){
		return selectItems.contains(worksid);
	}


	/**
	 * isRefresh true replaces the rows with the response, false appends them; pageIndex is read
	 * when the request is built.
	 */
	private void loadData(boolean isRefresh) {
		ArtRequestParams req = new ArtRequestParams();

		String url = req.getArtistWorks(userId);
		req.setPageIndex(pageIndex);
		Log.e("artgoer_",url+"?"+req.toString());
		AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				mPullToRefreshListView.setVisibility(View.VISIBLE);
				hideLoading();
				String str = new String(responseBody);
				Type type = new TypeToken<Response3<ExhibitWorkVoModel>>() {}.getType();
				Gson gson = new Gson();
				Response3<ExhibitWorkVoModel> resp = gson.fromJson(str, type);
				mPullToRefreshListView.onRefreshComplete();
				// Clearing waits for the response, so the old rows stay visible while a refresh is
				// in flight.
				if (isRefresh) {
					itemdate.clear();
				}
				// An empty page while rows are loaded marks the end: scroll loading stops and
				// pageIndex returns to the last page with data, e.g. pages 1 to 3 loaded, page 4
				// empty, pageIndex back to 3. After a refresh itemdate was just cleared, so an
				// empty first page leaves paging on.
				if((resp.getData()==null || resp.getData().size()==0) && itemdate.size()>0 ){
					mPullToRefreshListView.setHasMoreData(false);
					pageIndex--;
				}
				updateView(resp.getData());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				mPullToRefreshListView.onRefreshComplete();
				// A failed refresh keeps pageIndex at 1; only a failed append is stepped back.
				if (!isRefresh) {
					pageIndex--;
				}
				ArtUtils.showMsg(mFragmentActivity, "网络异常,请稍后再试！");
			}
		};
		HttpUtil.getClient().get(url, req, handler);
	}

	/**
	 * A null page adds nothing but still refreshes the adapter.
	 */
	private void updateView(List<ExhibitWorkVoModel> list) {
		if (list != null) {
			itemdate.addAll(list);
		}
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * The dialog is built once and reused, but its listeners are set again on each call so the yes
	 * button deletes the ids passed this time.
	 */
	public void dialog(View v,final String worksIds){
		if(mPopDialog==null){
			mPopDialog = new PopDialog(mFragmentActivity,R.layout.pop_delete_dialog);
			mPopDialog.setText(R.id.textContent, "你确定要删除选中的作品吗？");
		}
		mPopDialog.setOnClickListener(R.id.yesBtn, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				delItem(worksIds);
				mPopDialog.dismiss();
			}
		});

		mPopDialog.setOnClickListener(R.id.noBtn, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mPopDialog.dismiss();
			}
		});
		mPopDialog.showAtCenter(v);
	}


	/**
	 * 删除选中的作品数据
	 */
	private void delItem(String worksIds){
		ArtRequestParams req = new ArtRequestParams();
		// Spaces are removed so the ids go out as a plain comma list, e.g. "12, 34" becomes
		// "12,34".
		String url = req.delArtistWorks(userId,worksIds.replace(" ",""));
		AsyncHttpResponseHandler handler=new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String str = new String(responseBody);
				Type type = new TypeToken<Response2<Integer>>() {}.getType();
				Gson gson = new Gson();
				Response2<Integer> resp = gson.fromJson(str,type);
				// A result of 1 counts as success: the list reloads from page 1 and the selection
				// empties while edit mode stays on with the cancel label.
				if(resp.getResult() == 1){
					mPullToRefreshListView.setHasMoreData(true);
					pageIndex = 1;
					loadData(true);
					editBtn.setText("取消");
					selectItems.clear();
				}else{
					ArtUtils.showMsg(mFragmentActivity,"删除失败,请稍后再试！");
				}
			}
			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
				ArtUtils.showMsg(mFragmentActivity,"删除失败,请稍后再试！" + i);
			}
		};
		HttpUtil.getClient().get(url, req, handler);
	}


	/**
	 * Adapter callback per row; a recycled view carries its ArtistWorksItemHelper in its tag, so
	 * inflation and lookups happen once per row view.
	 */
	@Override
	public View getView(int id, View view, ViewGroup vg, Object data) {
		ArtistWorksItemHelper helper;
		if (view == null) {
			view = LayoutInflater.from(mFragmentActivity).inflate(R.layout.item_artist_works, null, false);
			helper = new ArtistWorksItemHelper(mFragmentActivity,view);
			view.setTag(helper);
		} else {
			helper = (ArtistWorksItemHelper) view.getTag();
		}
		ExhibitWorkVoModel modle = (ExhibitWorkVoModel) data;
		// In edit mode the helper is also told whether this work is selected.
		if(isEditStatus){
			helper.updateView(modle,isSelected(modle.id));
		}else{
			helper.updateView(modle);
		}
		return view;
	}

}
