/*
 * Receives the artist-introduction reply for ArtistIntroFragment and ends the pull-to-refresh
 * spinner on both outcomes. A failure shows the load error. A success parses the JSON with Gson as
 * Response2<ArtistVoModel>, stores the result in the fragment's artist field and binds it to the
 * views.
 */
package com.ixlelor.artgoer.business.me;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ArtistVoModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ArtistIntroResponseHandler extends AsyncHttpResponseHandler{

    final ArtistIntroFragment owner;
    
    ArtistIntroResponseHandler(ArtistIntroFragment owner){
        this.owner = owner;
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] content,
            Throwable error) {
        owner.showLoadError();
        owner.refreshLayout.onRefreshComplete();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] content) {
        try {
            // The refresh is completed before parsing, so a bad reply still stops the spinner.
            // Parse, cast and bind errors are caught below and only printed.
            owner.refreshLayout.onRefreshComplete();
            String json = new String(content);
            Logger.verbose("艺术家介绍：" + json);
            Type type = new ArtistIntroResponseType(this).getType();
            Response2 response = new Gson().fromJson(json, type);
            owner.artist = ((ArtistVoModel) response.getResult());
            owner.bindArtist();
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

}
