/*
 * Base holder giving subclasses a context field and a weak context reference.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ContextHolder {
	protected Context context;
	protected WeakReference<Context> contextRef = null;
}
