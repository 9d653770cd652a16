/*
 * Shows the exhibition tab: a pull-to-refresh list of exhibitions fetched a page at a time, a
 * dropdown of four fixed choices under the title bar, and, under "最新", a slider of topics as the
 * list's first row. onCreateView fills the choice list, the title bar and the adapters, then
 * getSpecialData fetches topics and chains into LoadRequestDisplay for the first exhibit page.
 * displayModels is the row list shared by the adapter, the item-click handler and getView, so it
 * may hold one List of topics at index 0 followed by DisplayModel rows. Touch events forwarded
 * from MainActivity slide the title bar and tab bar out of view on vertical swipes and back again.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.easemob.util.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.haarman.listviewanimations.itemmanipulation.SwipeDismissAdapter;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.ArtAdapter;
import com.ixlelor.artgoer.ArtCountTypeAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.business.viewhelper.DisplayItemHelper;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.util.AnimUtil;
import com.ixlelor.artgoer.core.util.HotCity;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.SharedPreferencesManage;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.DisplayModels;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Acts as its own row factory for ArtCountTypeAdapter through ItemViewListener.getView, as the
 * dismiss callback for the swipe wrapper (whose onDismiss does nothing), and as the slider click
 * listener; the ViewPagerEx page callbacks are empty.
 */
@SuppressLint("NewApi")
public class DisplayFm_old extends ArtGoerCommonFragment implements ItemViewListener ,OnDismissCallback, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener{
	
	/**
	 * 1-based page sent as pageIndex on the next request; it only advances after a successful page
	 * while more pages remain, and initData resets it to 1.
	 */
	private int currentPage =1; //当前加载页
	/**
	 * Derived from the response total as total divided by pageNum, rounded up; it is 0 after
	 * initData, so a refresh whose response has no exhibits ends with currentPage 1 >= 0 and no
	 * more data.
	 */
	private int totalPage =0;   //总页数
    /**
     * Only used to turn the response total into a page count; it is not sent with the request.
     */
    private int pageNum=10;
    /**
     * Sent as sortType; it starts at 0 and is replaced with HotCity.getCityHotType for the entry
     * picked in the dropdown.
     */
    private int cityHotType = 0;
    /**
     * Distance the exhibit list is shifted down while the dropdown is open, and the height show()
     * grows the dropdown to; leftButton sets it before either animation starts.
     */
    private int currentHight = 0;
    /**
     * True while no dropdown animation is running: startAnimIn and startAnimOut only proceed when
     * it is true, set it false, and the translate animation's end listener sets it back, so taps
     * during an animation are dropped.
     */
    private Boolean isAnimationRunning=true;
    
	private MainActivity.MyOnTouchListener myOnTouchListener;
    private DisplayItemHelper helper =null;
	private List<Object> itemHotCitydate;
	private View viewDisplay;
    private View viewDisplay1;
    
	/**
	 * Mixes a List<TopicVoModel> banner entry at index 0 (only when topics exist) with
	 * DisplayModel rows, which is why getView and the item click handler check the row before
	 * treating it as an exhibit.
	 */
	private List<Object> displayModels; // 数据源
	private ArtCountTypeAdapter mAdapter;
	private ArtAdapter mHotAdapter;
	private PullToRefreshListView mPullRefreshListView;
	private ListView mListView;
	private ListView show_hot_list;
	private View viewHotDisplay;
 
	protected ImageView mTitleImage;
	private Animation animRotate90 = null;
	private Animation animRotate0 = null;
	private Integer titleduration = 300;//主页动画时间
	/**
	 * Flipped by dispathTouchEvent after each hide or show animation, and read by the idle-scroll
	 * check to decide whether to bring the bars back.
	 */
	private boolean mIsTitleHide = false;//记录主页Title的状态
	private boolean mIsAnim = false; //true 执行动画
	private RelativeLayout tab_view;
	private Context context;
	private float lastX = 0;
    private float lastY = 0;
    /**
     * Recomputed on every ACTION_MOVE; isUp asks to hide the bars and isDown to bring them back.
     */
    private boolean isDown = false;
    private boolean isUp = false;
    /**
     * Platform touch slop in pixels; a move must exceed it vertically and stay under it
     * horizontally to count as a swipe.
     */
    private int minmOffset = 0;
    /**
     * onSliderClick indexes this list with the position stored in each slide's bundle, so it must
     * keep the order bannerInit saw.
     */
    private List<TopicVoModel> topicVoModels;
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {}
	
	@Override
	public void onPageSelected(int position) {}

	@Override
	public void onPageScrollStateChanged(int state) {}
	
	/**
	 * Opens the item behind a tapped slide: the index bannerInit put under "extra" selects the
	 * topic, type 1 opens the exhibit detail for its businessId, type 2 opens the special
	 * exhibition by id and name, and any other type does nothing.
	 */
	@Override
	public void onSliderClick(BaseSliderView slider) {
		int sliderPage = slider.getBundle().getInt("extra");
		if(topicVoModels.get(sliderPage).topicType == 1){
			ArtActivitesManager.toDisplayDetail(getActivity(), topicVoModels.get(sliderPage).businessId,"");
		}else if(topicVoModels.get(sliderPage).topicType == 2){
			ArtActivitesManager.toSpecialExhibit(getActivity(), topicVoModels.get(sliderPage).id,topicVoModels.get(sliderPage).topicName);
		}
	}
	
    /**
     * Order matters: the choice list must be filled before updateView picks its first entry, and
     * the title bar must exist before updateView sets its title; getSpecialData runs last because
     * its callbacks use the list and adapter that updateView creates.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	context = getActivity();
        view = inflater.inflate(R.layout.fm_display, container, false);
        animRotate0 = AnimUtil.getRotate0Anminal(context);
        animRotate90 = AnimUtil.getRotate90Anminal(context);
        
        displayModels = new ArrayList<Object>();
        itemHotCitydate = new ArrayList<Object>();
        topicVoModels = new ArrayList<TopicVoModel>();
		updateHotCityName();//城市名称
		initTitleBar();   //标题栏
		updateView();
		getSpecialData();//专场数据
		final ViewConfiguration configuration = ViewConfiguration
                .get(context);
        minmOffset = configuration.getScaledTouchSlop();
        // Registers with MainActivity, so the hosting activity must be a MainActivity.
        initListener();
        return view;
    }
    
    // 传递标题栏的tab
    public void tab_view(RelativeLayout tab_view) {
        // Stores the tab bar that animateHide and animateBack slide along with the title bar;
        // until this is called both animations do nothing.
        this.tab_view = tab_view;
    }
    
    /**
     * Requests page currentPage with the current sortType and appends its exhibits to
     * displayModels; with isRefresh the rows are reset first. A failed request, or any exception
     * while parsing, shows the empty state instead. Each call also installs the scroll listener
     * again.
     */
    @SuppressWarnings("unchecked")
	private void LoadRequestDisplay(boolean isShowLoading,final boolean isRefresh) {
    	if(isShowLoading){
    		showLoading();
    	}
        ArtRequestParams req = new ArtRequestParams();
        req.put("pageIndex", currentPage);
        req.put("sortType",cityHotType);
        String url = req.getExhibitHomeUrl();
        Logger.verbose("展博详情地址:" + url);
        HttpUtil.getClient().get(url, req, new AsyncHttpResponseHandler() {
			@Override
            public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
				try {
					hideLoading();// 隐藏loading
			        hideEmptyData();//隐藏空数据
					mListView.setVisibility(View.VISIBLE);
					// The body is decoded with the platform default charset and mapped by Gson
					// into Response2<DisplayModels>; the TypeToken subclass keeps the generic type
					// for Gson.
					String responseText =new String(responseBody);
					Logger.verbose("展博详情:" + responseText);
					Type type =new TypeToken<Response2<DisplayModels>>(){}.getType();
					Gson gson = new Gson();
					Response2<DisplayModels> resp =gson.fromJson(responseText, type);
					// Rows are only touched when isLoginFailure does not flag the response;
					// otherwise the list is hidden behind the empty view.
					if(!resp.isLoginFailure(getActivity())){
						List<DisplayModel> currentDisplay = resp.getResult().exhibits;
						if(currentDisplay != null && currentDisplay.size() > 0){
							// Ceiling division: total 23 with pageNum 10 gives 23 % 10 = 3 > 0, so
							// 23 / 10 + 1 = 3 pages, while total 20 gives exactly 2. When the page
							// has no exhibits, totalPage keeps its earlier value.
							if(resp.getResult().total %pageNum > 0) {
								totalPage = resp.getResult().total /pageNum +1;
							} else {
								totalPage = resp.getResult().total /pageNum;
							}
						}
						
						// On refresh the old rows are dropped before the new page is appended; the
						// banner row is kept at row 0 under "最新" when topics are loaded.
						if(isRefresh){
							displayModels.clear();
							if(mTitleBar.getTitle().getText().toString().equals("最新") && topicVoModels != null && topicVoModels.size() > 0){
								displayModels.add(topicVoModels);
							}
							mAdapter.notifyDataSetChanged();
						}
						displayModels.addAll(currentDisplay);
						// Still empty after appending means neither a banner nor any exhibit row,
						// so the empty view replaces the list.
						if(displayModels.size() == 0){
                            dataEmpty();
                            mListView.setVisibility(View.GONE);
                        }
						mAdapter.notifyDataSetChanged();
						mPullRefreshListView.onRefreshComplete();
						// Example: with totalPage 3, loads at currentPage 1 and 2 advance it to 2
						// and 3; the third load leaves it at 3 and switches off further loading.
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
            public void onFailure(int statusCode, Header[] headers,
                    byte[] responseBody, Throwable error) {
                hideLoading();// 隐藏loading
                dataEmpty();
                mPullRefreshListView.onRefreshComplete();
            }
        });
        //滚动监听
        mPullRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
             public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					if ((getScrollY(mListView) < mTitleBar.getHeight())&& mIsTitleHide) {
						mIsTitleHide = !mIsTitleHide;
						animateBack();
					}
					break;
				default:
					break;
				}
             }
			
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
    
    /**
     * Resets paging before a reload; rows are only cleared when the following LoadRequestDisplay
     * call passes isRefresh.
     */
    private void initData(){
    	currentPage = 1;
    	totalPage = 0;
    	mPullRefreshListView.setHasMoreData(true);
    }
    
    /**
     * Toggles the dropdown from the title. Measuring with 0 specs (MeasureSpec.UNSPECIFIED) gives
     * the list's unconstrained height, and three times that becomes currentHight before any
     * animation reads it. On opening, the entries are rebuilt so the stored choice is marked
     * selected again.
     */
    public void leftButton(View head_bar) {
    	show_hot_list.measure(0, 0);
    	currentHight = show_hot_list.getMeasuredHeight()*3;
		if (show_hot_list.getVisibility() == View.GONE) {
			startAnimIn();
			// updateHotCityName appends, so clearing first keeps the list at four entries.
			itemHotCitydate.clear();
			updateHotCityName();
			updateHotCityView();
		} else {
			startAnimOut();
		}
	}
    
    /**
     * Opens the dropdown only when it is hidden and no animation is in flight: the arrow rotates,
     * and translateAnimalIn shifts the exhibit list while its start listener grows the dropdown.
     */
    private void startAnimIn(){
		if ((show_hot_list.getVisibility() == View.GONE) && isAnimationRunning) {
			isAnimationRunning=false;
			mTitleImage.clearAnimation();
			show_hot_list.clearAnimation();
			mTitleImage.setAnimation(animRotate90);
			mTitleImage.startAnimation(animRotate90);
			translateAnimalIn();
		}
	}
    
    /**
     * Closing counterpart of startAnimIn, called from row taps, dropdown picks, empty-view retry
     * and outside touches; it does nothing unless the dropdown is visible and idle, and the null
     * checks let it return quietly when views or animations are not set.
     */
    private void startAnimOut(){
    	try {
			if (show_hot_list != null  && (show_hot_list.getVisibility() == View.VISIBLE) && isAnimationRunning) {
				if(mTitleImage != null && animRotate0 != null){
					isAnimationRunning=false;
					mTitleImage.clearAnimation();
					show_hot_list.clearAnimation();
					mTitleImage.setAnimation(animRotate0);
					mTitleImage.startAnimation(animRotate0);
					translateAnimalOut();
				}
			}
		} catch (Exception e) {e.printStackTrace();}
	}
    
    /**
     * Reloads from page 1 after a dropdown pick: a new SwingBottomInAnimationAdapter and
     * SwipeDismissAdapter pair wraps the same mAdapter and is set on the list, the rows are reset
     * to just the banner entry under "最新" or emptied otherwise, and a refresh request follows.
     */
    private void refreshAdpter() {
		initData();
		SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(new SwipeDismissAdapter(mAdapter, this));
        // The animation wrapper must be given the list it animates before it is set as the list's
        // adapter.
        swingBottomInAnimationAdapter.setAbsListView(mListView);
        if(mTitleBar.getTitle().getText().equals("最新") && topicVoModels != null && topicVoModels.size() > 0){
        	displayModels.clear();
        	displayModels.add(topicVoModels);
        }else{
        	displayModels.clear();
        }
        mListView.setAdapter(swingBottomInAnimationAdapter);
        LoadRequestDisplay(false,true);    
	}
    
    /**
     * Inflates one dropdown row; the ArtAdapter callback uses it when no recycled view is passed.
     */
    public View getPupWindowView() {
    	View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_hot_category, null); 
    	return view;
	}
    
    //==============================================================================================
    public void initTitleBar() {
        // Both the centre title and its arrow image toggle the dropdown; the bar itself gets an
        // empty click listener, which makes it clickable so taps on it do not reach views below.
        mTitleBar = (BaseTitlebar) view.findViewById(R.id.title_bar);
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
        
        mTitleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mTitleImage.setImageResource(R.drawable.arrow_down);
    }
    
    // 设置数据
    public void updateView() {
        // Marks the first entry selected, writes it to preferences and uses it as the title while
        // clearing the others, so after creation the title is the first entry, "最新". Then it wires
        // the dropdown, and wraps the exhibit list with its click, refresh and dropdown handlers.
        // Exceptions are only printed.
        try {
        	show_hot_list = (ListView) view.findViewById(R.id.show_hot_list);
        	
        	HotCity currentCity=null;
			for (int j = 0; j < itemHotCitydate.size(); j++) {
				HotCity hotCity = (HotCity) itemHotCitydate.get(j);
				if (j==0) {
					((HotCity) itemHotCitydate.get(j)).setSelect(true);
					SharedPreferencesManage.setSharePreferencesHotCitys(hotCity.getHotcity());
					mTitleBar.setTitle(hotCity.getHotcity());
					currentCity=hotCity;
				} else {
					((HotCity) itemHotCitydate.get(j)).setSelect(false);
				}
			}
			HotCity.romoveIndexCityAndAddCity(itemHotCitydate, currentCity.getHotcity(),null);
			mHotAdapter = new ArtAdapter(getActivity(),itemHotCitydate, new ItemViewListener() {
				@Override
				public View getView(int id,View convertView, ViewGroup parent, Object data) {
					if (convertView == null) {
						viewHotDisplay = getPupWindowView();
					} else {
						viewHotDisplay = convertView;
					}
					View line_view = viewHotDisplay.findViewById(R.id.line);
					TextView tvTitle = (TextView)viewHotDisplay.findViewById(R.id.tvTitle);
					tvTitle.setText(((HotCity) data).getHotcity());
					// The divider line shows only under the last dropdown row.
					if (id == itemHotCitydate.size()-1) {
						line_view.setVisibility(View.VISIBLE);
					}else {
						line_view.setVisibility(View.GONE);
					}
					return viewHotDisplay;
				}
			});
			show_hot_list.setAdapter(mHotAdapter);
        	
            mAdapter = new ArtCountTypeAdapter(getActivity(), displayModels,this);
            // 设置下拉刷新的listview
            mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.itemlist);
            // Copying the current params with zero margins puts the list at the top, the same
            // state translateAnimalOut restores.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mPullRefreshListView.getLayoutParams());
            params.setMargins(0, 0, 0, 0);
            mPullRefreshListView.setLayoutParams(params);
            // Pulling up is off; with scroll loading on, the load-more callback is
            // onPullUpToRefresh, which requests the next page without clearing.
            mPullRefreshListView.setPullLoadEnabled(false);
            mPullRefreshListView.setScrollLoadEnabled(true);
            mListView = mPullRefreshListView.getRefreshableView();
            mListView.setDivider(null);
            mListView.setVerticalScrollBarEnabled(false); // 去掉listview的滚动条
            mListView.setHorizontalScrollBarEnabled(false);
            SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(new SwipeDismissAdapter(mAdapter, this));
            swingBottomInAnimationAdapter.setAbsListView(mListView);
            mListView.setAdapter(swingBottomInAnimationAdapter);
            
            
            
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,int position, long id) {         
                	// The dropdown closes on any row tap; the banner entry is a List, not a
                	// DisplayModel, so tapping it opens nothing here.
                	startAnimOut();
                	if (!(displayModels.get(position) instanceof DisplayModel)) return;
                	DisplayModel model = (DisplayModel) displayModels.get(position);
    				// The exhibit number is passed as its decimal string.
    				ArtActivitesManager.toDisplayDetail(getActivity(), model.getId(),new StringBuilder(String.valueOf(model.getExhibitNum())).toString());                	
                }
            });
            // A transparent selector removes the pressed highlight.
            mListView.setSelector(new ColorDrawable(0));
            mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                	// Pull-down reloads page 1 and replaces all rows.
                	initData();
                	mPullRefreshListView.setHasMoreData(true);
                	LoadRequestDisplay(false,true);
                }
                
                @Override
                public void onPullUpToRefresh(
                        PullToRefreshBase<ListView> refreshView) {
                	LoadRequestDisplay(false,false);
                }
            });
            
            // Stays hidden until LoadRequestDisplay succeeds and makes it visible.
            mListView.setVisibility(View.GONE);
            
            show_hot_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                	// The title is set before refreshAdpter because refreshAdpter and getView
                	// decide on the banner row by comparing the title with "最新".
                	HotCity hotCity = (HotCity) itemHotCitydate.get(position);
					mTitleBar.setTitle(hotCity.getHotcity());
					SharedPreferencesManage.setSharePreferencesHotCitys(hotCity.getHotcity());
					cityHotType = HotCity.getCityHotType(hotCity.getHotcity());
					refreshAdpter();  
                    startAnimOut();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Rereads the selection after updateHotCityName: each entry keeps its own flag, and the last
     * selected one becomes the title and is passed to HotCity.romoveIndexCityAndAddCity; with none
     * selected that call is skipped and the title is left as it is.
     */
    public void updateHotCityView() {
    	HotCity currentCity=null;
    	for (int j = 0; j < itemHotCitydate.size(); j++) {
			HotCity hotCity = (HotCity) itemHotCitydate.get(j);
			if (hotCity.isSelect()) {
				((HotCity) itemHotCitydate.get(j)).setSelect(true);
				mTitleBar.setTitle(hotCity.getHotcity());
				currentCity=hotCity;
			} else {
				((HotCity) itemHotCitydate.get(j)).setSelect(false);
			}
		}
		if (currentCity != null) {
			HotCity.romoveIndexCityAndAddCity(itemHotCitydate, currentCity.getHotcity(), null);
		}
		mHotAdapter.notifyDataSetChanged();
	}
    
    @Override
    protected void emptyClick() {
    	initData();
    	startAnimOut();
    	if(topicVoModels == null || topicVoModels.size() == 0){
    		topicVoModels = new ArrayList<TopicVoModel>();
            getSpecialData();          
        }else{
        	LoadRequestDisplay(true,true);
        }	
    	super.emptyClick();
    }
    //==============================================================================================
    
    /**
     * 选择城市
     */
    private void updateHotCityName(){
		// Appends the four fixed choices, the first being "最新", and marks the one matching the
		// saved preference; callers clear the list first when rebuilding.
		itemHotCitydate.add(new HotCity("最新", false));
		itemHotCitydate.add(new HotCity("北京", false));
		itemHotCitydate.add(new HotCity("上海", false));
		itemHotCitydate.add(new HotCity("杭州", false));
		String cityName = SharedPreferencesManage.getSharePreferencesHotCitys();
		for (int i = 0; i < itemHotCitydate.size(); i++) {
			if (cityName.equals(((HotCity) itemHotCitydate.get(i)).getHotcity())) {
				((HotCity) itemHotCitydate.get(i)).setSelect(true);
			}
		}
	}
	
	//==============================================================================================
	/**
	 * 展览列表条目，"最新"下第一条为专场轮播图
	 */
	public View getView(int id, View convertView, ViewGroup parent, Object data) {
		// Example: under "最新" with topics, row 0 is the banner view built in bannerInit and
		// exhibit rows start at id 1; under any other choice row 0 is the first exhibit.
		if(id == 0 && mTitleBar.getTitle().getText().toString().equals("最新") &&  (topicVoModels != null && topicVoModels.size() > 0)){
		     return viewDisplay1;
		}
		if (null == convertView) {
			viewDisplay = LayoutInflater.from(context).inflate(R.layout.item_display_style_3, null);
		} else {
			viewDisplay = convertView;
		}
		// A new helper is bound on every call, so it always refers to the view being returned.
		helper = new DisplayItemHelper(getActivity(), viewDisplay);
		// 如果是第一个条目 就把分割线隐藏
		if (id == 0) {
			// Row 0 gets a 45 dp invisible spacer as a top gap, other rows a visible 7 dp
			// separator; under "最新" with topics the first exhibit has id 1 and so gets the 7 dp
			// separator.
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
		helper.updateView((DisplayModel) data);
		
		return viewDisplay;
	}

	@Override
	public void onDismiss(AbsListView listView, int[] reverseSortedPositions) {
	}
	/**
     * 空白处触摸事件
     */
	public void onTouchEvent() {
		// Both calls return quietly or animate to where things already are when nothing is open or
		// hidden, so this can run on any outside touch.
		try {
			startAnimOut();
			animateBack();
		} catch (Exception e) {e.printStackTrace();}
	}
	
	/**
	 * Grows the dropdown from height 0 to currentHight over titleduration ms. Example: with
	 * currentHight 300 the height at interpolatedTime 0.5 is 150; at 1 it switches to WRAP_CONTENT
	 * so the final size follows the content.
	 */
	public void show() {
        show_hot_list.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show_hot_list.getLayoutParams().height = 0;
        show_hot_list.setVisibility(View.VISIBLE);

        final Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
            	show_hot_list.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (currentHight * interpolatedTime);
            	show_hot_list.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(titleduration);
        show_hot_list.startAnimation(animation);
    }

    /**
     * Shrinks the dropdown from its last measured height to zero; from 300 it is 150 at
     * interpolatedTime 0.5. At 1 it is made GONE instead, and GONE is what leftButton and
     * startAnimIn test to know the dropdown is closed.
     */
    public void hide() {
        final int initialHeight = show_hot_list.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1f) {
                	show_hot_list.setVisibility(View.GONE);
                } else {
                	show_hot_list.getLayoutParams().height = initialHeight -  (int) (initialHeight * interpolatedTime);
                	show_hot_list.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(titleduration);
        show_hot_list.startAnimation(animation);
    }
	
	/**
	 * Slides the exhibit list down by currentHight while show() grows the dropdown in the gap.
	 * fillAfter holds the list there until the end listener swaps the translation for real
	 * margins, top currentHight and bottom -currentHight, which moves the list without shrinking
	 * it; only then are animations marked idle again.
	 */
	private void translateAnimalIn() {
		TranslateAnimation inAnimation = new TranslateAnimation(0, 0, 0, currentHight);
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
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mPullRefreshListView.getLayoutParams());
                params.setMargins(0, currentHight, 0, -currentHight);
                mPullRefreshListView.setLayoutParams(params);
                isAnimationRunning=true;
			}
		});
	}

	/**
	 * Reverse of translateAnimalIn: the list moves up by currentHight from its shifted position
	 * while hide() shrinks the dropdown, and at the end the margins return to zero. currentHight
	 * must still hold the value used on opening; leftButton recomputes it with the same measure
	 * before closing.
	 */
	private void translateAnimalOut() {
		try {
			TranslateAnimation inAnimation = new TranslateAnimation(0, 0, 0, -currentHight);
			inAnimation.setDuration(titleduration);
			inAnimation.setFillAfter(true);
			mPullRefreshListView.startAnimation(inAnimation);
			inAnimation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					hide();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mPullRefreshListView.clearAnimation();
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mPullRefreshListView.getLayoutParams());
	                params.setMargins(0, 0, 0, 0);
	                mPullRefreshListView.setLayoutParams(params);
	                isAnimationRunning=true;
				}
			});
		} catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * 向MainActivity注册触摸事件监听
	 */
	private void initListener() {
		// MainActivity calls dispatchTouchEvent on the registered listener, which forwards to
		// dispathTouchEvent.
		myOnTouchListener = new MainActivity.MyOnTouchListener() {

			@Override
			public boolean dispatchTouchEvent(MotionEvent ev) {
				return dispathTouchEvent(ev);
			}
		};
		 // 将创建的自定义的MyOnTouchListener传递给MainActivity
        ((MainActivity) getActivity()).registerMyOnTouchListener(myOnTouchListener);
	}

	/**
	 * 实现自定义的父布局的接口，并在dispath事件中做出相应的逻辑处理
	 * @param event
	 * @return
	 */
	private boolean dispathTouchEvent(MotionEvent event) {
		
		// Watches raw MOVE events to hide or show the bars and returns false on every path. It
		// does nothing on tabs other than the first and while the dropdown is open.
		try {
			if (mIsAnim) return false;
			
			// 仅在第一个tab且城市列表未展开时处理
			if ((MainActivity.currentIndex != 0) || (show_hot_list.getVisibility() == View.VISIBLE)) return false;
			
	        int action = event.getAction();
	        float curX = event.getX();
	        float curY = event.getY();
	        switch (action) {
	            case MotionEvent.ACTION_DOWN:
	                lastY = curY;
	                lastX = curX;
	                break;
	            case MotionEvent.ACTION_MOVE:
	                // Offsets are measured between consecutive MOVE events, since lastX and lastY
	                // are updated each time; isTop means the finger moved down the screen.
	                float offsetY = Math.abs(curY - lastY);
	                float offsetX = Math.abs(curX - lastX);
	                boolean isTop = false;
	                if (curY > lastY) {
	                    isTop = true;
	                } else {
	                    isTop = false;
	                }
	                lastY = curY;
	                lastX = curX;
	                // Example with a slop of 8 px: a move from y 400 to 380 with x changing by 2
	                // gives offsetY 20 > 8 and offsetX 2 < 8 with the finger moving up, so with
	                // the bars shown isUp is true and animateHide runs, because 380 is below the
	                // title bar height.
	                isUp = (offsetX < minmOffset && offsetY > minmOffset && !mIsTitleHide && !isTop);
	                isDown = (offsetX < minmOffset && offsetY > minmOffset && mIsTitleHide && isTop);
	                if (isUp && (lastY > mTitleBar.getHeight())) {
	                    animateHide();
	                } else if ((isDown) && (lastY > mTitleBar.getHeight())) {
	                    animateBack();
	                    
	                } else {
	                    break;
	                }
	                // The flag flips only when an animation was started; the else branch breaks
	                // before reaching it.
	                mIsTitleHide = mIsTitleHide ? false : true;
	                break;
	            case MotionEvent.ACTION_UP:
	                break;
	        }
		} catch (Exception e) {e.printStackTrace();}
		
		return false;
	}
	
	AnimatorSet  backAnimatorSet;
	AnimatorSet  hideAnimatorSet;
	/**
	 * 动画返回
	 */
	private void animateBack() {
		// Slides the title bar and tab bar back to translation 0. A running hide is cancelled
		// first, and a new set is built only when no back set is running, so repeated calls during
		// the slide start nothing new; both views must be set, tab_view through tab_view().
		try {
			if (hideAnimatorSet != null && hideAnimatorSet.isRunning())
				hideAnimatorSet.cancel();
			
			if ((backAnimatorSet == null || !backAnimatorSet.isRunning()) && mTitleBar != null && tab_view != null) {
				
				backAnimatorSet = new AnimatorSet();
				ObjectAnimator headerAnimator = ObjectAnimator.ofFloat(mTitleBar, "translationY", mTitleBar.getTranslationY(), 0);
				ObjectAnimator footerAnimator = ObjectAnimator.ofFloat(tab_view, "translationY", tab_view.getTranslationY(), 0);

				ArrayList<Animator> animators = new ArrayList<Animator>();
				animators.add(headerAnimator);
				animators.add(footerAnimator);
				
				backAnimatorSet.setDuration(titleduration);
				backAnimatorSet.playTogether(animators);
				backAnimatorSet.start();

				backAnimatorSet.addListener(new  Animator.AnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) { }

					@Override
					public void onAnimationRepeat(Animator animation) { }

					@Override
					public void onAnimationEnd(Animator animation) {
						mIsAnim = false;
					}

					@Override
					public void onAnimationCancel(Animator animation) { }
				});
			}
		} catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * 动画隐藏
	 */
	private void animateHide() {
		// Moves the title bar up by its height and the tab bar down by its height so both leave
		// the screen edges, with the same cancel-then-start rules as animateBack.
		try {
			if (backAnimatorSet != null && backAnimatorSet.isRunning())
				backAnimatorSet.cancel();
			
			if ((hideAnimatorSet == null || !hideAnimatorSet.isRunning()) && mTitleBar != null && tab_view != null) {
				
				hideAnimatorSet = new AnimatorSet();
				ObjectAnimator headerAnimator = ObjectAnimator.ofFloat(mTitleBar, "translationY", mTitleBar.getTranslationY(), -mTitleBar.getHeight());
				ObjectAnimator footerAnimator = ObjectAnimator.ofFloat(tab_view, "translationY", tab_view.getTranslationY(), tab_view.getHeight());

				ArrayList<Animator> animators = new ArrayList<Animator>();
				animators.add(headerAnimator);
				animators.add(footerAnimator);
				
				hideAnimatorSet.setDuration(titleduration);
				hideAnimatorSet.playTogether(animators);
				hideAnimatorSet.start();

				hideAnimatorSet.addListener(new  Animator.AnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) { }

					@Override
					public void onAnimationRepeat(Animator animation) { }

					@Override
					public void onAnimationEnd(Animator animation) {
						mIsAnim = false;
					}

					@Override
					public void onAnimationCancel(Animator animation) { 	
					}
				});
			}
		} catch (Exception e) {e.printStackTrace();}
	}
 
	private void bannerInit(List<TopicVoModel> topicVoModels){
		// Builds the banner row that getView returns for row 0: one text slide per topic with its
		// name and picture, each bundle holding its index under "extra" for onSliderClick.
		viewDisplay1 =  LayoutInflater.from(context).inflate(R.layout.banner_layout, null);
        SliderLayout mDemoSlider = (SliderLayout)viewDisplay1.findViewById(R.id.slider);
         for(int i=0;i<topicVoModels.size();i++){
        	TextSliderView textSliderView = new TextSliderView(mFragmentActivity);
        	textSliderView.description(topicVoModels.get(i).topicName)
         		.image(topicVoModels.get(i).topicPic)
           		.setScaleType(BaseSliderView.ScaleType.CenterCrop)
           		.setOnSliderClickListener(this);
        	textSliderView.bundle(new Bundle());
        	textSliderView.getBundle().putInt("extra", i);
        	mDemoSlider.addSlider(textSliderView);
         }
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomIndicator((PagerIndicator) viewDisplay1.findViewById(R.id.custom_indicator));
        mDemoSlider.setCurrentPosition(0);
        // Delay in ms between automatic slide changes.
        mDemoSlider.setDuration(3000);
	}

	private void getSpecialData(){
        // Fetches topics before the exhibit list so the banner entry can sit at row 0; both
        // outcomes then load the first exhibit page without refresh, which keeps that entry. The
        // loading indicator shown here is hidden by the failure callback or by the page load.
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

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                    byte[] responseBody) {
            	String responseText =new String(responseBody);
            	Logger.verbose("专场数据:" + responseText);
            	// Parsed with fastjson; the TypeReference subclass keeps the generic type.
            	Response3<TopicVoModel> resp =JSON.parseObject(responseText, new TypeReference<Response3<TopicVoModel>>() {});
            	topicVoModels = resp.getData();
                if(topicVoModels != null && topicVoModels.size() > 0){
                	// The whole topic list is added as a single row, which getView turns into the
                	// banner.
                	displayModels.add(topicVoModels);
                	bannerInit(topicVoModels);                   
                }
                LoadRequestDisplay(false,false);
            }
        });
	}
    
}
