package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.common.framework.ViewFinder;
import com.renteto.parents.common.utils.Activities;
import com.renteto.parents.common.utils.StatusBarUtil;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Screen of the MVP layer. onCreate sets the layout of getLayoutId(), binds its views, creates
 * and attaches the presenter and then calls onViewCreated(). The toolbar (R.id.toolbar in the
 * layout, if any) goes back through onBack().
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity
        implements BaseView, ViewFinder {

    protected P _presenter;
    protected Toolbar toolbar;
    private CompositeSubscription viewSubscriptions;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    /**
     * The views are bound and the presenter attached.
     */
    protected abstract void onViewCreated();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activities.getInstance().push(this);
        beforeSetContentView();
        installContentView();
        if (lightStatusBarMode() && StatusBarUtil.switchStatusBarElementTo(this, true)) {
            StatusBarUtil.setTranslucentStatusColor(this, R.color.white);
        }
        if (butterKnifeEnabled()) {
            ButterKnife.bind(this);
        }
        initBaseViews();
        _presenter = createPresenter();
        _presenter.attachView((V) this);
        onViewCreated();
    }

    /**
     * Runs before the layout is set, for window flags.
     */
    protected void beforeSetContentView() {
    }

    protected void installContentView() {
        setContentView(getLayoutId());
    }

    /**
     * Light status bar with dark icons; screens that draw under the bar return false.
     */
    protected boolean lightStatusBarMode() {
        return true;
    }

    /**
     * Screens that look their views up themselves return false and are not bound by ButterKnife.
     */
    protected boolean butterKnifeEnabled() {
        return true;
    }

    /**
     * Finds the views every screen of this kind has; runs after binding, before the presenter.
     */
    protected void initBaseViews() {
        View bar = findViewById(R.id.toolbar);
        if (bar instanceof Toolbar) {
            toolbar = (Toolbar) bar;
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack();
                }
            });
        }
    }

    /**
     * The toolbar's back button.
     */
    protected void onBack() {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Activities.getInstance().onNewIntent(this);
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
        if (_presenter != null) {
            _presenter.detachView();
        }
        if (butterKnifeEnabled()) {
            ButterKnife.unbind(this);
        }
        Activities.getInstance().remove(this);
        super.onDestroy();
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
