/*
 * Renders multi-line text into the sticker's bitmap using the stored font, size, colour and style.
 * Setters only store values, and render or refresh rebuilds the paint, sizes and draws a new
 * bitmap, then calls recalculateBounds. The full constructor renders at once.
 */
package com.ixlelor.artgoer.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextBitmap extends ImageSticker {
    private String fontName;
    private int textSize = 90;
    /**
     * Opaque black in ARGB, matching colorHex; neither colour setter updates the other.
     */
    private int color = -16777216;
    private String colorHex = "0xFF000000";
    private String styleName = "Nomal";
    private boolean bold = false;
    private boolean italic = false;
    Paint paint2 = new Paint();
    private Context context;
    private String text2;

    public TextBitmap() {

    }

    /**
     * render needs text2, and asset fonts need context; the no-argument constructor sets neither.
     */
    public TextBitmap(Context context, String text, int x, int y, Bitmap rotateIcon, Bitmap deleteIcon) {
        super(text);
        this.context = context;
        this.text2 = text;
        this.position.x = x;
        this.position.y = y;
        this.rotateIcon = rotateIcon;
        this.deleteIcon = deleteIcon;
        render();
    }

    public String getStyleName() {
        return this.styleName;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void render() {
        this.paint2.setAntiAlias(true);
        this.paint2.setTextSize(this.textSize);
        this.paint2.setTypeface(buildTypeface());
        this.paint2.setColor(this.color);
        this.paint2.setStyle(Paint.Style.FILL);
        this.paint2.setDither(true);
        this.paint2.setFlags(Paint.SUBPIXEL_TEXT_FLAG);
        String[] lines = this.text2.split("\n");
        // widest line decides the bitmap width
        int maxWidth = 0;
        // Keeps the largest width, e.g. lines measuring 120 and 80 leave 120.
        for (String line : lines) {
            int measureText = (int) this.paint2.measureText(line);
            if (measureText <= maxWidth) {
                measureText = maxWidth;
            }
            maxWidth = measureText;
        }
        // Empty text measures 0, and Bitmap.createBitmap rejects zero width.
        if (maxWidth < 1) {
            maxWidth = 1;
        }
        // Frees the previous bitmap's pixels on each re-render.
        if (this.contentBitmap != null) {
            this.contentBitmap.recycle();
        }
        // Pads 10 wide and 20 high, e.g. size 90, two lines, widest 200 gives 210 by 200.
        this.contentBitmap = Bitmap.createBitmap(maxWidth + 10, (this.textSize * lines.length) + 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(this.contentBitmap);
        canvas.drawARGB(0, 0, 0, 0);
        for (int lineNumber = 1; lineNumber <= lines.length; lineNumber++) {
            canvas.drawText(lines[lineNumber - 1], 0.0f, this.textSize * lineNumber, this.paint2);
        }
        recalculateBounds();
    }

    /**
     * Uses fonts/<fontName>.ttf from assets if set, then style 1 bold, 2 italic or 3 both.
     */
    public Typeface buildTypeface() {
        Typeface typeface = Typeface.DEFAULT;
        if (this.fontName != null) {
            typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + this.fontName + ".ttf");
        }
        if (this.bold && !this.italic) {
            typeface = Typeface.create(typeface, 1);
        }
        if (this.italic && !this.bold) {
            typeface = Typeface.create(typeface, 2);
        }
        if (this.italic && this.bold) {
            return Typeface.create(typeface, 3);
        }
        return typeface;
    }

    /**
     * Call after setters, since they do not re-render.
     */
    public void refresh() {
        render();
    }

    public String getText2() {
        return this.text2;
    }

    public String getColorHex() {
        return this.colorHex;
    }
}
