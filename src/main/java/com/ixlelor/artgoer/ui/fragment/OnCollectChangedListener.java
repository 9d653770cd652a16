/*
 * Callback that BigPictureFragment invokes with its position after a picture is uncollected.
 */
package com.ixlelor.artgoer.ui.fragment;

/**
 * 收藏状态变化
 * 
 */
public interface OnCollectChangedListener {

	void onCollectChanged(int position);
}
