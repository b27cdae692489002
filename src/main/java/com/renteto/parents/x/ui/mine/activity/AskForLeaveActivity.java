/*
 * Lets a parent ask for leave from lessons of one course, identified by goodsId. On view creation
 * it reads the GOODS_ID extra and asks the presenter for course details, which return through
 * refreshArtDetails to fill the header. Tapping the course row opens SelectLeaveCourseActivity,
 * and its result in onActivityResult yields the selected lessons, their count, comma-joined lesson
 * ids and first and last open dates. Submit sends these with the trimmed remark to the presenter,
 * and a successful reply in providerAddLeaveStatus opens the leave record list and closes this
 * screen.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.AddLeaveResponse;
import com.renteto.parents.api.response.ArtDetailsResponse;
import com.renteto.parents.api.response.LeaveClassResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.AskLeavePresenter;
import com.renteto.parents.x.ui.homepage.view.AskLeaveView;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.utils.Constants;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * desc   : 请假
 */

public class AskForLeaveActivity extends BaseMvpActivity<AskLeaveView, AskLeavePresenter> implements AskLeaveView {
    @Bind(R.id.tvSelectCourse)
    TextView tvSelectCourse;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.tvCourseName)
    TextView tvCourseName;
    @Bind(R.id.tvCourseDate)
    TextView tvCourseDate;
    @Bind(R.id.tvCourseLocation)
    TextView tvCourseLocation;
    @Bind(R.id.ivTeacherPhoto)
    CircleImageView ivTeacherPhoto;
    @Bind(R.id.tvLessonTeacher)
    TextView tvLessonTeacher;
    @Bind(R.id.commentContentBox)
    EditText commentContentBox;
    @Bind(R.id.rlSelectCourse)
    RelativeLayout rlSelectCourse;
    @Bind(R.id.leavePerson)
    TextView leavePerson;
    /**
     * Full lesson list returned by the selection screen, with isSelect marking the chosen ones;
     * null until the first result arrives, and passed back to the selector each time it opens.
     */
    private List<LeaveClassResponse.ResultBean.LeaveClass> leaveClass;
    private String goodsId;
    /**
     * openDate and endDate hold the open_date of the first and last selected lessons in list
     * order, and ids holds their lesson ids joined by commas.
     */
    private String openDate;
    private String endDate;
    private String ids;

    /**
     * Stores goodsId under GOODS_ID, the same key onViewCreated reads back.
     */
    public static void startFrom(Activity source, String goodsId) {
        Intent intent = new Intent(source, AskForLeaveActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_leave;
    }

    @Override
    public void refreshArtDetails(ArtDetailsResponse.ArtDetails result) {
        tvCourseName.setText(result.course_name);
        tvCourseDate.setText(result.date_time);
        tvCourseLocation.setText(result.address);
        tvLessonTeacher.setText(result.teacher_name);
        leavePerson.setText(SpsActions.getStudent().student_name);
        GlideUtil.load(ParentApplication.getContext(), result.teacher_photo, ivTeacherPhoto, new RequestOptions().error(R.mipmap.ic_default_teacher));
    }

    @Override
    public void providerAddLeaveStatus(AddLeaveResponse response) {
        if (response.result) {
            toastMsg("请假成功");
            AskForLeaveRecordActivity.startFrom(visitActivity());
            // Finishing after opening the record list means going back from that list skips the
            // already submitted form.
            finish();
        }
    }

    @Override
    protected AskLeavePresenter createPresenter() {
        return new AskLeavePresenter();
    }

    @Override
    protected void onViewCreated() {
        goodsId = getIntent().getStringExtra("GOODS_ID");
        _presenter.loadCourseDetails(goodsId);
        // The toolbar's right button opens the record list without closing this screen.
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AskForLeaveRecordActivity.startFrom(visitActivity());
            }
        });
    }

    /**
     * Number of lessons selected in the last selection result; zero blocks submission.
     */
    int leaveCount = 0;

    @OnClick({R.id.tvSubmit, R.id.rlSelectCourse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Submission is gated on leaveCount, so openDate, endDate and ids are only sent
                // once a selection with at least one lesson has come back.
                if (leaveCount == 0) {
                    toastMsg("你还没有选择要请假的课次");
                    break;
                }
                _presenter.addLeave(goodsId, commentContentBox.getText().toString().trim(), openDate, endDate, ids);
                break;
            case R.id.rlSelectCourse:
                // leaveClass is still null if no selection has been made yet.
                SelectLeaveCourseActivity.startFrom(visitActivity(), leaveClass, goodsId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a success result from the select-leave request is handled; any other result leaves
        // the previous selection untouched.
        if (requestCode == Constants.REQUEST_CODE_SELECT_LEAVE && resultCode == Constants.RESULT_CODE_SELECTED_LEAVE_SUCCESS) {
            leaveClass = (List<LeaveClassResponse.ResultBean.LeaveClass>) data.getSerializableExtra("SELECTED_LEAVE");
            // The count and ids are reset first, so a new selection replaces the old one instead
            // of adding to it.
            leaveCount = 0;
            ids = "";
            for (int i = 0; i < leaveClass.size(); i++) {
                if (leaveClass.get(i).isSelect) {
                    leaveCount++;
                    // A comma is added only once ids is non-empty; selecting lessons 12 and 15
                    // gives "12,15".
                    if (!TextUtils.isEmpty(ids)) {
                        ids = ids + "," + leaveClass.get(i).lesson_id;
                    } else {
                        ids = leaveClass.get(i).lesson_id;
                    }
                }
            }
            // The forward scan stops at the first selected lesson for openDate, and the backward
            // scan below stops at the last one for endDate; with lessons selected at positions 1
            // and 3, openDate comes from position 1 and endDate from position 3.
            for (LeaveClassResponse.ResultBean.LeaveClass li : leaveClass) {
                if (li.isSelect) {
                    openDate = li.open_date;
                    break;
                }
            }
            for (int i = leaveClass.size() - 1; i >= 0; i--) {
                LeaveClassResponse.ResultBean.LeaveClass li = leaveClass.get(i);
                if (li.isSelect) {
                    endDate = li.open_date;
                    break;
                }
            }
            // Zero selected shows the "请选择" prompt; otherwise the count, for example 3, is
            // formatted into text_select_leave_count.
            String countStr = leaveCount == 0 ? "请选择" : getString(R.string.text_select_leave_count, String.valueOf(leaveCount));
            tvSelectCourse.setText(countStr);
        }
    }

}
