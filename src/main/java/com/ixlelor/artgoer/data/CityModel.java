package com.ixlelor.artgoer.data;

import java.util.ArrayList;

/**
 * A city of the address picker's region list and its districts.
 */
public class CityModel {
	private String name;
	private ArrayList<DistrictModel> districtList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<DistrictModel> getDistrictList() {
		return districtList;
	}

	public void setDistrictList(ArrayList<DistrictModel> districtList) {
		this.districtList = districtList;
	}
}
