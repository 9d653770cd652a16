/*
 * Subclassing TypeToken keeps Response3's element type in the class signature, so getType() gives
 * Gson the parameterized list reply type.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

/**
 * Captures Response3 of ExhibitWorkVoModel for Gson.
 */
class WorkListResponseType extends TypeToken<Response3<ExhibitWorkVoModel>>
{
    final WorkListResponseHandler handler;

    WorkListResponseType(WorkListResponseHandler handler)
    {
        this.handler = handler;
    }
}
