/*
 * Handles the artist-info HTTP reply for ArtsHomeActivity. A failure shows the network error. A
 * success parses the JSON with Gson into a Response2 holding an ArtistVoModel, stores it in the
 * activity's artist field and refreshes the header.
 */
package com.ixlelor.artgoer.business.me;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ArtistVoModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ArtistInfoResponseHandler extends AsyncHttpResponseHandler{
    
    final ArtsHomeActivity owner;
    
    ArtistInfoResponseHandler(ArtsHomeActivity owner){
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] content,
            Throwable error) {
        owner.showNetworkError();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] content) {
        try {
            String json = new String(content);
            Logger.debug("艺术家信息:" + json);
            // The TypeToken subclass carries the generic Response2<ArtistVoModel> type, so Gson
            // builds the result as an ArtistVoModel.
            Type type = new ArtistInfoResponseType(this).getType();
            Response2 response  = new Gson().fromJson(json, type);
            owner.artist = (ArtistVoModel)response.getResult();
            owner.refreshHeader();
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

}
