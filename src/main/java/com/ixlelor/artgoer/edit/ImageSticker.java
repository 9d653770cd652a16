/*
 * Represents a picture object on the design canvas that can be moved, zoomed, rotated, flipped,
 * drawn and hit-tested. position is its center; recalculateBounds turns content size and scale
 * into a half-diagonal length and angle, from which the four corners are computed around the
 * center at the current rotation, so it must run after a size or scale change before drawOutline,
 * containsPoint or isNearHandle. draw renders contentBitmap, a private copy of the picture, while
 * flags such as fixed, removed, selected and layer steer how ImageEditor uploads the object.
 */
package com.ixlelor.artgoer.edit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageSticker {

    protected Bitmap originalBitmap;
    /**
     * A mutable ARGB_8888 copy of the picture, drawn and measured in place of originalBitmap.
     */
    protected Bitmap contentBitmap;
    /**
     * The center in canvas coordinates; draw translates there and getCenter returns this same
     * object.
     */
    protected Point position = new Point();
    protected float rotation;
    protected float scale = 1;
    protected final int defaultSize = 100;
    protected boolean visible;
    Paint paint = new Paint();
    private Canvas canvas = null;
    protected int layer = 0;
    protected boolean flipX;
    protected boolean flipY;
    protected boolean fixed;
    protected Bitmap rotateIcon;
    protected Bitmap deleteIcon;
    /**
     * Angle in degrees and scaled distance from the center to the bottom-right corner at rotation
     * zero; set only by recalculateBounds.
     */
    private float diagonalAngle;
    private float diagonalLength;
    private Bitmap sourceBitmap;
    private boolean removed = false;
    private boolean selected = false;
    private String label;
    private boolean pinned = false;
    int order = 0;
    private String text;

    /**
     * Content 200 by 100 at scale 1 gives half sizes 100 and 50, a diagonal length of about 111.8
     * and an angle of about 26.57 degrees. Zero width gives 90 degrees; zero size gives NaN.
     */
    protected void recalculateBounds() {
        double halfWidth = ((getContentWidth() * scale) / 2);
        double halfHeight = ((getContentHeight() * scale) / 2);
        diagonalLength = (float) Math.sqrt((halfWidth * halfWidth)
                + (halfHeight * halfHeight));
        diagonalAngle = (float) Math.toDegrees(Math.atan(halfHeight
                / halfWidth));
    }

    public ImageSticker() {

    }

    /**
     * Drawing never touches originalBitmap, only its copy. Bounds stay zero until updatePosition,
     * move or setZoom runs, so every corner equals the center.
     */
    public ImageSticker(Bitmap originalBitmap, int posX, int posY, Bitmap rotateIcon, Bitmap deleteIcon) {
        super();
        this.originalBitmap = originalBitmap;
        this.contentBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.contentBitmap);
        this.canvas.drawBitmap(originalBitmap, 0, 0, paint);

        this.position.x = posX;
        this.position.y = posY;
        this.rotateIcon = rotateIcon;
        this.deleteIcon = deleteIcon;
        this.paint.setColor(Color.WHITE);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(2);
    }

    public ImageSticker(String text) {

    }

    private boolean zoomWarned = false;

    /**
     * Rejects a zoom leaving either side under 50 pixels: 200 by 100 content at 0.4 gives 80 by 40
     * and is ignored. Going above 1 toasts once; dropping below 1 re-arms the warning, and exactly
     * 1 leaves it as is.
     */
    public void setZoom(float zoom) {
        if (getContentWidth() * zoom >= 50 && getContentHeight() * zoom >= 50) {
            this.scale = zoom;
            if (scale > 1) {
                if (!zoomWarned) {
                    zoomWarned = true;
                    ToastUtil.showToast(ArtGoerApplication.getInstance(), "再放大图片制作效果可能会不清晰");
                }
            } else if (scale < 1) {
                zoomWarned = false;
            }
            recalculateBounds();
        }
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    /**
     * Adds x and y to the center as offsets, not as a new position.
     */
    public void move(int x, int y) {
        this.position.x += x;
        this.position.y += y;
        recalculateBounds();
    }

    /**
     * originalBitmap stays as is. Bounds are not recomputed here, so a source of another size
     * keeps the old outline until move, setZoom or updatePosition.
     */
    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
        this.contentBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.contentBitmap);
        this.canvas.drawBitmap(sourceBitmap, 0, 0, paint);

    }

    /**
     * Transforms apply in order: translate to the center, scale, then rotate and flip about it,
     * drawing the bitmap centered on the origin; flips act in the rotated frame.
     */
    public void draw(Canvas canvas) {
        int pre = canvas.save();


        try {
            canvas.translate(position.x, position.y);
            canvas.scale(scale, scale);

            int inner = canvas.save();
            canvas.rotate(rotation);
            canvas.scale(flipX ? -1 : 1, flipY ? -1 : 1);

            canvas.drawBitmap(contentBitmap, -getContentWidth() / 2, -getContentHeight() / 2, paint);

            canvas.restoreToCount(inner);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the canvas returns to its saved state even if drawing throws.
        canvas.restoreToCount(pre);

    }

    /**
     * Traces the rotated rectangle with the given paint, then centers the delete icon on the
     * top-left corner and the rotate icon on the bottom-right, using this object's paint.
     */
    public void drawOutline(Canvas canvas, Paint paint) {

        PointF topLeft = getTopLeftCorner();
        PointF bottomRight = getBottomRightCorner();
        PointF topRight = getTopRightCorner();
        PointF bottomLeft = getBottomLeftCorner();
        Path p = new Path();

        p.moveTo(topLeft.x, topLeft.y);
        p.lineTo(topRight.x, topRight.y);
        p.lineTo(bottomRight.x, bottomRight.y);
        p.lineTo(bottomLeft.x, bottomLeft.y);

        p.close();

        canvas.drawPath(p, paint);
        PointF cornerOfTop = getTopLeftCorner();
        canvas.drawBitmap(deleteIcon, cornerOfTop.x - (deleteIcon.getWidth() / 2), cornerOfTop.y - (deleteIcon.getHeight() / 2), this.paint);
        PointF cornerOfBottom = getBottomRightCorner();
        canvas.drawBitmap(rotateIcon, cornerOfBottom.x - (rotateIcon.getWidth() / 2), cornerOfBottom.y - (rotateIcon.getHeight() / 2), this.paint);

    }

    /**
     * Recalculates the bounds; the given point is not used.
     *
     * @param newPosition
     */
    public void updatePosition(Point newPosition) {
        recalculateBounds();
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The corner quadrilateral in order lets Lasso follow rotation and scale.
     */
    public boolean containsPoint(float x, float y) {
        List<PointF> points = new ArrayList<PointF>();
        points.add(getTopLeftCorner());
        points.add(getTopRightCorner());
        points.add(getBottomRightCorner());
        points.add(getBottomLeftCorner());
        Lasso l = new Lasso(points);
        return l.contains(x, y);
    }

    /**
     * Only 1, top-left, and 3, bottom-right, are handled; any other value leaves tempPoint null
     * and the distance line throws. A touch counts within 100 pixels of the corner shifted by half
     * the rotate icon's size.
     */
    public boolean isNearHandle(float x, float y, int shapeHandleBottom) {
        PointF tempPoint = null;

        if (1 == shapeHandleBottom) {
            tempPoint = getTopLeftCorner();
        } else if (3 == shapeHandleBottom) {
            tempPoint = getBottomRightCorner();
        }

        float distance = (float) Math.sqrt(
                ((x - (tempPoint.x + this.rotateIcon.getWidth() / 2))
                        * (x - (tempPoint.x + this.rotateIcon.getWidth() / 2))) +
                        ((y - (tempPoint.y + this.rotateIcon.getHeight() / 2))
                                * (y - (tempPoint.y + this.rotateIcon.getHeight() / 2))));

        return Math.abs(distance) <= 100f;

    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String truncatedLabel) {
        this.label = truncatedLabel;
    }

    public void setPinned(boolean b) {
        this.pinned = b;

    }

    public void setRotation(float rotationInScreen) {
        this.rotation = rotationInScreen;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setRemoved(boolean b) {
        this.removed = b;

    }

    /**
     * Steps diagonalLength from the center at rotation plus the offset angle. With y growing
     * downward, 200 by 100 content at rotation 0 puts top-left at (-100, -50) and bottom-right at
     * (100, 50) from the center.
     */
    private PointF pointAtAngle(float displacementAngle) {
        PointF point = new PointF();


        double angleRadians = ((rotation + displacementAngle) * Math.PI) / 180;

        point.x = getCenter().x + (float) (diagonalLength * Math.cos(angleRadians));
        point.y = getCenter().y + (float) (diagonalLength * Math.sin(angleRadians));

        return point;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public int getContentWidth() {
        return contentBitmap != null ? contentBitmap.getWidth() : 0;
    }

    public int getContentHeight() {
        return contentBitmap != null ? contentBitmap.getHeight() : 0;
    }

    /**
     * The four corners mirror diagonalAngle into each quadrant: a-180 top-left, -a top-right, a
     * bottom-right, 180-a bottom-left.
     */
    protected PointF getTopLeftCorner() {
        return pointAtAngle(diagonalAngle - 180);
    }

    protected PointF getTopRightCorner() {
        return pointAtAngle(-diagonalAngle);
    }

    protected PointF getBottomRightCorner() {
        return pointAtAngle(diagonalAngle);
    }

    protected PointF getBottomLeftCorner() {
        return pointAtAngle(-diagonalAngle + 180);
    }

    public String getText() {
        return text;
    }

    public boolean isVisible() {
        return visible;
    }

    public Point getPosition() {
        return position;
    }

    /**
     * Returns the position object itself, so changing the result moves the sticker.
     */
    public Point getCenter() {
        return position;
    }

    public float getRotation() {
        return rotation;
    }

    public float getScale() {
        return scale;
    }

    public boolean isFixed() {
        return fixed;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    /**
     * Recycles each bitmap still live and clears its field, so a second call does nothing and
     * content sizes then read zero.
     */
    public void recycleBitmaps() {
        if (contentBitmap != null && !contentBitmap.isRecycled()) {
            contentBitmap.recycle();
            contentBitmap = null;
        }
        if (rotateIcon != null && !rotateIcon.isRecycled()) {
            rotateIcon.recycle();
            rotateIcon = null;
        }
        if (deleteIcon != null && !deleteIcon.isRecycled()) {
            deleteIcon.recycle();
            deleteIcon = null;
        }
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
    }

    public int getLayer() {
        return layer;
    }

    /** The picture as added, before any filter; texts have none. */
    public Bitmap getBitmap() {
        return originalBitmap;
    }

    /** True for an object with no picture of its own (a text), which no filter applies to. */
    public boolean isPlaceholder() {
        return originalBitmap == null;
    }
}
