/*
 * Confirm button of the review notice dialog: sets result code 1000 on the pay-back list screen
 * held by the owning tip listener, then finishes it. setResult comes before finish so that code is
 * delivered.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.content.DialogInterface;

class ReviewDialogConfirmListener implements DialogInterface.OnClickListener {
    final ReviewTipListener owner;

    ReviewDialogConfirmListener(ReviewTipListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.activity.setResult(1000);
        this.owner.activity.finish();
    }
}
