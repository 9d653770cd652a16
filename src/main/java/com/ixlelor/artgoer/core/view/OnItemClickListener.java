/*
 * Callback for a tap on a row child, given its view and zero-based index.
 */
package com.ixlelor.artgoer.core.view;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
