/*
 * Dismisses the host's delete confirmation dialog when its cancel button is pressed, reaching that
 * dialog through the DeleteAddressClickListener this listener was created with.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final DeleteAddressClickListener deleteAddressClickListener;

    CancelDialogListener(DeleteAddressClickListener deleteAddressClickListener) {
        this.deleteAddressClickListener = deleteAddressClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        deleteAddressClickListener.host.deleteDialog.dismiss();
    }
}
