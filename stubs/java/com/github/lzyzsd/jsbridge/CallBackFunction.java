// Stand-in for lzyzsd's JsBridge: receives the answer to a call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
