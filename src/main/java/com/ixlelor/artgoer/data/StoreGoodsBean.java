package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * Goods item, also used as an SKU row; prices are ints.
 */
public class StoreGoodsBean extends BaseModel {
	
	/**
	 * 商品外键
	 */
	public int goodsCategoriesId;
	//点赞
	public int likeNum;
	/**
	 * 商品描述
	 */
	public String goodsDesc;
	//商品状态 1 上架 0 下架
	public String goodsStatus;
	//商品尺寸 S M  unit(cm)
	public String goodsSize;
	//商品材料
	public String goodsMaterial;
	//商品售价
	public int sellingPrice;
	//商品原价
	public int originalPrice;
	//商品已售数量
	public int saledNumber;
	//商品标签ids 已\特殊\转发/点赞/优惠/赠送/打赏
	public String goodsSpecialTopicsId;
	//商品描述  详情
	public String goodsDescUrl;
	//商品图片
	public String picUrl;
	public String goodsShareUrl;
	/**
	 * 推荐
	 */
	public String isRecommend;
	//商品颜色
	public String goodsColor;
	//商品带#号颜色
	public String goodsColorRgb;
	//商品积分
	public int score;
	//商品图片url 
	public String goodsDetailUrl;
	//商品库存单价
	public int stockPrice;
	//商品库存数量
	public int stockNumber;
	//商品总销量 （万单位换算出来）
	public int saleNumber;
	//商品创建人
	public String createName;
	//图片底部路径
	public String picUrlBottom; 
	//图片实例路径
	public String picUrlSample ;
	/**
	 * Each picture has a picOrder that sets its display position.
	 */
	public List<GoodsPictureDetailsModel> pictureList;
	public List<DiyGoodsListVoModel>  modelList;//个性化商品所对应模板类集合

	
	//*************SKU部分************************
	/**
	 * 参与属性的销售属性id(存在点号分隔的attributes_id（多个）和walue_id(多个))：104_10|49_62
	 */
	public String goodsAttributes;
	/**
	 * 限定数量
	 */
	public int goodsClass;
	/**
	 * 起始时间
	 */
	public String startAt;
	/**
	 * SKU销售数量
	 */
	public String sellType;
	/**
	 * 结束时间
	 */
	public String endAt;
	/**
	 * 纵坐标偏移像素值
	 */
	public float yOffset;
	/**
	 * 横坐标偏移像素值
	 */
	public float xOffset;
	/**
	 * 纵坐标缩放像素值
	 */
	public float yScale;
	
	//*******************************下面是公共部分********************************
	/**
	 * 横坐标缩放像素值
	 */
	public float xScale;
	/**
	 * 商品宽度
	 */
	public int goodsWidth;
	/**
	 * 商品高度
	 */
	public int goodsHeight;
	/**
	 * 商品名称
	 */
	public String goodsName;
	/**
	 * 商品图片
	 */
	public String pictureUrl;
	public String name;
	/**
	 * 排序
	 */
	public String listOrder;
	/**
	 * 创建时间
	 */
	public String createDate;
	/**
	 * 修改时间
	 */
	public String updateDate;
	public String updateName;
	/**
	 * 是否活动
	 */
	public String isSalePromotion;
	/**
	 * 收藏
	 */
	public Boolean collection;
	/**
	 * Primitive, so it is false when the value is absent, unlike the nullable collection above.
	 */
	public boolean soldOut;
	/**
	 * 退货数量
	 */
	public int returnGoodsNumber;
}
