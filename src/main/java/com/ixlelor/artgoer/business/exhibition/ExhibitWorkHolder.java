/*
 * View holder for one works tile; it finds the name, author, audio marker and picture views once
 * at creation so that ExhibitWorkAdapter can bind them without searching the layout again.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

/**
 * One tile of the detail screen's works strip.
 */
class ExhibitWorkHolder extends RecyclerView.ViewHolder {
    final TextView name;
    final TextView author;
    final ImageView speck;
    final ImageView picture;

    ExhibitWorkHolder(View view) {
        super(view);
        name = (TextView) view.findViewById(R.id.tv_name);
        author = (TextView) view.findViewById(R.id.tv_author);
        speck = (ImageView) view.findViewById(R.id.image_speck);
        picture = (ImageView) view.findViewById(R.id.ivPic);
    }
}
