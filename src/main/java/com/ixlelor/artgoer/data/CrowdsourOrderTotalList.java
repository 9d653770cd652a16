/*
 * Orders of one project with total and remaining reward amounts kept as doubles.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class CrowdsourOrderTotalList extends BaseModel{
	
	private static final long serialVersionUID = 1L;
	
	public double totalReward;//筹资金額
	
	public double surplusReward;//剩余可报价，可设置为金额
	
	public List<CrowdsourOrderList> orderList;

}
