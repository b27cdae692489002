/*
 * Shows a full-screen splash image that fades in over 2.5 seconds, and picks one cached splash
 * advert at random while it does. onViewCreated first runs checkAdvert, which reads splashAdv.xml
 * from the app's private files and keeps only entries with status "1" and a non-empty filePath. It
 * stores a random one of these in splashAdvShowEntity. The fade's start triggers lazy
 * initialisation and its end triggers the presenter's autoLogin. Through the FiringView methods,
 * provideAdvinfo hands out the chosen advert, which is null when none qualified, and stepToAdvert
 * opens SplashAdvActivity with an advert and finishes this screen.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.presenter.FiringPresenter;
import com.renteto.parents.x.ui.enter.view.FiringView;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.utils.xmlparse.PullSplashAdvParser;
import com.renteto.parents.x.utils.xmlparse.SplashAdvParser;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.utils.appreset.AppStatusManager;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Desc: 火箭页面
 */

public class FiringActivity extends BaseMvpActivity<FiringView, FiringPresenter> implements FiringView {

    @Bind(R.id.welcomePage)
    ImageView welcomePage;
    /**
     * Kept in a field so onDestroy can cancel a fade that is still running.
     */
    private ObjectAnimator objectAnimator;
    private SplashAdvParser parser;// xml文件解析工具类


    /**
     * Starts empty, so it stays empty when the cached file cannot be opened or parsed; after
     * checkAdvert it holds only the usable adverts.
     */
    private List<AdvertResponse.ResultBean.DataBean> splashAdvList = new ArrayList<>();// 所有当前要展示的广告的"生命列表"
    /**
     * Stays null when no cached advert qualifies or reading the cache fails.
     */
    private AdvertResponse.ResultBean.DataBean splashAdvShowEntity;// 本次展示的开屏广告......

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the status is already recorded while the base class
        // creates the screen.
        AppStatusManager.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
        int spcificRes = R.mipmap.firing_page;
        GlideUtil.load(ParentApplication.getContext(), spcificRes, welcomePage, new RequestOptions());
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // The flag is added before the layout is set, so the splash is shown without the status
        // bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected FiringPresenter createPresenter() {
        return new FiringPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firing;
    }

    @Override
    public void stepToAdvert(AdvertResponse.ResultBean.DataBean splashAdvEntity) {
        SplashAdvActivity.startFrom(FiringActivity.this.visitActivity(), splashAdvEntity);
        finish();
    }

    @Override
    public AdvertResponse.ResultBean.DataBean provideAdvinfo() {
        return splashAdvShowEntity;
    }

    @Override
    protected void onViewCreated() {
        // 检查是否存在广告页, 每次展示随机广告
        checkAdvert();

        // Fades the image from fully transparent to opaque over 2500 ms; the listener uses the
        // start and end of this fade as triggers.
        objectAnimator = ObjectAnimator.ofFloat(welcomePage, "alpha", 0f, 1f).setDuration(2500);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Initialize.lazyInit(ParentApplication.getContext());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs only once the fade finishes, so login starts after the full 2.5 seconds of
                // splash.
                _presenter.autoLogin();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        objectAnimator.start();
    }

    // 检查广告, 每次展示随机广告
    public void checkAdvert() {
        // Any failure, such as a missing splashAdv.xml or a parse error, is swallowed and leaves
        // no advert chosen.
        try {
            InputStream fis = openFileInput("splashAdv.xml");

            try {
                parser = new PullSplashAdvParser();
                splashAdvList = parser.parse(fis);
            } finally {
                fis.close();
            }

            if (!splashAdvList.isEmpty()) {
                // Drops every entry whose status is not "1" or that has no filePath. After a
                // removal, i steps back so the entry that slid into slot i is checked too: for
                // [A:1, B:0, C:1], removing B at i=1 rechecks i=1, which now holds C.
                for (int i = 0; i < splashAdvList.size(); i++) {
                    AdvertResponse.ResultBean.DataBean splashAdvEntity = splashAdvList.get(i);
                    if (!"1".equals(splashAdvEntity.status) || TextUtils.isEmpty(splashAdvEntity.filePath)) {
                        splashAdvList.remove(splashAdvEntity);
                        i--;
                    }
                }
            }

            if (!splashAdvList.isEmpty()) {
                Random random = new Random();
                // nextInt(size) gives an index from 0 to size-1, so with two usable adverts either
                // one is picked with equal chance.
                int index = random.nextInt(splashAdvList.size());
                splashAdvShowEntity = splashAdvList.get(index);//存一份
            }

        } catch (Exception e) {
            // 没有可用的广告缓存
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel because cancelling also fires onAnimationEnd, which
        // would otherwise start autoLogin after the screen is gone.
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.removeAllListeners();
            objectAnimator.cancel();
        }
    }
}
