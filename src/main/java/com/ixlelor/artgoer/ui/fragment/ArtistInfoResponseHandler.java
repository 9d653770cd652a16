/*
 * Handles the artist info reply for the human page fragment. A failure only hides the loading
 * indicator. A success resets the header, parses the body as a Response2 of UserModel, and, unless
 * the response reports a login failure, stores the user, binds it to the header helper and then
 * loads the works. Any exception in either path is printed and swallowed.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ArtistInfoResponseHandler extends AsyncHttpResponseHandler {

    final HumanPageFragment owner;
    ArtistInfoResponseHandler(HumanPageFragment owner){
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        try {
            owner.hideLoading();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, final byte[] bResult) {
        try {
            final String result = new String(bResult);
            Logger.err("艺术家信息：" + result);
            // The header is reset before parsing, so a body that fails to parse leaves it reset
            // but unbound.
            owner.resetHeader();
            Type type = new ArtistInfoResponseType(this).getType();
            Response2<UserModel> models = new Gson().fromJson(result, type);

            if (!models.isLoginFailure(owner.activity)) {
                // The user is stored before loadWorks runs, and ShareClickListener later reads it
                // for the share popup.
                owner.user = models.getResult();
                owner.userHeadHelper.bind(models.getResult());
                owner.loadWorks();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
