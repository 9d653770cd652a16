/*
 * Holds the name and distance TextViews of a LocationActivity list row, along with a reference
 * back to the activity.
 */
package com.ixlelor.artgoer.business.found;

import android.widget.TextView;

class LocationViewHolder {
    TextView nameView;
    TextView distanceView;

    final LocationActivity activity;

    LocationViewHolder(LocationActivity activity) {
        this.activity = activity;
    }
}
