/*
 * Splits rows into two view types for ArtAdapter's listener.
 */
package com.ixlelor.artgoer;

import android.content.Context;

import com.ixlelor.artgoer.core.intf.ItemViewListener;

import java.util.List;

/**
 * 第一行是头部（专题），其余行是列表项：两种视图类型，头部不会被列表项复用
 */
public class ArtCountTypeAdapter extends ArtAdapter {

	public ArtCountTypeAdapter(Context context, List<Object> items, ItemViewListener listener) {
		super(context, items, listener);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// In a list of 5 items, position 0 is type 0 and positions 1 to 4 are type 1, so the
		// header's convertView is always a header view.
		return position == 0 ? 0 : 1;
	}
}
