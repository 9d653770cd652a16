/*
 * Fills the six hot-city buttons and their two rows in the city dialog's list header from
 * cityDialog.hotCities.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.view.View;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitCityVoModel;

import java.util.Collections;

class HotCityHolder {
	public int[] hotCityIds;
	private View rootView;
	final CityFilterDialog cityDialog;

	public HotCityHolder(CityFilterDialog cityDialog,View rootView){
		this.cityDialog = cityDialog;
		hotCityIds = new int[]{R.id.btn_city1,R.id.btn_city2,R.id.btn_city3,R.id.btn_city4,R.id.btn_city5,R.id.btn_city6};
		this.rootView = rootView;
	}
	
	/**
	 * Sorts hotCities in place by the model's natural order and shows at most the first six.
	 * Unused buttons turn INVISIBLE and keep their space. With 5 hot cities, buttons one to five
	 * show and both rows stay visible. With 2, only the first row shows, and with none, both rows
	 * are gone.
	 */
	public void bindHotCities(){
		int hotCount=cityDialog.hotCities.size();
		Collections.sort(cityDialog.hotCities);
		// The all-cities button gets a listener without a city, so choosing it sends CityCode "0".
		rootView.findViewById(R.id.btn_all).setOnClickListener(new CityClickListener(cityDialog));
		for(int i=0;i<hotCityIds.length;i++){
			TextView tv = (TextView)rootView.findViewById(hotCityIds[i]);
			if(i<hotCount){
				ExhibitCityVoModel city = cityDialog.hotCities.get(i);
				tv.setVisibility(View.VISIBLE);
				tv.setText(city.cityName);
				tv.setOnClickListener(new CityClickListener(cityDialog,city));
			}else{
				tv.setVisibility(View.INVISIBLE);
			}
		}
		if(hotCount<=0){
			rootView.findViewById(R.id.hot_citys).setVisibility(View.GONE);
			rootView.findViewById(R.id.hot_citys2).setVisibility(View.GONE);
		}else if(hotCount<=3){
			rootView.findViewById(R.id.hot_citys).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.hot_citys2).setVisibility(View.GONE);
		}else{
			rootView.findViewById(R.id.hot_citys).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.hot_citys2).setVisibility(View.VISIBLE);
		}
	}
}
