/*
 * Draws a filled circle in the middle of the view, sized to its smaller side, with an optional
 * ring of the stroke paint around it. Both stroke setters write the same paint, so whichever was
 * called last is what gets drawn. Every setter calls invalidate so the change shows on the next
 * draw.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 颜色圆点：填充色加一圈描边，选中和未选中用不同的描边
 */
public class CanvasRoundView extends View {

	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CanvasRoundView(Context context) {
		super(context);
		init();
	}

	public CanvasRoundView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);
		// A width of 0 means no ring, because onDraw draws the stroke only when its width is above
		// 0.
		strokePaint.setStrokeWidth(0);
	}

	public void setColor(int color) {
		fillPaint.setColor(color);
		invalidate();
	}

	public void setSelectedStroke(int color, int width) {
		setStroke(color, width);
	}

	public void setNormalStroke(int color, int width) {
		setStroke(color, width);
	}

	private void setStroke(int color, int width) {
		strokePaint.setColor(color);
		strokePaint.setStrokeWidth(width);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float stroke = strokePaint.getStrokeWidth();
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// Shrinks the fill by the stroke width and centres the ring on the gap. For example, a
		// 40-pixel view with stroke 4 gets a fill of radius 16 and a ring at radius 18 that spans
		// 16 to 20.
		float radius = Math.min(cx, cy) - stroke;
		canvas.drawCircle(cx, cy, radius, fillPaint);
		if (stroke > 0) {
			canvas.drawCircle(cx, cy, radius + stroke / 2f, strokePaint);
		}
	}
}
