/*
 * Shortens the work description to four lines once it has been laid out and its line count is
 * known.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.ViewTreeObserver;

class DescriptionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final WorksViewHelper owner;

    DescriptionLayoutListener(WorksViewHelper worksViewHelper) {
        this.owner = worksViewHelper;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver obs = owner.worksDesText.getViewTreeObserver();
        // Removed first so that the setText below, which causes another layout pass, does not run
        // this again.
        obs.removeGlobalOnLayoutListener(this);
        if (owner.worksDesText.getLineCount() > 4) {
            int desLength = owner.worksDesText.getLayout().getLineEnd(3);
            // getLineEnd(3) is the offset just past the fourth line. For example, 120 keeps
            // characters 0 to 117, and the ellipsis replaces the rest.
            CharSequence limitedDes = owner.worksDesText.getText().subSequence(0, desLength - 2) + "……";
            owner.worksDesText.setText(limitedDes);
        }
    }
}
