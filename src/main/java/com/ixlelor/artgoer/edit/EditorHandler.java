/*
 * On any message, submits the custom goods once every upload item has a server URL.
 */
package com.ixlelor.artgoer.edit;

import android.os.Handler;
import android.os.Message;

class EditorHandler extends Handler {

    final ImageEditor editor;

    EditorHandler(ImageEditor editor) {
        this.editor = editor;
    }

    public void handleMessage(Message msg) {

        if (this.editor.allUploaded()) {
            this.editor.submitCustomGoods();
        }
    }

}
