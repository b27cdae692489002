/*
 * Requests the course situation entries for one goods and sub-order, scoped to the current parent
 * id and the stored student. It shows the entries, an empty page or the error page, depending on
 * the answer.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CourseSituationParams;
import com.renteto.parents.api.response.CourseSituationResponse;
import com.renteto.parents.x.ui.homepage.view.CourseSituationView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

/**
 * 课时管理Presenter
 */

public class CourseSituationPresenter extends BasePresenter<CourseSituationView> {
    /**
     * Both ids are forwarded as given, with orderId sent as the sub-order id. The student id is
     * read from the stored student at call time.
     */
    public void loadCourseSituation(String goodsId,String orderId){
        getView().processingDialog();
        String parentId = RenteToParent.getParentId();
        CourseSituationParams params = new CourseSituationParams.Builder()
                .parentId(parentId)
                .goodsId(goodsId)
                .subOrderId(orderId)
                .studentId(SpsActions.getStudent().student_id)
                .build();

        addSubscription(RequestClient
                .loadCourseSituation(params)
                .subscribe(new SimpleResponseObserver<CourseSituationResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        // Ends the pull-to-refresh state and hides the dialog opened at the top of
                        // loadCourseSituation. The outcome callbacks below do neither.
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(CourseSituationResponse response) {
                        // A size of 0 from DataUtils.getSize shows the empty page instead of an
                        // empty list.
                        if (DataUtils.getSize(response.result.data) == 0) {
                            getView().displayEmptyPage();
                        } else {
                            getView().providerCourseSituation(response.result.data);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorMsg) {
                        // Both server status failures and request failures end on the error page.
                        // Only the request failure also gets the base handling.
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseFail(String errorMsg) {
                        super.onResponseFail(errorMsg);
                        getView().displayErrorPage();
                    }
                })
        );
    }
}
