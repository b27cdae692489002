/*
 * Lists the parent's courses that can be withdrawn from, paging them through QuitApplyPresenter
 * into a QuitApplyAdapter shown in a pull-to-refresh ListView. Every load sends the parent id and
 * the fixed value REQ_APPLY_QUIT. Results come back through the QuitApplyView callbacks:
 * refreshRefundList fills or extends the list, refreshCompleted stops the spinners, and the
 * display methods switch to the empty, error or no-more state. A row action either opens
 * ApplyRefundActivity for the chosen order or shows a dialog that leads through a permission check
 * to a phone call. The list is reloaded from the first page on every resume.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.mine.adapter.QuitApplyAdapter;
import com.renteto.parents.x.ui.mine.presenter.QuitApplyPresenter;
import com.renteto.parents.x.ui.mine.view.QuitApplyView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

import java.util.List;

/**
 * 退班申请
 */
public class QuitApplyActivity extends BaseMvpStatusActivity<QuitApplyView, QuitApplyPresenter> implements QuitApplyView{
    /**
     * Launches through the shared LauncherManager instead of calling startActivity directly.
     */
    public static void startFrom(Activity context) {
        Intent intent = new Intent(context, QuitApplyActivity.class);
        LauncherManager.launcher.launch(context, intent);
    }

    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quit_apply;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("退班申请");
    }

    /**
     * Both gestures use the current parent id and the same fixed value: a pull restarts from the
     * first page, and a load-more asks for the next page.
     */
    @Override
    protected void onViewCreated() {
        //初始化默认无数据状态
        setEmptyIcon(R.mipmap.icon_empty_order);
        //设置刷新接口
        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(RenteToParent.getParentId(), REQ_APPLY_QUIT);
            }
        });
        //设置加载更多接口
        stl_load_more.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(RenteToParent.getParentId(), REQ_APPLY_QUIT);
            }
        });
    }

    /**
     * Repeats the same first-page request that onResume makes.
     */
    @Override
    protected void onRetryClick() {
        //网络异常时, 点击刷新
        getOrderRefundList();
    }

    @Override
    protected QuitApplyPresenter createPresenter() {
        return new QuitApplyPresenter();
    }

    /**
     * The first delivery builds the adapter and adds the header view. After that, isRefresh
     * decides whether the new page replaces the list or is appended to it.
     */
    @Override
    public void refreshRefundList(List<OrderRefundListResponse.ResultBean.DataBean> response, boolean isRefresh) {
        // Runs on every delivery so that an earlier empty or error page is replaced by the list.
        stl_load_more.setVisibility(View.VISIBLE);
        statusLayoutManager.showContent();
        // For example, the first result of 10 rows creates the adapter. A later pull-to-refresh
        // result of 10 rows replaces them, while a load-more result of 10 rows brings the list to
        // 20.
        if (quitApplyAdapter == null) {
            View headView = View.inflate(visitActivity(),R.layout.refund_apply_head,null);
            quitApplyAdapter = new QuitApplyAdapter(response, actions);
            swipeTarget.setAdapter(quitApplyAdapter);
            swipeTarget.addHeaderView(headView);
        } else if (isRefresh) {
            quitApplyAdapter.refresh(response);
        } else {
            quitApplyAdapter.appendRefresh(response);
        }
    }

    /**
     * Clears both flags whichever gesture started the load, so the spinner stops after either a
     * refresh or a load-more.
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
        // The empty text is set after switching to the empty page, so the empty page shows this
        // screen's own message.
        setEmptyText(getString(R.string.toast_empty_refund_apply));
    }

    @Override
    public void displayNoMoreTips() {
        //无更多数据提示
        Snackbar.make(stl_load_more,R.string.toast_no_more_data,Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void displayErrorPage() {
        //网络错误使用错误页面
        statusLayoutManager.showNetWorkError();
    }
    /**
     * The fixed second argument for every presenter load from this screen.
     */
    private static final int REQ_APPLY_QUIT = 5;
    /**
     * Stays null until the first result arrives; refreshRefundList relies on this to choose
     * between creating the adapter and updating it.
     */
    private QuitApplyAdapter quitApplyAdapter;
    /**
     * 获取课程退课申请列表
     */
    public void getOrderRefundList() {
        // Always asks for the first page, so both a resume and a retry reset the list to page one.
        _presenter.refresh(RenteToParent.getParentId(),REQ_APPLY_QUIT);
    }

    /**
     * Reloading here as well as after creation keeps the list current when the user returns, for
     * example from ApplyRefundActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOrderRefundList();
    }

    //退课适配器的点击事件
    private QuitApplyAdapter.QuitApplyActions actions = new QuitApplyAdapter.QuitApplyActions() {
        // Passes the order id, the id list and the order type unchanged to ApplyRefundActivity.
        @Override
        public void quitApply(String orderId, List<String> orderIds,String orderType) {
            ApplyRefundActivity.startFrom(visitActivity(),orderId,orderIds,orderType);
        }

        @Override
        public void callServicePhone() {
            callPhoneDialog();
        }
    };
    /**
     * Built on the first call to callPhoneDialog and reused afterwards.
     */
    private SimpleTipDialog dialog;
    /**
     * Touching outside the dialog does not cancel it, so only its two buttons close it. The right
     * button leads to a call only through requestPermission.
     */
    public void callPhoneDialog() {
        if (dialog == null) {
            //电话对话框
            dialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg("抱歉，该课程无法退班，如有疑问可联系校方客服人员。")
                    .title("提示")
                    .leftButtonText("取消")
                    .rightButtonText("联系客服")
                    .canceledOnTouchOutSide(false)
                    .delegate(new SimpleTipDialog.Delegate() {
                        @Override
                        public void onLeftClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // The call starts immediately if CALL_PHONE is already granted.
                            // Otherwise it starts later from onRequestPermissionsResult, if the
                            // user grants the request.
                            requestPermission();
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    })
                    .create();
        }
        dialog.show();
    }
    //申请拨打电话权限
    private static final int PERMISSION_REQUEST_CODE_CALL_PHONE = 100;
    /**
     * From API 23 onward CALL_PHONE is a runtime permission and has to be checked first. On older
     * versions it is granted at install, so the call starts directly.
     */
    private void requestPermission(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            int result = ContextCompat.checkSelfPermission(visitActivity(), Manifest.permission.CALL_PHONE);
            if(result!= PackageManager.PERMISSION_GRANTED){
                //申请CALL_PHONE权限
                ActivityCompat.requestPermissions(visitActivity(),new String[]{Manifest.permission.CALL_PHONE},PERMISSION_REQUEST_CODE_CALL_PHONE);
            }else{
                callPhone();
            }
        }else{
            callPhone();
        }
    }
    /**
     * Only request code 100 is handled here. An empty result array, which happens when the request
     * is interrupted, or a denial leads to no call. All other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case PERMISSION_REQUEST_CODE_CALL_PHONE:
                if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    callPhone();
                }
                break;
            default:super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    /**
     * ACTION_CALL places the call without the dialer's confirmation, which is why the CALL_PHONE
     * permission is needed. The number comes from AppInitialize.initContactPhone.
     */
    private void callPhone() {
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+ AppInitialize.initContactPhone()));
        startActivity(intent);
    }
}
