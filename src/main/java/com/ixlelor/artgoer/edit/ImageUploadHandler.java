/*
 * Handles the reply to one image upload: on success it stores the returned URL on its UploadItem
 * and signals the editor's handler to check completion; on failure it calls onUploadFailed.
 */
package com.ixlelor.artgoer.edit;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.custom.goods.upload.UploadItem;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ImageUploadHandler extends AsyncHttpResponseHandler {

    final ImageEditor editor;
    final UploadItem item;

    ImageUploadHandler(ImageEditor editor, UploadItem item) {

        this.editor = editor;
        this.item = item;
    }

    /**
     * The item's URL stays null, so the completion check stays false and nothing is submitted
     * unless the item is uploaded again.
     */
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable throwable) {

        if (this.editor.callback != null)
            this.editor.callback.onUploadFailed();


    }

    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        try {
            String responseString = new String(responseBody);
            Logger.verbose("上传图片:" + responseString);
            Type userResultToken = new ImageUploadTypeToken(this).getType();
            Gson gson = new Gson();
            Response2<String> response = (Response2<String>) gson.fromJson(responseString, userResultToken);

            // The URL must be set before signalling, since the completion check reads it; a
            // signal still waiting is replaced, so uploads answering together submit once.
            this.item.setUrl(response.getResult());

            this.editor.handler.removeMessages(0);
            this.editor.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            // Parse errors, a null body or a null parsed response end here; the URL stays unset
            // and the failure is reported.
            e.printStackTrace();
            if (this.editor.callback != null) {
                editor.callback.onUploadFailed();
            }
        }
    }


}
