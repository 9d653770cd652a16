/*
 * Captures Response2 of String for Gson when SubmitReturnCallback parses an image upload reply.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

class PicturePathTypeToken extends TypeToken<Response2<String>> {
  final SubmitReturnCallback callback;

  PicturePathTypeToken(final SubmitReturnCallback callback) {
    this.callback = callback;
  }
}
