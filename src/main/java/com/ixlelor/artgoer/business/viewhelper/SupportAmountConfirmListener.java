/*
 * Confirm handler for the amount dialog that SupportDialogHolder opens. It reads the typed amount
 * and answers an empty entry with a prompt. Otherwise it closes the dialog and continues to the
 * crowdfunding purchase screen with the amount stored on the holder's support model.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class SupportAmountConfirmListener implements View.OnClickListener {

    final EditText amountInput;
    final SupportDialogHolder owner;

    SupportAmountConfirmListener(SupportDialogHolder owner, EditText amountInput) {
        this.owner = owner;
        this.amountInput = amountInput;
    }

    @Override
    public void onClick(View v) {
        String input = amountInput.getText().toString();

        if (input == null || input.equals("")) {
            Toast.makeText(owner.context, "请输入金额", Toast.LENGTH_LONG).show();
        } else {
            // The number input type allows digits only; an amount too large for an integer
            // keeps the dialog open and shows the prompt.
            Integer funds;
            try {
                funds = Integer.valueOf(input);
            } catch (NumberFormatException e) {
                Toast.makeText(owner.context, "请输入金额", Toast.LENGTH_LONG).show();
                return;
            }
            owner.dialog.dismiss();
            // The amount is written onto the shared support model before that model is passed on;
            // for input "100", funds becomes 100.
            owner.supportProject.funds = funds;
            ActivityNavigator.openBuyGoodsForCrowdfunding(
                    owner.itemView.getContext(), owner.supportProject);
        }
    }
}
