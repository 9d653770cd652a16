package com.ixlelor.artgoer.business.me;

import android.content.DialogInterface;

 class WebsiteConfirmListener implements DialogInterface.OnClickListener {
    final ArtgoerInfoActivity activity;
    final String url;

    WebsiteConfirmListener(ArtgoerInfoActivity activity,String url){
    	this.activity = activity;
    	this.url = url;
    }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (url.startsWith("http://") || url.startsWith("https://"))
			activity.updateDialog.downloadFrom(url);
		else
			activity.updateDialog.downloadFrom("http://" + url);
		dialog.dismiss();
		// startDownload comes after downloadFrom, so the download uses the address set above.
		activity.updateDialog.startDownload();
	}
}
