// Stand-in for the Alipay SDK's PayTask: there is no payment service, so every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean sPaidForTest;

    /**
     * The activity is unused here; the real PayTask opens its payment pages from it.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: makes the following payments answer paid ("9000"). */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    /** Blocks like the real call would, so callers run it off the main thread; never null. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (sPaidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "支付未完成");
        }
        result.put("result", "");
        return result;
    }
}
