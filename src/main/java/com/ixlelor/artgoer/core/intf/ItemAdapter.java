package com.ixlelor.artgoer.core.intf;

import android.view.View;
import android.view.ViewGroup;

/**
 * Item 适配器
 */
public interface ItemAdapter {

	/**
	 * 获取相应位置的Item View对象，供适配使用
	 * 
	 * @param position
	 *            位置
	 * @param convertView
	 *            重用视图
	 * @param parent
	 *            父容器
	 * @param viewModel 视图模型
	 * @return 相应位置的Item View对象
	 */
	public View getItemView(int position, View convertView, ViewGroup parent, Object viewModel);

	/**
	 * 获取相应位置的Item View的类型。
	 * 
	 * @param position
	 *            Item View的位置
	 * @return Item View的类型
	 */
	public int getItemViewType(int position);

	/**
	 * 获取 Item View的记录数
	 * 
	 * @return Item View的记录数
	 */
	public int getCount();

	
}
