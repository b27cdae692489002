/*
 * Screen shown after a course comment has been submitted. onViewCreated sets up two ways out: the
 * toolbar's right text button, and the browseMyEvaluations view, which first opens
 * ParentCommentsActivity. Both post a CommentOnCourseSuccessEvent on RxBus and then finish, so
 * listeners learn of the success whichever way the user leaves. createPresenter supplies an empty
 * presenter because the screen loads no data.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.event.rx.CommentOnCourseSuccessEvent;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

/**
 * 描述:提交评价成功
 */
public class CommentSuccessActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // Anonymous subclass with no overrides, so this screen has no presenter logic of its own.
        return new BasePresenter<BaseView>() {
        };
    }

    /**
     * Launches through LauncherManager, not startActivityForResult, so no result returns to the
     * caller; success is signalled by the RxBus event instead.
     */
    public static void startFrom(Activity context) {
        Intent intent = new Intent(context,CommentSuccessActivity.class);
        LauncherManager.launcher.launch(context,intent);
    }

    @Bind(R.id.textTelphone)
    TextView textTelphone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_lesson_success;
    }

    @Override
    protected void onViewCreated() {
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.post(new CommentOnCourseSuccessEvent());
                finish();
            }
        });
        // The fixed message is followed by a line break and then the contact phone from
        // AppInitialize.initContactPhone().
        textTelphone.setText("您的支持是我们进步的动力,如有任何问题可拨打\n"+AppInitialize.initContactPhone());
        // Clicks pass through RxExt.clickThrottle before reaching the subscriber, and the
        // subscription is handed to the base activity's addViewSubscription.
        addViewSubscription(RxView.clicks(findViewById(R.id.browseMyEvaluations))
                .compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // The comments list is started from visitActivity() before this screen
                        // finishes.
                        ParentCommentsActivity.startFrom(visitActivity());
                        RxBus.post(new CommentOnCourseSuccessEvent());
                        finish();
                    }
                }));

    }
}
