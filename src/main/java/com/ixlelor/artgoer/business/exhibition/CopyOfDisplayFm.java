/*
 * Shows a paged, pull-to-refresh list of exhibits for one city, with an optional topic banner as
 * the first row, a drop-down city picker, and title and tab bars that slide away on vertical
 * swipes. onCreateView wires the title bar, picker and list, then loadCities fetches cities,
 * restores the saved city through updateHotCityName and calls getSpecialData for topics. With
 * topics, bannerInit builds the banner and refreshAdpter reloads page one; without them,
 * LoadRequestDisplay loads directly. Exhibits accumulate in displayModels, which the adapter
 * renders through getView, while currentPage and totalPage track paging. Touches forwarded from
 * MainActivity drive animateHide and animateBack, with mIsTitleHide recording which state the bars
 * are in.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ixlelor.artgoer.ArtAdapter;
import com.ixlelor.artgoer.ArtCountTypeAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.business.viewhelper.DisplayItemHelper;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.SharedPreferencesManage;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.DisplayModels;
import com.ixlelor.artgoer.data.ExhibitCityVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

@SuppressLint("NewApi")
public class CopyOfDisplayFm extends BaseDisplayFm implements ItemViewListener{
	/**
	 * Current slide-back set; kept so animateHide can cancel it and so animateBack does not start
	 * a second one while it runs.
	 */
	AnimatorSet backAnimatorSet;
    AnimatorSet hideAnimatorSet;
    /**
     * Recreated for every non-banner row in getView, so it only ever refers to the most recently
     * bound row.
     */
    private DisplayItemHelper helper = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Order matters: updateView must create mAdapter and mListView before loadCities, whose
		// callbacks reach refreshAdpter and LoadRequestDisplay, which use both.
		initTitleBar();
		initHotCityAdapter();
		updateView();
		loadCities();
		initListener();
		return view;
	}
	private void initHotCityAdapter() {
		// Row binder for the city picker: it reuses convertView or inflates via getPupWindowView,
		// shows the selected city in red, and shows the separator only under the last city (with 5
		// cities, only id 4).
		ItemViewListener itemview = new ItemViewListener(){
			@Override
			public View getView(int id, View convertView, ViewGroup vg, Object data) {
				if (convertView == null) {
					viewHotDisplay = getPupWindowView();
				} else {
					viewHotDisplay = convertView;
				}
				View line_view = viewHotDisplay.findViewById(R.id.line);
				TextView tvTitle = (TextView) viewHotDisplay.findViewById(R.id.tvTitle);
				ExhibitCityVoModel model = (ExhibitCityVoModel) data;
				tvTitle.setText(model.cityName);
				tvTitle.setTextColor(model.isSelect?0xFFFF0000:0xFF333333);
				if(id==itemHotCitydate.size()-1)
					line_view.setVisibility(View.VISIBLE);
				else
					line_view.setVisibility(View.GONE);
				return viewHotDisplay;
			}
			
		};
		mHotAdapter = new ArtAdapter(getActivity(),itemHotCitydate, itemview);
		show_hot_list.setAdapter(mHotAdapter);
		show_hot_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {				
				// Clearing the old selection before marking the new one keeps at most one city
				// with isSelect true. refreshAdpter then reloads page one for the new city, and
				// the picker closes.
				ExhibitCityVoModel hotCity = itemHotCitydate.get(position);
				mTitleBar.setTitle(hotCity.cityName);
				SharedPreferencesManage.setSharePreferencesHotCitys(hotCity.cityName);
				if(selectCity!=null)
					selectCity.isSelect = false;
				hotCity.isSelect = true;
				selectCity = hotCity;
				refreshAdpter();
				startAnimOut();				
			}
		});
	}
	/**
	 * Restores the selection from shared preferences. With no saved name, it saves and shows
	 * selectCity instead. Otherwise the matching city is marked selected and all others are
	 * cleared. If nothing matches, every city ends unselected and selectCity keeps its old value.
	 */
	private void updateHotCityName(){
		String cityName = SharedPreferencesManage.getSharePreferencesHotCitys();
		if (cityName.equals("")) {
			SharedPreferencesManage.setSharePreferencesHotCitys(selectCity.cityName);
			mTitleBar.setTitle(selectCity.cityName);
		} else {
			for (int i = 0; i < itemHotCitydate.size(); i++) {
				ExhibitCityVoModel hotCity = itemHotCitydate.get(i);
				if (cityName.equals(hotCity.cityName)) {
					hotCity.isSelect = true;
					SharedPreferencesManage.setSharePreferencesHotCitys(hotCity.cityName);
					mTitleBar.setTitle(hotCity.cityName);
					selectCity = hotCity;
				} else {
					hotCity.isSelect = false;
				}
			}
		}
	}
	
	/**
	 * Fetches page currentPage for selectCity.cityCode. isRefresh true replaces the list contents,
	 * and false appends the page, as pull-up loading does.
	 */
	private void LoadRequestDisplay(boolean isShowLoading,final boolean isRefresh){
		if(isShowLoading)
			showLoading();
		ArtRequestParams req = new ArtRequestParams();		
		req.put("pageIndex", currentPage);
		String url = req.getExhibitUrl(selectCity.cityCode);
		Logger.verbose("展博详情地址:" + url);
		HttpUtil.getClient().get(url, req, new AsyncHttpResponseHandler() {			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				try {
					hideLoading();	
					hideEmptyData();
					mListView.setVisibility(View.VISIBLE);
					String str = new String(responseBody);
					Logger.verbose("展博详情:" + str);					
					Type type = new TypeToken<Response2<DisplayModels>>(){}.getType();
					Gson gson = new Gson();
					Response2<DisplayModels> resp = gson.fromJson(str, type);
					// A login failure reported by the response shows the empty state instead of
					// the list.
					if(!resp.isLoginFailure(getActivity())){
						List<DisplayModel> currentDisplay=resp.getResult().exhibits;
						if (currentDisplay != null&&currentDisplay.size()>0) {
							// totalPage is the ceiling of total / pageNum: total 23 with pageNum
							// 10 gives 23 % 10 = 3 > 0, so 2 + 1 = 3 pages, and total 20 gives 2.
							// It is recomputed only when the page holds exhibits.
							if (resp.getResult().total % pageNum > 0) {
								totalPage = resp.getResult().total / pageNum + 1;
							} else {
								totalPage = resp.getResult().total / pageNum;
							}
						}
						// On a refresh the old rows are dropped before the new page is appended,
						// so a pull-down never shows duplicates. The topic entry stays at index 0
						// under the same condition as in refreshAdpter and getView.
						if(isRefresh){
							displayModels.clear();
							if(mTitleBar.getTitle().getText().toString().equals("最新")&&topicVoModels!=null&&topicVoModels.size()>0)
								displayModels.add(topicVoModels);
							mAdapter.notifyDataSetChanged();
						}
						displayModels.addAll(currentDisplay);
						// Empty means neither a topic row nor any exhibit, so the list is hidden
						// behind the empty view.
						if(displayModels.size()==0){
							dataEmpty();
							mListView.setVisibility(View.GONE);
						}
						mAdapter.notifyDataSetChanged();
						mPullRefreshListView.onRefreshComplete();
						// With totalPage 3, loading page 1 leaves currentPage at 2 for the next
						// pull-up. After page 3, 3 >= 3 stops further loading and currentPage is
						// not advanced.
						if(currentPage>=totalPage){
							mPullRefreshListView.setHasMoreData(false);
						} else {
							mPullRefreshListView.setHasMoreData(true);
							currentPage++;
						}						
					}else{
						dataEmpty();
						mListView.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
					dataEmpty();
				}				
			}						
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// Existing rows are kept; only the spinner is stopped and the empty view shown.
				hideLoading();
				dataEmpty();
				mPullRefreshListView.onRefreshComplete();
			}							
		});	
		// State 0 is the idle scroll state. When scrolling stops within the title bar's height of
		// the top while the bars are hidden, the bars are brought back, so the top rows are not
		// left under a hidden title.
		mPullRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
					case 0:
						if (getScrollY(mListView) < mTitleBar.getHeight() && mIsTitleHide) {
							mIsTitleHide = !mIsTitleHide;
							animateBack();
						}
						break;
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});			
	}
	/**
	 * Resets paging so the next LoadRequestDisplay fetches page 1. totalPage stays 0 until a
	 * response with exhibits sets it.
	 */
	private void initData(){
		currentPage = 1;
		totalPage = 0;
		mPullRefreshListView.setHasMoreData(true);
	}
	public void leftButton(View head_bar) {
		// measure(0, 0) measures unconstrained. The slide distance is that height times the city
		// count; for example, 40 px with 6 cities pushes the exhibit list down 240 px.
		show_hot_list.measure(0, 0);
		currentHight = show_hot_list.getMeasuredHeight() * itemHotCitydate.size();
		if (show_hot_list.getVisibility() == View.GONE) {
			startAnimIn();
			updateHotCityName();
			updateHotCityView();
		} else {
			startAnimOut();
		}
	}
	private void startAnimIn(){
		// isAnimationRunning acts as a ready flag. It is cleared here and set again only when
		// translateAnimalIn finishes, so taps during the slide-in are ignored.
		if (show_hot_list.getVisibility() == View.GONE && isAnimationRunning) {
			isAnimationRunning = false;
			mTitleImage.clearAnimation();
			show_hot_list.clearAnimation();
			mTitleImage.setAnimation(animRotate90);
			mTitleImage.startAnimation(animRotate90);
			translateAnimalIn();
		}
	}
	/**
	 * Starts page one for the current city. It resets paging, installs a fresh animated wrapper
	 * around the same mAdapter, rebuilds displayModels with only the topic list at index 0 when
	 * the title is "最新" and topics exist, then loads with isRefresh true.
	 */
	private void refreshAdpter() {
		initData();
		SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
				new SwipeDismissAdapter(mAdapter, this));
		swingBottomInAnimationAdapter.setAbsListView(mListView);
		if(mTitleBar.getTitle().getText().equals("最新")&&topicVoModels!=null&&topicVoModels.size()>0){
			displayModels.clear();
			displayModels.add(topicVoModels);
		}else{
			displayModels.clear();
		}
		mListView.setAdapter(swingBottomInAnimationAdapter);
		LoadRequestDisplay(false,true);
	}
	public void initTitleBar() {
		mTitleBar = (BaseTitlebar) view.findViewById(R.id.title_bar);
		// The center title and the arrow image both toggle the city picker.
		mTitleBar.getCenterTitleLine().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						leftButton(mTitleBar);
					}
				});
		mTitleImage = mTitleBar.getImageCenter();
		mTitleImage.setVisibility(View.VISIBLE);
		mTitleImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				leftButton(mTitleBar);
			}
		});			
		// The empty listener makes the bar clickable, so taps on it are consumed rather than
		// reaching views beneath.
		mTitleBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					
			}
		});				
		mTitleImage.setImageResource(R.drawable.arrow_down);		
	}
	public void updateView() {
		try {
			// The fragment itself is the ItemViewListener, so the getView method below binds every
			// exhibit row.
			mAdapter = new ArtCountTypeAdapter(context, displayModels, this);			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mPullRefreshListView.getLayoutParams());
			params.setMargins(0, 0, 0, 0);
			mPullRefreshListView.setLayoutParams(params);
			// Pull-up is off and scroll-loading is on, so reaching the bottom triggers
			// onPullUpToRefresh, which appends the next page. Pull-down reloads page one.
			mPullRefreshListView.setPullLoadEnabled(false);
			mPullRefreshListView.setScrollLoadEnabled(true);		
			mListView = mPullRefreshListView.getRefreshableView();
			mListView.setDivider(null);
			mListView.setVerticalScrollBarEnabled(false);
			mListView.setHorizontalScrollBarEnabled(false);
			SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
				new SwipeDismissAdapter(mAdapter, this));
			swingBottomInAnimationAdapter.setAbsListView(mListView);
			mListView.setAdapter(swingBottomInAnimationAdapter);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Any row tap also closes the city picker, if it is open.
					startAnimOut();
					// The position indexes displayModels directly, so it has to match the order
					// the adapter was given; the topic list at row 0 is not an exhibit.
					if(!(displayModels.get(position) instanceof DisplayModel)) return;
					DisplayModel model = (DisplayModel) displayModels.get(position);
					ArtActivitesManager.toDisplayDetail(getActivity(), model.getId(), model.getExhibitNum()+"");
				}
			});
			// A transparent selector removes the pressed highlight from rows.
			mListView.setSelector(new ColorDrawable(0));
			mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
					initData();	
					mPullRefreshListView.setHasMoreData(true);	
					LoadRequestDisplay(false,true);
				}
				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					LoadRequestDisplay(false,false);
				}

			});
			// The list stays hidden until the first successful load makes it visible.
			mListView.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	/**
	 * Puts the selected city's name in the title and redraws the picker, so its red highlight
	 * matches isSelect.
	 */
	public void updateHotCityView() {
		for (int j = 0; j < itemHotCitydate.size(); j++) {
			ExhibitCityVoModel hotCity = itemHotCitydate.get(j);
			if(hotCity.isSelect){
				hotCity.isSelect = true;
				mTitleBar.setTitle(hotCity.cityName);
			}else{
				hotCity.isSelect = false;
			}	
		}
		mHotAdapter.notifyDataSetChanged();
	}
	@Override
	protected void emptyClick() {
		initData();
		startAnimOut();
		if (topicVoModels==null||topicVoModels.size()==0) {
			topicVoModels = new ArrayList<TopicVoModel>();
			getSpecialData();
		}else{
			LoadRequestDisplay(true, true);		
		}
		super.emptyClick();
	}

	//加载城市信息
	private void loadCities() {
		showLoading();
		ArtRequestParams req = new ArtRequestParams();
		String url = req.getCities();
		HttpUtil.getClient().get(url, req, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				hideLoading();
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				String str = new String(responseBody);
				Logger.verbose("城市列表:" + str);	
				Response3<ExhibitCityVoModel> resp=JSON.parseObject(str, new TypeReference<Response3<ExhibitCityVoModel>>(){});
				if(resp.getData()!=null)
					itemHotCitydate.addAll(resp.getData());
				updateHotCityName();
				getSpecialData();		
			}
		});
	}

	/**
	 * Item ListView Item描画
	 * 
	 * @param id
	 * @param convertView
	 * @param vg
	 * @param data
	 */
	@Override
	public View getView(int id, View convertView, ViewGroup vg, Object data) {
		// The banner occupies row 0 under the same title-and-topics condition that refreshAdpter
		// and LoadRequestDisplay use to put the topic list at index 0. These checks must change
		// together, or rows and data shift by one.
		if (id == 0&&mTitleBar.getTitle().getText().toString().equals("最新") && topicVoModels!=null&&topicVoModels.size()>0) {
			return viewDisplay1;
		} else {
			if (convertView == null) {
				viewDisplay = LayoutInflater.from(context).inflate(R.layout.item_display_style_3, null);
			} else {
				viewDisplay = convertView;
			}
			helper = new DisplayItemHelper(getActivity(),viewDisplay);
			// Row 0 gets a 45 dp invisible spacer and every other row gets a visible 7 dp divider.
			// When the banner is row 0, no exhibit row gets the spacer.
			if(id==0){
				ViewGroup.LayoutParams mLayoutParams = helper.line.getLayoutParams();				
				mLayoutParams.height = DensityUtil.dip2px(getActivity(), 45);
				helper.line.setLayoutParams(mLayoutParams);	
				helper.line.setVisibility(View.INVISIBLE);
			}else{
				ViewGroup.LayoutParams mLayoutParams = helper.line.getLayoutParams();				
				mLayoutParams.height = DensityUtil.dip2px(getActivity(), 7);
				helper.line.setLayoutParams(mLayoutParams);	
				helper.line.setVisibility(View.VISIBLE);
			}
			// A topic entry reaching this branch is left unbound and keeps whatever the view
			// already showed.
			if(data instanceof TopicVoModel){
				
			}else if(data instanceof DisplayModel){
				helper.updateView((DisplayModel)data);
			}			
			return viewDisplay;
		}
	}

	/**
	 * Closes the picker and brings the bars back; any exception is only printed.
	 */
	public void onTouchEvent() {
		try {
			startAnimOut();
			animateBack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Slides the list down by currentHight while the picker appears. fillAfter holds the drawn
	 * position, and at the end the animation is replaced by real margins (top currentHight, bottom
	 * -currentHight), so the layout and touch areas match what is drawn. isAnimationRunning is
	 * then restored.
	 */
	private void translateAnimalIn(){
		TranslateAnimation inAnimation = new TranslateAnimation(0, 0,
				0, currentHight);
		inAnimation.setDuration(titleduration);
		inAnimation.setFillAfter(true);
		mPullRefreshListView.startAnimation(inAnimation);
		inAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				show();
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				mPullRefreshListView.clearAnimation();
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						mPullRefreshListView.getLayoutParams());
				params.setMargins(0, currentHight, 0, -currentHight);
				mPullRefreshListView.setLayoutParams(params);	
				isAnimationRunning  = true;
			}
		});
	}
	private void initListener(){
		// Every touch that MainActivity dispatches to its registered listeners is routed into
		// dispathTouchEvent.
		myOnTouchListener = new MainActivity.MyOnTouchListener() {
		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			return dispathTouchEvent(ev);
		}			
		};		
		((MainActivity)getActivity()).registerMyOnTouchListener(myOnTouchListener);	
	}
	
	/**
	 * Handles touches only when mIsAnim is false, tab 0 is current and the picker is not visible.
	 * It always returns false, so the event keeps its normal dispatch.
	 */
	private boolean dispathTouchEvent(MotionEvent event) {
		try {
			if(!mIsAnim &&MainActivity.currentIndex == 0&&show_hot_list.getVisibility()!=View.VISIBLE){
				int action = event.getAction();
				float x = event.getX();
				float y = event.getY();
				switch (action) {
				case MotionEvent.ACTION_DOWN: {
					lastY = y;
					lastX = x;
				}
					break;
				case MotionEvent.ACTION_MOVE: {
					float dY = Math.abs(y - lastY);
					float dX = Math.abs(x - lastX); 
					// y grows toward the bottom of the screen, so down means the finger moved
					// downward.
					boolean down = y > lastY ? true : false;
					lastY = y;
					lastX = x;
					// A step counts when it is mostly vertical: dX below minmOffset and dY above
					// it. An upward step with the bars shown hides them; a downward step with the
					// bars hidden restores them. Either acts only if the finger is below the title
					// bar.
					isUp = (dX < minmOffset) && (dY > minmOffset) && !mIsTitleHide && !down;
					isDown = (dX < minmOffset) && (dY > minmOffset) && mIsTitleHide && down;
					if(isUp && (lastY>mTitleBar.getHeight())){
						animateHide();
					}else if(isDown && (lastY>mTitleBar.getHeight())){
						animateBack();
					}else{
						break;
					}
					// Reached only when an animation was started; other moves break out above
					// without flipping the state.
					mIsTitleHide = !mIsTitleHide;
				}
					break;
				case MotionEvent.ACTION_UP: {
				}
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Cancels a running hide, then animates both bars from their current translation to 0
	 * together. Starting from the current value lets an interrupted hide reverse without a jump.
	 * Nothing new starts while a slide-back runs or if either bar is null.
	 */
	private void animateBack() {
		try {
			if (hideAnimatorSet != null && hideAnimatorSet.isRunning()) {
				hideAnimatorSet.cancel();
			}
			if (backAnimatorSet == null || !backAnimatorSet.isRunning()) {
				if (mTitleBar == null|| tab_view == null) {
					return;
				}
				backAnimatorSet = new AnimatorSet();
				ObjectAnimator header = ObjectAnimator.ofFloat(mTitleBar,
						"translationY",
						new float[] { mTitleBar.getTranslationY(), 0 });
				ObjectAnimator footer = ObjectAnimator.ofFloat(tab_view,
						"translationY",
						new float[] { tab_view.getTranslationY(), 0 });
				ArrayList<Animator> animators = new ArrayList<Animator>();
				animators.add(header);
				animators.add(footer);
				backAnimatorSet.setDuration(titleduration);
				backAnimatorSet.playTogether(animators);
				backAnimatorSet.start();
				backAnimatorSet.addListener(new Animator.AnimatorListener() {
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
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	/**
	 * Moves the title bar up by its own height and tab_view down by its own height, so both leave
	 * the screen. Any running slide-back is cancelled first.
	 */
	private void animateHide() {
		try {
			if (backAnimatorSet != null && backAnimatorSet.isRunning()) {
				backAnimatorSet.cancel();
			}
			if (hideAnimatorSet == null || !hideAnimatorSet.isRunning()) {
				if (mTitleBar == null|| tab_view == null) {
					return;
				}
				hideAnimatorSet = new AnimatorSet();
				ObjectAnimator header = ObjectAnimator.ofFloat(mTitleBar,
						"translationY", new float[] { mTitleBar.getTranslationY(), -mTitleBar.getHeight() });
				ObjectAnimator footer = ObjectAnimator.ofFloat(tab_view,
						"translationY", new float[] { tab_view.getTranslationY(), tab_view.getHeight() });
				ArrayList<Animator> animators = new ArrayList<Animator>();
				animators.add(header);
				animators.add(footer);
				hideAnimatorSet.setDuration(titleduration);
				hideAnimatorSet.playTogether(animators);
				hideAnimatorSet.start();
				hideAnimatorSet.addListener(new Animator.AnimatorListener() {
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
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds viewDisplay1, which getView returns as row 0. Each topic becomes one slide with its
	 * name, image, center-crop scaling and this fragment as click listener.
	 */
	private void bannerInit(List<TopicVoModel> topicVoModels) {
		viewDisplay1 = LayoutInflater.from(context).inflate(R.layout.banner_layout, null);
        SliderLayout mDemoSlider = (SliderLayout)viewDisplay1.findViewById(R.id.slider);
        for (int i = 0; i < topicVoModels.size(); i++) {
			TextSliderView  textSliderView = new TextSliderView (mFragmentActivity);
			// initialize a slider view
			textSliderView
					.description(
							topicVoModels.get(i).topicName)
					.image(topicVoModels.get(i).topicPic)
					.setScaleType(BaseSliderView.ScaleType.CenterCrop)
					.setOnSliderClickListener(this);
			// add your extra information
			textSliderView.bundle(new Bundle());
			// The topic's index is stored under "extra" in the slide's bundle.
			textSliderView.getBundle().putInt("extra", i);
			mDemoSlider.addSlider(textSliderView);
        }
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomIndicator((PagerIndicator) viewDisplay1.findViewById(R.id.custom_indicator));     
        mDemoSlider.setCurrentPosition(0);
        // The slider advances automatically every 3000 ms.
        mDemoSlider.setDuration(3000);       
	}
	/**
	 * On failure, exhibits are still loaded, just without a banner. On success with no topics,
	 * page loading continues in append mode.
	 */
	private void getSpecialData(){		
		showLoading();
		ArtRequestParams req = new ArtRequestParams();
		String url = req.getSpecialUrl();
		HttpUtil.getClient().get(url, req, new AsyncHttpResponseHandler() {			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				hideLoading();
				LoadRequestDisplay(false,false);
			}		
			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
					String str = new String(responseBody);
					Logger.verbose("专场数据:" + str);		
					Response3<TopicVoModel> resp = JSON.parseObject(str,new TypeReference<Response3<TopicVoModel>>(){});
					topicVoModels = (List<TopicVoModel>)resp.getData();
					if(topicVoModels!=null&&topicVoModels.size()>0){
						// The list added here is cleared right away by refreshAdpter, which
						// re-adds it at index 0 only when the title condition holds.
						displayModels.add(topicVoModels);
						bannerInit(topicVoModels);
						refreshAdpter();
					}else{
						LoadRequestDisplay(false,false);
					}
			}			
		});	
	}
}
