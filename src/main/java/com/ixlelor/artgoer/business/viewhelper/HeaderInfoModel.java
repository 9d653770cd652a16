/*
 * Header settings: title text, more-link visibility and an optional more click listener.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

public class HeaderInfoModel {

    public String title;
    public View.OnClickListener moreClickListener;
    public boolean visible;

}
