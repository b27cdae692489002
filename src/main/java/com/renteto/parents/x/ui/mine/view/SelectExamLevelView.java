/*
 * Callbacks for an exam-level picker: it receives the list of levels to fill in, or it shows an
 * empty or error page.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.SelectLevelResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 选择考级级别
 */
public interface SelectExamLevelView extends BaseView {

    void fillLevel(List<SelectLevelResponse.ResultBean.Level> levels);

    void displayEmptyPage();

    void displayErrorPage();
}
