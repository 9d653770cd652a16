/*
 * Detects taps on the items of the activity's recyclerView from raw touch events and forwards them
 * to onItemClick with the child's position. The press point is stored in downX/downY, each move
 * overwrites lastDeltaX/lastDeltaY with the current absolute coordinates, and on release the two
 * are compared. The last-move fields are reset after each release so the next gesture starts from
 * 0.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.MotionEvent;
import android.view.View;

import com.ixlelor.artgoer.common.DisplayUtil;

class ExhibitionDetailTouchListener implements View.OnTouchListener {

    final ExhibitionDetailActivity activity;

    ExhibitionDetailTouchListener(ExhibitionDetailActivity exhibitionDetailActivity) {
        this.activity = exhibitionDetailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    activity.downX = event.getX();
                    activity.downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    activity.lastDeltaX = event.getX();
                    activity.lastDeltaY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Both axes staying within one dp of the press point counts as a tap, so the
                    // whole test is an AND.
                    if (Math.abs(activity.lastDeltaX - activity.downX) <= DisplayUtil.dp2px(activity, 1)
                            && Math.abs(activity.lastDeltaY - activity.downY) <= DisplayUtil.dp2px(activity, 1)) {
                        View view = activity.recyclerView.findChildViewUnder(event.getX(),
                                event.getY());
                        if (view != null) {
                            int index = activity.recyclerView.getChildPosition(view);
                            activity.onItemClick(view, index);
                        }
                    } else {
                        // A press and release with no ACTION_MOVE leaves lastDeltaX/Y at 0 from
                        // the last reset; for a press at (200, 300) the test above computes |0 -
                        // 200| = 200 and fails, so this branch still treats that gesture as a tap.
                        if (activity.lastDeltaX == 0 && activity.lastDeltaY == 0) {
                            View view = activity.recyclerView.findChildViewUnder(event.getX(),
                                    event.getY());
                            if (view != null) {
                                int index = activity.recyclerView.getChildPosition(view);
                                activity.onItemClick(view, index);
                            }
                        }
                    }
                    activity.lastDeltaX = 0;
                    activity.lastDeltaY = 0;
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Returning false leaves the event unconsumed, so the view still receives it.
        return false;
    }
}
