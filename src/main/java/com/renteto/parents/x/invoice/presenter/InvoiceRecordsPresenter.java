/*
 * Pages through invoice records ten at a time. loadInvoiceRecords (with a progress dialog) and
 * refresh both restart at page 1, and loadNextPage asks for page + 1. Each non-empty response
 * updates page, loaded and total, which loadNextPage checks so it stops once total rows are shown.
 * Page-1 outcomes drive the empty and error pages; later pages only add rows or show a no-more
 * tip.
 */
package com.renteto.parents.x.invoice.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.InvoiceRecordsParams;
import com.renteto.parents.api.response.InvoiceRecordsResponse;
import com.renteto.parents.x.invoice.view.InvoiceRecordsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 开票记录:按页取,第一页替换列表,后续页追加;取完 total 条后不再请求
 */
public class InvoiceRecordsPresenter extends BasePresenter<InvoiceRecordsView> {
    private static final int PAGE_SIZE = 10;

    /**
     * 已显示的页数与条数
     */
    private int page = 0;
    /**
     * loaded counts the rows shown so far; total is the server's count from the latest non-empty
     * page.
     */
    private int loaded = 0;
    private int total = 0;

    public void loadInvoiceRecords() {
        getView().processingDialog();
        loadPage(1);
    }

    public void refresh() {
        loadPage(1);
    }

    public void refreshAfterError() {
        // Goes through loadInvoiceRecords so the progress dialog appears again.
        loadInvoiceRecords();
    }

    public void loadNextPage() {
        // page > 0 means a page has loaded. For example, with total 23, after pages 1 to 3 loaded
        // is 23, so a fourth request is skipped and the indicator stops.
        if (page > 0 && loaded >= total) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
            return;
        }
        // With page still 0 (nothing loaded yet), this requests page 1.
        loadPage(page + 1);
    }

    private void loadPage(final int currPage) {
        InvoiceRecordsParams params = new InvoiceRecordsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .currPage(currPage)
                .pageSize(PAGE_SIZE)
                .build();
        addSubscription(RequestClient.loadInvoiceRecords(params)
                .subscribe(new SimpleResponseObserver<InvoiceRecordsResponse>() {
                    @Override
                    public void onResponse(InvoiceRecordsResponse response) {
                        // A null result, null data and an empty list all count as empty.
                        boolean empty = response.result == null || response.result.data == null || response.result.data.isEmpty();
                        if (empty) {
                            if (currPage == 1) {
                                // Counters are reset on an empty first page, so a later
                                // loadNextPage starts again from page 1.
                                page = 0;
                                loaded = 0;
                                getView().displayEmptyPage();
                            } else {
                                getView().displayNoMoreTip();
                            }
                            return;
                        }
                        total = response.result.total;
                        page = currPage;
                        // Page 1 restarts the count and later pages add to it: 10, then 20, then
                        // 23 when total is 23.
                        loaded = currPage == 1 ? response.result.data.size() : loaded + response.result.data.size();
                        getView().fillInvoiceRecords(response.result.data, currPage == 1);
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // A failed later page keeps the shown list and falls back to the base
                        // handling. A failed first page replaces the list with the error page.
                        if (currPage == 1) {
                            getView().displayErrorPage();
                        } else {
                            super.onResponseFail(message);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        // Here the base handling runs for every page, and a failed page 1 also
                        // shows the error page.
                        super.onResponseStatusFail(code, message);
                        if (currPage == 1) {
                            getView().displayErrorPage();
                        }
                    }

                    @Override
                    public void onNextFinally() {
                        // Stops the refresh or load-more indicator if the view is still attached.
                        if (isViewAttaching()) getView().refreshCompleted();
                    }
                }));
    }
}
