/*
 * Maps the gender radio buttons onto RegisterNextActivity.sex: radioMan gives 1 and radioWoman
 * gives 2. Any other id, including -1 when the group is cleared, leaves sex unchanged.
 */
package com.ixlelor.artgoer.business.accout;

import android.widget.RadioGroup;

import com.ixlelor.artgoer.R;

class RegisterGenderListener implements RadioGroup.OnCheckedChangeListener {
	final RegisterNextActivity activity;

	RegisterGenderListener(RegisterNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.radioMan) {
			activity.sex = 1;
		} else if (checkedId == R.id.radioWoman) {
			activity.sex = 2;
		}
	}
}
