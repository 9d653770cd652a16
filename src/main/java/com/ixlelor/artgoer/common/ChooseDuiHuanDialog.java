/*
 * Builds a dialog that shows an optional message and an input field, and hands the entered code to
 * a listener. The caller constructs a Builder with a context, may call setListener, then calls
 * create with the message. The click handlers wired in create read the builder's listener field
 * only when clicked, so a listener set after create still takes effect.
 */
package com.ixlelor.artgoer.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.frame.util.StringUtils;

/**
 * 选择兑换提示
 */
public class ChooseDuiHuanDialog extends Dialog {

    public ChooseDuiHuanDialog(Context context) {
        super(context);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {
        Context context;
        OnDuiHuanListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setListener(OnDuiHuanListener listener) {
            this.listener = listener;
        }

        /**
         * Create the custom dialog
         */
        public ArtCustomDialog create(String message) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the customs style
            final ArtCustomDialog dialog = new ArtCustomDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.alertdialog_duihuan_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Kept final so the confirm click handler can read the field's current text each time
            // it is clicked.
            final EditText codeEdit = (EditText)layout.findViewById(R.id.tv_code);
            TextView messageTV = (TextView)layout.findViewById(R.id.message);
            // A null or empty message leaves whatever text the layout already defines.
            if (!StringUtils.isEmpty(message)){
                messageTV.setText(message);
            }
            // set the confirm button
            ((Button) layout.findViewById(R.id.duihuan))
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (listener != null){
                                // An empty field keeps the dialog open and sends nothing.
                                // Otherwise the dialog is dismissed first and then the listener
                                // receives the field's text.
                                if (!StringUtils.isEmpty(codeEdit.getText().toString())){
                                    dialog.dismiss();
                                    listener.callback(codeEdit.getText().toString());
                                }
                            }
                        }
                    });
            // set the cancel button
            ((Button) layout.findViewById(R.id.cancel))
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Cancel only closes the dialog; the listener is never called from
                            // here.
                            dialog.dismiss();
                        }
                    });
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
