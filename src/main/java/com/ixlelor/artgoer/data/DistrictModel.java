package com.ixlelor.artgoer.data;

/**
 * A district of the address picker's region list, with its post code.
 */
public class DistrictModel {
	private String name;
	private String zipcode;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
}
