/*
 * Subclasses receive the host radio group, the index of the tab that was left and the index of the
 * tab now chosen.
 */
package com.ixlelor.artgoer.business.tabhome;

import android.widget.RadioGroup;

/**
 * Told by GuardedFragmentTabSwitcher when its tab group switches from one tab to another.
 */
public abstract class TabSelectCallback {

	public abstract void onTabChanged(RadioGroup host, int oldIndex, int newIndex);
}
