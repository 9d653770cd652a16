/*
 * Stand-in for the staggered grid com.etsy.android.grid (a fork; `p` is its obfuscated
 * "calculation over" listener), which the served 1.0.5 lacks: written here from the app's calls.
 */
package com.etsy.android.grid;

public interface p {

    /** The grid has laid out its items: height is the pixel height that shows all of them. */
    void a(int height);
}
