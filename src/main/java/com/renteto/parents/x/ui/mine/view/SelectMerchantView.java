/*
 * Callbacks for a brand picker: it receives the brand list, shows empty or error pages, and is
 * told when the update succeeds.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.BrandResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface SelectMerchantView extends BaseView {

    void provideMerchantInfo(List<BrandResponse.ResultBean.Brand> brands);

    void showEmptyPage();

    void showErrorPage();

    void updateMerchantSucess();
}
