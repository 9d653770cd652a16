/*
 * Places children in one row from the left padding with 8-pixel gaps, keeping only those whose
 * summed widths fit the given width. onMeasure stores each fitting child's bounds in childBounds
 * and wires its header_logo to an item click. On overflow, the previous child becomes an ellipsis
 * wired to the more listener. onLayout then positions only children with stored bounds.
 */
package com.ixlelor.artgoer.core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlelor.artgoer.R;

import java.util.Hashtable;

@SuppressLint("DrawAllocation")
public class LikePeopleLayout extends LinearLayout {
	OnItemClickListener itemListener;
	OnMoreClickListener moreListener;
	int left;
	int right;
	int top;
	int bottom;
	 Hashtable<View,ChildBounds> childBounds = new Hashtable<>();
	public LikePeopleLayout(Context context) {
		super(context);
	}

	public LikePeopleLayout(Context context, int defStyle, int width) {
		super(context);
	}

	public LikePeopleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Recursively adds each earlier child's measured width plus 8 to the left padding, so earlier
	 * children must be measured first. Example: padding 4 and widths 40 and 50 give index 2 a left
	 * of 4+40+8+50+8 = 110.
	 */
	public int measureLeft(int fromChildIndex, int index) {
		if (fromChildIndex > 0) {
			return measureLeft(fromChildIndex - 1, index - 1) + getChildAt(index-1).getMeasuredWidth()+8;
		} else {
			return this.getPaddingLeft();
		}
	}

	public ChildSize measureChild(View view) {
		// Specs of 0 are UNSPECIFIED, so the child reports its natural size regardless of the
		// parent's width.
		view.measure(0, 0);
		ChildSize result = new ChildSize(this);
		result.width = view.getMeasuredWidth();
		result.height = view.getMeasuredHeight();
		return result;
	}

	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
		// Children added without params get a 1 by 1 pixel size.
		return new LinearLayout.LayoutParams(1, 1);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Bounds hold the first children in order, because onMeasure stops at the first overflow;
		// later children are never laid out.
		for (int i = 0; i < childBounds.size(); ++i) {
			View view = this.getChildAt(i);
			ChildBounds bounds = this.childBounds.get(view);
			if (bounds != null)
				view.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
			else
				Log.i("MyLayout", "error");
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Cleared on every pass so bounds from an earlier width or child set are not reused.
		this.childBounds.clear();
		int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
		int count = this.getChildCount();
		int i = 0;
		left = 0;
		right = 0;
		top = 0;
		bottom = 0;
		int accumulator = 0;
		for (i = 0; i < count; ++i) {
			View child = this.getChildAt(i);
			ChildSize size = this.measureChild(child);
			// Sums raw widths only; gaps and padding are left out of the fit test.
			accumulator += size.width;
			ChildBounds bounds = new ChildBounds(this);
			left = this.measureLeft(i, i);
			right = left + (size.width);
			// Example: width 300 and children 100 wide give sums 100 and 200, which fit, then 300,
			// which does not, so child 1 becomes the ellipsis.
			if (accumulator < screenWidth) {
				// Every kept child must contain a header_logo ImageView.
				ImageView header = (ImageView)child.findViewById(R.id.header_logo);
				OnClickListener listener = new ItemClickListener(this, i);
				header.setOnClickListener(listener);
			} else {
				// If the first child alone overflows, no bounds are stored and the height stays 0.
				if (i == 0)
					break;
				// The last visible slot becomes the "more" button
				ImageView header = (ImageView)this.getChildAt(i - 1).findViewById(R.id.header_logo);
                // Alpha zero makes the background transparent.
                header.setBackgroundColor(0x000000);
				// Replaces the item listener set earlier; this slot keeps its bounds.
				header.setOnClickListener(new MoreClickListener(this));
				header.setImageResource(R.drawable.icon_ellipsis);
				header.setImageResource(R.drawable.icon_ellipsis);
				View isvip = this.getChildAt(i - 1).findViewById(R.id.isvip);
				if (isvip != null)
					isvip.setVisibility(View.GONE);
				break;
			}
			// The final height is that of the last child given bounds.
			bottom = top + (size.height);
			bounds.left = left;
			bounds.top = top;
			bounds.right = right;
			bounds.bottom = bottom;
			this.childBounds.put(child, bounds);
		}
		this.setMeasuredDimension(screenWidth, bottom);
	}
	
	
	
	public void setOnItemClickListener(OnItemClickListener listener) {
		itemListener = listener;
	}
	public void setOnMoreClickListener(OnMoreClickListener listener) {
		moreListener = listener;
	}
}
