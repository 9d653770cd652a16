package com.ixlelor.artgoer.data;

/**
 * 商品标签，如：国学,建筑等
 */
public class GoodsSpecialTopicsModel extends BaseModel {

	//"name":"国学",
	public String name;
	//"pic_Url":"/static/upload/image/20170705/1499238699362818.jpg",  
	public String picUrl;
	//"description":描述,
	public String description;
	//"start_Date":开始时间,
	public String startDate;
	//"end_Date":结束时间,
	public String endDate;
	//"is_Show":是否显示  0显示  1 不显示/删除,
	public String isShow;
	//"special_Type":专题类型 ：0专题 1banner ,
	public String specialType;
}
