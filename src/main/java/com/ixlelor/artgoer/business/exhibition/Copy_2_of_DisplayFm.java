/*
 * Shows a paged list of exhibitions, with an optional slider of topics as row 0, and hides or
 * shows the title bar and bottom tab bar as the user swipes. onCreateView sets up the title bar,
 * filter popup and list, then calls getSpecialData; that call either builds the banner and reloads
 * the list through refreshAdpter, or loads the first page directly. The list and the adapter share
 * displayModels, which holds the topic list followed by DisplayModel rows. currentPage and
 * totalPage track paging. timeSort and citySort hold the filter codes used to build each request.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.easemob.util.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haarman.listviewanimations.itemmanipulation.SwipeDismissAdapter;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.ArtCountTypeAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.business.viewhelper.DisplayItemHelper;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.DisplayModels;
import com.ixlelor.artgoer.data.ExhibitCityVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.ui.popwindow.FilterPopDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 内容 - 展览复制
 * 
 */
@SuppressLint("NewApi")
public class Copy_2_of_DisplayFm extends BaseDisplayFm implements ItemViewListener {

	/**
	 * Replaced with a new DisplayItemHelper on each getView call for an exhibition row.
	 */
	private DisplayItemHelper helper = null;
	/**
	 * A code of "0" for both filters is the default state, and only in that state is the topic
	 * banner shown (see isShowTopic).
	 */
	private String timeSort = "0";
	private String citySort = "0";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		initTitleBar();
		initFilter();
		updateView();
		getSpecialData();
		initListener();
		return view;
	}

	private boolean isShowTopic() {
		if ("0".equals(timeSort) && "0".equals(citySort)) {
			return true;
		}
		return false;
	}

	/**
	 * 网络请求
	 */
	private void LoadRequestDisplay(boolean isShowLoading, final boolean isRefresh) {
		// The loading indicator is shown only when asked for. Callers such as pull-to-refresh pass
		// false because the list widget shows its own progress.
		if (isShowLoading) {
			showLoading();
		}
		ArtRequestParams req = new ArtRequestParams();
		req.put("pageIndex", currentPage);
		// The filter codes go into the URL and the page number goes in as the pageIndex parameter,
		// so changing a filter must also reset currentPage through initData.
		String url = req.getDisplayUrl(timeSort, citySort);
		Logger.verbose("展博详情地址:" + url);
		HttpUtil.getClient().get(url, req, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					hideLoading();
					hideEmptyData();
					mListView.setVisibility(View.VISIBLE);
					String response = new String(responseBody);
					Logger.verbose("展博详情:" + response);
					Type type = new TypeToken<Response2<DisplayModels>>() {
					}.getType();
					Gson gson = new Gson();
					Response2<DisplayModels> resp = gson.fromJson(response, type);
					// When isLoginFailure returns true, no rows are added and the empty state is
					// shown instead.
					if (!resp.isLoginFailure(getActivity())) {
						List<DisplayModel> currentDisplay = resp.getResult().exhibits;
						if (currentDisplay != null && currentDisplay.size() > 0) {
							// Rounds up: a total of 25 with pageNum 10 gives 25 % 10 = 5 > 0, so
							// totalPage = 2 + 1 = 3. A total of 20 gives exactly 2. totalPage is
							// only updated when this page is non-empty.
							if (resp.getResult().total % pageNum > 0) {
								totalPage = (resp.getResult().total / pageNum) + 1;
							} else {
								totalPage = resp.getResult().total / pageNum;
							}
						}
						// On a refresh the old rows are dropped only after the response arrives,
						// so the list keeps showing stale data until then. The banner row is put
						// back at position 0 while it is shown.
						if (isRefresh) {
							displayModels.clear();
							if (isShowTopic() && topicVoModels != null && topicVoModels.size() > 0) {
								displayModels.add(topicVoModels);
							}
							mAdapter.notifyDataSetChanged();
						}
						displayModels.addAll(currentDisplay);
						if (displayModels.size() == 0) {
							dataEmpty();
							mListView.setVisibility(View.GONE);
						}
						mAdapter.notifyDataSetChanged();
						mPullRefreshListView.onRefreshComplete();
						// If this page came back empty, totalPage stays 0 after initData, so 1 >=
						// 0 stops further loading. Otherwise currentPage moves to the next page
						// only after a page arrives, e.g. 2 of 3 becomes 3 and then stops.
						if (currentPage >= totalPage) {
							mPullRefreshListView.setHasMoreData(false);
						} else {
							mPullRefreshListView.setHasMoreData(true);
							currentPage++;
						}
					} else {
						dataEmpty();
						mListView.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
					dataEmpty();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				hideLoading();
				// Existing rows stay on screen after a failed request. The empty state appears
				// only when nothing has been listed.
				if (displayModels.size() <= 0) {
					dataEmpty();
				}
				mPullRefreshListView.onRefreshComplete();
			}
		});

		// ///////////////动画部分///////////////
		mPullRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 滑动
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 停止
					if (getScrollY(mListView) < mTitleBar.getHeight()) {// 滑动的距离小于标题栏的高度
						if (mIsTitleHide) {// 在滑动状态为隐藏时，显示标题与导航条
							mIsTitleHide = !mIsTitleHide;
							animateBack();
						}
					}
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
	}

	/**
	 * 初始化
	 */
	private void initData() {
		// Resets paging to the first page with more data allowed. Totals are recomputed from the
		// next response.
		currentPage = 1;
		totalPage = 0;
		mPullRefreshListView.setHasMoreData(true);
	}

	/**
	 * 刷新适配器
	 */
	private void refreshAdpter() {
		// Starts the list over: it rewraps the adapter in the swipe-dismiss and swing-in wrappers,
		// keeps only the banner row when it applies, and requests page 1 as a refresh.
		initData();
		SwipeDismissAdapter mSwipeDismissAdapter = new SwipeDismissAdapter(mAdapter, this);
		SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
				mSwipeDismissAdapter);
		swingBottomInAnimationAdapter.setAbsListView(mListView);
		if (isShowTopic() && topicVoModels != null && topicVoModels.size() > 0) {// 显示banner
			displayModels.clear();
			displayModels.add(topicVoModels);
		} else {
			displayModels.clear();
		}
		mListView.setAdapter(swingBottomInAnimationAdapter);
		LoadRequestDisplay(false, true);
	}

	/**
	 * 筛选
	 */
	private FilterPopDialog mPopDialog;

	private void initFilter() {
		mPopDialog = new FilterPopDialog(mFragmentActivity);
		mPopDialog.registerFilter(this);
	}

	@Override
	public void onFilterResult(Bundle _bundle) {
		super.onFilterResult(_bundle);
		String timeType = _bundle.getString("TimeCode");
		String cityType = _bundle.getString("CityCode");
		// Reloads only when at least one of the two codes changed. The same selection leaves the
		// list and its paging untouched.
		if (timeSort.equals(timeType) && citySort.equals(cityType)) {
		} else {// 有一项变动，刷新
			timeSort = timeType;
			citySort = cityType;
			refreshAdpter();
		}
	}

	/**
	 * 初始化标题栏
	 */
	public void initTitleBar() {
		mTitleBar = (BaseTitlebar) (view.findViewById(R.id.title_bar));
		mTitleBar.setTitle(R.string.display);
		// The left button opens the filter popup, anchored below the button. Its result comes back
		// through onFilterResult.
		mTitleBar.setBackButton(R.drawable.btn_classify, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopDialog.showAsDropDown(v);
			}
		});
		// Setting a listener makes the bar clickable, so taps on it are consumed rather than
		// passed to the list under it.
		mTitleBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	public void updateView() {
		try {
			// The adapter calls back into getView below, with this fragment as the
			// ItemViewListener, for every row of displayModels.
			mAdapter = new ArtCountTypeAdapter(context, displayModels, this);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mPullRefreshListView.getLayoutParams());
			params.setMargins(0, 0, 0, 0);
			mPullRefreshListView.setLayoutParams(params);

			mPullRefreshListView.setPullLoadEnabled(false);
			mPullRefreshListView.setScrollLoadEnabled(true);

			mListView = mPullRefreshListView.getRefreshableView();
			mListView.setDivider(null);
			mListView.setVerticalScrollBarEnabled(false);
			mListView.setHorizontalScrollBarEnabled(false);

			SwipeDismissAdapter mSwipeDismissAdapter = new SwipeDismissAdapter(mAdapter, this);
			SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
					mSwipeDismissAdapter);
			swingBottomInAnimationAdapter.setAbsListView(mListView);
			mListView.setAdapter(swingBottomInAnimationAdapter);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					startAnimOut();
					// position indexes displayModels directly. Items that are not a DisplayModel,
					// such as the topic list at position 0 while the banner is shown, are ignored.
					Object item = displayModels.get(position);
					if (!(item instanceof DisplayModel)) {
						return;
					}
					DisplayModel model = (DisplayModel) item;
					ArtActivitesManager.toDisplayDetail(getActivity(), model.getId(), model.getExhibitNum() + "");
				}
			});

			// A fully transparent selector, so tapped rows show no highlight.
			mListView.setSelector(new ColorDrawable(0));
			mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					initData();
					mPullRefreshListView.setHasMoreData(true);
					LoadRequestDisplay(false, true);
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					// Loads the next page, currentPage, and appends it without clearing.
					LoadRequestDisplay(false, false);
				}
			});
			// The list stays hidden until a successful response makes it visible.
			mListView.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the title to the selected hot city's name. If several are marked selected, the last one
	 * in the list wins.
	 */
	public void updateHotCityView() {
		for (int j = 0; j < itemHotCitydate.size(); j++) {
			ExhibitCityVoModel hotCity = itemHotCitydate.get(j);
			if (hotCity.isSelect) {
				hotCity.isSelect = true;
				mTitleBar.setTitle(hotCity.cityName);
			} else {
				hotCity.isSelect = false;
			}
		}
		mHotAdapter.notifyDataSetChanged();
	}

	/**
	 * Retry from the empty state. With no topics yet, the topics are fetched again, and that fetch
	 * goes on to load the list. Otherwise page 1 is reloaded with the loading indicator.
	 */
	@Override
	protected void emptyClick() {
		initData();
		startAnimOut();
		if (topicVoModels == null || topicVoModels.size() == 0) {
			topicVoModels = new ArrayList<TopicVoModel>();
			getSpecialData();
		} else {
			LoadRequestDisplay(true, true);
		}
		super.emptyClick();
	}

	/**
	 * id is the row position. Row 0 becomes the prebuilt banner view when the banner applies;
	 * every other row is an inflated or recycled exhibition item.
	 */
	@Override
	public View getView(int id, View convertView, ViewGroup vg, Object data) {
		View itemView = null;
		if (id == 0 && isShowTopic() && topicVoModels != null && topicVoModels.size() > 0) {
			itemView = viewDisplay1;
		} else {
			if (convertView == null) {
				viewDisplay = LayoutInflater.from(context).inflate(R.layout.item_display_style_3, null);
			} else {
				viewDisplay = convertView;
			}
			helper = new DisplayItemHelper(getActivity(), viewDisplay);
			// The first exhibition row gets a taller, invisible 45dp line, leaving blank space at
			// the top. Later rows get a visible 7dp separator.
			if (id == 0) {
				ViewGroup.LayoutParams mLayoutParams = helper.line.getLayoutParams();
				mLayoutParams.height = DensityUtil.dip2px(getActivity(), 45);
				helper.line.setLayoutParams(mLayoutParams);
				helper.line.setVisibility(View.INVISIBLE);
			} else {
				ViewGroup.LayoutParams mLayoutParams = helper.line.getLayoutParams();
				mLayoutParams.height = DensityUtil.dip2px(getActivity(), 7);
				helper.line.setLayoutParams(mLayoutParams);
				helper.line.setVisibility(View.VISIBLE);
			}
			if (data instanceof TopicVoModel) {
			} else {
				if (data instanceof DisplayModel) {
					DisplayModel model = (DisplayModel) data;
					helper.updateView(model);
				}
			}
			itemView = viewDisplay;
		}
		return itemView;
	}

	/**
	 * Runs the base class's out animation, then brings the title and tab bars back into view.
	 */
	public void onTouchEvent() {
		try {
			startAnimOut();
			animateBack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ///////////////动画部分///////////////
	AnimatorSet hideAnimatorSet;
	AnimatorSet backAnimatorSet;

	/**
	 * Routes every touch the host activity dispatches through dispathTouchEvent. The host must be
	 * a MainActivity, or the cast fails.
	 */
	private void initListener() {
		myOnTouchListener = new MainActivity.MyOnTouchListener() {
			@Override
			public boolean dispatchTouchEvent(MotionEvent ev) {
				return dispathTouchEvent(ev);
			}
		};
		((MainActivity) getActivity()).registerMyOnTouchListener(myOnTouchListener);
	}

	/**
	 * Acts only when no animation is flagged, MainActivity.currentIndex is 0 and the hot list is
	 * hidden. It always returns false, so touches are watched but never consumed.
	 */
	private boolean dispathTouchEvent(MotionEvent event) {
		try {
			if (!mIsAnim && MainActivity.currentIndex == 0 && show_hot_list.getVisibility() != View.VISIBLE) {
				int action = event.getAction();
				float x = event.getX();
				float y = event.getY();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					lastY = y;
					lastX = x;
					break;
				case MotionEvent.ACTION_MOVE:
					float dy = Math.abs(y - lastY);
					float dx = Math.abs(x - lastX);
					boolean down = y > lastY;// true 表示向下滑动
					lastY = y;
					lastX = x;
					// A move counts as a swipe only when it is mostly vertical: less than
					// minmOffset sideways and more than minmOffset up or down. An upward swipe
					// only counts while the bars are shown, and a downward one only while they are
					// hidden.
					isUp = dx < minmOffset && dy > minmOffset && !mIsTitleHide && !down;
					isDown = dx < minmOffset && dy > minmOffset && mIsTitleHide && down;
					if (isUp && lastY > mTitleBar.getHeight()) {
						// 向上滑动
						animateHide();
					} else if (isDown && lastY > mTitleBar.getHeight()) {
						// 向下滑动
						animateBack();
					} else {
						break;
					}
					// The flag is flipped only when an animation was started, so it tracks whether
					// the bars are hidden.
					mIsTitleHide = !mIsTitleHide;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Cancels a running hide and animates both bars back to translation 0. It does not restart the
	 * show animation if one is already running.
	 */
	private void animateBack() {
		try {
			if (hideAnimatorSet != null && hideAnimatorSet.isRunning())
				hideAnimatorSet.cancel();
			if (backAnimatorSet == null || !backAnimatorSet.isRunning()) {
				if (mTitleBar == null || tab_view == null)
					return;
				backAnimatorSet = createAnimatorSet(0, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both bars move from their current translation to their targets together, so a cancelled
	 * animation continues from where it stopped. The listener clears mIsAnim when the animation
	 * ends.
	 */
	private AnimatorSet createAnimatorSet(float heightY, float footerY) {
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator ObjectAnimatorHeight = ObjectAnimator.ofFloat(mTitleBar, "translationY",
				new float[] { mTitleBar.getTranslationY(), heightY });
		ObjectAnimator ObjectAnimatorFooter = ObjectAnimator.ofFloat(tab_view, "translationY",
				new float[] { tab_view.getTranslationY(), footerY });
		ArrayList<Animator> animators = new ArrayList<Animator>();
		animators.add(ObjectAnimatorHeight);
		animators.add(ObjectAnimatorFooter);
		animatorSet.setDuration(titleduration);// 设置动画的时间
		animatorSet.playTogether(animators);
		animatorSet.start();
		animatorSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				mIsAnim = false;
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		return animatorSet;
	}

	private void animateHide() {
		try {
			if (backAnimatorSet != null && backAnimatorSet.isRunning()) {
				backAnimatorSet.cancel();
			}
			if (hideAnimatorSet == null || !hideAnimatorSet.isRunning()) {
				if (mTitleBar == null || tab_view == null)
					return;

				// Moves the title bar up by its own height and the tab bar down by its own height,
				// which takes both off screen.
				hideAnimatorSet = createAnimatorSet(-mTitleBar.getHeight(), tab_view.getHeight());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ///////////////专场模块///////////////
	private void bannerInit(List<TopicVoModel> topicVoModels) {
		viewDisplay1 = LayoutInflater.from(context).inflate(R.layout.banner_layout, null);
		SliderLayout mDemoSlider = (SliderLayout) viewDisplay1.findViewById(R.id.slider);
		for (int i = 0; i < topicVoModels.size(); i++) {
			TextSliderView textSliderView = new TextSliderView(mFragmentActivity);
			textSliderView.description(topicVoModels.get(i).topicName).image(topicVoModels.get(i).topicPic)
					.setScaleType(BaseSliderView.ScaleType.CenterCrop).setOnSliderClickListener(this);

			// add your extra information
			textSliderView.bundle(new Bundle());
			textSliderView.getBundle().putInt("extra", i);

			mDemoSlider.addSlider(textSliderView);
		}
		mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
		mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
		mDemoSlider.setCustomIndicator((PagerIndicator) viewDisplay1.findViewById(R.id.custom_indicator));
		mDemoSlider.setCurrentPosition(0);
		mDemoSlider.setDuration(3000);
	}

	/**
	 * 专场数据
	 */
	private void getSpecialData() {
		// On success the loading indicator stays up until LoadRequestDisplay finishes. A failure
		// hides it and still loads the exhibitions without a banner.
		showLoading();
		ArtRequestParams req = new ArtRequestParams();
		String url = req.getSpecialUrl();
		AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String response = new String(responseBody);
				Logger.verbose("专场数据:" + response);
				Response3<TopicVoModel> resp = JSON.parseObject(response,
						new TypeReference<Response3<TopicVoModel>>() {
						});
				topicVoModels = resp.getData();
				if (topicVoModels != null && topicVoModels.size() > 0) {
					displayModels.add(topicVoModels);
					bannerInit(topicVoModels);
					// refreshAdpter clears displayModels and adds the topic row again, so the
					// banner ends up in the list once, followed by page 1.
					refreshAdpter();
				} else {
					LoadRequestDisplay(false, false);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				hideLoading();
				LoadRequestDisplay(false, false);
			}
		};
		HttpUtil.getClient().get(url, req, handler);
	}
}
