/*
 * Gson type token whose generic superclass carries List<ExhibitCityVoModel>, letting
 * loadCachedCities parse cached JSON into city models.
 */
package com.ixlelor.artgoer.ui.popwindow;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitCityVoModel;

import java.util.List;

class CityListType extends
		TypeToken<List<ExhibitCityVoModel>> {
	final CityFilterDialog cityDialog;

	CityListType(CityFilterDialog cityDialog) {
		this.cityDialog = cityDialog;
	}

}
