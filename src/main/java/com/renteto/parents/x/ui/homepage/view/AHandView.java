package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.RollRenewalResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * 续费: the child's courses that can be renewed, paged.
 */
public interface AHandView extends BaseRefreshableView {
    void refreshRollRenewalList(List<RollRenewalResponse.ResultBean.Renewal> renewals, boolean refresh);

    void providerCouponCount(int count);
}
