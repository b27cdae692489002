/*
 * Gives the search_history table the shared BaseDbHelper calls, keyed by each row's String id.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.dao.SearchHistoryDao;

public class SearchHistoryHelper extends BaseDbHelper<SearchHistory, String> {
    public SearchHistoryHelper(SearchHistoryDao dao) {
        super(dao);
    }
}
