/*
 * Fetches the list of exam levels with an empty parameter set and hands it to the
 * SelectExamLevelView, or shows an empty or error page.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.SelectLevelParams;
import com.renteto.parents.api.response.SelectLevelResponse;
import com.renteto.parents.x.ui.mine.view.SelectExamLevelView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

//选择准考证级别
public class SelectExamLevelPresenter extends BasePresenter<SelectExamLevelView>{
    public void loadLevel(){
        SelectLevelParams.Builder builder=new SelectLevelParams.Builder();
        // No builder field is set, so every call sends the same request.
        addSubscription(RequestClient.getExamLevelList(builder.build()).subscribe(new SimpleResponseObserver<SelectLevelResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponseFail(String message) {
                getView().displayErrorPage();
            }

            @Override
            public void onResponse(SelectLevelResponse response) {
                // DataUtils.getSize decides between the empty page and the filled list.
                if(DataUtils.getSize(response.result.data)==0){
                    getView().displayEmptyPage();
                }else{
                    getView().fillLevel(response.result.data);
                }
            }
            @Override
            public void onResponseStatusFail(String msgCode, String msg) {
                // A status failure gets only the base handling; unlike a transport failure, it
                // shows no error page.
                super.onResponseStatusFail(msgCode, msg);
            }
        }));
    }
}
