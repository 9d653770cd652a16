/*
 * Confirms an address deletion: it asks the host to delete the address held by the originating
 * DeleteAddressClickListener, then dismisses the host's delete dialog, the same dialog the cancel
 * listener closes.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.DialogInterface;

import com.ixlelor.artgoer.data.UserAddressModel;

class DeleteAddressConfirmListener implements DialogInterface.OnClickListener {
    final DeleteAddressClickListener deleteAddressClickListener;

    DeleteAddressConfirmListener(DeleteAddressClickListener deleteAddressClickListener) {
        this.deleteAddressClickListener = deleteAddressClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        deleteAddressClickListener.host.deleteAddress(deleteAddressClickListener.address.id);
        deleteAddressClickListener.host.deleteDialog.dismiss();
    }
}
