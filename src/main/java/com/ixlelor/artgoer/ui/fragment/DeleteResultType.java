/*
 * Subclassing TypeToken keeps the type argument in the class signature, so getType() yields the
 * full parameterized type.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;

/**
 * Captures Response2 of Integer for Gson.
 */
class DeleteResultType extends TypeToken<Response2<Integer>>
{
    final DeleteResponseHandler handler;

    DeleteResultType(DeleteResponseHandler handler)
    {
        this.handler = handler;
    }
}
