package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Keyword search screen: shows the stored search history.
 */
public interface SearchView extends BaseView {
    void displaySearchHistories(List<SearchHistory> histories);
}
