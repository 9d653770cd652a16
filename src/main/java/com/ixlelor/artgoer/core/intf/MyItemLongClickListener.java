/*
 * Callback receiving the long-pressed view and its list position.
 */
package com.ixlelor.artgoer.core.intf;

import android.view.View;

public interface MyItemLongClickListener {  
    public void onItemLongClick(View view,int postion);  
}
