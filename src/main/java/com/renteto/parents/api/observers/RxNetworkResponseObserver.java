/*
 * Routes each Rx emission of a network call to hooks that subclasses implement. onNext checks for
 * a kick code first, then lets ResponseExceptionUtil.check flag a failed status, and only then
 * calls onBeforeResponseOperation and onResponse; each outcome goes to its own hook, and
 * onNextFinally runs after all of them. onError maps the throwable to an error code and passes it
 * to onResponseFail.
 */
package com.renteto.parents.api.observers;

import com.renteto.parents.api.events.BeKickedEvent;
import com.renteto.parents.api.exceptions.BeKickedException;
import com.renteto.parents.api.exceptions.ResponseExceptionUtil;
import com.renteto.parents.api.exceptions.ResponseStatusFailException;
import com.renteto.parents.api.response.BaseResponse;
import com.renteto.parents.common.rx.RxBus;

import rx.Observer;

public abstract class RxNetworkResponseObserver<T> implements Observer<T> {


    public static final String TAG = RxNetworkResponseObserver.class.getSimpleName();


    /**
     * 如果返回的响应为被踢，需要发送被踢事件并且抛出异常
     *
     * @param response
     */
    private void checkResponseStatus(Object response) throws BeKickedException {
        // Only BaseResponse values are inspected, so other types and null pass through untouched.
        // Code API_COMM_008 posts a System kick event and API_COMM_007 a BeKicked event; both then
        // throw, so onNext skips its normal path.
        if(response instanceof BaseResponse){
            if("API_COMM_008".equals(((BaseResponse)response).code)){
                RxBus.post(new BeKickedEvent(BeKickedException.KickedType.System));
                throw new BeKickedException();
            }
            if("API_COMM_007".equals(((BaseResponse)response).code)){
                RxBus.post(new BeKickedEvent(BeKickedException.KickedType.BeKicked));
                throw new BeKickedException();
            }
        }
    }


    public abstract void onResponse(T response);

    /**
     * 响应失败，断网，解析Json异常等
     *
     * @param msgCode message code
     */
    public abstract void onResponseFail(String msgCode);

    /**
     * 在{@link #onResponse(Object)}和{@link #onResponseFail(String)}之前执行, 子类选择性实现
     */
    public void onBeforeResponseOperation(){};

    /**
     * 响应状态是失败
     *
     * @param status  StatusCode：成功/失败/需要申请登录/Token失效
     * @param message String: 错误信息
     */
    public abstract void onResponseStatusFail(String status, String message);

    /**
     * 响应状态是失败,会把错误响应体给出来
     *
     * @param status   StatusCode：成功/失败/需要申请登录/Token失效
     * @param response T 响应体 泛型参数
     */
    public void onResponseStatusFail(String status, T response) {
    }

    /**
     * 后续操作执行出错(就是{@link #onResponse(Object)}出错)
     */
    public void onResponseOptionFail() {
    }

    public void onNextFinally() {
    }

    /*
    * 被踢逻辑
    * */
    public void onBeKicked() {
    }


    /**
     * Final and empty, so subclasses receive no completion callback.
     */
    @Override
    final public void onCompleted() {

    }

    @Override
    public final void onError(Throwable e) {
        // Any exception thrown by analyze or by either hook is caught and dropped, so it never
        // reaches the Rx chain.
        try {
            String errorCode = ResponseExceptionUtil.analyze(e);
            onBeforeResponseOperation();
            onResponseFail(errorCode);
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onNext(T t) {
        try {
            // The kick check must run before ResponseExceptionUtil.check. Otherwise a kicked
            // response would be reported through onResponseStatusFail instead of onBeKicked.
            checkResponseStatus(t);
            ResponseExceptionUtil.check(t);
            onBeforeResponseOperation();
            onResponse(t);
        } catch (BeKickedException e) {
            // A kick calls only onBeKicked; neither onBeforeResponseOperation nor any response
            // hook runs.
            onBeKicked();
        } catch (ResponseStatusFailException e) {
            // t is cast to BaseResponse for its code and user message, and both
            // onResponseStatusFail overloads are called, the message form first.
            onBeforeResponseOperation();
            onResponseStatusFail(((BaseResponse) t).code, ((BaseResponse) t).getCode_user_msg());
            onResponseStatusFail(((BaseResponse) t).code, t);
        } catch (Exception e) {
            // Any other Exception, including one thrown from onResponse or
            // onBeforeResponseOperation on the success path, lands here.
            onResponseOptionFail();
        } finally {
            onNextFinally();
        }
    }


}
