package com.ixlelor.artgoer.data;

import java.util.ArrayList;

/**
 * A province of the address picker's region list and its cities.
 */
public class ProvinceModel {
	private String name;
	private ArrayList<CityModel> cityList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<CityModel> getCityList() {
		return cityList;
	}

	public void setCityList(ArrayList<CityModel> cityList) {
		this.cityList = cityList;
	}
}
