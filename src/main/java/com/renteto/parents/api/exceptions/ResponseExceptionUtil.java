package com.renteto.parents.api.exceptions;

import com.google.gson.JsonParseException;
import com.renteto.parents.api.response.BaseResponse;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns request failures into messages and failed responses into ResponseStatusFailException.
 */
public class ResponseExceptionUtil {

    /**
     * A response whose status is false fails; anything that is not a BaseResponse passes.
     */
    public static void check(Object response) throws ResponseStatusFailException {
        if (response instanceof BaseResponse && !((BaseResponse) response).status) {
            throw new ResponseStatusFailException(((BaseResponse) response).code);
        }
    }

    /**
     * The message for a failed request: network, server or parse error.
     */
    public static String analyze(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        return "请求失败，请稍后重试";
    }
}
