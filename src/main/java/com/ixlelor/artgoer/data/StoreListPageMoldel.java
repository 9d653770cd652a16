/*
 * Wraps one page of store goods in a single data list.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 我的分页
 *
 */
public class StoreListPageMoldel extends BaseModel {
	public List<StoreGoodsBean>  data;
}
