/*
 * Plain JUnit with no Robolectric runner. It checks that the status is found after other braced
 * fields, even when those contain braces and equals signs, and that the result is null when the
 * status is missing or the input is null.
 */
package com.ixlelor.artgoer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The Alipay answer read by the app's PayResult, as PayResultHandler reads it. */
public class PayResultTest {

    private static String status(String raw) {
        PayResult result = new PayResult(raw);
        result.parse();
        return result.getResultStatus();
    }

    @Test
    public void statusIsFoundWhereverItStandsAndMayBeMissing() {
        assertEquals("8000", status("memo={a;b};result={x=\"{1}\";y=2};resultStatus={8000}"));
        assertNull(status("memo={no status}"));
        assertNull(status(null));
    }
}
