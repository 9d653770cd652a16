/*
 * Closes the about screen when its back view is clicked, by finishing the activity it was built
 * with.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class AboutBackListener implements View.OnClickListener{

    final AboutActivity activity;
    
    AboutBackListener(AboutActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
