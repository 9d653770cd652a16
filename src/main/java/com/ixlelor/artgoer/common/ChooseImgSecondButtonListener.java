/*
 * Forwards a click to the builder's second-button listener, passing the stored view rather than
 * the clicked one, then dismisses the dialog.
 */
package com.ixlelor.artgoer.common;

import android.view.View;

class ChooseImgSecondButtonListener implements View.OnClickListener{
	ChooseImgDialog.Builder builder;
	View view;
	ArtCustomDialog dialog;
	ChooseImgSecondButtonListener(ChooseImgDialog.Builder builder,View view,ArtCustomDialog dialog){
		this.builder=builder;
		this.view=view;
		this.dialog=dialog;
	}
	@Override
	public void onClick(View v) {
		builder.secondButtonListener.onClick(view);
		dialog.dismiss();
	}
}
