/*
 * Closes the chat screen when the bound view is clicked, by finishing the ChatActivity passed in
 * at construction.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.View;

class BackClickListener implements View.OnClickListener{

    BackClickListener(ChatActivity activity){
        this.activity = activity;
    }

    final ChatActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
