/*
 * Handles a tap on an exhibit row's picture. When the exhibit has a picture URL, that URL is
 * placed in a new one-element list.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitVoModel;

import java.util.ArrayList;

class ExhibitPicClickListener implements View.OnClickListener {
    final ExhibitItemHolder holder;
    final ExhibitVoModel exhibit;
    ExhibitPicClickListener(ExhibitItemHolder holder,ExhibitVoModel exhibit) {
        this.holder = holder;
        this.exhibit = exhibit;
    }

    @Override
    public void onClick(View v) {
        if (exhibit.exhibitPic != null) {
            ArrayList<String> list = new ArrayList<String>();
            list.add(exhibit.exhibitPic);
        }
    }

}
