/*
 * Lets the user tick leave classes for one goods id and hands the ticked list back to the calling
 * activity. startFrom passes an optional earlier selection and the goods id as extras and starts
 * for a result. onViewCreated either shows the passed list or asks the presenter to load classes,
 * which answers through fillLeaveCourse, displayEmptyPage or displayErrorPage. Tapping a row flips
 * its isSelect flag, and the toolbar's right button returns the adapter's leave list with
 * RESULT_CODE_SELECTED_LEAVE_SUCCESS and closes the screen.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.renteto.parents.api.response.LeaveClassResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.SelectLeaveAdapter;
import com.renteto.parents.x.ui.mine.presenter.SelectLeavePresenter;
import com.renteto.parents.x.ui.mine.view.SelectLeaveView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.renteto.parents.x.utils.Constants;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectLeaveCourseActivity extends BaseMvpActivity<SelectLeaveView, SelectLeavePresenter> implements SelectLeaveView {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbarWrapper;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    SelectLeaveAdapter selectCouponAdapter;
    private static final int MYLIVE_MODE_EDIT = 1;
    private List<LeaveClassResponse.ResultBean.LeaveClass> leaveClasse;
    private String goodsId;
    /**
     * Holds the constant 1 and is only read once, to set the adapter's edit mode.
     */
    private int mEditMode = MYLIVE_MODE_EDIT;

    /**
     * The cast to Serializable throws ClassCastException if the list object does not implement it;
     * a null list passes the cast and makes the opened screen load classes from the presenter
     * instead.
     */
    public static void startFrom(Activity source, List<LeaveClassResponse.ResultBean.LeaveClass> leaveClasse, String goodsId) {
        Intent intent = new Intent(source, SelectLeaveCourseActivity.class);
        intent.putExtra("SELECTED_LEAVE", (Serializable) leaveClasse);
        intent.putExtra("GOODS_ID", goodsId);
        source.startActivityForResult(intent, Constants.REQUEST_CODE_SELECT_LEAVE);
    }

    @Override
    protected SelectLeavePresenter createPresenter() {
        return new SelectLeavePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_leave;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewCreated() {
        goodsId = getIntent().getStringExtra("GOODS_ID");
        // getSerializableExtra gives null when the caller sent no selection, which picks the
        // presenter path below.
        leaveClasse = (List<LeaveClassResponse.ResultBean.LeaveClass>) getIntent().getSerializableExtra("SELECTED_LEAVE");
        toolbarWrapper.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<LeaveClassResponse.ResultBean.LeaveClass> selectLeave = new ArrayList<>();
                // The list returned is whatever getLeaveList gives back, so what the caller
                // receives is decided by the adapter, not by this activity.
                selectLeave = selectCouponAdapter.getLeaveList();
                Intent intent = new Intent();
                intent.putExtra("SELECTED_LEAVE", (Serializable) selectLeave);
                setResult(Constants.RESULT_CODE_SELECTED_LEAVE_SUCCESS, intent);
                finish();
            }
        });
        // The adapter must exist before fillLeaveCourse runs below, since that method feeds the
        // list straight into it.
        selectCouponAdapter = new SelectLeaveAdapter();
        selectCouponAdapter.setEditMode(mEditMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectCouponAdapter);
        selectCouponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The selection state lives on the row object itself, so toggling it and calling
                // notifyDataSetChanged redraws every row with the new flag.
                LeaveClassResponse.ResultBean.LeaveClass myLive = (LeaveClassResponse.ResultBean.LeaveClass) data;
                boolean isSelect = myLive.isSelect;
                if (!isSelect) {
                    myLive.isSelect = true;
                } else {
                    myLive.isSelect = false;
                }
                selectCouponAdapter.notifyDataSetChanged();
            }
        });

        // With no passed list, data arrives later through the view callbacks; with one, it is
        // shown at once and no request is made.
        if (leaveClasse == null) {
            _presenter.loadLeaveClass(goodsId);
        } else {
            fillLeaveCourse(leaveClasse);
        }

    }

    @Override
    public void fillLeaveCourse(List<LeaveClassResponse.ResultBean.LeaveClass> courses) {
        // The list view is shown and the empty page hidden before the data is handed over;
        // notifyAdapter and refresh both receive the same courses list.
        emptyPage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        selectCouponAdapter.notifyAdapter(courses, false);
        selectCouponAdapter.refresh(courses);
    }

    @Override
    public void displayEmptyPage() {
        // The empty and error views share one layout; only the open call differs between the two
        // states.
        emptyPage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }
}
