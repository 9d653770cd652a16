/*
 * Holds a list of fragments matched by position to the children of a RadioGroup, and registers
 * itself as the group's check listener. The constructor adds the first fragment. Each later check
 * finds the checked child's index, and one transaction adds that fragment if needed, shows it and
 * hides every other added one. The optional OnRgsExtraCheckedChangedListener is told after each
 * switch. A check of tab_rb_c1 while signed out goes to that listener's OnRgsGoLoginChanged
 * instead of switching.
 */
package com.ixlelor.artgoer.business.tabhome;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.List;

/**
 * Tabs over fragments: the n-th button of the radio group shows the n-th fragment in the
 * container; the others stay added but hidden, so each tab keeps its state. The first fragment is
 * shown at once.
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {

	private List<Fragment> fragments;
	private RadioGroup rgs;
	private FragmentActivity fragmentActivity;
	private int fragmentContentId;
	/**
	 * Index of the fragment last shown; starts at 0, matching the fragment the constructor adds.
	 */
	private int currentTab;
	private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

	public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId, RadioGroup rgs) {
		this.fragments = fragments;
		this.rgs = rgs;
		this.fragmentActivity = fragmentActivity;
		this.fragmentContentId = fragmentContentId;

		FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
		ft.add(fragmentContentId, fragments.get(0));
		// Only fragment 0 is added here; the others are added the first time their tab is checked.
		ft.commit();
		rgs.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		// The discover tab's 动态 needs a login: signed out, its host is told instead of a switch
		if (checkedId == R.id.tab_rb_c1 && !UserInfoModel.getInstance().isLogin() && onRgsExtraCheckedChangedListener != null) {
			onRgsExtraCheckedChangedListener.OnRgsGoLoginChanged(radioGroup, checkedId);
			return;
		}
		for (int i = 0; i < rgs.getChildCount(); i++) {
			// Positions count every child of the group, so a child that is not a button between
			// buttons shifts the mapping.
			if (rgs.getChildAt(i).getId() == checkedId) {
				showTab(i);
				if (onRgsExtraCheckedChangedListener != null) {
					onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(radioGroup, checkedId, i);
				}
				return;
			}
		}
	}

	private void showTab(int index) {
		// A button with no matching fragment changes nothing; for example, index 5 with five
		// fragments.
		if (index >= fragments.size()) {
			return;
		}
		FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
		Fragment fragment = fragments.get(index);
		if (!fragment.isAdded()) {
			ft.add(fragmentContentId, fragment);
		}
		// Example: switching to 2 with fragments 0 and 1 added shows 2 and hides 0 and 1;
		// fragments never added are left alone.
		for (int i = 0; i < fragments.size(); i++) {
			if (i == index) {
				ft.show(fragments.get(i));
			} else if (fragments.get(i).isAdded()) {
				ft.hide(fragments.get(i));
			}
		}
		// commit() schedules the transaction to run later on the main thread, while currentTab is
		// updated at once.
		ft.commit();
		currentTab = index;
	}

	/** Removes this adapter's fragments from the container and empties the list. */
	public void removeAllFragemt() {
		FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
		for (Fragment fragment : fragments) {
			if (fragment.isAdded()) {
				ft.remove(fragment);
			}
		}
		ft.commit();
		// The stored list is the caller's own instance, not a copy, so the caller's list is
		// emptied too.
		fragments.clear();
	}

	public int getCurrentTab() {
		return currentTab;
	}

	public Fragment getCurrentFragment() {
		return fragments.get(currentTab);
	}

	public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener) {
		this.onRgsExtraCheckedChangedListener = onRgsExtraCheckedChangedListener;
	}

	/** Told after each switch; OnRgsGoLoginChanged is where a host sends a tab that needs a login. */
	public static class OnRgsExtraCheckedChangedListener {
		public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
		}

		public void OnRgsGoLoginChanged(RadioGroup radioGroup, int checkedId) {
		}
	}
}
