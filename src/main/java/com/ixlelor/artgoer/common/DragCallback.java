/*
 * Drives the drag layout's horizontal sliding. It keeps the main panel's offset between 0 and the
 * layout's range, and mirrors each move onto the follow view and the main panel. It reports every
 * new offset and, on release, opens or closes the drawer.
 */
package com.ixlelor.artgoer.common;

import android.support.v4.widget.ViewDragHelper;
import android.util.Log;
import android.view.View;

class DragCallback extends ViewDragHelper.Callback {
	
	DragLayout layout;
	
	DragCallback(DragLayout layout){
		this.layout=layout;
	}
	
	@Override
	public int clampViewPositionHorizontal(View child, int left, int dx) {

		// The bounds use the stored offset plus dx, not left: an offset of 290 with dx 20 and
		// range 300 returns 300.
		if (layout.mainLeft + dx < 0) {
			Log.d("dev", "00000");
			return 0;
		} else if (layout.mainLeft + dx > layout.range) {
			Log.d("dev", "11111");
			return layout.range;
		} else {
			Log.d("dev", "2222");
		}
		return left;
	}

	@Override
	public int getViewHorizontalDragRange(View child) {
		return layout.width;
	}

	@Override
	public void onViewPositionChanged(View changedView, int left, int top,
			int dx, int dy) {

		if (changedView == layout.mainPanel) {// 如果是主面板拖动
			layout.mainLeft = left;
		} else {
			layout.mainLeft = layout.mainLeft + left;
		}

		if (layout.mainLeft < 0) { // 限制不允许小于0
			layout.mainLeft = 0;
		} else if (layout.mainLeft > layout.range) {// 限制不允许大于最大距离
			layout.mainLeft = layout.range;
		}
		if (layout.followEnabled) {
			layout.followView.layout(layout.mainLeft, 0, layout.mainLeft + layout.width, layout.height);
		}

		// Dragging the left panel keeps it pinned at 0 and moves the main panel instead.
		if (changedView == layout.leftPanel) {// 如果是左侧面板拖动，就固定左侧面板并同时更改主面板的位置
			layout.leftPanel.layout(0, 0, layout.width, layout.height);
			layout.mainPanel.layout(layout.mainLeft, 0, layout.mainLeft + layout.width, layout.height);
		}

		// 分发拖动事件
		layout.dispatchDragEvent(layout.mainLeft);
	}

	@Override
	public void onViewReleased(View releasedChild, float xvel, float yvel) {
		super.onViewReleased(releasedChild, xvel, yvel);
		// A fling decides by its direction alone. A slow release opens when the main panel has
		// passed 30% of the range (90 of 300) or the left-panel offset has passed 70%.
		if (xvel > 0) { // 向右快速滑动
			layout.open();
		} else if (xvel < 0) {// 向左快速滑动
			layout.close();
		} else if (releasedChild == layout.mainPanel
				&& layout.mainLeft > layout.range * 0.3) { // 主面板拖过范围的30%时
			layout.open();
		} else if (releasedChild == layout.leftPanel
				&& layout.mainLeft > layout.range * 0.7) {
			layout.open();
		} else {
			layout.close();
		}
	}

	@Override
	public boolean tryCaptureView(View child, int pointerId) {
		return  true;

	}

}
