/*
 * Runs an Alipay payment as an Observable, then turns the outcome into one of four thrown
 * exception types.
 */
package com.renteto.parents.x.api.paymethod.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.renteto.parents.common.rx.RxTransformer;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class AliPay {
    //支付宝支付
    public static Observable<Map<String, String>> pay(final Activity activity, final String payInfo) {
        // The map calls PayTask.payV2 with the order string only when subscribed, on whatever
        // schedulers RxTransformer.newThreadToUI applies, and emits the SDK's result map.
        return Observable.just(payInfo)
                .map(new Func1<String, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(String s) {
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(s, true);
                        return result;
                    }
                }).compose(RxTransformer.<Map<String, String>>newThreadToUI());
    }

    /**
     * This always throws. Code 2 gives PayFailException whatever the response holds, so response
     * may be null only then. For example, code 0 with status "8000" gives
     * PayStatusUnknownException, and any unlisted status gives PaySuccessException.
     */
    public static void checkPayResult(int code, PayResult response) throws PayFailException, PayCancelException, PayStatusUnknownException, PaySuccessException {

        if (code == 2) {
            throw PayFailException.DEFAULT;
        }

        //6001:用户中途取消,6004也按取消处理
        if ("6001".equals(response.getResultStatus()) || "6004".equals(response.getResultStatus())) {
            throw PayCancelException.DEFAULT;
        }

        if ("8000".equals(response.getResultStatus())) {
            throw PayStatusUnknownException.DEFAULT;
        }
        throw new PaySuccessException();
    }

}
