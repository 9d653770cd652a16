/*
 * Sets up the user home title bar in the inherited view: it sets the fixed title and makes the
 * back button close the hosting activity.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseTitlebar;

public class UserHomeFm extends BaseUserFm {
	@Override
	protected void initTitleBar() {
		mTitleBar = (BaseTitlebar) view.findViewById(R.id.title_bar);
		mTitleBar.setTitle("个人主页");
		mTitleBar.setBackButton(R.drawable.btn_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
	}
}
