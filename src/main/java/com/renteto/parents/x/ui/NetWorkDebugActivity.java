/*
 * Lets a user switch the API environment the app talks to (OffLine, Test, Emulation, TestOnLine or
 * OnLine) and ends the process so the choice takes effect on the next launch. The selection is
 * shown by which of the five radio buttons is enabled, not by checked state. At creation all five
 * are disabled and only the stored or running environment's button is enabled. Tapping a card or
 * radio button disables all and enables the tapped one, recording its view tag in selectedTag.
 * Confirming compares selectedTag with env and, when they differ and a merchant id is configured,
 * persists the choice, clears city and action config, posts ChangeNetTypeEvent and exits one
 * second later.
 */
package com.renteto.parents.x.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.Api;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.ActionRecordManager;
import com.renteto.parents.x.event.rx.ChangeNetTypeEvent;
import com.renteto.parents.x.ui.homepage.presenter.NetWorkDebugPresenter;
import com.renteto.parents.x.ui.homepage.view.NetWorkDebugView;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class NetWorkDebugActivity extends BaseMvpActivity<NetWorkDebugView, NetWorkDebugPresenter> implements NetWorkDebugView {
    @Bind(R.id.rOffLine)
    RadioButton rOffLine;
    @Bind(R.id.rTest)
    RadioButton rTest;
    @Bind(R.id.rEmulation)
    RadioButton rEmulation;
    @Bind(R.id.rOnLine)
    RadioButton rOnLine;
    @Bind(R.id.rTestOnLine)
    RadioButton rTestOnLine;
    /**
     * Environment name in effect when the screen opened: the stored network type, or the running
     * Api.apiStatus name if nothing is stored; confirm compares against it ignoring case.
     */
    String env;

    public static void startFrom(Activity source) {
        Intent starter = new Intent(source, NetWorkDebugActivity.class);
        source.startActivity(starter);
    }

    @Override
    protected void onViewCreated() {
        // selectedTag starts as the running environment, so if the stored type is Test and the app
        // runs OnLine, confirming without a tap writes OnLine.
        selectedTag = Api.apiStatus.name();
        // Disabling before enabling the current mode leaves exactly one button enabled.
        disableAll();
        enableCurrentMode();

    }

    private void disableAll() {
        rOffLine.setEnabled(false);
        rTest.setEnabled(false);
        rEmulation.setEnabled(false);
        rOnLine.setEnabled(false);
        rTestOnLine.setEnabled(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_debug;
    }

    /**
     * Name of the environment the user picked, taken from a view tag; written by onViewCreated and
     * enable, read by writeEnvAndExit.
     */
    private String selectedTag = null;

    @OnClick({R.id.offline, R.id.rOffLine,
            R.id.test, R.id.rTest,
            R.id.emulation, R.id.rEmulation,
            R.id.testOnline, R.id.rTestOnLine,
            R.id.online, R.id.rOnLine,
            R.id.sure})
    public void onClick(View view) {
        // Each environment has a card id and a radio id, and both fall into the same branch;
        // enable decides by the view's type which child holds the tag.
        switch (view.getId()) {
            case R.id.offline:
            case R.id.rOffLine:
            case R.id.test:
            case R.id.rTest:
            case R.id.emulation:
            case R.id.rEmulation:
            case R.id.testOnline:
            case R.id.rTestOnLine:
            case R.id.online:
            case R.id.rOnLine:
                disableAll();
                enable(view);
                break;
            case R.id.sure:
                writeEnvAndExit();
                break;
        }
    }

    private void enableCurrentMode() {
        // Nothing stored yet (a fresh install): the running environment is the current one.
        env = TextUtils.isEmpty(SpsActions.getNetWorkType()) ? Api.apiStatus.name() : SpsActions.getNetWorkType();
        // valueOf needs env to equal a constant name exactly, case included; any other stored
        // string throws IllegalArgumentException here.
        Api.ApiStatus valueOf = Api.ApiStatus.valueOf(env);
        switch (valueOf) {
            case OffLine:
                rOffLine.setEnabled(true);
                break;
            case Test:
                rTest.setEnabled(true);
                break;
            case Emulation:
                rEmulation.setEnabled(true);
                break;
            case TestOnLine:
                rTestOnLine.setEnabled(true);
                break;
            case OnLine:
                rOnLine.setEnabled(true);
                break;
        }
    }

    private void writeEnvAndExit() {
        // A choice equal to env, ignoring case, does nothing: no toast, no write, no exit.
        if (!env.equalsIgnoreCase(selectedTag)) {
            String merchantIDString = PropertiesUtil.loadAppHomeConfig(visitActivity()).getProperty("App_MERCHANTID");
            // A missing App_MERCHANTID property blocks the switch with a toast and leaves the
            // stored type unchanged.
            if (merchantIDString == null) {
                toastMsg("当前环境暂无商家ID，不要瞎搞");
                return;
            }
            // A null or empty tag also ends here silently; env.equalsIgnoreCase(null) is false, so
            // a null tag passes the first check and stops only at this one.
            if (!TextUtils.isEmpty(selectedTag)) {
                SpsActions.setNetWorkType(selectedTag);
                SpsActions.clearCurrentCity();
                ActionRecordManager.clearConfig();
                // The event is posted and the stores cleared before the exit is scheduled, while
                // the process is still running.
                RxBus.post(new ChangeNetTypeEvent());
                // Restart is required for the new environment to take effect
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // new Handler() uses the calling thread's looper, here the main thread
                        // that delivered the click, so the exit runs there after 1000 ms and ends
                        // the whole process, not just this activity.
                        System.exit(1);
                    }
                }, 1000);
            }
        }
    }


    @Override
    protected NetWorkDebugPresenter createPresenter() {
        return new NetWorkDebugPresenter();
    }

    /**
     * For a CardView the child at index 1 must be the view to enable and must carry a String tag
     * naming an ApiStatus constant; a non-String tag throws ClassCastException. Views of any other
     * type leave every button disabled and selectedTag unchanged.
     */
    private void enable(View view) {
        if (view instanceof CardView) {
            View textView = ((CardView) view).getChildAt(1);
            textView.setEnabled(true);
            selectedTag = (String) textView.getTag();
        } else if (view instanceof RadioButton) {
            view.setEnabled(true);
            selectedTag = (String) view.getTag();
        }
    }
}
