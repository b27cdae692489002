/*
 * Performs the same department lookup as OrganizationPresenter but sends the result to an
 * OrganizationSelectView. The view gets an OrganizationInfo only when the department has members
 * or sub-departments.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GetOrganizationParams;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.im.ui.view.OrganizationSelectView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class OrganizationSelectPresenter extends BasePresenter<OrganizationSelectView> {

    public void getOrganization(String department_id) {
        GetOrganizationParams params = new GetOrganizationParams.Builder().initConditions(department_id).build();
        addSubscription(RequestClient.getOrganization(params)
                .subscribe(new SimpleResponseObserver<OrganizationResponse>() {
                    @Override
                    public void onResponse(OrganizationResponse organizationResponse) {
                        // The view is refreshed only when at least one of user_info or sublist has
                        // entries. result and result.data are used directly, so the response must
                        // include them.
                        if ((organizationResponse.result.data.user_info != null && organizationResponse.result.data.user_info.size() > 0) ||
                                (organizationResponse.result.data.sublist != null && organizationResponse.result.data.sublist.size() > 0)) {
                            OrganizationInfo info = new OrganizationInfo(organizationResponse.result.data);
                            getView().refreshMembers(info);
                        }
                    }
                }));
    }
}
