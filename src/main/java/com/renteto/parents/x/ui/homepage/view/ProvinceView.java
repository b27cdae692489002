package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Province picker: shows the provinces of the area tree loaded from the server.
 */
public interface ProvinceView extends BaseView {

    void refreshArea(List<AreaResponse.AreaBean.Province> provinces);
}
