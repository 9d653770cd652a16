/*
 * Loads the whole region tree once in the constructor, then keeps three NumberPicker wheels in
 * step with it. Choosing a province refills the city wheel and picks its first city, which in turn
 * refills the district wheel and picks its first district. Each select method also writes the
 * chosen name into province, city or district. The wheels' values double as indexes into provinces
 * and its nested lists, which is why selectCity and selectDistrict read the other wheels instead
 * of taking the whole path.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.crowdfunding.BaseAddressItem;
import com.ixlelor.artgoer.business.viewhelper.RegionXmlHandler;
import com.ixlelor.artgoer.data.CityModel;
import com.ixlelor.artgoer.data.DistrictModel;
import com.ixlelor.artgoer.data.ProvinceModel;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * Region picker that pops up over the bottom of the screen: three wheels for province, city and
 * district, read from res/raw/region_data. The chosen names are kept in province, city and
 * district; the caller's confirm listener reads them and closes the menu.
 */
public class PopMenuAdderss {

	final Activity activity;
	final PopupWindow popupWindow;
	/**
	 * Read from the raw resource; index i matches provincePicker value i.
	 */
	final List<ProvinceModel> provinces;
	final NumberPicker provincePicker;
	final NumberPicker cityPicker;
	final NumberPicker districtPicker;
	private final View confirmButton;

	/**
	 * Empty until the constructor's first selection; after that they hold the names of the entries
	 * the select methods last chose.
	 */
	public String province = "";
	public String city = "";
	public String district = "";

	public PopMenuAdderss(Activity activity) {
		this.activity = activity;
		this.provinces = readRegions(activity);
		View view = activity.getLayoutInflater().inflate(R.layout.pop_menu_address, null, false);
		provincePicker = (NumberPicker) view.findViewById(R.id.picker_province);
		cityPicker = (NumberPicker) view.findViewById(R.id.picker_city);
		districtPicker = (NumberPicker) view.findViewById(R.id.picker_district);
		confirmButton = view.findViewById(R.id.btn_confirm);
		// One listener object serves all three wheels.
		RegionChangeListener changeListener = new RegionChangeListener(this);
		provincePicker.setOnValueChangedListener(changeListener);
		cityPicker.setOnValueChangedListener(changeListener);
		districtPicker.setOnValueChangedListener(changeListener);
		// Full width, as tall as the wheels need, and focusable.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
		String[] names = new String[provinces.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = provinces.get(i).getName();
		}
		// NumberPicker.setValue does not fire value-change listeners, so the fill calls here never
		// re-enter the select methods through RegionChangeListener.
		fill(provincePicker, names);
		// Cascades to city 0 and district 0, so the strings hold the first entries before the user
		// scrolls.
		selectProvince(0);
	}

	static List<ProvinceModel> readRegions(Activity activity) {
		RegionXmlHandler handler = new RegionXmlHandler();
		try {
			InputStream in = activity.getResources().openRawResource(R.raw.region_data);
			try {
				SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
			} finally {
				// Runs in finally, so the stream is closed even when parsing throws.
				in.close();
			}
		} catch (Exception e) {
			// Any read or parse failure ends the constructor, so no picker exists without its
			// regions.
			throw new IllegalStateException("region_data cannot be read", e);
		}
		return handler.getProvinces();
	}

	static void fill(NumberPicker picker, String[] names) {
		// The old names are cleared before the range changes, so they are never paired with a
		// range they are too short for.
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		// Example: three names give values 0 to 2; an empty list gives 0 to 0 with no names set.
		picker.setMaxValue(Math.max(names.length - 1, 0));
		picker.setDisplayedValues(names.length == 0 ? null : names);
		picker.setValue(0);
	}

	/** A province was chosen: shows its cities and picks the first. */
	void selectProvince(int index) {
		ProvinceModel p = provinces.get(index);
		province = p.getName();
		List<CityModel> cities = p.getCityList();
		String[] names = new String[cities.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = cities.get(i).getName();
		}
		fill(cityPicker, names);
		selectCity(0);
	}

	/** A city of the chosen province was chosen: shows its districts and picks the first. */
	void selectCity(int index) {
		// The province comes from its wheel, not from a parameter, so provincePicker must already
		// show the chosen province; in the constructor, fill has just set it to 0.
		CityModel c = provinces.get(provincePicker.getValue()).getCityList().get(index);
		city = c.getName();
		List<DistrictModel> districts = c.getDistrictList();
		String[] names = new String[districts.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = districts.get(i).getName();
		}
		fill(districtPicker, names);
		selectDistrict(0);
	}

	void selectDistrict(int index) {
		List<DistrictModel> districts = provinces.get(provincePicker.getValue()).getCityList()
				.get(cityPicker.getValue()).getDistrictList();
		// An empty district list gives ""; otherwise index must lie inside the list.
		district = districts.isEmpty() ? "" : districts.get(index).getName();
	}

	public void setOnConfirmListener(View.OnClickListener listener) {
		confirmButton.setOnClickListener(listener);
	}

	/** Confirm callback of the screen's older picker listeners. */
	public interface OnConfirmListener {
		void onConfirm();
	}

	/** The chosen city, or null before the regions are read. */
	public BaseAddressItem getSelectedCity() {
		// Example: province A, city B and an empty district give "A B " with a trailing space.
		return city.length() == 0 ? null : new BaseAddressItem(province + " " + city + " " + district);
	}

	/**
	 * Same as show.
	 */
	public void showMenu(View parent) {
		show(parent);
	}

	public void show(View parent) {
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
