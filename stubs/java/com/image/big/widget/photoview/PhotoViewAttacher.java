/*
 * Stand-in for the photo view widget in com.image.big.widget.photoview (a repackaged zoomable
 * image view), which no registry serves: written here from the app's calls. The attacher does the
 * work for an ImageView: pinch and double-tap zoom, drag, and tap reports.
 */
package com.image.big.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    /** Hears a tap on the photo, with x and y as fractions (0..1) of the photo's width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /** Hears a tap anywhere on the view, in view pixels. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private float minScale = 1f;
    private float maxScale = 3f;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;

    PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        gestures = new GestureDetector(imageView.getContext(), this);
        scaleGestures = new ScaleGestureDetector(imageView.getContext(), this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    void setMaxScale(float maxScale) {
        this.maxScale = Math.max(minScale, maxScale);
        if (getScale() > this.maxScale) {
            zoomTo(this.maxScale, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
        }
    }

    void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    /** The user's zoom factor on top of the fitted photo (1 = fitted). */
    float getScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Fits the drawable in the view again (centred, whole photo shown) and drops the user's zoom. */
    void reset() {
        Drawable d = imageView.getDrawable();
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        userMatrix.reset();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Where the photo is drawn, in view pixels; null without a drawable. */
    RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        float factor = scale / getScale();
        userMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        keepInBounds();
        imageView.setImageMatrix(drawMatrix);
    }

    /** Keeps the photo from being dragged off the view: centred when smaller, edges at the view's edges when larger. */
    private void keepInBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float dx = shift(rect.left, rect.right, imageView.getWidth());
        float dy = shift(rect.top, rect.bottom, imageView.getHeight());
        if (dx != 0 || dy != 0) {
            userMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
    }

    private static float shift(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!scaleGestures.isInProgress()) {
            userMatrix.postTranslate(-distanceX, -distanceY);
            apply();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float target = getScale() < Math.min(2f, maxScale) - 0.01f ? Math.min(2f, maxScale) : minScale;
        zoomTo(target, e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        RectF rect = getDisplayRect();
        if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
            photoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(),
                    (e.getY() - rect.top) / rect.height());
            return true;
        }
        if (viewTapListener != null) {
            viewTapListener.onViewTap(imageView, e.getX(), e.getY());
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float target = Math.max(minScale, Math.min(maxScale, getScale() * detector.getScaleFactor()));
        zoomTo(target, detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
