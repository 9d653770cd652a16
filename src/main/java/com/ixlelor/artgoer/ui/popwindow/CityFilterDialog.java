/*
 * Full-screen popup that lists exhibit cities under a hot-city header and reports the chosen city
 * to a fragment. Construction shows the list cached in SharedPreferences, then requests it over
 * HTTP. CityListResponseHandler hands a parsed list to setCities, which saves it, regroups the hot
 * cities and refreshes the adapter. SearchRunnable refilters displayedCities from allCities.
 * CityClickListener dismisses the dialog and sends the choice to selectListener.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.BasePopupWindow;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.ExhibitCityVoModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class CityFilterDialog extends BasePopupWindow{
	/**
	 * Shared instance used by getInstance; create bypasses it and always returns a new dialog.
	 */
	private static CityFilterDialog instance;
	
	private ImageButton backButton;
	private View headerView;
	EditText searchEditText;
	private ListView cityListView;
	EmptyViewListAdapter cityAdapter;
	Handler handler = new Handler();
	// 展示的城市列表（经过过滤）
	List<ExhibitCityVoModel> displayedCities;
	// 所有城市
	List<ExhibitCityVoModel> allCities;
	// 热门城市
	List<ExhibitCityVoModel> hotCities;
	Runnable searchRunnable = new SearchRunnable(this);
	
	private HotCityHolder hotCityHolder;
	
	/**  防止重复调用api */
	int retryCount = 1;
	Gson gson = new Gson();
	private View contentView2;
	private View emptyView;
	/**  关联的fragment */
	BaseFragment selectListener;

	/**
	 * Order matters here. initViews finds the list and builds the header and hot-city holder, and
	 * initAdapter needs both. setCities(null) then fills the list from cache before loadCities
	 * asks the server.
	 */
	private CityFilterDialog(Context activity){
		super(activity, R.layout.dialog_city_filter);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.MATCH_PARENT);
        dispatchClick();
        initViews();
        initAdapter();
        setCities(null);
        loadCities();
	}
	/**
	 * Keeps one shared dialog; a call with a different context builds a new instance in its
	 * place.
	 */
	public static CityFilterDialog getInstance(Context activity){
		if(instance==null||instance.activity!=activity){
			instance = new CityFilterDialog(activity);
		}
		return instance;
	}
	
	/**
	 * 0 shows the empty view and 1 shows the hot-city content. Any other value, such as
	 * SearchRunnable's 2, hides both so only matching rows remain. Both views sit inside the list
	 * header.
	 */
	void setViewState(int state){
		if(state==0){
			contentView2.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}else if(state==1){
			contentView2.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}else{
			contentView2.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Prefix match against allCities. The keyword is lowercased and compared with the start of
	 * cityName as stored, then with the start of the lowercased cityPinyin. For keyword "Sh", "sh"
	 * matches pinyin "Shanghai". A name or pinyin shorter than the keyword yields "" and fails,
	 * and a null pinyin skips the second test.
	 */
	void filterCities(List<ExhibitCityVoModel> out,String keyword){
		out.clear();
		if(keyword==null||keyword.length()==0){
			out.addAll(allCities);
			return;
		}
		String lowKeyword = keyword.toLowerCase();
		int keyLen = lowKeyword.length();
		int len=allCities.size();
		for(int i=0;i<len;i++){
			ExhibitCityVoModel city=allCities.get(i);
			String name=city.cityName.length()>=keyLen?city.cityName.substring(0, keyLen):"";
			if(name.equals(lowKeyword)){
				out.add(city);
			}else{
				if(city.cityPinyin==null)continue;
				name=city.cityPinyin.length()>=keyLen?city.cityPinyin.toLowerCase().substring(0, keyLen):"";
				if(name.equals(lowKeyword)){
					out.add(city);
				}
			}
		}
	}

	public static CityFilterDialog create(Context activity) {
		return new CityFilterDialog(activity);
	}
	
	private void dispatchClick(){
    	popupWindow.setAnimationStyle(R.style.popwin_anim_style_top);
	}
	
	/**
	 * hotCities must exist before setCities reads it. The header inflated here is later attached
	 * as the list header.
	 */
	private void initViews(){
		hotCities = new ArrayList<ExhibitCityVoModel>();
		backButton = (ImageButton)contentView.findViewById(R.id.back_button);
		backButton.setOnClickListener(new BackButtonListener(this));
		initSearch();
		cityListView = (ListView)contentView.findViewById(R.id.citylist);
		headerView = LayoutInflater.from(activity).inflate(R.layout.dialog_city_filter_header, null, false);
		contentView2 = headerView.findViewById(R.id.headerview);	
		emptyView  = headerView.findViewById(R.id.isNullView);
		setViewState(1);
		hotCityHolder = new HotCityHolder(this,headerView);
	}
	
	private void initSearch(){
		searchEditText = (EditText)contentView.findViewById(R.id.search_edittext);
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
	}
	private void initAdapter(){
		displayedCities = new ArrayList<ExhibitCityVoModel>();
		ItemViewFactory factory = new CityItemFactory(this);
		cityAdapter = new EmptyViewListAdapter(activity, displayedCities, factory);
		cityListView.addHeaderView(headerView);
		cityListView.setAdapter(cityAdapter);
	}
	
	final void loadCities(){
		ApiRequestParams rp = new ApiRequestParams();
		String url = rp.getExhibitsCitiesUrl();
		retryCount--;	
		AsyncHttpResponseHandler responseHandler = new CityListResponseHandler(this);	
		HttpHelper.getClient().get(url, rp,responseHandler);
	}
	
	/**
	 * Parses the JSON written by saveCities with Gson. A missing or empty stored value gives a new
	 * empty list.
	 */
	private List<ExhibitCityVoModel> loadCachedCities(){
		SharedPreferences prefs = ArtGoerApplication.getInstance().getSharedPreferences("cities", Context.MODE_PRIVATE);
		String str = prefs.getString("cities_json",null);
		//如果长度不为0,解析并赋值
		if(str!=null&&str.length()>0){
		   List<ExhibitCityVoModel> cities=gson.fromJson(str, new CityListType(this).getType());
		   return cities;
		}else{
		   return new ArrayList<ExhibitCityVoModel>();
		}
	}
	
	/**
	 * 传入的fragment会在点击城市按钮的时候收到通知
	 * @param fragment
	 */
	public void setFragment(BaseFragment fragment){
		selectListener = fragment;
	}
	

	/**
	 * A null argument reloads from cache, while a server list is saved first. Cities with isHot
	 * equal to 1 go to the header, every city is listed, and allCities keeps this list as the
	 * search source.
	 */
	public void setCities(List<ExhibitCityVoModel> _cities){
		List<ExhibitCityVoModel>  cities;
		if(_cities==null){
			cities = loadCachedCities();
		}else{
			cities = _cities;
			saveCities(cities);	
		}	
		hotCities.clear();
		for(ExhibitCityVoModel city:cities){
			if(city.isHot==1){
				hotCities.add(city);
			}
		}
		hotCityHolder.bindHotCities();
		// displayedCities is refilled in place rather than replaced, since that instance was
		// passed to the adapter.
		displayedCities.clear();
		displayedCities.addAll(cities);
		allCities = cities;
		setViewState(1);
		cityAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		searchEditText.setText("");
	}
	
	/**
	 * 保存当前的cities到cache中(从网络地址获取),用json格式存储
	 * @param cities
	 */
	public void saveCities(List<ExhibitCityVoModel> cities){
		SharedPreferences prefs = ArtGoerApplication.getInstance().getSharedPreferences("cities",Context.MODE_PRIVATE );
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("cities_json", gson.toJson(cities));
		editor.commit();
	}

}
