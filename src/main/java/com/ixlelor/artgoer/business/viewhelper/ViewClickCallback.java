/*
 * Callback interface with one method that receives the clicked view.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

public interface ViewClickCallback {
    
    void onViewClick(View view);
}
