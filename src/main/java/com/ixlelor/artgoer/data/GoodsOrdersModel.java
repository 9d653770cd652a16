package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 商品订单实体
 *
 */
public class GoodsOrdersModel extends BaseModel {
	//"user_Id":用户id,
	public int userId;
	//"order_Generate_Src":订单生成来源（状态） 购物车和商品列表（立即购买）
	public String orderGenerateSrc;
	//订单提交来源
	public String orderSubmitSrc;
	//"goods_Total_Num":商品总数
	public int goodsTotalNum;
	//"goods_Total_Amount":商品总金额（分）
	public int goodsTotalAmount;
	//"abatement_Amount":优惠金额
	public int abatementAmount;
	//"cope_Amount":实付款金额
	public int copeAmount;
	//"logistics_Amount":总运费金额
	public int logisticsAmount;
	//"pay_Type":支付方式 支付宝和微信
	public String payType;
	//"order_Status":订单状态 未审核1，待付款2，待发货 3，待收货4，待评价5,交易成功6,交易关闭7，交易关闭（申请退货） 8，已退回（退货成功）9，部分评价6,部分评价并申请售后7
	public String orderStatus;
	//"order_Logistics_Status":物流状态  未发货  待配货1,出货中2，出货中（申请退货） 3，未发货（退货成功）4,已签收5，订单关闭6
	public String orderLogisticsStatus;
	//"thirdLogistic_Company":第3方物流公司
	public String thirdLogisticCompany;
	//(快递单号）"thirdLogistic_No":第3方物流单号,
	public String thirdLogisticNo;
	//"logistics_Company":物流公司
	public String logisticsCompany;
	//商品明细
	public List<GoodsorderModel> goodsOrderDetailsList;
	//收货人姓名
	public String receiveName;
	//收货人地址
	public String userAddress;
	//收货人电话
	public String mobile;
	//"pay_Date":支付日期
	public String payDate;
	//"cancel_Date":订单取消时间
	public String cancelDate;
	//"create_Date":创建时间
	public String createDate;
	//"limitPay_Date":倒计时时间
	public String limitPayDate;
	//"update_Date":修改时间
	public String updateDate;
	/**
	 * 取消订单理由
	 */
	public String cancelReason;
	/**
	 * 商品总数
	 */
	public int goodsNumber;
	
	
}
