/*
 * Validates the return form in order and stops at the first failing field with a toast; only when
 * every check passes does it call submitReturnRequest.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
  final ReasonReturnActivity activity;

  SubmitClickListener(final ReasonReturnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.remark = activity.contentInput.getText().toString();

    if (activity.reasonText.getText().toString().length() == 0) {
      Toast.makeText(activity, "请选择退货原因", Toast.LENGTH_SHORT).show();
      return;
    }

    // Accepted lengths are 10 to 99 characters: 9 or 100 are rejected.
    if (activity.remark.length() < 10 || activity.remark.length() >= 100) {
      Toast.makeText(activity, "请输入10·100个字的文字描述", Toast.LENGTH_SHORT).show();
      return;
    }

    if (activity.userNameInput.getText().length() == 0) {
      Toast.makeText(activity, "请填写名字", Toast.LENGTH_SHORT).show();
      return;
    }

    if (activity.userPhoneInput.getText().length() == 0) {
      Toast.makeText(activity, "请填写联系方式", Toast.LENGTH_SHORT).show();
      return;
    }

    // Exactly 11 characters are required; an empty field was already caught above.
    if (activity.userPhoneInput.getText().length() != 11) {
      Toast.makeText(activity, "请核对联系方式", Toast.LENGTH_SHORT).show();
      return;
    }

    activity.submitReturnRequest();
  }
}
