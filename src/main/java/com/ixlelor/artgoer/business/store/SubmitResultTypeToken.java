/*
 * Captures Response2 of String for Gson when ReturnSubmitCallback parses the return submission
 * reply.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

class SubmitResultTypeToken extends TypeToken<Response2<String>> {
  final ReturnSubmitCallback callback;

  SubmitResultTypeToken(final ReturnSubmitCallback callback) {
    this.callback = callback;
  }
}
