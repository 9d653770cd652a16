/*
 * Handles the server response to an address deletion for an AddressViewHolder2. On success it
 * shows a toast and, when the holder has a click listener, reports selection index 2 through it;
 * on failure it logs the status code and shows a failure toast.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class DeleteAddressHandler extends AsyncHttpResponseHandler {
    final AddressViewHolder2 owner;

    DeleteAddressHandler(AddressViewHolder2 addressViewHolder2) {
        owner = addressViewHolder2;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        // An empty success body may arrive as null bytes, so it is only logged when present.
        if (bytes != null) {
            Logger.verbose(new String(bytes));
        }
        Toast.makeText(owner.context, "删除成功", Toast.LENGTH_SHORT).show();
        if (owner.clickListener != null) {
            // selectedIndex is set before the call because the listener is invoked with a null
            // view and receives nothing else from this handler.
            owner.selectedIndex = 2;
            owner.clickListener.onClick(null);

        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes,
                          Throwable throwable) {
        Logger.verbose("code:" + i);
        Toast.makeText(owner.context, "删除失败", Toast.LENGTH_SHORT).show();
    }
}
