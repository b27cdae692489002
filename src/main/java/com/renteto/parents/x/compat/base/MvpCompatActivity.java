package com.renteto.parents.x.compat.base;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Screen of the compat MVP layer: a status screen (title bar, status page whose retry button
 * calls onRetryClick()) whose presenter is the compat presenter of initPresenter(), attached to
 * this screen before onViewCreated() and detached with the screen.
 */
public abstract class MvpCompatActivity<P extends BaseCompatPresenter> extends BaseMvpStatusActivity<BaseView, BasePresenter<BaseView>> {

    protected P mPresenter;

    @NonNull
    public abstract BaseCompatPresenter initPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected BasePresenter<BaseView> createPresenter() {
        mPresenter = (P) initPresenter();
        mPresenter.attachMV(this);
        return new BasePresenter<BaseView>() {
            @Override
            public void detachView() {
                super.detachView();
                mPresenter.detachMV();
            }
        };
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    protected void setCenterTitleColor(int color) {
        toolbar.setTitleColor(color);
    }

    protected void setNavigationIcon(@DrawableRes int iconRes) {
        toolbar.setNavigationIcon(iconRes);
    }
}
