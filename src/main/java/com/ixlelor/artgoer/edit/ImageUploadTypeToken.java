/*
 * Subclasses Gson's TypeToken so the upload reply parses as Response2<String>, keeping its type
 * argument at runtime.
 */
package com.ixlelor.artgoer.edit;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

class ImageUploadTypeToken extends
        TypeToken<Response2<String>> {

    final ImageUploadHandler handler;

    ImageUploadTypeToken(ImageUploadHandler handler) {

        this.handler = handler;
    }
}
