/*
 * Keeps a per-owner search history in the local greenDAO database for the search screen.
 * loadSearchHistory reads it through RxHelper and displays it, addHistory saves one entry, and
 * clearHistory deletes entries. All three use the allType field as the entry type, so a caller
 * sets allType before calling them to work on one category of history.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.dao.SearchHistoryDao;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.x.ui.homepage.view.SearchView;
import com.renteto.parents.x.utils.RxHelper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;

import rx.functions.Action1;

public class SearchPresenter extends BasePresenter<SearchView> {
    /**
     * Type written on new entries and used to filter loads and deletes. It is 0 unless a caller
     * changes it.
     */
    public int allType = 0;

    public void loadSearchHistory(String owner) {
        addSubscription(RxHelper.loadSearchHistory(allType, owner, false)
                .subscribe(new Action1<List<SearchHistory>>() {
                    @Override
                    public void call(List<SearchHistory> histories) {
                        getView().displaySearchHistories(histories);
                    }
                }));
    }

    public void addHistory(String id, String input, String owner) {
        SearchHistory sh = new SearchHistory();
        sh.setCondition(input);
        // The entry records its creation time in epoch milliseconds and a login flag of 1 or 0
        // from the current login state.
        sh.setCreatedTime(new Date().getTime());
        sh.setLoginFlag(RenteToParent.hasLogined() ? 1 : 0);
        sh.setOwner(owner);
        sh.setType(allType);
        sh.setId(id);
        // A save failure is only printed, and the caller gets no signal.
        try {
            DbTools.getSearchHistoryHelper().save(sh);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearHistory(String owner) {
        SearchHistoryDao dao = DbCoreManager.getDaoSession().getSearchHistoryDao();
        // Deletes every row whose type is allType and whose owner matches, leaving other owners'
        // and types' history in place. The delete runs without detaching entities already held in
        // the DAO session's identity scope.
        DeleteQuery<SearchHistory> deleteQuery = dao.queryBuilder()
                .where(SearchHistoryDao.Properties.Type.eq(allType),
                        SearchHistoryDao.Properties.Owner.eq(owner))
                .buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }
}
