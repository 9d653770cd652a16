package com.ixlelor.artgoer.core.intf;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项自定义生成器接口
 */
public interface ItemViewListener {
	/** 生成列表项视图 */
	public View getView(int id, View inView, ViewGroup parent,
			Object inDataObject);
}
