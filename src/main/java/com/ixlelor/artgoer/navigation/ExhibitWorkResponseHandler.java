/*
 * Receives the works-order response, parses it into a Response2 wrapping an ExhibitWorkVoModel,
 * and opens the works screen with that result.
 */
package com.ixlelor.artgoer.navigation;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

final class ExhibitWorkResponseHandler extends AsyncHttpResponseHandler {

    final Context context;

    ExhibitWorkResponseHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
        // Bytes are decoded with the platform default charset.
        String text = new String(data);
        Logger.verbose("作品订单：" + text);
        Gson gson = new Gson();
        // A TypeToken subclass keeps the generic type that erasure would otherwise drop, so Gson
        // can build the nested model.
        Type type = new ExhibitWorkTypeToken().getType();
        Response2<ExhibitWorkVoModel> response;
        try {
            response = gson.fromJson(text, type);
        } catch (JsonParseException e) {
            return;
        }
        if (response == null) {
            return;
        }
        ExhibitWorkVoModel result = response.getResult();
        if (result != null) {
            ActivityNavigator.openWorks(context, result);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable throwable) {
    }
}
