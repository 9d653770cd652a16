/*
 * Handles the HTTP reply to the custom-goods submit that ImageEditor posts, turning it into one
 * call on the editor's UploadCallback: onUploadSuccess with the parsed result, or onUploadFailed.
 */
package com.ixlelor.artgoer.edit;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class DesignSubmitHandler extends AsyncHttpResponseHandler {

    final ImageEditor editor;

    DesignSubmitHandler(ImageEditor editor) {
        this.editor = editor;
    }

    /**
     * A non-2xx status or network error lands here; nothing is retried, and with no callback set
     * the failure is dropped.
     */
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {

        if (this.editor.callback != null)
            this.editor.callback.onUploadFailed();
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        try {

            // Decoded with the platform default charset, then parsed by Gson as Response2<String>
            // through the type token.
            String responseString = new String(responseBody);
            Logger.verbose("制定成功返回:" + responseString);
            Type userResultToken = new DesignSubmitTypeToken(
                    this).getType();
            Gson gson = new Gson();
            Response2<String> response = (Response2<String>) gson
                    .fromJson(responseString, userResultToken);

            if (this.editor.callback != null) {
                editor.callback.onUploadSuccess(response.getResult());
            }

        } catch (Exception e) {
            // A null body, malformed JSON or a null parsed response all end here and count as a
            // failure.
            e.printStackTrace();
            if (this.editor.callback != null)
                this.editor.callback.onUploadFailed();
        }

    }


}
