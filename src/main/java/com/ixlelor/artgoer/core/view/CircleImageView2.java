package com.ixlelor.artgoer.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 带白色描边的圆形头像
 */
public class CircleImageView2 extends CircleImageView {

	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleImageView2(Context context) {
		super(context);
		init();
	}

	public CircleImageView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(0xFFFFFFFF);
		borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float half = borderPaint.getStrokeWidth() / 2f;
		float radius = Math.min(getWidth(), getHeight()) / 2f - half;
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
	}
}
