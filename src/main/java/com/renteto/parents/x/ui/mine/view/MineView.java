package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Callbacks to the mine page templates: the parent's details, the page's function grid, the
 * allied-school entry and the balance.
 */
public interface MineView extends BaseView {

    /**
     * The parent's details in RenteToParent have been refreshed.
     */
    void fillParentInfo();

    void refreshConfig(List<FunctionSetResponse.ResultBean.PageFunction> pageFunctions);

    /**
     * The parent belongs to more than one allied school.
     */
    void showAlliedSchool();

    void setBalances(String balances);
}
