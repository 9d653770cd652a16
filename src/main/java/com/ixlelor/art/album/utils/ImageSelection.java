/*
 * Keeps the picking state in two static lists that live as long as the process. The grid and the
 * pager share them.
 */
package com.ixlelor.art.album.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked so far, shared by the album screens: tempImages are ticked in the grid,
 * selectedImages confirmed.
 */
public class ImageSelection {
    /**
     * The grid's limit counts both lists together; no code shown here empties either one.
     */
    public static List<ImageItem> selectedImages = new ArrayList<>();
    public static List<ImageItem> tempImages = new ArrayList<>();
}
