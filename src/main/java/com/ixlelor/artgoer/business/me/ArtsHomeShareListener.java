/*
 * Opens the share dialog with the artist's head picture, share URL and user name, with the name
 * passed twice. Clicks made before the artist info has loaded are ignored.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class ArtsHomeShareListener implements View.OnClickListener{

    final ArtsHomeActivity owner;
    
    ArtsHomeShareListener(ArtsHomeActivity owner){
       this.owner = owner; 
    }
    
    @Override
    public void onClick(View v) {
        if (owner.artist != null ) {
            owner.showShareDialog(owner.artist.headPic, owner.artist.artistShareUrl, owner.artist.userName,owner.artist.userName);
        }
    }

}
