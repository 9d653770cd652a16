/*
 * Forwards a click to the builder's first-button listener, passing the stored view rather than the
 * clicked one, then dismisses the dialog.
 */
package com.ixlelor.artgoer.common;

import android.view.View;

class ChooseImgFirstButtonListener implements View.OnClickListener{
	ChooseImgDialog.Builder builder;
	View view;
	ArtCustomDialog dialog;
	ChooseImgFirstButtonListener(ChooseImgDialog.Builder builder,View view,ArtCustomDialog dialog){
		this.builder=builder;
		this.view=view;
		this.dialog=dialog;
	}
	@Override
	public void onClick(View v) {
		builder.firstButtonListener.onClick(view);
		dialog.dismiss();
	}
	
}
