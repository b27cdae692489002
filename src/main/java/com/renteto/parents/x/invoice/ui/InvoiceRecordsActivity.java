/*
 * Lists invoice records in a pull-to-refresh, load-more list, while the presenter keeps track of
 * the paging. onViewCreated wires the refresh and load-more gestures to the presenter and starts
 * the first load. The presenter answers through fillInvoiceRecords, refreshCompleted,
 * displayEmptyPage, displayErrorPage or displayNoMoreTip. The adapter is created with the first
 * batch and is then either replaced or appended to, depending on isRefresh. Tapping a row opens
 * the detail screen for that record's invoice_id.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.InvoiceRecordsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.adapter.InvoiceRecordsAdapter;
import com.renteto.parents.x.invoice.presenter.InvoiceRecordsPresenter;
import com.renteto.parents.x.invoice.view.InvoiceRecordsView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

import java.util.List;

public class InvoiceRecordsActivity extends BaseMvpStatusActivity<InvoiceRecordsView, InvoiceRecordsPresenter> implements InvoiceRecordsView {
    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, InvoiceRecordsActivity.class);
        source.startActivity(intent);
    }

    private RecyclerView invoiceRecordsView;
    private SwipeToLoadLayout swipeToLoader;
    private InvoiceRecordsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_records;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter(getString(R.string.title_invoice_records));
    }

    @Override
    protected void onRetryClick() {
        // The retry button on the error page hands the reload to the presenter instead of calling
        // the initial load again.
        _presenter.refreshAfterError();
    }

    @Override
    public void refreshCompleted() {
        // Both flags are cleared, so a single callback ends the spinner of whichever gesture
        // started the request.
        swipeToLoader.setRefreshing(false);
        swipeToLoader.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText(getString(R.string.text_empty_invoice_records));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void displayNoMoreTip() {
        // The snackbar is anchored to the swipe layout, which gives it a parent to attach to.
        Snackbar.make(swipeToLoader, R.string.toast_no_more_invoice_records, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected InvoiceRecordsPresenter createPresenter() {
        return new InvoiceRecordsPresenter();
    }

    @Override
    protected void onViewCreated() {
        setEmptyIcon(R.mipmap.ic_empty_invoice_course);
        // The SwipeToLoadLayout library looks for its scrolling child under the id swipe_target,
        // so this id cannot be renamed freely.
        invoiceRecordsView = (RecyclerView) findViewById(R.id.swipe_target);
        swipeToLoader = (SwipeToLoadLayout) findViewById(R.id.swipeToLoader);
        swipeToLoader.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
        swipeToLoader.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        invoiceRecordsView.setLayoutManager(manager);
        // The first load comes from here; the gesture listeners above only cover later refresh and
        // paging.
        _presenter.loadInvoiceRecords();
    }

    @Override
    public void fillInvoiceRecords(List<InvoiceRecordsResponse.Result.InvoiceRecord> records, boolean isRefresh) {
        // Content is shown on every fill, so data arriving after an empty or error page replaces
        // that page.
        statusLayoutManager.showContent();
        // The first batch always creates the adapter, whatever isRefresh says; only later batches
        // choose between replacing the list (refresh) and appending to it (appendRefresh).
        if (adapter == null) {
            adapter = new InvoiceRecordsAdapter(records);
            invoiceRecordsView.setAdapter(adapter);
            adapter.setOnItemClickCallback(new SimpleRVAdapter.OnItemClickCallback<InvoiceRecordsResponse.Result.InvoiceRecord>() {
                @Override
                public void onItemClicked(InvoiceRecordsResponse.Result.InvoiceRecord record, int pos) {
                    InvoiceDetailActivity.startFrom(visitActivity(), record.invoice_id);
                }
            });
        } else {
            if (isRefresh) {
                adapter.refresh(records);
            } else {
                adapter.appendRefresh(records);
            }
        }
    }
}
