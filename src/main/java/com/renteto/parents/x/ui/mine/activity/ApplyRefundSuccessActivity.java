/*
 * Confirmation screen shown after a refund request is submitted. It keeps the service number from
 * its intent so the browse-details button can open ApplyRefundDetailActivity for that request.
 * Both that button and the toolbar's right button close this screen. No data is loaded, so the
 * presenter has nothing to do.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

public class ApplyRefundSuccessActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    private String service_number;

    /**
     * Uses launchExit, whereas the detail screen is started with launch; the extra key must match
     * the one onViewCreated reads.
     */
    public static void startFrom(Activity context, String service_num) {
        Intent intent = new Intent(context, ApplyRefundSuccessActivity.class);
        intent.putExtra("service_number", service_num);
        LauncherManager.launcher.launchExit(context, intent);
    }

    @Override
    protected void onViewCreated() {
        service_number = getIntent().getStringExtra("service_number");
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The click stream goes through RxExt.clickThrottle before reaching the handler, and the
        // subscription is handed to addViewSubscription instead of being kept here.
        addViewSubscription(RxView.clicks(findViewById(R.id.browseRefundDetails))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ApplyRefundDetailActivity.startFrom(visitActivity(),service_number);
                        // Finishing right after opening the details means Back from the detail
                        // screen skips this one.
                        finish();
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund_success;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous presenter satisfies the base class, which requires one even though
        // this screen has no presenter logic.
        return new BasePresenter<BaseView>() {
        };
    }

}
