/*
 * Callback that delivers the professions for the exam choice.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.FirstLevelResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 选择考级的专业
 */
public interface FirstLevelView extends BaseView {

    /**
     * Despite the name refreshArea, this call takes the professions as one list.
     */
    void refreshArea(List<FirstLevelResponse.ResultBean.Profession> professions);
}
