/*
 * Order tab kinds; OrderPagerAdapter maps each constant to a fragment and a type code from "0" to
 * "4".
 */
package com.ixlelor.artgoer.business.store;

public enum OrderStatus {
	order_all(),Wait_pay(),Wait_delivery(),Shipped(),AfterSales()
	
}
