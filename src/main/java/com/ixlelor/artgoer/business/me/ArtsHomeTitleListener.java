/*
 * Receives share results for the artist home screen. Success and failure are both accepted
 * silently, with no feedback to the user.
 */
package com.ixlelor.artgoer.business.me;

import com.ixlelor.frame.util.ShareActionListener;

class ArtsHomeTitleListener implements ShareActionListener{

    final ArtsHomeActivity owner;
    
    ArtsHomeTitleListener(ArtsHomeActivity owner){
        this.owner = owner;
    }
    @Override
    public void onShareSuccess() {
    }

    @Override
    public void onShareFailure() {
    }

}
