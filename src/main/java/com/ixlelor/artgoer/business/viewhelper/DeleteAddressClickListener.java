/*
 * Shows a confirmation dialog for the address bound to an AddressViewHolder2 row. The dialog's
 * confirm and cancel buttons get listeners that receive this object.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserAddressModel;
import com.ixlelor.artgoer.ui.popwindow.DeleteAddressDialog;

class DeleteAddressClickListener implements View.OnClickListener {

    final AddressViewHolder2 host;

    final UserAddressModel address;

    DeleteAddressClickListener(AddressViewHolder2 addressViewHolder2, UserAddressModel address2) {
        host = addressViewHolder2;
        address = address2;
    }

    @Override
    public void onClick(View v) {
        // Builds the dialog once per bound address and reuses it on later clicks.
        if (host.deleteDialog == null) {
            DeleteAddressDialog.Builder builder = new DeleteAddressDialog.Builder(host.context);
            builder.setMessage("要删除此地址？");
            // Both button listeners get this object, and through it they can reach the host holder
            // and the address.
            builder.setPositiveButton("确定", new DeleteAddressConfirmListener(this));

            builder.setNegativeButton("取消", new CancelDialogListener(this));
            // The dialog is stored on the host rather than here, which is what lets later clicks
            // reuse it.
            host.deleteDialog = builder.create();
            host.deleteDialog.show();
        } else {
            host.deleteDialog.show();
        }
    }
}
