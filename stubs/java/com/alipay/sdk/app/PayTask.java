// Stand-in for the Alipay SDK (com.alipay.sdk) PayTask: billing that can't be had here. The Alipay
// client is never installed, so a payment ends as cancelled by the user and nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** The result map of an unpaid payment: resultStatus 6001, the user cancelled. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        return result;
    }
}
