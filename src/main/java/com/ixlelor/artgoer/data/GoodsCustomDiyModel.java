package com.ixlelor.artgoer.data;

/**
 * 自定义实体
 */
public class GoodsCustomDiyModel extends BaseModel {
	// id
	public int goodsId;
	//台历名称
	public String goodsName;
	//台历价格
	public int goodsPrice;
	//台历库存
	public int goodsNumber;
	//"is_Save":"值有Y,N","状态 Y 存在 N删除"
	public String isSave;
	//"create_Date":创建时间
	public String createDate;
	//台历图片
	public String goodsPictureUrl;
	//用户Id
	public int userId;
	//ip原画
	public String ipDescUrl;
	//图片id
	public int worksId;
	//商品描述
	public String goodsDescUrl;
}
