/*
 * Shows one shipping address in a list row and connects its controls. The row displays the name,
 * the phone number and an address line joined with spaces. The default checkbox, edit button and
 * delete button each get a listener that keeps this holder and the bound address. Checking the box
 * calls back into setDefaultAddress, and deleteAddress posts a delete request. Both requests are
 * sent with a response handler given this holder. The deleteDialog field is shared with
 * DeleteAddressClickListener, which builds it when first needed, and bind resets it on every
 * rebind.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.UserAddressModel;
import com.ixlelor.artgoer.ui.popwindow.DeleteAddressDialog;

public class AddressViewHolder2 extends ContextHolder {
    private CheckBox defaultCheck;
    private ImageView deleteButton;
    private ImageView editButton;
    private TextView addressText;
    private TextView nameText;
    private TextView phoneText;
    /**
     * The model last passed to bind. Each listener also keeps its own copy of the reference.
     */
    private UserAddressModel address;
    /**
     * Written by DeleteAddressClickListener and cleared by bind. Null means the next delete click
     * builds a new dialog.
     */
    DeleteAddressDialog deleteDialog;
    public int selectedIndex = 0;
    Context context;
    private View itemView;
    View.OnClickListener clickListener;

    /**
     * Views are looked up right away, so itemView must already hold the row layout with these ids.
     */
    public AddressViewHolder2(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
        initViews();
    }

    private void initViews() {
        nameText = (TextView) itemView.findViewById(R.id.name);
        phoneText = (TextView) itemView.findViewById(R.id.phone);
        addressText = (TextView) itemView.findViewById(R.id.address);
        this.defaultCheck = (CheckBox) itemView.findViewById(R.id.check_box);
        this.deleteButton = (ImageView) itemView.findViewById(R.id.delete);
        this.editButton = (ImageView) itemView.findViewById(R.id.editor);
    }

    /**
     * Builds a URL for the given id and posts it through the shared HTTP client.
     * SetDefaultAddressHandler receives the reply and gets this holder.
     */
    void setDefaultAddress(int addressId) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getSetDefaultAddressUrl(addressId);
        Logger.verbose("设置收货地址为默认:" + url + "?" + params.toString());
        SetDefaultAddressHandler handler = new SetDefaultAddressHandler(this);
        HttpHelper.getClient().post(url, params, handler);
    }

    /**
     * Same request pattern as setDefaultAddress, but it uses the delete URL and
     * DeleteAddressHandler.
     */
    final void deleteAddress(int addressId) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getDeleteAddressUrl(addressId);
        Logger.verbose("删除收货地址:" + url + "?" + params.toString());
        DeleteAddressHandler handler = new DeleteAddressHandler(this);
        HttpHelper.getClient().post(url, params, handler);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Call this for every address shown. It replaces all three listeners, so no click can reach
     * the previous address.
     */
    public void bind(final UserAddressModel address) {
        selectedIndex = 0;
        this.nameText.setText(address.receiveName);
        this.phoneText.setText(address.mobile);
        this.addressText.setText(address.provinceName + " " + address.cityName + " " + address.countyTownName
                + " " + address.detailAddress);
        this.address = address;
        // The box is set without the listener of the address this row showed before.
        this.defaultCheck.setOnCheckedChangeListener(null);
        // Only 0 means not default. Any other value checks the box. For example, isDefault 1 or 2
        // gives a checked box.
        if (address.isDefault == 0) {
            this.defaultCheck.setChecked(false);
        } else {
            this.defaultCheck.setChecked(true);
        }
        // The listener is attached only after the box state is set, so only later changes send a
        // set-default request.
        this.defaultCheck.setOnCheckedChangeListener(new DefaultCheckListener(this, address));
        this.editButton.setOnClickListener(new EditAddressClickListener(this, address));
        // A dialog built for the address this row showed before would delete that one.
        this.deleteDialog = null;
        this.deleteButton.setOnClickListener(new DeleteAddressClickListener(this, address));
    }
}
