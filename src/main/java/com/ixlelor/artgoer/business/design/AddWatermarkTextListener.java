/*
 * Confirms the watermark text dialog by reading textInput. On empty text it shows a long toast and
 * keeps the dialog open; otherwise it dismisses textDialog and passes the text to
 * addTextWatermark.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;
import android.widget.Toast;

class AddWatermarkTextListener implements View.OnClickListener {
    final AddWatermarkActivity activity;

    AddWatermarkTextListener(AddWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String watertmarkText = activity.textInput.getText().toString();

        if (watertmarkText == null || watertmarkText.equals("")) {
            Toast.makeText(activity, "请添加内容", Toast.LENGTH_LONG).show();
        } else {
            activity.textDialog.dismiss();
            activity.addTextWatermark(watertmarkText);
        }

    }

}
