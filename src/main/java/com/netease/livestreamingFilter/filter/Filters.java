/*
 * Turns an integer filter mode into a texture type and applies it to a renderer. The renderer's d
 * object is replaced only when the requested type differs from the current one. Blur also passes a
 * 3×3 kernel and a weight to the renderer's current d. isValidFilterMode accepts exactly the modes
 * applyFilter handles, so callers can reject a mode before applyFilter throws.
 */
package com.netease.livestreamingFilter.filter;

import com.netease.livestreamingFilter.b.b;
import com.netease.livestreamingFilter.b.d;

public class Filters{

    private static final boolean DEBUG = false;
    /**
     * The mode values are not contiguous (0, 1, 2, 4, 16, 18), so they must be tested one by one,
     * as isValidFilterMode does, and not as a range.
     */
    public static final int FILTER_NONE = 0;
    public static final int FILTER_BLACK_WHITE = 1;
    /**
     * 夜视模式
     */
    public static final int FILTER_NIGHT = 2;

    public static final int FILTER_BLUR = 4;
    /**
     * 美化镜头
     */
    public static final int FILTER_WHITEN = 16;

    /**
     * 怀旧
     */
    public static final int FILTER_SEPIA = 18;
    public static void applyFilter(b renderer, int filterMode){
        float []color = null;
        float colorWeight = 0.0f;
        d.a texture;

        switch(filterMode) {
            case FILTER_NONE:
                texture = d.a.TEXTURE_EXT;
                break;
            case FILTER_BLACK_WHITE:
                texture = d.a.TEXTURE_EXT_BW;
                break;

            case FILTER_NIGHT:
                texture = d.a.TEXTURE_EXT_NIGHT;
                break;

            case FILTER_WHITEN:
                texture = d.a.TEXTURE_EXT_WHITEN;
                break;

            case FILTER_SEPIA:
                texture = d.a.TEXTURE_EXT_SEPIA;
                break;
            case FILTER_BLUR:
                texture = d.a.TEXTURE_EXT_FILT;
                // The nine weights add up to 1.0 (4×0.0625 + 4×0.125 + 0.25).
                color =   new float[] {
                        0.0625f, 0.125f, 0.0625f,
                        0.125f, 0.25f, 0.125f,
                        0.0625f, 0.125f, 0.0625f
                };
                colorWeight = 0.2f;
                break;
            default:
                // Any value outside the six constants fails here before the renderer is touched.
                throw new RuntimeException("Unknown filter mode " + filterMode);
        }
        // Do nothing if filter unchanged
        if (texture != renderer.a().b()) {
            // Compares the requested type with the type of the renderer's current d, so choosing
            // the same mode again keeps the existing object.
            renderer.a(new d(texture));
        }
        if (color != null) {
            // Runs after any replacement, so the kernel reaches the d now in use. For every mode
            // except blur, color stays null and nothing is set.
            renderer.a().a(color, colorWeight);
        }
    }

    /**
     * Accepts only the modes handled by applyFilter.
     */
    public static boolean isValidFilterMode(int filterMode) {
        return filterMode == FILTER_NONE || filterMode == FILTER_BLACK_WHITE || filterMode == FILTER_NIGHT
                || filterMode == FILTER_BLUR || filterMode == FILTER_WHITEN || filterMode == FILTER_SEPIA;
    }

}
