/*
 * Shows the user's coupons in two lists: invalid ones in recycleViewWork and effective ones in
 * recyclerView. onViewCreated asks the presenter for them, and fillCoupon fills both lists. The
 * edit button toggles a mode in which item taps flip each coupon's isSelect flag while the field i
 * counts selections. The delete button sends the selected ids to the presenter, and deleteSuccess
 * then removes those items locally. Selections are read back only from mUsedAdapter's list.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CourseListWebViewActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.mine.adapter.MyCouponAdapter;
import com.renteto.parents.x.ui.mine.presenter.MyCouponPresenter;
import com.renteto.parents.x.ui.mine.view.MyCouponView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.List;

/**
 * 优惠券
 */

public class MyCouponActivity extends BaseMvpActivity<MyCouponView, MyCouponPresenter> implements MyCouponView, MyCouponAdapter.OnItemListener {
    @Bind(R.id.recycleViewWork)
    RecyclerView recycleViewWork;
    @Bind(R.id.homeworkPhoto)
    RecyclerView recyclerView;
    @Bind(R.id.realToolbar)
    Toolbar toolbar;

    @Bind(R.id.tvOthers)
    TextView tvOthers;

    /**
     * couponAdapter holds the effective coupons. mUsedAdapter holds the invalid ones and is the
     * only adapter given the edit mode.
     */
    private MyCouponAdapter couponAdapter;
    private MyCouponAdapter mUsedAdapter;

    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;


    @Bind(R.id.btn_editor)
    TextView mBtnEditor;
    @Bind(R.id.btn_delete)
    ImageView mBtnDelete;

    private int mEditMode = MYLIVE_MODE_CHECK;
    private boolean isSelectAll = false;
    /**
     * Set only in updataEditMode, together with mEditMode; onItemClickListener reads it to decide
     * whether a tap selects.
     */
    private boolean editorStatus = false;


    // number of selected coupons
    private int i = 0;


    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, MyCouponActivity.class);
        source.startActivity(intent);
    }

    @Override
    protected MyCouponPresenter createPresenter() {
        return new MyCouponPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Both adapters must exist before initListener runs and before the loadCoupon reply
        // reaches fillCoupon, since both dereference them.
        mUsedAdapter = new MyCouponAdapter(true);
        couponAdapter = new MyCouponAdapter(false);

        recycleViewWork.setLayoutManager(new LinearLayoutManager(this));
        recycleViewWork.setNestedScrollingEnabled(false);
        recycleViewWork.setAdapter(mUsedAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponAdapter);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                visitActivity().finish();
            }
        });
        initListener();

        _presenter.loadCoupon();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycoupon;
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
    public void fillCoupon(MyCouponResponse.Coupons coupons) {
        mUsedAdapter.notifyAdapter(coupons.invalid,false);
        mUsedAdapter.refresh(coupons.invalid);
        couponAdapter.refresh(coupons.effective);

    }


    @OnClick({R.id.btn_delete, R.id.btn_editor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // With nothing selected, the tap only disables delete and sends no request.
                if (i == 0) {
                    mBtnDelete.setEnabled(false);

                    return;
                }
                // Builds the ids with a trailing comma, so selected coupons 3 and 7 give "3,7,".
                // The loop variable i shadows the selection counter.
                String deleteIds = "";
                for (int i = 0; i < mUsedAdapter.getMyLiveList().size(); i++) {
                    MyCouponResponse.Coupons.Coupon myLive = mUsedAdapter.getMyLiveList().get(i);
                    if (myLive.isSelect) {
                        deleteIds += myLive.coupon_id + ",";
                    }
                }
                _presenter.deleteCoupon(deleteIds);


                break;
            case R.id.btn_editor:
                updataEditMode();
                break;
        }
    }

    @Override
    public void deleteSuccess() {
        // Walks from the end so that removals don't shift indexes still to be visited. With A, B
        // (selected) and C, it checks C, removes B, then checks A.
        int size = mUsedAdapter.getMyLiveList().size();
        for (int k = size; k > 0; k--) {
            MyCouponResponse.Coupons.Coupon myLive = mUsedAdapter.getMyLiveList().get(k - 1);
            if (myLive.isSelect) {
                mUsedAdapter.getMyLiveList().remove(myLive);
                i--;
            }
        }
        // Every selected item is gone by this point, so the count resets to zero and delete is
        // disabled.
        i = 0;
        setBtnBackground(i);
        mUsedAdapter.notifyDataSetChanged();
    }

    private void updataEditMode() {
        mEditMode = (mEditMode == MYLIVE_MODE_CHECK) ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        if (mEditMode == MYLIVE_MODE_EDIT) {
            mBtnEditor.setText("取消");
            editorStatus = true;
            mBtnDelete.setVisibility(View.VISIBLE);
        } else {
            mBtnEditor.setText("编辑");
            editorStatus = false;
            mBtnDelete.setVisibility(View.GONE);
            // Leaving edit mode drops all selections, so the next edit session starts empty with
            // delete disabled.
            clearAll();
        }
        mUsedAdapter.setEditMode(mEditMode);
    }

    private void initListener() {
        mUsedAdapter.setOnClickListener(this);
        couponAdapter.setOnClickListener(this);
    }

    private void clearAll() {
        isSelectAll = false;
        i = 0;
        List<MyCouponResponse.Coupons.Coupon> myLiveList = mUsedAdapter.getMyLiveList();
        for (int k = 0; k < DataUtils.getSize(myLiveList); k++) {
            myLiveList.get(k).isSelect = false;
        }
        setBtnBackground(0);
    }


    /**
     * Enables delete for a nonzero count: 2 enables it, 0 disables it.
     */
    private void setBtnBackground(int size) {
        if (size != 0) {
            mBtnDelete.setEnabled(true);
        } else {
            mBtnDelete.setEnabled(false);
        }
    }

    @Override
    public void onItemClickListener( int pos,List<MyCouponResponse.Coupons.Coupon> list) {
        // Taps outside edit mode, or on an empty list, change nothing.
        if (editorStatus && DataUtils.getSize(list) > 0) {

            MyCouponResponse.Coupons.Coupon myLive = list.get(pos);
            boolean isSelect = myLive.isSelect;

            if (!isSelect) {
                // With three items and two already selected, selecting the third raises i to 3,
                // which equals list.size(), so isSelectAll becomes true.
                i++;
                myLive.isSelect = true;
                if (i == list.size()) {

                    isSelectAll = true;
                }
            } else {
                myLive.isSelect = false;
                i--;
                isSelectAll = false;

            }

            setBtnBackground(i);
            mUsedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemToUserListener(MyCouponResponse.Coupons.Coupon coupon) {
          SearchFilter searchFilter = new SearchFilter.Builder().buildToCourse();
                       searchFilter.setGoodType(1);
                      CourseListWebViewActivity.startFrom(visitActivity(),searchFilter);
    }
}
