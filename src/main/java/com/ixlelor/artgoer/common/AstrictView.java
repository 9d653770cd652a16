/*
 * Draws a dashed 3 by 3 grid inside a rectangle supplied through setBounds. The four coordinates
 * and an optional colour are stored, then invalidate schedules onDraw. onDraw draws four
 * horizontal and four vertical lines that split the rectangle into equal thirds. Until setBounds
 * is called every coordinate is zero, so the grid collapses to a single point.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class AstrictView extends View {

    private float left, top, right, bottom;
    private Paint paint;


    public AstrictView(Context context) {
        super(context);
        initPaint();
    }

    public AstrictView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#666666"));
        paint.setStrokeWidth(0.5f);// 画笔宽度
        paint.setStyle(Paint.Style.STROKE);// 空心
        paint.setAntiAlias(true);// 画线抗锯齿
        // Dashes and gaps are 8 pixels each, with the pattern shifted by a phase of 1.
        DashPathEffect p = new DashPathEffect(new float[]{8, 8, 8, 8}, 1);
        paint.setPathEffect(p);//设置paint的路径效果
    }

    private void drawDashedGrid(Canvas canvas) {
        // Each cell is a third of each side. For left 0 and right 300, w is 100, so the vertical
        // lines fall at x 0, 100, 200 and 300.
        float w = (right - left) / 3;
        float h = (bottom - top) / 3;
        Path path1 = new Path();
        path1.moveTo(left, top);
        path1.lineTo(left + w * 3, top);
        canvas.drawPath(path1, paint);
        // One Path is reused, so it is reset after each draw to keep earlier segments from being
        // drawn again.
        path1.reset();


        path1.moveTo(left, top + 1 * h);
        path1.lineTo(left + w * 3, top + 1 * h);
        canvas.drawPath(path1, paint);
        path1.reset();

        path1.moveTo(left, top + 2 * h);
        path1.lineTo(left + w * 3, top + 2 * h);
        canvas.drawPath(path1, paint);
        path1.reset();

        path1.moveTo(left, top + 3 * h);
        path1.lineTo(left + w * 3, top + 3 * h);
        canvas.drawPath(path1, paint);
        path1.reset();


        path1.moveTo(left, top);
        path1.lineTo(left, top + 3 * h);

        canvas.drawPath(path1, paint);
        path1.reset();

        path1.moveTo(left + 1 * w, top);
        path1.lineTo(left + 1 * w, top + 3 * h);
        canvas.drawPath(path1, paint);
        path1.reset();

        path1.moveTo(left + 2 * w, top);
        path1.lineTo(left + 2 * w, top + 3 * h);
        canvas.drawPath(path1, paint);
        path1.reset();

        path1.moveTo(left + 3 * w, top);
        path1.lineTo(left + 3 * w, top + 3 * h);
        canvas.drawPath(path1, paint);
    }

    public void setBounds(float left, float top, float right, float bottom, int color) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom *1f;
        // A colour of 0 keeps the current paint colour, so fully transparent can't be chosen here.
        if (color != 0)
            paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDashedGrid(canvas);
    }

}
