/*
 * Callbacks that LivePlayControl's click listeners use to report collapse, share, white-toggle,
 * play and expand events.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

public interface LiveControlListener {

	void onCollapse();

	void onShareClicked(View view);

	void onWhiteToggled(boolean closed);

	void onPlayClicked();

	void onExpandToggled(boolean expanded);
}
