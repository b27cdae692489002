/*
 * Copies the three known keys out of the payment result map; any other keys are ignored.
 */
package com.renteto.parents.x.api.paymethod.alipay;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果表:resultStatus(9000 成功,8000 处理中,6001 取消...)、result、memo
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // With no map, all three fields stay null and toString prints them as "null".
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
