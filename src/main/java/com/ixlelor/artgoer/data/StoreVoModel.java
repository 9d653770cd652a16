package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 商城模态数据集合
 *
 */
public class StoreVoModel extends BaseModel {
	//当前天数
	public String now;
	//特价活动集合 /**点赞  转发 打赏  优惠*/
	public List<GoodsSpecialTopicsModel> banner;
	//特色商品
	public List<GoodsCategoriesModel> GoodsCategoriesList;
	//限量商品集合
	public List<StoreGoodsBean> customizeList;//这里customize为限量商品
	//衍生品集合
	public List<StoreGoodsBean> derivativeList;
	/**
	 * Promotion goods; see isSalePromotion on each item.
	 */
	public List<StoreGoodsBean> salePromotionList;
	public List<ExhibitWorkVoModel> artList;
	
}
