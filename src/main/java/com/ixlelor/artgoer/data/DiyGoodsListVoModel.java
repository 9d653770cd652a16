/*
 * Goods list entry: name, date, show flag, brand id, int goodsId and list order.
 */
package com.ixlelor.artgoer.data;

public class DiyGoodsListVoModel extends BaseModel {

	public String name;

	public String createDate;

	public String isShow;

	public String goodsBrandId;

	public int goodsId;

	public String listOrder;

}
