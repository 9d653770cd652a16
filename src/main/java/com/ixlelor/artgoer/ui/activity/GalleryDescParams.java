/*
 * Serializable holder for a single gallery info URL string.
 */
package com.ixlelor.artgoer.ui.activity;

import java.io.Serializable;

public class GalleryDescParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public String galleryInfoUrl;
}
