/*
 * Declares an order screen driven by MyOrdersPresenter through the MyOrdersView callbacks, with
 * view fields bound from activity_nonpayment_order. startFrom packs a status and an initial
 * position into an Arguments object and sends it as an intent extra under PARCELABLE_ARGUMENTS.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.QueryRetractCourseDetailResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.MyOrdersPresenter;
import com.renteto.parents.x.ui.mine.view.MyOrdersView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.io.Serializable;
import java.util.List;

public class NonPaymentOrderActivity extends BaseMvpActivity<MyOrdersView, MyOrdersPresenter> implements MyOrdersView {

  /**
   * Field types must match the views in the layout, because the binder casts each lookup to the
   * declared type and fails otherwise.
   */
  @Bind(R.id.toolbar)
  ToolbarWrapper toolbar;
  @Bind(R.id.tabIndicator)
  TabLayout      tabIndicator;
  @Bind(R.id.emptyPage)
  EmptyPageLayout emptyPage;
  @Bind(R.id.ivArrow)
  ImageView   ivArrow;
  @Bind(R.id.gifRunner)
  ImageView   gifRunner;
  @Bind(R.id.tvRefresh)
  TextView    tvRefresh;
  @Bind(R.id.swipe_target)
  ListView swipeTarget;
  @Bind(R.id.progressbar)
  ProgressBar progressbar;
  @Bind(R.id.ivSuccess)
  ImageView   ivSuccess;
  @Bind(R.id.tvLoadMore)
  TextView    tvLoadMore;
  @Bind(R.id.swipeToLoadLayout)
  SwipeToLoadLayout swipeToLoadLayout;


  public static void startFrom(Activity activity, int initPosition, int status) {
    // The constructor takes status first and initPosition second, the reverse of this method's
    // parameters, so startFrom(a, 2, 5) stores status 5 and initPosition 2.
    Arguments arguments = new Arguments(status, initPosition);
    Intent intent = new Intent(activity, NonPaymentOrderActivity.class);
    // Arguments is Serializable, so this call uses the Serializable overload of putExtra despite
    // the key's name; a reader must use getSerializableExtra with the same key.
    intent.putExtra("PARCELABLE_ARGUMENTS", arguments);
    activity.startActivity(intent);
  }

  @Override
  protected MyOrdersPresenter createPresenter() {
    return new MyOrdersPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_nonpayment_order;
  }

  @Override
  protected void onViewCreated() {
  }


  /**
   * Plain holder for the two launch values. It must stay Serializable for the putExtra call in
   * startFrom to compile.
   */
  public static class Arguments implements Serializable {
    public int status;
    public int initPosition;

    public Arguments(int status, int initPosition) {
      this.status = status;
      this.initPosition = initPosition;
    }
  }

  @Override
  public void refreshCompleted() {

  }

  @Override
  public void displayEmptyPage() {

  }

  @Override
  public void displayErrorPage() {

  }

  @Override
  public void displayNoMoreTip() {

  }

  @Override
  public void displayFilterWindows(List<StudentsResponse.Student> children) {

  }

  @Override
  public void fillParentOrders(List<ParentOrdersResponse.Result.ParentOrder> parentOrders, int orderTimeOut, boolean clear) {

  }

  @Override
  public void notifyOrderDeleteSuccess() {

  }

  @Override
  public void notifyOrderCancelSuccess() {

  }

  @Override
  public void displayRetractCourseDetail(List<QueryRetractCourseDetailResponse.Result.RetractDetail> result, String propertyNum) {

  }

  @Override
  public void refreshOrder() {

  }

  @Override
  public void provideSingatrueInfo(String subOrderId) {

  }
}
