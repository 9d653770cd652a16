package com.ixlelor.artgoer.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Hashtable;

/**
 * 流式布局：子视图从左到右排列，一行放不下时换行；可限制最多显示的行数
 */
public class ArtFlowLayout extends ViewGroup {

	/** 同一行两个子视图之间的距离 */
	private int marginRight;
	/** 两行之间的距离 */
	private int marginTop;
	/** 最多显示的行数，0 为不限 */
	private int maxLine;
	/** 子视图的内边距，负数表示不设置 */
	private int itemPaddingHorizontal = -1;
	private int itemPaddingVertical = -1;

	private final Hashtable<View, ArtFlowItem> items = new Hashtable<View, ArtFlowItem>();

	public ArtFlowLayout(Context context) {
		super(context);
	}

	public ArtFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMarginRight(int marginRight) {
		this.marginRight = marginRight;
		requestLayout();
	}

	public void setMarginTop(int marginTop) {
		this.marginTop = marginTop;
		requestLayout();
	}

	public void setSpacing(int horizontal, int vertical) {
		this.marginRight = horizontal;
		this.marginTop = vertical;
		requestLayout();
	}

	public void setMaxLine(int maxLine) {
		this.maxLine = maxLine;
		requestLayout();
	}

	/** 之后加入的子视图使用这个内边距 */
	public void setItemPadding(int horizontal, int vertical) {
		this.itemPaddingHorizontal = horizontal;
		this.itemPaddingVertical = vertical;
	}

	@Override
	public void addView(View child, int index, LayoutParams params) {
		if (itemPaddingHorizontal >= 0) {
			child.setPadding(itemPaddingHorizontal, itemPaddingVertical, itemPaddingHorizontal, itemPaddingVertical);
		}
		super.addView(child, index, params);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int maxRight = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : width - getPaddingRight();
		items.clear();
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int lineHeight = 0;
		int line = 1;
		int usedWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (left > getPaddingLeft() && left + w > maxRight) {
				line++;
				if (maxLine > 0 && line > maxLine) {
					break;
				}
				left = getPaddingLeft();
				top += lineHeight + marginTop;
				lineHeight = 0;
			}
			ArtFlowItem item = new ArtFlowItem(this);
			item.left = left;
			item.top = top;
			item.right = left + w;
			item.bottom = top + h;
			items.put(child, item);
			usedWidth = Math.max(usedWidth, item.right);
			left += w + marginRight;
			lineHeight = Math.max(lineHeight, h);
		}
		int height = items.isEmpty() ? getPaddingTop() + getPaddingBottom() : top + lineHeight + getPaddingBottom();
		int measuredWidth = widthMode == MeasureSpec.EXACTLY ? width : usedWidth + getPaddingRight();
		setMeasuredDimension(measuredWidth, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ArtFlowItem item = items.get(child);
			if (item != null) {
				child.layout(item.left, item.top, item.right, item.bottom);
			} else {
				// 超出最多行数的子视图不显示
				child.layout(0, 0, 0, 0);
			}
		}
	}
}
