/*
 * Routes the launch screen once the cached login has been restored. autoLogin reloads the stored
 * parent and then the stored token from the local database into RenteToParent, clearing a table
 * that does not hold exactly one row, and calls stepIntoMainPage on either a result or an error.
 * That step acts only while a view is attached: a first boot goes to the guide, otherwise an
 * advert from the view is shown if there is one, otherwise stepIntoMain picks the password login,
 * add-child or main screen from the login state and the saved student.
 */
package com.renteto.parents.x.ui.enter.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.TokenHelper;
import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.ReLoginHandler;
import com.renteto.parents.x.ui.enter.activity.GuideActivity;
import com.renteto.parents.x.ui.enter.activity.HopeArtPwdLoginActivity;
import com.renteto.parents.x.ui.enter.view.FiringView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class FiringPresenter extends BasePresenter<FiringView> {
    /**
     * concat subscribes to the token lookup only after the parent lookup completes, and first()
     * stops at the first emitted value. So a parent table without exactly one row emits 0 and the
     * token table is never read. A single cached parent is set on RenteToParent and completes, and
     * then the token lookup runs: it emits 0 after wiping a token table without exactly one row,
     * or 1 after setting the single token.
     */
    public void autoLogin() {
        //自动登录
        Observable.concat(
                Observable.create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        List<Parent> cacheParents = DbTools.getParentHelper().queryAll();
                        if (cacheParents.size() != 1) {
                            DbTools.getParentHelper().deleteAll();
                            subscriber.onNext(0);
                        } else {
                            RenteToParent.set(cacheParents.get(0));
                            subscriber.onCompleted();
                        }
                    }
                }),
                Observable.create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        TokenHelper tokenHelper = DbTools.getTokenHelper();
                        List<Token> cacheToken = tokenHelper.queryAll();
                        if (cacheToken.size() != 1) {
                            tokenHelper.deleteAll();
                            subscriber.onNext(0);
                        } else {
                            RenteToParent.setToken(cacheToken.get(0));
                            subscriber.onNext(1);
                        }
                    }
                })
        ).first().compose(RxTransformer.<Integer>ioToUI())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The emitted value is never read, and errors take the same path, so
                        // startup moves on whatever the cache holds.
                        stepIntoMainPage();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        stepIntoMainPage();
                    }
                });
    }

    private void stepIntoMainPage() {
        // Nothing happens once the view is detached; stepIntoMain has no check of its own and
        // relies on this one.
        if (isViewAttaching()) {
            final AdvertResponse.ResultBean.DataBean splashAdvEntity = getView().provideAdvinfo();
            ReLoginHandler.register();
            // A first boot goes to the guide even when an advert is available.
            if (SpsActions.isFirstBoot()) {
                //第一次启动
                LauncherManager.launcher.launchThenExit(getView().visitActivity(), GuideActivity.class);
            } else {
                if (splashAdvEntity != null) {
                    Log.d("operator","splashAdvEntity");
                    getView().stepToAdvert(splashAdvEntity);
                } else {
                    Log.d("operator","stepIntoMain");
                    stepIntoMain();
                }
            }
        }
    }

    private void stepIntoMain() {
        if (!RenteToParent.hasLogined()) {
            LauncherManager.launcher.launchThenExit(getView().visitActivity(), HopeArtPwdLoginActivity.class);
        } else {
            // A logged-in parent with no saved student id is sent to add a child, and this screen
            // is finished explicitly after startFrom.
            if (TextUtils.isEmpty(SpsActions.getStudent().student_id)) {
                AddChildActivity.startFrom(getView().visitActivity(), true);
                getView().visitActivity().finish();
            } else
                LauncherManager.launcher.launchThenExit(getView().visitActivity(), MainActivity.class);
        }
    }
}
