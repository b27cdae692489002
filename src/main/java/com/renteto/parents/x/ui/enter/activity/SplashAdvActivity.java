/*
 * Full-screen splash that shows an advert image from a local file, counts down three seconds and
 * then routes the user on. init loads the file with Glide and goes straight to toNext when there
 * is no advert, no path, or the load fails. Once the image is ready, a Timer task decrements
 * countDown each second on its own thread and messages the main-thread Handler. That handler
 * updates the label and calls toNext at zero. Tapping the image opens the advert link instead, and
 * tapping the countdown skips ahead.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.common.utils.Activities;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.MainAdapter;
import com.renteto.parents.x.ui.homepage.activity.AdvertWebViewActivity;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 开屏广告页
 */
public class SplashAdvActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivSplash;
    TextView tvCountDown;
    RelativeLayout rlCountDown;

    private AdvertResponse.ResultBean.DataBean splashAdvEntity;
    /**
     * Cleared when the image is tapped, so a countdown message that arrives after the tap does not
     * also call toNext.
     */
    private boolean isCancle = true;
    /**
     * Seconds left: it starts at 3 and ticks to 2, 1 and 0 at one-second intervals, so toNext runs
     * about three seconds after the image appears.
     */
    private int countDown = 3;

    /**
     * Set to null once toNext or onDestroy cancels it; the null checks depend on this, because
     * scheduling on a cancelled Timer throws IllegalStateException.
     */
    Timer timer = new Timer();

    public static void startFrom(Activity context, AdvertResponse.ResultBean.DataBean splashAdvEntity) {
        Intent intent = new Intent(context, SplashAdvActivity.class);
        intent.putExtra("splashAdvert", splashAdvEntity);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除状态栏
        Activities.getInstance().recordCurrentAct(this);
        setContentView(R.layout.activity_splash_adv);
        initView();
        init();

    }

    public void initView() {
        ivSplash = (ImageView) findViewById(R.id.ivSplash);
        tvCountDown = (TextView) findViewById(R.id.tvCountDown);
        rlCountDown = (RelativeLayout) findViewById(R.id.rlCountDown);
        ivSplash.setOnClickListener(this);
        rlCountDown.setOnClickListener(this);
    }

    protected void init() {
        splashAdvEntity = (AdvertResponse.ResultBean.DataBean) getIntent().getExtras().get("splashAdvert");
        if (splashAdvEntity == null || TextUtils.isEmpty(splashAdvEntity.filePath)) {
            toNext();
            return;
        }
        Glide.with(ParentApplication.getContext()).load(new File(splashAdvEntity.filePath)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                toNext();
                // Returning false lets Glide go on to notify the target as it normally would.
                return false;
            }
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // If the countdown was closed before the image finished loading, toNext has
                // already nulled the timer, so no countdown starts.
                if (timer != null) {
                    timer.schedule(task, 1000, 1000);
                }
                return false;
            }
        }).into(ivSplash);
    }

    /**
     * Created during construction on the main thread, so messages sent from the Timer thread are
     * handled there, where the views may be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    tvCountDown.setText(countDown + "");
                    if (countDown < 1) {
                        rlCountDown.setVisibility(View.GONE);
                        if (isCancle) {
                            toNext();
                        }
                    }
                    break;
            }

        }
    };

    TimerTask task = new TimerTask() {
        public void run() {
            // Runs on the Timer's background thread, so it only changes the counter and leaves all
            // view work to the handler.
            --countDown;
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSplash:
                isCancle = false;
                // In both branches the advert page opens with jump_link and this screen finishes.
                // When initLoginRequire() is false, MainActivity on the home page is started
                // first, so the advert page opens on top of it.
                if (AppInitialize.initLoginRequire()) {
                    AdvertWebViewActivity.startFrom(this, splashAdvEntity.jump_link);
                    finish();
                } else {
                    MainActivity.startFrom(this, MainAdapter.HOME_PAGE);
                    AdvertWebViewActivity.startFrom(this, splashAdvEntity.jump_link);
                    finish();
                }
                break;
            case R.id.rlCountDown://关闭
                toNext();
                break;
        }
    }


    /**
     * Cancels the countdown first so no later tick can route a second time. It then opens
     * HopeArtPwdLoginActivity when not logged in, AddChildActivity when the stored student has no
     * id, and MainActivity otherwise.
     */
    private void toNext() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (!RenteToParent.hasLogined()) {
            LauncherManager.launcher.launchThenExit(this, HopeArtPwdLoginActivity.class);
        } else if (TextUtils.isEmpty(SpsActions.getStudent().student_id)) {
            AddChildActivity.startFrom(this, true);
            finish();
        } else {
            LauncherManager.launcher.launchThenExit(this, MainActivity.class);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Activities.getInstance().remove(this);
        if (timer != null) {
            timer.cancel();
            // purge drops the cancelled task from the timer's queue, and nulling the field makes
            // the checks elsewhere skip the timer.
            timer.purge();
            timer = null;
        }
    }
}
