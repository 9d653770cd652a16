/*
 * Refilters the city list from the search box text and switches the header to the empty view or
 * hides it.
 */
package com.ixlelor.artgoer.ui.popwindow;

class SearchRunnable implements Runnable {
	final CityFilterDialog cityDialog;

	SearchRunnable(CityFilterDialog cityDialog) {
		this.cityDialog = cityDialog;
	}

	@Override
	public void run() {
		String keyword = cityDialog.searchEditText.getText().toString().toLowerCase();
		cityDialog.displayedCities.clear();
		cityDialog.filterCities(cityDialog.displayedCities, keyword);
		// A non-empty result uses state 2, which hides the hot-city block even for an empty
		// keyword until setCities restores state 1.
		if(cityDialog.displayedCities.size()<=0){
			cityDialog.setViewState(0);
		}else{
			cityDialog.setViewState(2);
		}
		cityDialog.cityAdapter.notifyDataSetChanged();
	}

}
