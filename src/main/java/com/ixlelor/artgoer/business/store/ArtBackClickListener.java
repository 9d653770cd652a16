/*
 * Click handler that closes the owning OriginalArtActivity by calling finish, so the back control
 * leaves the artwork list screen.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class ArtBackClickListener implements View.OnClickListener {
  final OriginalArtActivity activity;

  ArtBackClickListener(final OriginalArtActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
