package com.ixlelor.artgoer.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The design canvas: draws the pictures and texts added to it in order, the selected one framed,
 * selects the topmost one under a touch and drags it. While a drag runs it is busy; ResetHandler
 * clears that once the finger is lifted.
 */
public class ArtFilterSelector extends View {

    public boolean busy;
    private final List<ImageSticker> imgObjectLists = new ArrayList<ImageSticker>();
    private ImageSticker selected;
    private final Paint outlinePaint = new Paint();
    private final ResetHandler resetHandler = new ResetHandler(this);
    private float lastX;
    private float lastY;

    public ArtFilterSelector(Context context) {
        this(context, null);
    }

    public ArtFilterSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2);
        outlinePaint.setAntiAlias(true);
    }

    public List<ImageSticker> getImgObjectLists() {
        return imgObjectLists;
    }

    public ImageSticker getSelected() {
        return selected;
    }

    /** Adds the picture or text on top and selects it. */
    public void addObject(ImageSticker object) {
        imgObjectLists.add(object);
        select(object);
    }

    private void select(ImageSticker object) {
        if (selected != null) {
            selected.setVisible(false);
        }
        selected = object;
        if (object != null) {
            object.setVisible(true);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ImageSticker object : imgObjectLists) {
            object.draw(canvas);
        }
        if (selected != null) {
            selected.drawOutline(canvas, outlinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                busy = true;
                ImageSticker hit = null;
                for (int i = imgObjectLists.size() - 1; i >= 0 && hit == null; i--) {
                    if (imgObjectLists.get(i).containsPoint(event.getX(), event.getY())) {
                        hit = imgObjectLists.get(i);
                    }
                }
                select(hit);
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected != null) {
                    selected.move((int) (event.getX() - lastX), (int) (event.getY() - lastY));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetHandler.sendEmptyMessage(0);
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
