/*
 * Describes one store banner with its name, picture, description and date range, plus string-coded
 * show and type flags.
 */
package com.ixlelor.artgoer.data;

/**
 * 商城banner实体
 *
 */
public class StoreBannerBean extends BaseModel {
	
	
	public String name;
	public String picUrl;
	public String description;
	public String startDate;
	public String endDate;
	/**
	 * 是否显示
	 */
	public String isShow;
	/**
	 * 专题类型
	 */
	public String specialType;
	
}
