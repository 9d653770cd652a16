/*
 * Static helpers for clipboard copy and paste, empty-string checks and a format test for 15- or
 * 18-character ID numbers.
 */
package com.ixlelor.frame.util;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

@SuppressLint("NewApi")
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 复制到贴板
     */
    public static void copy(Context mContext, String str) {
        // Uses the text-based setText of android.content.ClipboardManager; the toast appears after
        // every call.
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(str);
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 剪贴板粘贴
     */
    public static String plaster(Context mContext) {
        ClipboardManager plaster = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = plaster.getText();
        // An empty clipboard gives "" rather than null; any other text comes back trimmed.
        if (text == null) {
            return "";
        }
        String content = text.toString().trim();
        return content;
    }

    /**
     * Whitespace-only strings count as empty here, unlike in isEmpty.
     */
    public static boolean isEmptyTrim(String str) {
        return (str == null || str.trim().length() == 0);
    }

    public static boolean isEmpty(String str) {
        return (str == null || str.length() == 0);
    }

    /**
     * 身份证号码：15位数字，或17位数字加一位数字或X
     */
    public static boolean matchesPattern(String str) {
        // The input is trimmed first, so surrounding spaces still pass; 17 digits followed by x or
        // X match, while 16 digits fail.
        return str != null && str.trim().matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }
}
