/*
 * Stand-in for the multi-column list library (com.huewu.pla.lib.internal), which no registry
 * serves: its item click callback under the obfuscated name the app implements.
 */
package com.huewu.pla.lib.internal;

import android.view.View;

public interface p {
    void a(PLA_AdapterView<?> parent, View view, int position, long id);
}
