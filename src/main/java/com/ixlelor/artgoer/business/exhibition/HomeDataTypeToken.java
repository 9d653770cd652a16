/*
 * Gson type token capturing Response2<HomeRecemendVoModel>, which HomeDataHandler passes to
 * fromJson to parse the home feed.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.HomeRecemendVoModel;
import com.ixlelor.artgoer.data.Response2;

class HomeDataTypeToken extends TypeToken<Response2<HomeRecemendVoModel>> {
    HomeDataTypeToken(HomeDataHandler handler) {
        this.handler = handler;
    }

    final HomeDataHandler handler;
}
