package com.ixlelor.artgoer.data;

/**
 * 退货实体
 *
 */
public class GoodsReturnModel extends BaseModel {

	//"goods_Order_Id":订单id,
	public int goodsOrderId;
	//"goods_Id":商品id,
	public int goodsId;
	//"goods_Orders_Id":订单明细表id,
	public int goodsOrdersId;
	//"goods_Order_Details_Id":导入集合id,
	public int goodsOrderDetailsId;
	//"user_Id":用户id,
	public int userId;
	//"goods_Name":商品名字,
	public String goodsName;
	//"goods_Size":商品尺寸,
	public String goodsSize;
	//"goods_Color":商品颜色,
	public String goodsColor;
	//"goods_Material":"商品材料,
	public String goodsMaterial;
	//"goods_Picture_Url":图片url,
	public String goodsPictureUrl;
	//"return_Reason":退货理由,
	public String returnReason;
	//"mobile_No":法人联系方式,
	public String mobileNo;
	//"remarks":备注,
	public String remarks;
	//"return_Status":申请退货审核,
	public String returnStatus;
	//"apply_Return_Amount":申请金额,
	public int applyReturnAmount;
	//"true_Return_Amount":钱,
	public int trueReturnAmount;
	//"return_Number":数量,
	public int returnNumber;

	//"user_Name":退款人,
	public String userName;
	//"logistic_Id":关联物流,
	public int logisticId;
	//"create_Date":创建时间,
	public String createDate;
	//"update_Date":修改时间,
	public String updateDate;
	/**
	 * 是否选中
	 */
	public boolean isSelect = false;

}
