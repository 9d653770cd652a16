/*
 * Callback for a tap on the ellipsis that stands for overflowing children.
 */
package com.ixlelor.artgoer.core.view;

import android.view.View;

public interface OnMoreClickListener {
	 void onMoreClick(View view);
}
