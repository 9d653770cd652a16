/*
 * Holds one delivery address for a user: the recipient, the region names from country down to
 * county, the street detail, the phone and the default flag.
 */
package com.ixlelor.artgoer.data;

/**
 * 用户地址model
 * 
 *
 */
public class UserAddressModel extends BaseModel {
	public String receiveName; // 收货人
	public String countryName;
	public String provinceName;
	public String cityName;
	public String countyTownName; // 县级市
	public String detailAddress; // 详细地址
	public String mobile; // 收货人联系电话
	public int userId;
	public String createDate;
	public int isDefault; // 是否默认收获地址 默认false=0
}
