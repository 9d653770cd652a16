/*
 * Shows an exhibit's comments. They load 500 ms after the view is created, with hot comments
 * listed before normal ones and a section label at the index where each group starts. A loading
 * layout sized to the screen is hidden once the list is filled. Tapping a reply stores its comment
 * in the application store under "ExhibitCommentVoModel" and opens the detail screen with request
 * code 3. onActivityResult redraws on that code; on code 4 it appends the comment found under the
 * same key and scrolls to the bottom.
 */
package com.ixlelor.artgoer.business.comment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.CommentAdapter;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.common.StickyScrollView;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.view.NoScrollListView;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.ExhibitCommentVoModel;
import com.ixlelor.artgoer.data.ExhibitCommentsVoModel;
import com.ixlelor.artgoer.managers.ArtFragmentsManager;
import com.ixlelor.frame.util.ArtUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * 评论回复列表
 *
 */
@SuppressLint({ "UseSparseArrays", "ValidFragment" })
public class CommentListFm extends ArtGoerCommonFragment{
	private CommentAdapter mAdapter = null;
	
	private NoScrollListView mListView;
	// Combined hot-then-normal list given to the adapter. It stays null until a load builds it,
	// and refListView appends to it.
	private List<ExhibitCommentVoModel> mlist;
	private Handler handler = new Handler();
	// Posted with a delay in onCreateView and removed in onDestroyView, so no request starts after
	// the view is gone.
	private Runnable LOAD_DATA = new Runnable(){
		@Override
		public void run() {
			loadComments();
		}
	};
	
	Handler mHandler = new Handler();

	private View btnComments;
	private LinearLayout comments;
	
	/**
	 * 要滑动的scrollview
	 */
	private StickyScrollView scrollview;
	
	
	// Keeps the outer scroll view so refListView can scroll it to the bottom after appending. This
	// constructor takes an argument, which is why ValidFragment is suppressed.
	public CommentListFm(StickyScrollView scrollview){
		this.scrollview = scrollview;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fm_display_comment, container, false);
		initView();
		showLoading();
		handler.postDelayed(LOAD_DATA,500);
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onDestroyView() {
		handler.removeCallbacks(LOAD_DATA);
		super.onDestroyView();
	}
	
	private void initView(){
		comments = (LinearLayout) view.findViewById(R.id.comments);
		mListView = (NoScrollListView)view.findViewById(R.id.itemlist);
		mListView.setFocusable(false);
		mListView.setFocusableInTouchMode(false);
		
		//调整高度
		ViewGroup.LayoutParams layoutParams = comments.getLayoutParams();
		// Height is the screen height minus 103 dp, converted to pixels.
		layoutParams.height = DisplayUtil.getScreenHeight(getActivity()) - DisplayUtil.dp2px(getActivity(), 103);
		comments.setLayoutParams(layoutParams);
		
		//添加footer
		btnComments = LayoutInflater.from(getActivity()).inflate(R.layout.btn_comment, null, false);
		// The footer is added before setAdapter, which older ListView versions require.
		mListView.addFooterView(btnComments);

		//查看点评列表
		btnComments.findViewById(R.id.btn_comments).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						ArtFragmentsManager.toCommentDetail(getFragment(), getExhibitId());
					}
				});
		
		//初始化adapter
		mAdapter = new CommentAdapter(this);
		mAdapter.setOnReplyItemClickListener(new CommentAdapter.OnReplyItemClickListener() {
			
			@Override
			public void onItemClick(View view, int id,Object obj) {
				// id is the reply's index within cm.replies. The whole comment is stored under a
				// fixed key so it can be read elsewhere; the key is cleared when result 3 comes
				// back.
				ExhibitCommentVoModel cm = (ExhibitCommentVoModel)obj;
				ExhibitCommentReplyVoModel model = cm.replies.get(id);
				ArtGoerApplication.getInstance().setObject("ExhibitCommentVoModel", cm);
				setReplyUserName(model.replyUserName);
				ArtFragmentsManager.toDisplayCommentDetail(getFragment(), cm.exhibitId, cm.id, model.replyUserId, 3);
			}
		});
		mListView.setAdapter(mAdapter);
	}
	
	private int getExhibitId() {
		return getActivity().getIntent().getIntExtra("exhibitId", 0);
	}
	
	
	/**
	 * 回来更新点评列表
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 3 only redraws and clears the stored comment. Code 4 appends the stored comment,
		// and refListView ignores null.
		if(3 == requestCode){
			mAdapter.notifyDataSetChanged();
			ArtGoerApplication.getInstance().setObject("ExhibitCommentVoModel", null);
		}else if(4 == requestCode){
			ExhibitCommentVoModel model = (ExhibitCommentVoModel) ArtGoerApplication.getInstance().getObject("ExhibitCommentVoModel");
			refListView(model);
			ArtGoerApplication.getInstance().remove(model);
		}
	}
	
	
	
	/**
	 * 加载点评 
	 * 
	 */
	private void loadComments() {
		ArtRequestParams req = new ArtRequestParams();
		String url = req.getExhibitCommentUrl(getExhibitId());
		HttpUtil.get(url, req, new CommentListHandler(this));

	}

	// These are package-private, so code in this package, such as the handler that loadComments
	// gives this fragment, can call them.
	void dismissProgress() {
		hideLoading();
	}

	void showLoadFailure() {
		ArtUtils.showMsg(getActivity(), "评论加载失败");
	}

	void updateComments(ExhibitCommentsVoModel result) {
		updateComment(result);
	}

	/**
	 * @param map
	 */
	private void updateListView(Map<Integer , String> map) {
		
		// Hides the loading layout and shows the list.
		comments.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);
		
		//没有元素的情况
		if (mlist == null) {
			mlist = new ArrayList<ExhibitCommentVoModel>();
			map  = new HashMap<Integer, String>();
			map.put(0, getResources().getString(R.string.comment_label_normal));
		} 
		mAdapter.setData(mlist);
		mAdapter.setLabelMap(map);
		
		mAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * 刷新listView
	 */
	private void refListView(ExhibitCommentVoModel model) {
		if(model != null){
			// If nothing has loaded yet, updateListView creates the empty list, so the add below
			// has a target.
			if (mlist == null) {
				updateListView(null);
			}
			mlist.add(model);
			mAdapter.notifyDataSetChanged();
			//让scrollview和listview都到达最底部
			scrollview.fullScroll(View.FOCUS_DOWN);			
			mListView.setSelection(mListView.getBottom());
		}
	}
	
	public void refListView() {
		mAdapter.notifyDataSetChanged();
	}
	
	
	private void updateComment(ExhibitCommentsVoModel result) {
		// Any exception while building the list, including a null result, is swallowed and leaves
		// the list as it was.
		try {
			Map<Integer,String> map = new HashMap<Integer, String>();
			// 有热点评,后热点评，再普通点评
			if (hasHotComment(result)) {
				map.put(0,getResources().getString(R.string.comment_label_hot));
				// mlist takes the response's hot list itself, so the later addAll appends to that
				// same list.
				mlist = result.hotComments;
			} 
			if (hasNormalComment(result)) {
				// 普通点评为默认显示，有热点评则在普通点评的上面标注普通点评几个字，如无热点评则标注默认标记即可
				if (ArtUtils.listIsEmpty(mlist)) {
					map.put(0,getResources().getString(R.string.comment_label_normal));
					mlist = result.normalComments;
				} else {// 有热点评
					// Example: 3 hot and 5 normal comments give the map {0: hot label, 3: normal
					// label} and an 8-item list, because the normal label goes at the hot list's
					// size.
					map.put(mlist.size(),getResources().getString(R.string.comment_label_normal));
					mlist.addAll(result.normalComments);
				}
			}
			updateListView(map);
		} catch (Exception e) {
		}
	}
	
	
	
	/**
	 * 是否有热点评
	 * 
	 * @param model
	 * @return
	 */
	private boolean hasHotComment(ExhibitCommentsVoModel model) {

		// A null list and an empty list both count as having none.
		return model.hotComments != null && model.hotComments.size() > 0;
	}

	/**
	 * 是否有普通点评
	 * 
	 * @param model
	 * @return
	 */
	private boolean hasNormalComment(ExhibitCommentsVoModel model) {
		return model.normalComments != null && model.normalComments.size() > 0;
	}
}
