/*
 * Describes one store goods category with its parent id, display flag, sort order and picture.
 */
package com.ixlelor.artgoer.data;

/**
 * 商品模态bean
 *
 */
public class StoreGoodsCategoriesBean extends BaseModel {
	
	//"goods_Categories_Id":上级id,
	public int parentId;
	public String name;
	/**
	 * 显示
	 */
	public String isShow;
	public int listOrder;
	public String picUrl;
	public String createDate;
	
}
