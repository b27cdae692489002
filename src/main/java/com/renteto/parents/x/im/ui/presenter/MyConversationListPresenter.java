/*
 * Loads the newest pushed message for the conversation list screen. It sends the same request as
 * IMPresenter.loadMessage, but the date is converted with DateUtil from common.utils. When the
 * response has no data, it also clears the view with two empty strings instead of leaving the view
 * unchanged.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GetMessageListParams;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.common.utils.DateUtil;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.im.ui.view.IMyConversationListView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import io.rong.imkit.utils.RongDateUtils;

public class MyConversationListPresenter  extends BasePresenter<IMyConversationListView> {
    /*
    * 信息列表
    * */
    public void loadMessage(){
        // The arguments are passed by position to getMessage and match those in
        // IMPresenter.loadMessage.
        GetMessageListParams params = new GetMessageListParams.Builder()
                .getMessage(
                        RenteToParent.getParentId(),//家长id
                        "1",
                        AppConfig.getJpushAppkey(),// jpush appkey
                        1,
                        1
                )
                .build();
        addSubscription(RequestClient.getMessageList(params)
                .subscribe(new SimpleResponseObserver<GetMessageListResponse>() {
                    @Override
                    public void onResponse(GetMessageListResponse response) {
                        if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                            // The first entry's push_content is shown together with its created
                            // time. That time is parsed with yyyy-MM-dd HH:mm:ss and formatted by
                            // RongDateUtils using the view's activity.
                            getView().fillMessage(response.result.data.get(0).push_content, RongDateUtils.getConversationListFormatDate(DateUtil.date2TimeStamp(response.result.data.get(0).created,"yyyy-MM-dd HH:mm:ss"),getView().visitActivity()));
                        }else {
                            // When result, data or the list is missing or empty, the view receives
                            // empty content and an empty time, so an old preview does not stay on
                            // screen.
                            getView().fillMessage("", "");

                        }
                    }

                    // These overrides only call super and add no handling.
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponseFail(String s) {
                        super.onResponseFail(s);
                    }

                    @Override
                    public void onResponseStatusFail(String s, String s1) {
                        super.onResponseStatusFail(s, s1);

                    }

                    @Override
                    public void onResponseOptionFail() {
                        super.onResponseOptionFail();
                    }

                }));
    }

}
