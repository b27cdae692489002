/*
 * Loads the parent's acquaintance list from the server and passes it to the add-members screen.
 * The request goes through addSubscription, so its lifetime follows the presenter's other
 * subscriptions. A successful response goes to fillContacts unchanged, with no filtering here.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GetMyAcquaintancesParams;
import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.x.im.ui.view.AddGroupMembersView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class AddGroupMembersPresenter extends BasePresenter<AddGroupMembersView> {

    public void getMyContacts(String parentId) {
        GetMyAcquaintancesParams params = new GetMyAcquaintancesParams.Builder()
                .userId(parentId)
                .build();

        // A failed request only runs the base observer's failure handling, and the view is not
        // told, so any list already shown stays as it was.
        addSubscription(RequestClient.getMyAcquaintances(params)
                .subscribe(new SimpleResponseObserver<MyAcquaintancesResponse>() {
                    @Override
                    public void onResponse(MyAcquaintancesResponse response) {
                        getView().fillContacts(response);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                    }
                })
        );
    }
}
