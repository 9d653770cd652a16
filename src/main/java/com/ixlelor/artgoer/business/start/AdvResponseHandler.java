/*
 * Receives the asynchronous advertisement-list HTTP reply and reports one of two outcomes to
 * StartActivity.setAdvResult: a failure flag with no model, or success with the parsed
 * AdvListModel.
 */
package com.ixlelor.artgoer.business.start;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.AdvListModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class AdvResponseHandler extends AsyncHttpResponseHandler {
    
    final StartActivity activity;
    
    AdvResponseHandler(StartActivity activity)  {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
            Throwable error) {
        // Network and HTTP errors are reported the same way as an unusable body: failure flag
        // true, no model.
        StartActivity.setAdvResult(activity, true, null);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Decodes with the platform default charset, and the whole body is logged before parsing.
        String text = new String(responseBody);
        Logger.verbose("艺术狗定制，艺术衍生: " + text);

        AdvListTypeToken typeToken = new AdvListTypeToken(this);
        Type type = typeToken.getType();
        Gson gson = new Gson();
        Object data = gson.fromJson(text, type);
        
        // A null parse result and a response whose result is null both lead to the failure branch
        // below.
        AdvListModel model = null == data ? null : ((Response2<AdvListModel>) data).getResult();
        if(null!=model){
            StartActivity.setAdvResult(activity, false, model);
        }else{
            StartActivity.setAdvResult(activity, true, null);
        }
        
        
    }
    
}
