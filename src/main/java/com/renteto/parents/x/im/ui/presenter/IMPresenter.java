/*
 * Loads preview content for the IM home screen: the latest pushed message, and the latest
 * benediction entry for the current student. Each loader builds its request from the stored parent
 * id and other values, sends one request, and passes only the first item of the returned data list
 * to the IMView. When the response holds no data, the view is not called and keeps what it already
 * shows. The overridden failure and pre-response callbacks only call super and add no behavior of
 * their own.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.BenedictionParams;
import com.renteto.parents.api.params.GetMessageListParams;
import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.im.ui.view.IMView;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import io.rong.imkit.utils.RongDateUtils;

public class IMPresenter extends BasePresenter<IMView> {
    /*
    * 信息列表
    * */
    public void loadMessage(){
        // The parent id, a "1" string, the app key from AppConfig and two numeric arguments are
        // passed by position to getMessage. What each one means is defined by
        // GetMessageListParams.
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
                            // Only the first entry is used. Its created string is parsed with the
                            // pattern yyyy-MM-dd HH:mm:ss into a timestamp, which RongDateUtils
                            // then formats in conversation-list style, using the view's activity
                            // as the Context.
                            getView().fillMessage(response.result.data.get(0).push_content, RongDateUtils.getConversationListFormatDate(DateUtil.date2TimeStamp(response.result.data.get(0).created,"yyyy-MM-dd HH:mm:ss"),getView().visitActivity()));
                        }
                    }

                    // These overrides only delegate to SimpleResponseObserver.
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



    /*
    * 祝福列表
    * */
    public void loadBenediction(){
        // Sends the parent id, a fixed key string and the current student's id.
        // SpsActions.getStudent() must return a student, or reading student_id throws.
        BenedictionParams params = new BenedictionParams.Builder()
                .getMessage(
                        RenteToParent.getParentId(),//家长id
                        "f7a3d19f52d6c5ab7841c7b82f03805a",
                        SpsActions.getStudent().student_id//学生id
                )
                .build();
        addSubscription(RequestClient.getBenedictionList(params)
                .subscribe(new SimpleResponseObserver<BenedictionListResponse>() {
                    @Override
                    public void onResponse(BenedictionListResponse response) {
                        if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                            // The first benediction object is passed whole to the view. Any later
                            // entries are ignored.
                            getView().fillBenediction(response.result.data.get(0));
                        }
                    }

                    // These overrides only delegate to SimpleResponseObserver.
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
