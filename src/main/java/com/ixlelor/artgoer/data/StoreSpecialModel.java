/*
 * Pairs a special topic's goods list with that topic's category record.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 专题下的商品列表
 */
public class StoreSpecialModel extends BaseModel {
	public List<StoreGoodsBean> goodsList;
	//商品主题列表
	public GoodsCategoriesModel goodsSpecialTopics;
}
