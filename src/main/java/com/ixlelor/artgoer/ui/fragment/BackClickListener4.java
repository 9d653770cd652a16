/*
 * Title bar back button for ArtistWorksFragment; a tap acts like the system back key on the
 * hosting activity.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

class BackClickListener4 implements View.OnClickListener
{
    final ArtistWorksFragment fragment;
    
    BackClickListener4(ArtistWorksFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.getActivity().onBackPressed();
        
    }
}
