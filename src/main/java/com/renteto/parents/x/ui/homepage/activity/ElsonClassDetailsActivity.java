/*
 * Shows one class order: a header of course details plus a list of its lessons, reloaded by
 * pull-to-refresh. startFrom puts the order id into the Intent, and initView reads it back, builds
 * the list and header, and asks the presenter for the order. The presenter answers through the
 * view callbacks: refreshData on success, or the empty or error page otherwise. Every reload,
 * whether first load, pull-to-refresh or retry, calls getClassOrderInfo with the same stored
 * orderId.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ClassOrderInfoResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.ElsonClassDetailsAdapter;
import com.renteto.parents.x.ui.homepage.presenter.ElsonClassDetailsPresenter;
import com.renteto.parents.x.ui.homepage.view.ElsonClassAdapterView;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.bumptech.glide.request.RequestOptions;

public class ElsonClassDetailsActivity extends BaseMvpStatusActivity<ElsonClassAdapterView,ElsonClassDetailsPresenter> implements ElsonClassAdapterView{
    /**
     * Not private, so the binder in this package can assign these fields directly.
     */
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private ElsonClassDetailsAdapter adapter;
    private ImageView ivLessonTeacher;
    private ImageView ivClassTeacher;
    private TextView classBanTeacherName;
    private TextView classTeacherName;
    private TextView tvGuoQi;
    private TextView tvDaibu;
    private TextView tvXiaoHao;
    private TextView tvClassDate;
    private TextView tvClassName;
    private TextView classStatus;
    private TextView status;
    private String orderId;

    public ElsonClassDetailsActivity() {
    }

    /**
     * The extra key "orderID" must match the key initView reads, or orderId will be null.
     */
    public static void startFrom(Activity context, String orderId) {
        Intent intent = new Intent(context, ElsonClassDetailsActivity.class);
        intent.putExtra("orderID", orderId);
        LauncherManager.launcher.launch(context, intent);
    }
    @Override
    protected void initTitleBar() {
        setTitleCenter("课程学习");
    }

    @Override
    protected void onRetryClick() {
        // Retrying from the error page reloads the same order that initView stored.
        _presenter.getClassOrderInfo(orderId);

    }

    @Override
    protected ElsonClassDetailsPresenter createPresenter() {
        return new ElsonClassDetailsPresenter();
    }

    /**
     * initView must run here, after the views are bound, because it uses swipeTarget and
     * swipeToLoadLayout right away.
     */
    @Override
    protected void onViewCreated() {
        initTitleBar();
        initView();
    }

    /**
     * Fills the header views that initView found and hands the lessons to the adapter; it leaves
     * the refresh spinner alone, so refreshCompleted is a separate call.
     */
    @Override
    public void refreshData(ClassOrderInfoResponse.ResultBean response) {
        // Switches from the empty or error state back to the content, so a retry that succeeds
        // shows the data again.
        statusLayoutManager.showContent();
        swipeTarget.setVisibility(View.VISIBLE);
        status.setText(response.status_name);
        classStatus.setText(response.course_attribute_name);
        tvClassName.setText(response.goods_name);
        // Joins the two dates with a hyphen, so open_date "A" and end_date "B" show as "A-B".
        tvClassDate.setText(response.open_date+"-"+response.end_date);
        tvXiaoHao.setText(response.used_hours);
        tvDaibu.setText(response.wait_supplement_hours);
        tvGuoQi.setText(response.overdue_hours);
        classTeacherName.setText(response.teacher_name);
        classBanTeacherName.setText(response.headmaster_teacher_name);
        // The same default teacher image serves as both placeholder and error image, so a missing
        // photo URL still shows a picture.
        GlideUtil.load(visitActivity(), response.teacher_photo, ivLessonTeacher,
                new RequestOptions().error(R.mipmap.ic_default_teacher).placeholder(R.mipmap.ic_default_teacher));
        GlideUtil.load(visitActivity(), response.headmaster_teacher_photo, ivClassTeacher,
                new RequestOptions().error(R.mipmap.ic_default_teacher).placeholder(R.mipmap.ic_default_teacher));
        adapter.refresh(response.lession_info);
    }

    /**
     * Stops both the load-more and the refresh indicator, since the callback does not say which
     * gesture started the load.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText(CPResourceUtil.getString(visitActivity(),R.string.text_no_data));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Order matters here: the adapter must exist before the header is attached to it, and the
     * header views must be found before the first load, whose result refreshData writes into them.
     */
    private void initView() {
        orderId = getIntent().getStringExtra("orderID");
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ElsonClassDetailsAdapter();
        swipeTarget.setAdapter(adapter);
        // The RecyclerView is passed only to supply layout params, and attachToRoot is false
        // because the adapter shows the header as its own item.
        View inflate = LayoutInflater.from(visitActivity()).inflate(R.layout.elson_class_detail_head, swipeTarget, false);
        classStatus = (TextView) inflate.findViewById(R.id.classStatus);
        status = (TextView) inflate.findViewById(R.id.status);
        ivLessonTeacher = (ImageView) inflate.findViewById(R.id.ivLessonTeacher);
        ivClassTeacher = (ImageView) inflate.findViewById(R.id.ivClassTeacher);
        tvClassName = (TextView) inflate.findViewById(R.id.tvClassName);
        tvClassDate = (TextView) inflate.findViewById(R.id.tvClassDate);
        tvXiaoHao = (TextView) inflate.findViewById(R.id.tvXiaoHao);
        tvDaibu = (TextView) inflate.findViewById(R.id.tvDaibu);
        tvGuoQi = (TextView) inflate.findViewById(R.id.tvGuoQi);
        classTeacherName = (TextView) inflate.findViewById(R.id.classTeacherName);
        classBanTeacherName = (TextView) inflate.findViewById(R.id.classBanTeacherName);
        adapter.setHeaderView(inflate);
        // A pull-to-refresh reloads the whole order instead of paging, so each response replaces
        // the header and the lesson list.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.getClassOrderInfo(orderId);
            }
        });
        setEmptyIcon(R.mipmap.icon_empty_course);
        setEmptyIcon(R.mipmap.icon_empty_order);
         _presenter.getClassOrderInfo(orderId);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_elson_class_details;
    }
}
