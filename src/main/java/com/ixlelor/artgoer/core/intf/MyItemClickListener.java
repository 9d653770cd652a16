/*
 * Callback receiving the clicked view and its position in a list.
 */
package com.ixlelor.artgoer.core.intf;

import android.view.View;

public interface MyItemClickListener {  
    public void onItemClick(View view,int postion);  
}
