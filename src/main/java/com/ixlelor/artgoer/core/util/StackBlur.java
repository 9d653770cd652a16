/*
 * Blurs a bitmap with a stack blur: a triangle-weighted blur run along every row, then every
 * column, at a cost per pixel that does not grow with the radius. A circular buffer holds the
 * pixels inside the moving window, and running sums let each step add the entering pixel and drop
 * the leaving one instead of re-summing. The row pass fills separate red, green and blue arrays;
 * the column pass reads them and writes colour back with the original alpha.
 */
package com.ixlelor.artgoer.core.util;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class StackBlur
{

    public StackBlur()
    {
    }

    /**
     * With inPlace true the given bitmap is changed and returned; otherwise a mutable copy is
     * blurred. A radius below 1 returns null.
     */
    public static Bitmap blur(Bitmap bitmap, int radius, boolean inPlace)
    {
        Bitmap bitmap1;
        if (inPlace)
            bitmap1 = bitmap;
        else
            bitmap1 = bitmap.copy(bitmap.getConfig(), true);
        if (radius < 1)
        {
            bitmap1 = null;
        } else
        {
            int width = bitmap1.getWidth();
            int height = bitmap1.getHeight();
            // Row-major ARGB pixels: pixel (x, y) sits at y * width + x.
            int pix[] = new int[width * height];
            bitmap1.getPixels(pix, 0, width, 0, 0, width, height);
            int wm = width - 1;
            int hm = height - 1;
            int wh = width * height;
            // Window width: radius 2 covers 5 pixels, two on each side of the centre.
            int div = radius + radius + 1;
            int red[] = new int[wh];
            int green[] = new int[wh];
            int blue[] = new int[wh];
            int vmin[] = new int[Math.max(width, height)];
            // Weights rise from 1 at the window edges to radius + 1 at the centre and add up to
            // (radius + 1) squared; for radius 1, weights 1, 2, 1 sum to 4.
            int divsum = (div + 1) / 2;
            int divsumSq = divsum * divsum;
            // Lookup table for dividing by the total weight: the largest weighted sum is 255 *
            // divsumSq, below the table size divsumSq * 256. For radius 1, dv[1020] is 255.
            int dv[] = new int[divsumSq * 256];
            for (int n = 0; n < divsumSq * 256; n++)
                dv[n] = n / divsumSq;

            // colour values of the pixels currently inside the blur window
            int stack[][] = (int[][])Array.newInstance(Integer.TYPE, new int[] {
                div, 3
            });
            int r1 = radius + 1;
            // yw indexes the current row's first pixel, yi the pixel being written.
            int yw = 0;
            int yi = 0;
            int row = 0;
            // horizontal pass
            while (row < height) 
            {
                int routsum = 0;
                int goutsum = 0;
                int binsum = 0;
                int boutsum = 0;
                int rsum = 0;
                int gsum = 0;
                int bsum = 0;
                int rinsum = 0;
                int ginsum = 0;
                // Primes the window for x = 0; positions past either end clamp to the first or
                // last pixel, so edges repeat. Centre and left half go into the out sums, the
                // right half into the in sums.
                for (int n = -radius; n <= radius; n++)
                {
                    int p = pix[yi + Math.min(wm, Math.max(n, 0))];
                    int sir[] = stack[n + radius];
                    sir[0] = (0xff0000 & p) >> 16;
                    sir[1] = (0xff00 & p) >> 8;
                    sir[2] = (p & 255);
                    int rbs = r1 - Math.abs(n);
                    rsum += sir[0] * rbs;
                    gsum += sir[1] * rbs;
                    bsum += rbs * sir[2];
                    if (n > 0)
                    {
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                    } else
                    {
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                    }
                }

                // Slot radius holds the centre pixel.
                int stackpointer = radius;
                for (int x = 0; x < width;)
                {
                    red[yi] = dv[rsum];
                    green[yi] = dv[gsum];
                    blue[yi] = dv[bsum];
                    // Sliding one step lowers each left-half pixel's weight by one, which removes
                    // the whole out sum at once.
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;
                    // Oldest slot: with radius 2 and stackpointer 2 it is slot 0, which held the
                    // pixel at n = -2.
                    int sir[] = stack[(stackpointer - radius + div) % div];
                    routsum -= sir[0];
                    goutsum -= sir[1];
                    boutsum -= sir[2];
                    // The clamped index of the entering pixel is the same for every row, so it is
                    // computed on row 0 and reused.
                    if (row == 0)
                        vmin[x] = Math.min(x + radius + 1, wm);
                    int p = pix[yw + vmin[x]];
                    sir[0] = (0xff0000 & p) >> 16;
                    sir[1] = (0xff00 & p) >> 8;
                    sir[2] = (p & 255);
                    int rin = rinsum + sir[0];
                    int gin = ginsum + sir[1];
                    int bin = binsum + sir[2];
                    // Each right-half pixel, including the one just entered, gains one unit of
                    // weight.
                    rsum += rin;
                    gsum += gin;
                    bsum += bin;
                    stackpointer = (stackpointer + 1) % div;
                    // The new centre moves from the in sums to the out sums, since it now counts
                    // with the left half.
                    int next[] = stack[stackpointer % div];
                    routsum += next[0];
                    goutsum += next[1];
                    boutsum += next[2];
                    rinsum = rin - next[0];
                    ginsum = gin - next[1];
                    binsum = bin - next[2];
                    x++;
                    yi++;
                }

                yw += width;
                row++;
            }

            // vertical pass
            for (int x = 0; x < width; x++)
            {
                int binsum = 0;
                // Starts radius rows above the top; Math.max(0, yp) clamps those positions to row
                // 0.
                int yp = -radius * width;
                int rinsum = 0;
                int boutsum = 0;
                int goutsum = 0;
                int routsum = 0;
                int bsum = 0;
                int gsum = 0;
                int rsum = 0;
                int ginsum = 0;
                for (int n = -radius; n <= radius; n++)
                {
                    int index = x + Math.max(0, yp);
                    int sir[] = stack[radius + n];
                    sir[0] = red[index];
                    sir[1] = green[index];
                    sir[2] = blue[index];
                    int rbs = r1 - Math.abs(n);
                    rsum = red[index] * rbs + rsum;
                    gsum = green[index] * rbs + gsum;
                    bsum = blue[index] * rbs + bsum;
                    if (n > 0)
                    {
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                    } else
                    {
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                    }
                    if (n < hm)
                        yp += width;
                }

                int yIndex = x;
                int stackpointer = radius;
                for (int y = 0; y < height; y++)
                {
                    // Keeps the original alpha and replaces only the colour channels.
                    pix[yIndex] = pix[yIndex] & 0xff000000 | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;
                    int sir[] = stack[(stackpointer - radius + div) % div];
                    routsum -= sir[0];
                    goutsum -= sir[1];
                    boutsum -= sir[2];
                    // vmin is rebuilt for the column pass, now holding the row offset of the
                    // entering pixel; sharing one array is why it is sized to the larger of width
                    // and height.
                    if (x == 0)
                        vmin[y] = Math.min(y + r1, hm) * width;
                    int p;
                    p = x + vmin[y];
                    sir[0] = red[p];
                    sir[1] = green[p];
                    sir[2] = blue[p];
                    int rin = rinsum + sir[0];
                    int gin = ginsum + sir[1];
                    int bin = binsum + sir[2];
                    rsum += rin;
                    gsum += gin;
                    bsum += bin;
                    stackpointer = (stackpointer + 1) % div;
                    int next[] = stack[stackpointer];
                    routsum += next[0];
                    goutsum += next[1];
                    boutsum += next[2];
                    rinsum = rin - next[0];
                    ginsum = gin - next[1];
                    binsum = bin - next[2];
                    yIndex += width;
                }

            }

            bitmap1.setPixels(pix, 0, width, 0, 0, width, height);
        }
        return bitmap1;
    }
}
