/*
 * Shows one artwork's detail page: a zoomable list whose header holds the work picture and info
 * and whose rows are the work's comments. When the fragment first resumes it posts a delayed load
 * that fetches the work detail, updates the header and the shared preModel, and only then fetches
 * the comments, because the comment URL uses the exhibitId from the detail response. Comment
 * writes and reply views happen in other screens; the results come back through onActivityResult
 * and an application-wide object store keyed by string. A touch listener on the list slides the
 * bottom comment bar in or out based on vertical swipe direction.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ecloud.pulltozoomview.PullToZoomListViewEx;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nineoldandroids.animation.ObjectAnimator;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.CommentAdapter;
import com.ixlelor.artgoer.business.viewhelper.WorksDetailHepler;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.managers.ArtFragmentsManager;
import com.ixlelor.artgoer.ui.activity.WorksActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class WorksDetailFm extends ArtGoerCommonFragment {

	private CommentAdapter mAdapter;
	private List<ExhibitWorkCommentModel> mlist;

	public PullToZoomListViewEx mPullToZoomListViewEx;

	private LayoutInflater inflater;
	private View toComment;
	private View btnComments;
	private ImageView img;
	private RelativeLayout show_loading;

	/**
	 * True while a reload was triggered by a returning comment screen; updateListView then scrolls
	 * to that comment instead of to commentPosition, and resets the flag.
	 */
	private boolean isRef = false;
	/**
	 * The comment handed back by the comment detail screen; getPosition matches its id against the
	 * reloaded list.
	 */
	private ExhibitWorkCommentModel model;
	private Handler handler = new Handler();
	/**
	 * Row to scroll to on the first comment load; it is taken once from the application store in
	 * onCreate.
	 */
	private int commentPosition = 0;
	/**
	 * Guards onResume so the load runs once per created view; onCreateView resets it, and
	 * emptyClick resets it to retry.
	 */
	public boolean isLoaded;
	/**
	 * Presents the gallery's remarks as a comment-shaped row: the id, picture and name come from
	 * the gallery, and the text comes from the work's remarks.
	 */
	public static class GalleryCommentModel extends ExhibitWorkCommentModel {
		private static final long serialVersionUID = 1L;

		public GalleryCommentModel(ExhibitWorkVoModel _preModel) {
			this.id = _preModel.gallery.id;
			this.commentTxt = _preModel.remarks;
			this.userPic = _preModel.gallery.galleryPic;
			this.userName = _preModel.gallery.galleryName;
		}
	}

	private GalleryCommentModel mGalleryCommentModel;
	private WorksDetailHepler mWorksDetailHepler;
	private ProgressBar pb_load_local;
	private TextView tv_progress;
	private ExhibitWorkVoModel preModel;

	/**
	 * The work model goes into the arguments as a Serializable, and onCreate reads it back under
	 * the same key.
	 */
	public static WorksDetailFm newInstance(int position, ExhibitWorkVoModel preModel) {
		WorksDetailFm fragment = new WorksDetailFm();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putSerializable("ExhibitWorksModel", preModel);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.preModel = (getArguments() != null ? (ExhibitWorkVoModel) getArguments().getSerializable("ExhibitWorksModel") : null);
		// The value is cleared right after it is read, so a later opening of this screen does not
		// reuse an old scroll position; non-Integer values are ignored.
		Object commentPosition = ArtGoerApplication.getInstance().getObject("comment_position");
		ArtGoerApplication.getInstance().setObject("comment_position", null);
		if (commentPosition != null && commentPosition instanceof Integer) {
			this.commentPosition = (Integer) commentPosition;
		}
		isRef = false;
		setOnEvent(R.string.um_action_look_work);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		view = inflater.inflate(R.layout.act_works_comments, container, false);
		findView();
		isLoaded = false;
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!isLoaded) {
			showLoading(-1);
			// The 100 ms post lets the loading view appear before the network call starts.
			handler.postDelayed(LOAD_DATA, 100);
			isLoaded = true;
		}
	}

	private void findView() {
		mPullToZoomListViewEx = (PullToZoomListViewEx) view.findViewById(R.id.itemlist);
		show_loading = (RelativeLayout) view.findViewById(R.id.show_loading);
		// The detail header is inflated without a parent and added as a list header, so comment
		// rows begin at list position 1 and not 0.
		View headView = inflater.inflate(R.layout.fm_works_detail, null, false);
		mPullToZoomListViewEx.getPullRootView().addHeaderView(headView);
		// The footer copy of the comment button starts out GONE; toComment, from the fragment
		// layout, is the bar that the touch listener animates.
		btnComments = inflater.inflate(R.layout.btn_comment, null, false);
		btnComments.setVisibility(View.GONE);
		toComment = view.findViewById(R.id.btn_comment);
		mPullToZoomListViewEx.getPullRootView().addFooterView(btnComments);

		img = (ImageView) view.findViewById(R.id.imageView);
		tv_progress = (TextView) view.findViewById(R.id.tv_progress);
		pb_load_local = (ProgressBar) view.findViewById(R.id.pb_load_local);
		// This has to run after btnComments and toComment are assigned, since it attaches
		// listeners to both.
		setListener();
		mWorksDetailHepler = new WorksDetailHepler(mFragmentActivity, headView, img, tv_progress, pb_load_local);

		// The listener animates the parent of the comment button, so the whole bottom bar slides,
		// and its constructor hides the bar at once.
		MyListOnTouchListener mMyListOnTouchListener = new MyListOnTouchListener(mFragmentActivity, (View) toComment.getParent());
		mPullToZoomListViewEx.getPullRootView().setOnTouchListener(mMyListOnTouchListener);

		initAdapter();
	}

	private void setListener() {
		// One handler serves both comment buttons: a logged-in user goes to the comment editor for
		// this work, and anyone else goes to login.
		View.OnClickListener mOnClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setOnEvent(R.string.um_work_detail_to_write_comment);
				if (UserInfoModel.getInstance().isLogin()) {
					ArtFragmentsManager.toWriteWorksComment(WorksDetailFm.this.getFragment(), preModel.exhibitId,
							preModel.id, preModel.worksPic);
				} else {
					ArtActivitesManager.toLogin(mFragmentActivity);
				}
			}
		};
		this.btnComments.findViewById(R.id.btn_comments).setOnClickListener(mOnClick);
		this.toComment.setOnClickListener(mOnClick);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 only redraws the rows; request code 2 reads back the comment stored under
		// "ExhibitWorkCommentModel" and reloads the comments around it.
		if (requestCode == 1) {
			mAdapter.notifyDataSetChanged();
		} else if (requestCode == 2) {
			ExhibitWorkCommentModel model = (ExhibitWorkCommentModel) ArtGoerApplication.getInstance().getObject(
					"ExhibitWorkCommentModel");
			refListView(model);
		}
		// The stored comment is cleared for every request code, so a stale model cannot be picked
		// up by a later result.
		ArtGoerApplication.getInstance().setObject("ExhibitWorkCommentModel", null);
	}

	private void refListView(ExhibitWorkCommentModel model) {
		// A null model, for example when nothing was stored, leaves the list untouched and skips
		// the reload.
		if (model != null) {
			this.model = model;
			isRef = true;
			// The list is emptied before the reload because updateListView only appends.
			mlist.clear();
			mAdapter.notifyDataSetChanged();
			loadCommentsData();
		}
	}

	public void initAdapter() {
		mAdapter = new CommentAdapter(this);
		mlist = new ArrayList<ExhibitWorkCommentModel>();
		mAdapter.setData(mlist);
		mPullToZoomListViewEx.setAdapter(mAdapter);
		mAdapter.setOnReplyItemClickListener(new OnReplyItemClickListen());
	}

	private void updateListView(List<ExhibitWorkCommentModel> res) {
		if (res != null) {
			mlist.addAll(res);
			for (ExhibitWorkCommentModel exhibitWorkCommentModel : res) {
				// Each comment is stamped with the exhibit id from preModel, which is updated from
				// the detail response before comments load.
				exhibitWorkCommentModel.exhibitId = preModel.exhibitId;
			}
			// The position is computed before the gallery row is inserted. The +2 below adds one
			// for the list header and one for the inserted row. For example, a matched comment at
			// index 3 is selected at list position 5.
			int position = getPosition();
			mAdapter.notifyDataSetChanged();
			if (isRef) {
				if (mGalleryCommentModel != null) {
					mlist.add(0, mGalleryCommentModel);
				}
				isRef = false;
				mPullToZoomListViewEx.getPullRootView().setSelection(position + 2);
			} else {
				mPullToZoomListViewEx.getPullRootView().setSelection(commentPosition);
			}
		}
	}

	/**
	 * Linear search by id for the comment returned from the reply screen; it returns 0 when not
	 * refreshing, when there is no model, or when no id matches.
	 */
	private int getPosition() {
		int position = 0;
		if (isRef) {
			if (model != null && mlist != null) {
				for (int i = 0; i < mlist.size(); i++) {
					if (model.id == mlist.get(i).id) {
						position = i;
						break;
					}
				}
			}
		}
		return position;
	}

	private void setTitleBarVisibility() {
		View titleBar = mFragmentActivity.findViewById(R.id.title_bar);
		if (titleBar != null) {
			titleBar.setVisibility(View.VISIBLE);
		}
	}

	private void loadDetailData() {
		ArtRequestParams params = new ArtRequestParams();
		String url = params.getWorksDetailUrl(preModel.id);
		// This joined string is only used for the log line; the request itself passes url and
		// params separately.
		String str = url + "?" + params.toString();
		Log.e("作品详情:", str);
		HttpUtil.getClient().get(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					setTitleBarVisibility();
					String jsonData = new String(responseBody);
					Type type = new TypeToken<Response2<ExhibitWorkVoModel>>() {
					}.getType();
					Gson mGson = new Gson();
					Response2<ExhibitWorkVoModel> result = mGson.fromJson(jsonData, type);
					// Comments load only after the detail succeeds and passes the login check,
					// because loadCommentsData needs the exhibitId copied in by updateDetailView.
					if (!result.isLoginFailure(mFragmentActivity)) {
						updateDetailView(result.getResult());
						loadCommentsData();
					}
				} catch (Exception e) {
					e.printStackTrace();
					hideLoading();
					dataEmpty();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				try {
					hideLoading();
					// The failure title has the HTTP status code appended; for example, a 404
					// shows the connect_fail text followed by 404.
					setEmptyTitle(mFragmentActivity.getResources().getString(R.string.connect_fail)+statusCode);
					dataEmpty();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void updateDetailView(ExhibitWorkVoModel worksVoModel) {
		mWorksDetailHepler.updateView(worksVoModel);
		// Copying the fresh fields into preModel makes the comment editor, the reply screen and
		// the activity's share data use server values and not the ones passed in.
		updatePreModel(worksVoModel);
		// 更新分享数据
		((WorksActivity) mFragmentActivity).showCurrentWork();
		// The loading overlay is sized to the picture height so it covers only the header image
		// while comments load.
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mWorksDetailHepler.getWorksPicHeight());
		show_loading.setLayoutParams(layout);
		show_loading.setVisibility(View.VISIBLE);

		AbsListView.LayoutParams headerParams = new AbsListView.LayoutParams(mWorksDetailHepler.getWorksPicWidth(),
				mWorksDetailHepler.getWorksPicHeight());
		mPullToZoomListViewEx.setHeaderLayoutParams(headerParams);

	}

	/**
	 * Only these ten fields are refreshed; id and gallery keep the values from the passed-in
	 * model.
	 */
	private void updatePreModel(ExhibitWorkVoModel tempModel) {
		preModel.exhibitId = tempModel.exhibitId;
		preModel.worksPic = tempModel.worksPic;
		preModel.workSrc = tempModel.workSrc;
		preModel.shareLink = tempModel.shareLink;
		preModel.author = tempModel.author;
		preModel.commentCount = tempModel.commentCount;
		preModel.name = tempModel.name;
		preModel.worksDesc = tempModel.worksDesc;
		preModel.workName = tempModel.workName;
		preModel.remarks = tempModel.remarks;
	}

	private void loadCommentsData() {
		ArtRequestParams params = new ArtRequestParams();
		String url = params.getWorksCommentUrl(preModel.exhibitId, preModel.id);
		HttpUtil.getClient().get(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// The loading overlay is animated out before parsing, so it is dismissed even when
				// the response holds no comments.
				hideAnimOutLoading(100);
				String jsonData = new String(responseBody);
				Type type = new TypeToken<Response<ExhibitWorkCommentModel>>() {
				}.getType();
				Gson mGson = new Gson();
				Response<ExhibitWorkCommentModel> result = mGson.fromJson(jsonData, type);
				updateListView(result.getResult());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				try {
					hideLoading();
					setEmptyTitle(mFragmentActivity.getString(R.string.connect_fail));
					dataEmpty();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private Runnable LOAD_DATA = new Runnable() {
		@Override
		public void run() {
			loadDetailData();
		}
	};

	/**
	 * position indexes the comment's replies list, and not the outer list of comments.
	 */
	private class OnReplyItemClickListen implements CommentAdapter.OnReplyItemClickListener {
		@Override
		public void onItemClick(View v, int position, Object data) {
			if (!UserInfoModel.getInstance().isLogin()) {
				ArtActivitesManager.toLogin(mFragmentActivity);
			}  else {
				ExhibitWorkCommentModel cm = (ExhibitWorkCommentModel) data;
				ExhibitCommentReplyVoModel model = cm.replies.get(position);
				// 跳转前先存储用户回复数据
				ArtGoerApplication.getInstance().setObject("ExhibitWorkCommentModel", cm);
				setReplyUserName(model.replyUserName);
				ArtFragmentsManager.toWorksCommentDetail(WorksDetailFm.this, preModel.exhibitId, cm.id,
						model.replyUserId, preModel.id, 1);
			}
		}
	}

	/**
	 * Slides the bottom bar using vertical swipes over the list. mIsHide tracks the bar's state,
	 * so each direction animates only once until the state flips.
	 */
	public class MyListOnTouchListener implements View.OnTouchListener {
		private ViewConfiguration configuration;
		private Context _context;
		private float lastX = 0;
		private float lastY = 0;
		private boolean mIsHide = false;
		private boolean isDown = false;
		private boolean isUp = false;
		private View bottom;

		public MyListOnTouchListener(Context context, View bottom) {
			this._context = context;
			this.bottom = bottom;
			hideBottomBar();
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			float x = event.getX();// 获取当前位置的X
			float y = event.getY();// 获取当前位置的Y

			if (configuration == null) {
				configuration = ViewConfiguration.get(_context);
			}
			// The slop is checked against the distance since the previous MOVE event, not since
			// DOWN. So a slow drag that moves less than the slop per event never toggles the bar.
			int distance = configuration.getScaledTouchSlop();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				lastY = y;
				lastX = x;
				break;
			case MotionEvent.ACTION_MOVE:
				// 本次事件的距离计算
				float changeY = Math.abs(y - lastY);// 获得与上一个事件的距离
				float changeX = Math.abs(x - lastX);
				// True when the finger moves down the screen, since y grows downward.
				boolean straight = (y > lastY);
				lastY = y;
				lastX = x;

				// For example, with a slop of 8 px, a move of dy = -12 and dx = 3 while the bar is
				// hidden counts as an upward swipe and shows the bar. The same move with dy = +12
				// while the bar is shown hides it.
				isUp = changeX < distance && changeY > distance && mIsHide && !straight;// 向上
				isDown = changeX < distance && changeY > distance && !mIsHide && straight;// 向下

				if (isUp) {
					showBottomBar();
				} else if (isDown) {
					hideBottomBar();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				break;

			default:
				break;
			}

			// Returning false leaves the event unconsumed, so the list still scrolls normally.
			return false;
		}

		public void hideBottomBar() {
			if (!mIsHide) {
				mIsHide = !mIsHide;
				// The bar is pushed down by the full screen height, so it ends up off-screen
				// whatever its own height.
				ObjectAnimator animator = ObjectAnimator.ofFloat(bottom, "translationY", new float[] { 0,
						DisplayUtil.getScreenHeight(mFragmentActivity) });
				animator.setInterpolator(new AccelerateDecelerateInterpolator());
				animator.setDuration(200);
				animator.start();

			}
		}

		public void showBottomBar() {
			if (mIsHide) {
				mIsHide = !mIsHide;
				ObjectAnimator animator = ObjectAnimator.ofFloat(bottom, "translationY", new float[] {
						DisplayUtil.getScreenHeight(mFragmentActivity) - bottom.getHeight(), 0 });
				animator.setInterpolator(new AccelerateDecelerateInterpolator());
				animator.setDuration(200);
				animator.start();
			}
		}
	}

	@Override
	protected void emptyClick() {
		super.emptyClick();
		// Clearing the flag lets the retry go through the same once-only load path as onResume.
		isLoaded = false;
		if (!isLoaded) {
			showLoading(-1);
			handler.postDelayed(LOAD_DATA, 100);
			isLoaded = true;
		}
	}
}
