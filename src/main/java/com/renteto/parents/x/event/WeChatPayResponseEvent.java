package com.renteto.parents.x.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat's answer to a payment request; errCode 0 in the response means paid.
 */
public class WeChatPayResponseEvent {
    private BaseResp resp;

    public WeChatPayResponseEvent(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }
}
