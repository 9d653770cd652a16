/*
 * Stand-in for the NetEase camera filter SDK's filter program (obfuscated com.netease.livestreamingFilter.b.d),
 * a GL shader that can't be had here. It keeps the texture kind it was made for and the 3x3 kernel and
 * weight that the app's Filters sets for the blur filter.
 */
package com.netease.livestreamingFilter.b;

public class d {

    public enum a {
        TEXTURE_EXT, TEXTURE_EXT_BW, TEXTURE_EXT_NIGHT, TEXTURE_EXT_WHITEN, TEXTURE_EXT_SEPIA, TEXTURE_EXT_FILT
    }

    private final a texture;
    private float[] kernel;
    private float colorAdjust;

    public d(a texture) {
        this.texture = texture;
    }

    public a b() {
        return texture;
    }

    public void a(float[] kernel, float colorAdjust) {
        this.kernel = kernel.clone();
        this.colorAdjust = colorAdjust;
    }
}
