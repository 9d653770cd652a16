/*
 * Stand-in for the image editor's native filter library
 * (com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing, JNI), which can't be had here:
 * the filters are computed in Java on the Bitmap's pixels, one per filter number that the editor
 * offers (0 = the original, 1 to 11 = B1 to B11).
 */
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    /**
     * Applies filter number filter to bitmap and returns the result: bitmap itself when it is
     * mutable, else a filtered copy. 0 and unknown numbers leave the pixels as they are.
     */
    public static Bitmap a(Bitmap bitmap, int filter) {
        if (bitmap == null || filter < 1 || filter > 11) {
            return bitmap;
        }
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        float cx = w / 2f, cy = h / 2f;
        float maxDistance = (float) Math.sqrt(cx * cx + cy * cy);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
            int gray = (r * 299 + g * 587 + b * 114) / 1000;
            switch (filter) {
                case 1: // black and white
                    r = g = b = gray;
                    break;
                case 2: { // sepia
                    int sr = (int) (r * 0.393 + g * 0.769 + b * 0.189);
                    int sg = (int) (r * 0.349 + g * 0.686 + b * 0.168);
                    int sb = (int) (r * 0.272 + g * 0.534 + b * 0.131);
                    r = sr;
                    g = sg;
                    b = sb;
                    break;
                }
                case 3: // warm
                    r += 30;
                    g += 10;
                    b -= 20;
                    break;
                case 4: // cool
                    r -= 20;
                    g += 5;
                    b += 30;
                    break;
                case 5: // more contrast
                    r = (int) ((r - 128) * 1.5f + 128);
                    g = (int) ((g - 128) * 1.5f + 128);
                    b = (int) ((b - 128) * 1.5f + 128);
                    break;
                case 6: // brighter
                    r += 40;
                    g += 40;
                    b += 40;
                    break;
                case 7: // more saturated
                    r = (int) (gray + (r - gray) * 1.6f);
                    g = (int) (gray + (g - gray) * 1.6f);
                    b = (int) (gray + (b - gray) * 1.6f);
                    break;
                case 8: // faded
                    r = 40 + r * 3 / 4;
                    g = 40 + g * 3 / 4;
                    b = 40 + b * 3 / 4;
                    break;
                case 9: { // vignette: darker towards the corners
                    int x = i % w, y = i / w;
                    float d = (float) Math.sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy)) / maxDistance;
                    float k = 1f - 0.7f * d * d;
                    r = (int) (r * k);
                    g = (int) (g * k);
                    b = (int) (b * k);
                    break;
                }
                case 10: // negative
                    r = 255 - r;
                    g = 255 - g;
                    b = 255 - b;
                    break;
                default: // 11, posterised to four levels per channel
                    r = r / 64 * 85;
                    g = g / 64 * 85;
                    b = b / 64 * 85;
                    break;
            }
            pixels[i] = (p & 0xFF000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : v > 255 ? 255 : v;
    }
}
