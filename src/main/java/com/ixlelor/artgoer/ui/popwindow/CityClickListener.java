/*
 * Click handler shared by city rows, hot-city buttons and the all-cities button. It dismisses the
 * dialog and then, if a fragment is attached, sends that fragment a Bundle with the choice.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.os.Bundle;
import android.view.View;

import com.ixlelor.artgoer.data.ExhibitCityVoModel;

class CityClickListener implements View.OnClickListener {
	final CityFilterDialog cityDialog;

	public CityClickListener(CityFilterDialog cityDialog) {
		this.cityDialog = cityDialog;
	}

	private ExhibitCityVoModel city;
	
	public CityClickListener(CityFilterDialog cityDialog,ExhibitCityVoModel city){
		this.cityDialog = cityDialog;
		this.city = city;
	}

	@Override
	public void onClick(View opView) {
		cityDialog.dismiss();
		if(cityDialog.selectListener!=null){
			Bundle bundle = new Bundle();
			// The one-argument constructor leaves city null, as for the all-cities button, and
			// that case is sent as CityCode "0". TimeCode is always "0".
			if(city==null){
				bundle.putString("CityCode", "0");
			}else{
				bundle.putString("CityCode", city.cityCode);
			}
			bundle.putString("TimeCode", "0");
			cityDialog.selectListener.handleBundle(bundle);
		}
	}

}
