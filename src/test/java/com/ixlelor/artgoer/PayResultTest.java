package com.ixlelor.artgoer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Alipay answer read by the app's PayResult, as PayResultHandler reads it: "9000" is paid,
 * anything else goes to the failure branches. The SDK stand-in answers unpaid unless the test says
 * paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @After
    public void unpaid() {
        com.alipay.sdk.app.b.setPaid(false);
    }

    private static String status(String raw) {
        PayResult result = new PayResult(raw);
        result.parse();
        return result.getResultStatus();
    }

    @Test
    public void alipayAnswerIsUnpaidUnlessTheTestPays() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        String order = "out_trade_no=\"17\"&total_fee=\"0.01\"";

        assertEquals("6001", status(new com.alipay.sdk.app.b(activity).a(order, true)));

        com.alipay.sdk.app.b.setPaid(true);
        assertEquals("9000", status(new com.alipay.sdk.app.b(activity).a(order, true)));
    }

    @Test
    public void statusIsFoundWhereverItStandsAndMayBeMissing() {
        assertEquals("8000", status("memo={a;b};result={x=\"{1}\";y=2};resultStatus={8000}"));
        assertNull(status("memo={no status}"));
        assertNull(status(null));
    }
}
