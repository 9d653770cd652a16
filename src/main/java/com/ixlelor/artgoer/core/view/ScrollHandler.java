/*
 * Animates a horizontal scroll through messages posted back to itself. A message whose obj is a
 * view starts a run from arg1 to arg2. Each empty message then moves by a tenth of the starting
 * distance, redraws the owning SwipeListView and reposts after 10 ms until the target is reached.
 */
package com.ixlelor.artgoer.core.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

@SuppressLint("HandlerLeak")
class ScrollHandler extends Handler {
    final SwipeListView owner;
    ScrollHandler(SwipeListView owner){
        this.owner = owner;
    }

    int step = 0;
	View view;
	int current;
	int target;
	private boolean scrolling = false;
	private void reset(){
		scrolling = false;
		step = 0;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		boolean scrollFinished = false;
		// A message carrying a view marks a new scroll, while a running one ignores further start messages.
		if (msg.obj != null){
			if(scrolling) {
                return;
            }
			
			scrolling = true;
			view = (View) msg.obj;
			current = msg.arg1;
			target = msg.arg2;
			// Truncates a tenth of the distance toward zero: 0 to 250 gives 25 per tick, about ten
			// ticks.
			step = (int) ((target - current) * 10 * 1.0 / 100.0);
			if(step < 0 && step > -1) {
                step = -1;
            }
			else if(step > 0 && step < 1) {
                step = 1;
            }
			// Distances under 10 would give a step of 0, which could never finish, so the view
			// jumps straight to the target.
			if(Math.abs(target - current) < 10){
				view.scrollTo(target, 0);
				reset();
				return;
			}
		} else if (!scrolling) {
			return;
		}
		current += step;
		// The step is added before this test, so an overshoot is clamped back to the target.
		scrollFinished = (step > 0 && current > target) || (step < 0 && current < target);
		if (scrollFinished) {
			current = target;
		}
		view.scrollTo(current, 0);
		owner.invalidate();
		if(!scrollFinished) {
            sendEmptyMessageDelayed(0, 10);
        }
        else {
            reset();
        }
	}
}
