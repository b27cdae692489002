/*
 * Loads one level of an organization tree for OrganizationView. Given a department id, it requests
 * that department's members (user_info) and sub-departments (sublist) and wraps them in an
 * OrganizationInfo for the view.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GetOrganizationParams;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.im.ui.view.OrganizationView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class OrganizationPresenter extends BasePresenter<OrganizationView> {

    public void getOrganization(String department_id) {
        // initConditions takes the department id and builds all the request conditions from it.
        GetOrganizationParams params = new GetOrganizationParams.Builder().initConditions(department_id).build();

        addSubscription(
                RequestClient.getOrganization(params)
                        .subscribe(new SimpleResponseObserver<OrganizationResponse>() {
                            @Override
                            public void onResponse(OrganizationResponse organizationResponse) {
                                // The view is refreshed only when user_info or sublist is
                                // non-empty, so a department with neither leaves the view as it
                                // is. result and result.data are used without null checks, so the
                                // response has to include them.
                                if ((organizationResponse.result.data.user_info != null && organizationResponse.result.data.user_info.size() > 0) ||
                                        (organizationResponse.result.data.sublist != null && organizationResponse.result.data.sublist.size() > 0)) {
                                    OrganizationInfo info = new OrganizationInfo(organizationResponse.result.data);
                                    getView().refreshMembers(info);
                                }
                            }
                        })
        );
    }
}
