/*
 * Acts on one address row after an action is picked in its AddressViewHolder2 menu, changing the
 * activity's in-memory address list and redrawing it through the adapter.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

import com.ixlelor.artgoer.business.viewhelper.AddressViewHolder2;
import com.ixlelor.artgoer.data.UserAddressModel;

class AddressActionListener implements View.OnClickListener {

    final ShoppingAddressActivity activity;
    final AddressViewHolder2 menu;
    final Object item;

    AddressActionListener(ShoppingAddressActivity activity, AddressViewHolder2 menu, Object item) {
        this.activity = activity;
        this.menu = menu;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Index 2 deletes the row. Index 1 makes this row the only default. Any other index does
        // nothing.
        if (menu.selectedIndex == 2) {
            activity.addressList.remove(item);
            activity.adapter.notifyDataSetChanged();
        } else if (menu.selectedIndex == 1) {
            // Rows are matched by reference (==). For a list [A, B, C] where item is B, the flags
            // become A=0, B=1, C=0, so at most one row stays default.
            for (int i = 0; i < activity.addressList.size(); i++) {
                if (activity.addressList.get(i) == item) {
                    activity.addressList.get(i).isDefault = 1;
                } else {
                    activity.addressList.get(i).isDefault = 0;
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
