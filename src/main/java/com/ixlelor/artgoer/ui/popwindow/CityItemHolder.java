/*
 * Holds the name and count views of one city row and rebinds them to a given city.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.view.View;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitCityVoModel;

class CityItemHolder {
	public TextView cityNameView;
	public TextView countView;
	final CityItemFactory factory;
		
	public CityItemHolder(CityItemFactory factory,View rootView){
		this.factory = factory;
		cityNameView = (TextView)rootView.findViewById(R.id.cityName);
		countView = (TextView)rootView.findViewById(R.id.count);
	}
	
	/**
	 * Shows the exhibit count as text and puts a fresh CityClickListener on the name view's
	 * parent, so tapping that container selects the city bound now.
	 */
	public void bind(ExhibitCityVoModel city){
		cityNameView.setText(city.cityName);
		countView.setText(city.exhibitsCount+"");
		((View)cityNameView.getParent()).setOnClickListener(new CityClickListener(factory.cityDialog,city));
	}
}
