/*
 * onRequestSuccess only hides the progress indicator; an override that skips super leaves it
 * showing.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.ixlelor.artgoer.common.BaseFragment;

/**
 * Base of a page that loads its data once shown: the reply's arrival ends the loading state.
 */
public abstract class RecommendFragment extends BaseFragment {

	/**
	 * Called when a reply has arrived, before it is parsed.
	 */
	protected void onRequestSuccess() {
		hideProgress();
	}
}
