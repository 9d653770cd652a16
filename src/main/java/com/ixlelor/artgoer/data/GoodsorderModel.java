package com.ixlelor.artgoer.data;

/**
 * 商品订单明细实体
 *
 */
public class GoodsorderModel extends BaseModel {
	
	//"goods_Attributes_Id":购物商品属性表id  库存id
	public int goodsAttributesId;
	//"goods_Orders_Id":订单id
	public int goodsOrdersId;
	//"goods_Id": 商品id
	public int goodsId;
	//"logistics_Id":物流ID
	public int logisticsId;
	//"waitStatement_Number":待出货商品数量
	public int waitStatementNumber;
	//"statement_Status":出货状态 待出货  未出货
	public String statementStatus;
	//"goods_Number": 商品数量
	public int goodsNumber;
	//"goods_Price":商品单价
	public int goodsPrice;
	//"goods_Subtotal":商品小计金额
	public String goodsSubtotal;
	//"order_Generate_Src":订单来源
	public int orderGenerateSrc;
	//"create_Date":创建时间
	public String createDate;
	//"goodsReturn_Id":申请退货id
	public int goodsReturnId;
	//商品名称
	public String goodsName;
	//商品图片url
	public String goodsPicUrl;
	//商品颜色
	public String goodsColor;
	//商品材料
	public String goodsMaterial;
	//商品尺寸
	public String goodsSize;
	
	/**
	 * 退货实体模型
	 */
	public GoodsReturnModel goodsReturns;
	/**
	 * Selection flag for the client's list UI, starting unselected.
	 */
	public boolean isSelect = false;
	
}
