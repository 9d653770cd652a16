/*
 * Builds rows for the city adapter. A row is inflated only when convertView is null, and its
 * CityItemHolder is stored in the view tag for reuse.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.data.ExhibitCityVoModel;

class CityItemFactory implements ItemViewFactory {
	final CityFilterDialog cityDialog;

	CityItemFactory(CityFilterDialog cityDialog) {
		this.cityDialog = cityDialog;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,
			Object data) {
		CityItemHolder holder = null;
		if(convertView==null){
			convertView = LayoutInflater.from(cityDialog.activity).inflate(R.layout.item_textview_city, null, false);
			holder = new CityItemHolder(this,convertView);
			convertView.setTag(holder);
		}else{
			holder = (CityItemHolder)convertView.getTag();
		}
		// Rebinding on every call is needed because a recycled row may still show, and respond
		// for, a different city.
		holder.bind((ExhibitCityVoModel)data);
		return convertView;
	}

}
