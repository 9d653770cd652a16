/*
 * Pairs a Banner string with a list of store goods.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class DiyGoodsVoModel extends BaseModel {
	
	private static final long serialVersionUID = 1L;
	
	public String Banner;
	
	public List<StoreGoodsBean> goodsList;

}
