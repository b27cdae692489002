/*
 * Builds the student's personal page: profile text and avatar from the stored student, the app
 * version, a member level with a progress bar, and a leave counter. Taps on this page open the
 * orders, children, member details or a leave request. onViewCreated and refreshStudent run
 * initView, which fills the local fields and asks the presenter for member info, the leave count
 * and leavable lessons. The HopeArtMineView callbacks cache those results in fields that onClick,
 * displayTipsDialog and askLeave read later. A leave request runs displayTipsDialog, then
 * askLeave, then a bottom list dialog whose row opens AskForLeaveActivity.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.api.response.MembersInfoResponse;
import com.renteto.parents.api.utils.ApiInternalUtils;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.ui.homepage.activity.MembersWebViewActivity;
import com.renteto.parents.x.ui.mine.activity.AskForLeaveActivity;
import com.renteto.parents.x.ui.mine.activity.PaiedOrdersActivity;
import com.renteto.parents.x.ui.mine.presenter.HopeArtMinePresenter;
import com.renteto.parents.x.ui.mine.view.ElsonMineTagView;
import com.renteto.parents.x.ui.mine.view.HopeArtMineView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.adapter.LeaveClassAdapter;
import com.renteto.parents.x.widget.dialogplus.DialogPlus;
import com.renteto.parents.x.widget.dialogplus.Holder;
import com.renteto.parents.x.widget.dialogplus.ListHolder;
import com.renteto.parents.x.widget.dialogplus.OnItemClickListener;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.CustomProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Serves as its own HopeArtMineView for the HopeArtMinePresenter that the base class keeps in
 * _presenter.
 */
public class HopeArtMineFragment extends BaseMvpFragment<HopeArtMineView, HopeArtMinePresenter> implements HopeArtMineView {

    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.tv_wait_pay)
    TextView tv_wait_pay;
    @Bind(R.id.tv_wait_paid)
    TextView tv_wait_paid;
    @Bind(R.id.stuAge)
    TextView stuAge;
    @Bind(R.id.userPhone)
    TextView userPhone;
    @Bind(R.id.elsonTagView)
    ElsonMineTagView elsonTagView;
    @Bind(R.id.membersInfo)
    TextView membersInfo;
    @Bind(R.id.jindu)
    TextView jindu;
    @Bind(R.id.versionCode)
    TextView versionCode;
    @Bind(R.id.customProgressBar)
    CustomProgressBar mCustomProgressBar;
    /**
     * Built on the first showLessonOrderDialog call and reused for every later request.
     */
    private DialogPlus dialog;
    private Holder holder;
    private LeaveClassAdapter adapter;
    /**
     * Last count passed to fillLeaveCount; shown in the tips dialog.
     */
    private int leaveCount;
    /**
     * The three member fields stay null until providerMembersInfo runs, so tapping memberView
     * earlier passes nulls to MembersWebViewActivity.
     */
    private String member_level;
    private String current_money;
    private String next_money;
    /**
     * Lessons that can be taken as leave; askLeave shows them, and the dialog's row position
     * indexes into this same list.
     */
    private List<LeaveCourseResponse.ResultBean.LeaveCourse> leaveCourses;

    /**
     * Reads SpsActions.getStudent() anew for each field, and every call re-sends all three
     * presenter requests, since changeChildRefresh runs at the end.
     */
    public void initView() {
        userName.setText(SpsActions.getStudent().student_name);
        // An age of 6 is shown as 6岁; the next line prefixes the student number with ID：.
        stuAge.setText(SpsActions.getStudent().age + "岁");
        userPhone.setText("ID：" + SpsActions.getStudent().student_num);
        versionCode.setText("---- 版本号：V" + ApiInternalUtils.currentApkVersionName() + " ----");
        // Falls back to the default child image when the avatar cannot be loaded.
        GlideUtil.load(ParentApplication.getContext(), SpsActions.getStudent().student_avatar, head, new RequestOptions().error(R.mipmap.ic_default_child));
        elsonTagView.setmBasePresenter(_presenter);
        elsonTagView.setmFragment(this);
        _presenter.loadMembersInfo();
        changeChildRefresh();

    }

    @Override
    public void refreshStudent() {
        initView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out, the avatar is hidden, reset to the placeholder image and its tag
        // emptied, so the previous user's picture does not linger.
        if (RenteToParent.hasLogined()) {
            fillParentInfo();
        } else {
            head.setVisibility(View.GONE);
            head.setImageResource(R.mipmap.user_avatar);
            head.setTag("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hopeart_mine;
    }


    @Override
    protected HopeArtMinePresenter createPresenter() {
        return new HopeArtMinePresenter();
    }


    /**
     * All five bound ids land here. The order list opens with code 4 from tvMsg, 2 from
     * tv_wait_pay and 1 from tv_wait_paid.
     */
    @OnClick({R.id.tvMsg, R.id.head, R.id.tv_wait_pay, R.id.tv_wait_paid, R.id.memberView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMsg:
                //我的订单
                PaiedOrdersActivity.startFrom(visitActivity(), 4);
                break;
            case R.id.head:
                Intent intent = new Intent(visitActivity(), MyChildrenActivity.class);
                visitActivity().startActivity(intent);
                break;
            case R.id.memberView:
                MembersWebViewActivity.startFrom(visitActivity(), member_level, current_money, next_money);
                break;
            case R.id.tv_wait_pay:
                PaiedOrdersActivity.startFrom(visitActivity(), 2);
                break;
            case R.id.tv_wait_paid:
                PaiedOrdersActivity.startFrom(visitActivity(), 1);
                break;
        }

    }


    @Override
    public void fillLeaveCount(int count) {
        leaveCount = count;
        elsonTagView.setLeave(count);
    }

    @Override
    public void providerMembersInfo(MembersInfoResponse.MemberBean memberBean) {
        // Example: current_money 300 and next_money 1000 give a bar with maximum 1000 and progress
        // 300, and jindu reads 300/1000.
        member_level = memberBean.name;
        current_money = String.valueOf(memberBean.current_money);
        next_money = String.valueOf(memberBean.next_money);
        mCustomProgressBar.setMaxProgress(DataConverter.toIntValue(memberBean.next_money));
        mCustomProgressBar.setCurProgress(DataConverter.toIntValue(memberBean.current_money));
        // The level label is hidden when the name is empty, but its text is still set.
        ViewUtils.setVisible(membersInfo, !TextUtils.isEmpty(memberBean.name));
        membersInfo.setText(memberBean.name);
        jindu.setText(memberBean.current_money + "/" + memberBean.next_money);
    }

    @Override
    public void fillParentInfo() {

    }

    @Override
    public void fillLeaveCourse(List<LeaveCourseResponse.ResultBean.LeaveCourse> courses) {
        // Only the reference is kept; askLeave later hands this list to the adapter.
        this.leaveCourses = courses;
    }

    /**
     * Requests the leave count and the leavable lessons again for the current child.
     */
    @Override
    public void changeChildRefresh() {
        _presenter.getLeaveCount();
        _presenter.loadLeaveCourse();
    }


    /**
     * Before the view exists getView is null and nothing happens. Otherwise the root view is shown
     * or hidden to match the visibility flag. Becoming visible while logged in also reloads the
     * detail and member info.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && RenteToParent.hasLogined()) {
                _presenter.loadDetail();
                _presenter.loadMembersInfo();
            }
        }
    }

    /**
     * Asks for confirmation with leaveCount filled into the leave_count string. Only the right
     * button goes on to askLeave, and tapping outside does not close the dialog.
     */
    public void displayTipsDialog() {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder()
                .attach(visitActivity()).tipMsg(getString(R.string.leave_count, String.valueOf(leaveCount))).title("提示")
                .leftButtonText("取消").rightButtonText("继续请假").canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        askLeave();
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).create();
        dialog.show();
    }


    /**
     * Holder and adapter are created together once. The adapter gets the current leaveCourses on
     * every call, and with no lessons a toast appears instead of the list.
     */
    public void askLeave() {
        if (adapter == null || holder == null) {
            holder = new ListHolder();
            adapter = new LeaveClassAdapter(getActivity());
        }
        if (DataUtils.getSize(leaveCourses) > 0) {
            adapter.setData(leaveCourses);
            showLessonOrderDialog(holder, Gravity.BOTTOM, adapter);
        } else {
            toastMsg("暂无可请假课次");
        }
    }

    /**
     * The dialog is built only on the first call, at half the screen height. Holder, gravity and
     * adapter given on later calls are therefore ignored, though askLeave always passes the same
     * holder and adapter.
     */
    private void showLessonOrderDialog(Holder holder, int gravity, BaseAdapter adapter) {
        if (dialog == null) {
            View headView = View.inflate(getActivity(), R.layout.leave_dialog_head, null);
            dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(holder)
                    .setHeader(headView)
                    .setCancelable(true)
                    .setGravity(gravity)
                    .setAdapter(adapter)
                    .setContentHeight(Utils.getHeight(getActivity()) / 2)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                            // A position of -1 is skipped. Any other row picks the lesson at that
                            // index in leaveCourses, whose goods_id is passed to
                            // AskForLeaveActivity.
                            if (position != -1) {
                                dialog.dismiss();
                                AskForLeaveActivity.startFrom(visitActivity(), leaveCourses.get(position).goods_id);
                            }
                        }
                    }).setExpanded(true)
                    .create();
            // The header's close button dismisses the dialog through the field, which is already
            // assigned by the time a click can happen.
            headView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

}
