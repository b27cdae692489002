package com.renteto.parents.x.compat.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renteto.parents.common.framework.ViewFinder;
import com.renteto.parents.common.utils.Activities;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.StatusLayoutManager;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Screen of the compat MVP layer, under a title bar like the status screens. onCreate lays out
 * getLayoutId() below the title bar, binds the views, sets the title bar (initTitleBar), attaches
 * the presenter of initPresenter() to this screen and then calls onViewCreated(). The status
 * page's retry button calls onRetryClick().
 */
public abstract class MvpCompatActivity<P extends BaseCompatPresenter> extends AppCompatActivity
        implements BaseView, ViewFinder {

    protected P mPresenter;
    protected ToolbarWrapper titleBar;
    protected StatusLayoutManager statusLayoutManager;
    private CompositeSubscription viewSubscriptions;

    @NonNull
    public abstract BaseCompatPresenter initPresenter();

    protected abstract int getLayoutId();

    protected abstract void initTitleBar();

    protected abstract void onRetryClick();

    /**
     * The views are bound and the presenter attached.
     */
    protected abstract void onViewCreated();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activities.getInstance().push(this);
        setContentView(R.layout.activity_base_status);
        ViewGroup container = (ViewGroup) findViewById(R.id.statusContainer);
        View content = LayoutInflater.from(this).inflate(getLayoutId(), container, false);
        container.addView(content, 0);
        statusLayoutManager = new StatusLayoutManager(content, (EmptyPageLayout) findViewById(R.id.statusPage), new Runnable() {
            @Override
            public void run() {
                onRetryClick();
            }
        });
        ButterKnife.bind(this);
        titleBar = (ToolbarWrapper) findViewById(R.id.toolbar);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initTitleBar();
        mPresenter = (P) initPresenter();
        mPresenter.attachMV(this);
        onViewCreated();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Activities.getInstance().recordCurrentAct(this);
    }

    @Override
    protected void onDestroy() {
        ProgressDialogUtils.dismiss(this);
        if (viewSubscriptions != null) {
            viewSubscriptions.unsubscribe();
            viewSubscriptions = null;
        }
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
        ButterKnife.unbind(this);
        Activities.getInstance().remove(this);
        super.onDestroy();
    }

    protected void setTitleCenter(String title) {
        titleBar.setCenterTitle(title);
    }

    protected void setCenterTitleColor(int color) {
        titleBar.setTitleColor(color);
    }

    protected void setNavigationIcon(@DrawableRes int iconRes) {
        titleBar.setNavigationIcon(iconRes);
    }

    protected void setTitleBackgroundColor(int color) {
        titleBar.setBackgroundColor(color);
    }

    /**
     * Keeps a subscription on this screen's views until the screen is destroyed.
     */
    public void addViewSubscription(Subscription subscription) {
        if (subscription == null) return;
        if (viewSubscriptions == null) {
            viewSubscriptions = new CompositeSubscription();
        }
        viewSubscriptions.add(subscription);
    }

    @Override
    public Activity visitActivity() {
        return this;
    }

    @Override
    public View viewBy(@IdRes int id) {
        return findViewById(id);
    }

    @Override
    public View viewWith(Object tag) {
        return getWindow().getDecorView().findViewWithTag(tag);
    }

    @Override
    public String host() {
        return getClass().getSimpleName();
    }

    @Override
    public void toastMsg(@NonNull String msg) {
        TipToast.shortTip(msg);
    }

    @Override
    public void toastMsg(@StringRes int msgResId) {
        TipToast.shortTip(getString(msgResId));
    }

    @Override
    public void processingDialog() {
        processingDialog(R.string.toast_loading);
    }

    @Override
    public void processingDialog(@StringRes int msgResId) {
        ProgressDialogUtils.show(this, getString(msgResId));
    }

    @Override
    public void dismissProcessingDialog() {
        ProgressDialogUtils.dismiss();
    }
}
