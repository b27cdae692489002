/*
 * Shows one student's attendance records for one course. onViewCreated reads four extras written
 * by startFrom and, with the current parent id, builds the presenter request; onRetryClick sends
 * the same request again. The reply arrives in refreshAttendanceDetails, which shows the list or
 * the empty state through statusLayoutManager, while displayErrorPage shows the network error
 * state. initTitleBar sets the title and the empty-state icon and text.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.AttendanceDetailsAdapter;
import com.renteto.parents.x.ui.timetable.presenter.AttendanceDetailsPresenter;
import com.renteto.parents.x.ui.timetable.view.IAttendanceDetailsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

/**
 * desc   : 考勤详情
 */

public class AttendanceDetailsActivity extends BaseMvpStatusActivity<IAttendanceDetailsView, AttendanceDetailsPresenter> implements IAttendanceDetailsView {
    private AttendanceDetailsAdapter adapter;
    @Bind(R.id.rcyAttendance)
    RecyclerView rcyAttendance;
    private String courseName;
    private String goodsId;
    private String studentId;
    private String merchant_id;

    /**
     * The parameter order is course name, student id, goods id, merchant id, which differs from
     * the order the extras are written, so callers must pass studentId second.
     */
    public static void startFrom(Activity context,
                                 String course_name,
                                 String studentId,
                                 String goods_id,
                                 String merchant_id) {
        Intent intent = new Intent(context, AttendanceDetailsActivity.class);
        intent.putExtra("COURSE_NAME", course_name);
        intent.putExtra("GOODS_ID", goods_id);
        intent.putExtra("STUDENT_ID", studentId);
        intent.putExtra("MERCHANT_ID", merchant_id);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected void onViewCreated() {
        courseName = getIntent().getStringExtra("COURSE_NAME");
        goodsId = getIntent().getStringExtra("GOODS_ID");
        studentId = getIntent().getStringExtra("STUDENT_ID");
        merchant_id = getIntent().getStringExtra("MERCHANT_ID");
        rcyAttendance.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttendanceDetailsAdapter(this);
        rcyAttendance.setAdapter(adapter);
        // Runs after courseName has been read, because the title is built from it: a course named
        // "Piano" gives "Piano-考勤".
        initTitleBar();
        _presenter.getAttendanceDetails(RenteToParent.getParentId(), goodsId, studentId, merchant_id);
    }

    @Override
    public void refreshAttendanceDetails(AttendanceDetailsResponse response) {
        // Content is shown first and then replaced by the empty state when the list has no rows;
        // response.result.data must not be null.
        statusLayoutManager.showContent();
        if (!response.result.data.isEmpty()) {
            adapter.setData(response.result.data);
        } else {
            statusLayoutManager.showEmptyData();
        }
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter(courseName + "-考勤");
        setEmptyIcon(R.mipmap.attendance_empty);
        setEmptyTextNormal("暂时没有该孩子的考勤");
    }

    @Override
    protected void onRetryClick() {
        // Retry repeats the same request with the ids kept from the launching intent and the
        // current parent id.
        _presenter.getAttendanceDetails(RenteToParent.getParentId(), goodsId, studentId, merchant_id);
    }

    @Override
    protected AttendanceDetailsPresenter createPresenter() {
        return new AttendanceDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_details;
    }
}
