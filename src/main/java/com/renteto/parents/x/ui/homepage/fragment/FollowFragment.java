/*
 * A fragment driven by HopeArtMinePresenter that hides the status bar once its view is created.
 * Whenever it becomes the visible page and a parent is logged in, it asks the presenter to load
 * details.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.api.response.MembersInfoResponse;
import com.renteto.parents.common.utils.StatusBarUtil;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.HopeArtMinePresenter;
import com.renteto.parents.x.ui.mine.view.HopeArtMineView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;

import java.util.List;

public class FollowFragment extends BaseMvpFragment<HopeArtMineView, HopeArtMinePresenter>
        implements HopeArtMineView {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.hideStatusBar(visitActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huies_follow;
    }

    @Override
    protected HopeArtMinePresenter createPresenter() {
        return new HopeArtMinePresenter();
    }

    @Override
    public void refreshStudent() {

    }

    @Override
    public void fillParentInfo() {

    }

    @Override
    public void fillLeaveCount(int count) {

    }

    @Override
    public void fillLeaveCourse(List<LeaveCourseResponse.ResultBean.LeaveCourse> courses) {

    }

    @Override
    public void providerMembersInfo(MembersInfoResponse.MemberBean memberBean) {

    }

    @Override
    public void changeChildRefresh() {

    }

    /**
     * Hides the root view while the page is not visible. The presenter loads details only when the
     * page becomes visible and the user is logged in. Before the view exists, getView is null and
     * nothing happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && RenteToParent.hasLogined()) {
                _presenter.loadDetail();
            }
        }
    }
}
