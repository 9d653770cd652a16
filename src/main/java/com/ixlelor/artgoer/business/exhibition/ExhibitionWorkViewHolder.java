/*
 * Holds one exhibition row's child views, found once at inflation and kept as the row's tag for
 * reuse.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ExhibitionWorkViewHolder {

    RelativeLayout line;
    TextView name;
    TextView author;
    ImageView speck;
    ImageView picture;
}
