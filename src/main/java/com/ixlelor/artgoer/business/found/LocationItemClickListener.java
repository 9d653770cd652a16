/*
 * Returns the chosen location to LocationActivity's caller in the "location" extra with result
 * code 1, then finishes the activity.
 */
package com.ixlelor.artgoer.business.found;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.location.Poi;

class LocationItemClickListener implements AdapterView.OnItemClickListener {
    final LocationActivity activity;

    LocationItemClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        // Row 0 gives an empty string and row 1 gives the bare city. Later rows are Poi entries
        // joined to the city, e.g. city "A" and place "B" give "A·B".
        if (position == 0) {
            intent.putExtra("location", "");
        } else if (position == 1) {
            intent.putExtra("location", activity.city);
        } else {
            Poi poi = (Poi) parent.getItemAtPosition(position);
            String name = poi.getName();
            intent.putExtra("location", activity.city + "·" + name);
        }
        activity.setResult(1, intent);
        activity.finish();
    }
}
