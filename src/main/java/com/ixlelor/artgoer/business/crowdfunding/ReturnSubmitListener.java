/*
 * Checks AddCrowdfundingActivity's reward form on click: amount, then date, then description. It
 * stops at the first failure with a toast and calls submit only when all three pass.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

import com.ixlelor.frame.util.DatePatterns;
import com.ixlelor.frame.util.DateUtils2;
import com.ixlelor.frame.util.StringUtils;
import com.ixlelor.frame.util.ToastUtil;

class ReturnSubmitListener implements View.OnClickListener {
    final AddCrowdfundingActivity activity;

    ReturnSubmitListener(AddCrowdfundingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(StringUtils.isEmpty(activity.moneyInput.getText().toString())){
            ToastUtil.showToast(activity, "请设置回报金额");
            return;
        }
        // The short-circuit || parses the date only when the text is non-empty. A date DateUtils2
        // reports as not in the future is rejected like an empty one.
        if(StringUtils.isEmpty(activity.dateView.getText().toString()) || DateUtils2.isNotInFuture(DateUtils2.parseDate(activity.dateView.getText().toString(), DatePatterns.dateFormat))){
            ToastUtil.showToast(activity, "请选择有效回报时间");
            return;
        }
        if (StringUtils.isEmpty(activity.descView.getText().toString())) {
            ToastUtil.showToast(activity, "请填写回报介绍");
            return;
        }
        activity.submit();
    }
}
