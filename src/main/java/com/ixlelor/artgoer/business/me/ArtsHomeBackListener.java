/*
 * Routes clicks on the artist home back button to the activity's onBackPressed, so they behave
 * like the system back key.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class ArtsHomeBackListener implements View.OnClickListener{

    final ArtsHomeActivity owner;

    ArtsHomeBackListener(ArtsHomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
       owner.onBackPressed();
    }

}
