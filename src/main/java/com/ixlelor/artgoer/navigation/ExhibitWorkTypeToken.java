/*
 * Captures the generic type Response2 of ExhibitWorkVoModel for Gson parsing.
 */
package com.ixlelor.artgoer.navigation;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response2;

class ExhibitWorkTypeToken extends TypeToken<Response2<ExhibitWorkVoModel>> {
}
