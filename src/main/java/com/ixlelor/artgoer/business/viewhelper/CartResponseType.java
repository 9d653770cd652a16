/*
 * Gives Gson the full generic type Response3<Object>, so cart-update replies are parsed with their
 * type argument kept.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response3;

class CartResponseType extends TypeToken<Response3<Object>>{
	final CartUpdateResponseHandler outer;
	CartResponseType(CartUpdateResponseHandler handler){
		outer = handler;
	}
}
