/*
 * Handles the artist exhibition list reply for ArtistExhibitionFragment. A failure shows the load
 * error. A success hides the error, parses the JSON with fastjson into Response3<DisplayModel> and
 * passes the list to addDisplayData. Both paths end the list's refresh state.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.Response3;

import java.util.List;

import org.apache.http.Header;

class ArtsShowResponseHandler extends AsyncHttpResponseHandler{

    final ArtistExhibitionFragment owner;
    
    ArtsShowResponseHandler(ArtistExhibitionFragment owner){
        this.owner = owner;
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] content,
            Throwable error) {
        owner.showLoadError();
        owner.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] content) {
        try {
            owner.hideLoadingError();
            owner.listView.onRefreshComplete();
            String jsonString = new String(content);
            Logger.verbose("艺术家展览数据 " + jsonString);
            // The TypeReference subclass supplies the generic type. A null or malformed reply
            // throws, the exception is caught below, and addDisplayData is never reached.
            Response3<DisplayModel> response = JSON.parseObject(jsonString,new DisplayResponseType(this));
            List<DisplayModel> displays = response.getData();
            ArtistExhibitionFragment.addDisplayData(owner, displays);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
