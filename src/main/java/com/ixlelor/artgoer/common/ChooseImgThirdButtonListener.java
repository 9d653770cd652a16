/*
 * Forwards a click to the builder's third-button listener, passing the stored view rather than the
 * clicked one, then dismisses the dialog.
 */
package com.ixlelor.artgoer.common;

import android.view.View;

class ChooseImgThirdButtonListener implements View.OnClickListener{
	ChooseImgDialog.Builder builder;
	View view;
	ArtCustomDialog dialog;
	ChooseImgThirdButtonListener(ChooseImgDialog.Builder builder,View view,ArtCustomDialog dialog){
		this.builder=builder;
		this.view=view;
		this.dialog=dialog;
	}
	@Override
	public void onClick(View v) {
		builder.thirdButtonListener.onClick(view);
		dialog.dismiss();
	}
}
