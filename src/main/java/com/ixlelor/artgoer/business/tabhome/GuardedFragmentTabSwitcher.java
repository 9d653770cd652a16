/*
 * The constructor adds the first fragment and registers the switcher on the group, with
 * currentIndex starting at 0 to match. Each check maps the checked id to a child position. When
 * that position names a different fragment, one transaction adds the target if it is not yet
 * added, hides the current fragment and shows the target. The switcher then records the new index
 * and reports the old and new index to the optional TabSelectCallback.
 */
package com.ixlelor.artgoer.business.tabhome;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Tabs over fragments like FragmentTabAdapter, guarded: a check of the tab already shown, or of a
 * button with no fragment, changes nothing, and a fragment is added to the container only once.
 * The listener hears the old and the new index of each switch.
 */
public class GuardedFragmentTabSwitcher implements RadioGroup.OnCheckedChangeListener {

	private final List<Fragment> fragments;
	private final RadioGroup group;
	private final FragmentActivity activity;
	private final int containerId;
	private int currentIndex;
	private TabSelectCallback listener;

	public GuardedFragmentTabSwitcher(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup group) {
		this.activity = activity;
		this.fragments = fragments;
		this.containerId = containerId;
		this.group = group;
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.add(containerId, fragments.get(0));
		ft.commit();
		group.setOnCheckedChangeListener(this);
	}

	public void setOnTabSelectListener(TabSelectCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		int index = -1;
		// The loop does not break, so if two children shared an id the last one would win.
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i).getId() == checkedId) {
				index = i;
			}
		}
		// index stays -1 when no child has the id, as when RadioGroup.clearCheck reports -1.
		if (index < 0 || index >= fragments.size() || index == currentIndex) {
			return;
		}
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		Fragment target = fragments.get(index);
		if (!target.isAdded()) {
			ft.add(containerId, target);
		}
		// Only the current fragment is hidden, because after each switch exactly one fragment is
		// shown.
		ft.hide(fragments.get(currentIndex));
		ft.show(target);
		ft.commit();
		// Example: going from tab 0 to tab 3 reports (group, 0, 3) to the callback.
		int oldIndex = currentIndex;
		currentIndex = index;
		if (listener != null) {
			listener.onTabChanged(radioGroup, oldIndex, index);
		}
	}
}
