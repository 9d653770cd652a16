package com.ixlelor.artgoer.data;

/**
 * 购物车商品所需数据集合
 *
 */
public class GoodsCartsModel extends BaseModel {
	//"goods_Id":间接id,
	public int goodsId;
	//商品图片url
	public String goodsPicUrl;
	//"goods_Name":商品名称 ,
	public String goodsName;
	//"goods_Color":"商品的颜色 ,
	public String goodsColor;
	//"goods_Size":商品尺寸",
	public String goodsSize;
	//goods_Material:商品材料,
	public String goodsMaterial;
	//"user_Id":用户id",
	public int userId;
	//"sale_Number":销量 （实际购买了几件）,
	public int saleNumber;
	//"goods_Number":购买数量",
	public int goodsNumber;
	/**
	 * 是否下架
	 */
	public boolean unShelve;
	//"goods_Price":单价(分为单位) ,
	public int goodsPrice;
	//"goods_Status":商品状态",
	public String goodsStatus;
	//"order_Generate_Src"：购物车，
	public String orderGenerateSrc;
	//"create_Date":创建时间",
	public String createDate;
	//"update_Date":修改时间 ,
	public String updateDate;
	/**
	 * 是否选中
	 */
	public boolean isSelect = true;
}
