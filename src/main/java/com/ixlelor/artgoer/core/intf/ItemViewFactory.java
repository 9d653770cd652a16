package com.ixlelor.artgoer.core.intf;

import android.view.View;
import android.view.ViewGroup;

/**
 * ItemView的创建工厂
 */
public interface ItemViewFactory {

	/**
	 * 创建position位置的ItemView
	 */
	public View getItemView(int position, View convertView, ViewGroup parent, Object viewModel);

	
}
