package com.ixlelor.artgoer.data;

import java.util.List;

/**
 *  商品信息
 */
public class GoodsDetailModel extends BaseModel {
	//商品的颜色集合(去重复)
	public List<String> colorList;
	/**
	 * 商品的尺寸集合(去重复
	 */
	public List<String> sizeList;
	/**
	 * 材料集合
	 */
	public List<String> materialList;
	/**
	 * 商品集合
	 */
	public List<StoreGoodsBean> goodsList;
	/**
	 * 商品实体
	 */
	public StoreGoodsBean goods;
	/**
	 * 购物车数量
	 */
	public int cartsNum;
	/**
	 * 个性化数据集合
	 */
	public GoodsCustomDiyModel  goodsCustomDiy;
}
