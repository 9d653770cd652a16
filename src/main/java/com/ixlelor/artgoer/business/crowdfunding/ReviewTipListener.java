/*
 * On click, builds a dialog saying the project was submitted for review, with a single confirm
 * button handled by ReviewDialogConfirmListener. The dialog is stored in the activity's dialog
 * field before it is shown.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

import com.ixlelor.artgoer.ui.popwindow.DeleteAddressDialog;

class ReviewTipListener implements View.OnClickListener {
    final CrowdfundingPayBackListActivity activity;

    ReviewTipListener(CrowdfundingPayBackListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DeleteAddressDialog.Builder builder = new DeleteAddressDialog.Builder(this.activity);
        builder.setMessage("您发起的众筹项目已提交审核，工作人员会在三个工作日内联系您，请耐心等待！");
        builder.setPositiveButton("确定", new ReviewDialogConfirmListener(this));
        this.activity.dialog = builder.create();
        this.activity.dialog.show();
    }
}
