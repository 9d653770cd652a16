package com.ixlelor.artgoer.core.intf;

import android.view.View;
import android.view.ViewGroup;

/**
 * 视图创建工厂类
 *
 */
public interface ViewFactory {

	/**
	 * 根据传入的参数，创建视图对象。
	 */
	public View createView(int position, View contentView, ViewGroup parent, Object model);

	
}
