/*
 * Shows the comment-publishing layout as a bottom popup with a multi-line input field that forces
 * the soft keyboard open when tapped. Callers get it through newInstance, whose private
 * constructor sets the keyboard mode before wiring the field. showAtBottom then makes the popup
 * focusable so the field can take typed input.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixlelor.artgoer.BasePopupWindow;
import com.ixlelor.artgoer.R;

public class CommentPopDialog extends BasePopupWindow {

    public static CommentPopDialog newInstance(Context _context) {
        return new CommentPopDialog(_context);
    }

    private CommentPopDialog(Context _context) {
        super(_context, R.layout.dialog_publish_comment);
        // ADJUST_RESIZE lets the window shrink above the keyboard, so the input field stays
        // visible while typing.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
    }

    private void initView() {
        final EditText et = (EditText) view.findViewById(R.id.publish_comment);
        et.setSingleLine(false);
        // With single-line off, the field grows as text wraps, up to five visible lines.
        et.setMaxLines(5);
        et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            }
        });
    }


    public void showAtBottom(View parent) {
        super.showAtBottom(parent);
        setBackgroundAlpha(1.0f);
        // A popup must be focusable for its EditText to receive key input, and update() applies
        // these flags to the window already shown.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
    }

    /** The host window's alpha: 1.0 shows it undimmed behind the dialog. */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
