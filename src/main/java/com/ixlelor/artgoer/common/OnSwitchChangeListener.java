/*
 * Single callback with the switch and its new state; SlideSwitchView calls it on clicks, not from
 * setChecked.
 */
package com.ixlelor.artgoer.common;

/**
 * 开关被用户切换
 */
public interface OnSwitchChangeListener {
	void onSwitchChanged(SlideSwitchView switchView, boolean checked);
}
