/*
 * Lays out adapter-made tag views in an ArtFlowLayout. setAdapter registers a FlowTagDataObserver
 * and builds the tags, and each later data change rebuilds them through reloadTags. Each tag gets
 * a TagItemClickListener holding its index, which reports clicks to tagClickListener.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.ixlelor.artgoer.core.view.ArtFlowLayout;

/**
 * 流式排列的标签：标签视图由适配器给出，数据变化时重新生成；点击标签通知监听者
 */
public class FlowTagLayout extends ArtFlowLayout {

	private ListAdapter adapter;
	private FlowTagDataObserver observer;
	OnTagClickListener tagClickListener;

	public FlowTagLayout(Context context) {
		super(context);
		init(context);
	}

	public FlowTagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// The value DisplayUtil.dp2px returns for 8 is used for both spacing arguments.
		int space = DisplayUtil.dp2px(context, 8);
		setSpacing(space, space);
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		this.tagClickListener = listener;
	}

	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered first, so its later changes no longer rebuild this
		// layout.
		if (this.adapter != null && observer != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		observer = new FlowTagDataObserver(this);
		adapter.registerDataSetObserver(observer);
		reloadTags();
	}

	void reloadTags() {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView means every tag view is made anew on each rebuild.
			View tag = adapter.getView(i, null, this);
			tag.setOnClickListener(new TagItemClickListener(this, i));
			addView(tag);
		}
	}
}
