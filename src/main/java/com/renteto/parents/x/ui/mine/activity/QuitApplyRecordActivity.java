/*
 * Shows the parent's withdrawal application records in a paged pull-to-refresh list, filtered by a
 * status chosen from a popup below the title bar. quitStatus holds the current filter. It starts
 * at 0 and is passed with the parent id to every presenter load. Results return through the
 * QuitApplyRecordView callbacks, which create or update a QuitApplyRecordAdapter or switch to the
 * empty, error or no-more state. A row can open its detail screen or, after a confirm dialog,
 * cancel its application. When the cancel result arrives, the list reloads with the same filter.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.QuitApplyRecordAdapter;
import com.renteto.parents.x.ui.mine.presenter.QuitApplyRecordPresenter;
import com.renteto.parents.x.ui.mine.view.QuitApplyRecordView;
import com.renteto.parents.x.ui.mine.widget.ApplyRefundStatusWindow;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

import java.util.List;

/**
 * 退班申请记录
 */
public class QuitApplyRecordActivity extends BaseMvpStatusActivity<QuitApplyRecordView, QuitApplyRecordPresenter> implements QuitApplyRecordView {
    public static void startFrom(Activity context) {
        Intent intent = new Intent(context, QuitApplyRecordActivity.class);
        LauncherManager.launcher.launch(context, intent);
    }

    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;
    private QuitApplyRecordAdapter quitApplyAdapter;
    /**
     * Holds the service number of the row most recently asked to be cancelled. The dialog and its
     * delegate are created only once, so the delegate reads this field when the button is clicked.
     */
    private String deleteServiceNum;
    private SimpleTipDialog deleteApplyTipDialog;
    /**
     * The filter used before the user picks one, and the value sent with every later load until a
     * new status is selected.
     */
    private int quitStatus = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quit_apply_record;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("申请记录");
    }

    @Override
    protected void setTitleRightText(String title) {
        super.setTitleRightText(title);
    }

    /**
     * Registers the gestures and the filter button, then loads the first page. Unlike
     * QuitApplyActivity, the load happens only here and not on resume, so coming back from a
     * detail screen does not reload the list.
     */
    @Override
    protected void onViewCreated() {
        //初始化默认无数据状态
        setEmptyIcon(R.mipmap.icon_empty_order);
        //标题右侧筛选按钮
        setTitleRightText("筛选");

        //设置刷新接口
        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(RenteToParent.getParentId(), quitStatus);
            }
        });
        //设置加载更多接口
        stl_load_more.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(RenteToParent.getParentId(), quitStatus);
            }
        });
        // The status popup is created on the first tap and reused afterwards.
        getRightTitleButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyRefundStatusWindow == null) {
                    //退费状态筛选弹窗
                    applyRefundStatusWindow = new ApplyRefundStatusWindow(visitActivity(), new ApplyRefundStatusWindow.OnApplyRefundStatusListener() {
                        @Override
                        public void onStatusSelect(int status) {
                            // The choice is stored before reloading so that later pull-to-refresh
                            // and load-more requests keep using the same filter.
                            quitStatus = status;
                            getRefundRecord(status);
                        }
                    });
                }
                // The popup is shown with bottom gravity in the window of the toolbar.
                applyRefundStatusWindow.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
            }
        });
        //获取申请记录的列表
        getRefundRecord(quitStatus);
    }

    /**
     * A retry keeps the current filter.
     */
    @Override
    protected void onRetryClick() {
        //获取申请记录的列表
        getRefundRecord(quitStatus);
    }

    @Override
    protected QuitApplyRecordPresenter createPresenter() {
        return new QuitApplyRecordPresenter();
    }

    /**
     * 获取退课申请记录列表
     */
    public void getRefundRecord(int status) {
        // Always asks for the first page. It does not change quitStatus, so a caller passing a new
        // status must also store that status for paging to stay consistent.
        _presenter.refresh(RenteToParent.getParentId(), status);
    }

    /**
     * Stops both spinners whichever gesture started the load.
     */
    @Override
    public void refreshCompleted() {
        stl_load_more.setLoadingMore(false);
        stl_load_more.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        //无数据使用空白页
        statusLayoutManager.showEmptyData();
        setEmptyText(getString(R.string.toast_empty_refund_record));
    }

    @Override
    public void displayNoMoreTips() {
        //无更多数据提示
        Snackbar.make(stl_load_more, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void displayErrorPage() {
        //网络错误使用错误页面
        statusLayoutManager.showNetWorkError();
    }

    //退课申请详情适配器的点击事件回调
    private QuitApplyRecordAdapter.QuitApplyDetailsActions actions = new QuitApplyRecordAdapter.QuitApplyDetailsActions() {
        @Override
        public void toApplyDetails(String service_number) {
            ApplyRefundDetailActivity.startFrom(visitActivity(),service_number);
        }

        // Asks for confirmation before cancelling, and does not cancel directly.
        @Override
        public void cancelApply(String service_num) {
            displayDeleteApplyTipDialog(service_num);
        }
    };

    /**
     * The service number is stored before the dialog is shown, so a reused dialog acts on the
     * latest row. For example, if the user opens the dialog for row A and dismisses it, then asks
     * to cancel row B, the same dialog cancels B.
     */
    private void displayDeleteApplyTipDialog(String service_num) {
        deleteServiceNum = service_num;
        if (deleteApplyTipDialog == null) {
            deleteApplyTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_cancel_apply_refund))
                    .leftButtonText(getString(R.string.text_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // The dialog is closed before the cancel request is sent. The result
                            // arrives later through provideEditApplyStatus.
                            dialog.dismiss();
                            _presenter.cancelApplyRefund(deleteServiceNum);
                        }
                    })
                    .create();
            deleteApplyTipDialog.show();
        } else {
            deleteApplyTipDialog.show();
        }
    }

    //退费状态筛选弹窗
    private ApplyRefundStatusWindow applyRefundStatusWindow;

    /**
     * Same create, replace or append rule as the withdrawal list, decided by whether the adapter
     * exists and by isRefresh, but without a header view.
     */
    @Override
    public void refreshRefundRecordList(List<OrderRefundRecordListResponse.ResultBean.DataBean> response, boolean isRefresh) {
        stl_load_more.setVisibility(View.VISIBLE);
        statusLayoutManager.showContent();
        if (quitApplyAdapter == null) {
            quitApplyAdapter = new QuitApplyRecordAdapter(response, actions);
            swipeTarget.setAdapter(quitApplyAdapter);
        } else if (isRefresh) {
            quitApplyAdapter.refresh(response);
        } else {
            quitApplyAdapter.appendRefresh(response);
        }
    }

    /**
     * Shows the server message, then reloads the first page with the current filter so the
     * cancelled record shows its new state.
     */
    @Override
    public void provideEditApplyStatus(String message) {
        toastMsg(message);
        //取消申请后重新刷新列表
        getRefundRecord(quitStatus);
    }
}
