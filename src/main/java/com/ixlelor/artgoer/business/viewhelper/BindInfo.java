/*
 * Options for GalleryUserInfoHelper.bind: the type label text, whether the "more" link shows, and
 * its click handler.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

public class BindInfo
{
    public String text;

    public boolean showMore;

    public View.OnClickListener moreClickListener;
}
