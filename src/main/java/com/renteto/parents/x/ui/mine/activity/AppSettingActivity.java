/*
 * Settings screen built on an MVP base activity. Its views are bound by the generated view binder,
 * and every tappable row goes to onClick, which opens another screen, shows a confirm dialog or
 * clears the disk cache. onViewCreated hides the three developer rows, starts the disk-cache size
 * computation and counts taps on the toolbar title. onResume shows or hides the logout button,
 * password row and divider according to login state each time the screen comes back. The cache
 * label is written through computeDelegate, which both the size computation and the clear action
 * use. Logout runs only from the exit dialog's confirm button; it clears local state, posts
 * events, then launches a login screen.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.Api;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.ActionRecordManager;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.event.rx.LoginOutEvent;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.NetWorkDebugActivity;
import com.renteto.parents.x.ui.WebViewConfigActivity;
import com.renteto.parents.x.ui.enter.activity.HopeArtLoginActivity;
import com.renteto.parents.x.ui.enter.activity.HopeArtPwdLoginActivity;
import com.renteto.parents.x.ui.enter.activity.SettingPwdActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.mine.presenter.AppSettingPresenter;
import com.renteto.parents.x.ui.mine.view.AppSettingView;
import com.renteto.parents.x.utils.DiskCacheManager;
import com.renteto.parents.x.utils.JPushUtil;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * <pre>
 *     desc   : 设置
 * </pre>
 */
public class AppSettingActivity extends BaseMvpActivity<AppSettingView, AppSettingPresenter> implements AppSettingView {

    @Bind(R.id.modifyPassword)
    View modifyPassword;
    @Bind(R.id.bt_exit)
    Button btExit;
    @Bind(R.id.diskCacheCounter)
    TextView diskCacheCounter;
    @Bind(R.id.divider)
    View divider;
    /**
     * Built on the first exit tap and reused on later taps, so repeated taps do not stack new
     * dialogs.
     */
    private SimpleTipDialog simpleTipDialog;
    @Bind(R.id.debugMode)
    RelativeLayout debugMode;
    @Bind(R.id.webViewConfig)
    RelativeLayout webViewConfig;
    @Bind(R.id.configPage)
    RelativeLayout configPage;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbarWrapper;
    @Bind(R.id.ixiaoSwitchMerchant)
    RelativeLayout ixiaoSwitchMerchant;
    @Bind(R.id.phone)
    RelativeLayout phone;
    /**
     * Built lazily like the exit dialog and reused for every later tap on the phone row.
     */
    private SimpleTipDialog simplePhoneDialog;
    /**
     * Counts toolbar-title taps for the life of the activity and is never reset.
     */
    int count = 0;


    /**
     * Opens this settings screen, logged in or not, as the mine tab does; the screen itself shows
     * the logged-in rows only after login.
     */
    public static void startFrom(Activity from) {
        LauncherManager.launcher.launch(from, AppSettingActivity.class);
    }

    @Override
    protected AppSettingPresenter createPresenter() {
        return new AppSettingPresenter();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_app_setting;
    }

    @Override
    protected void onViewCreated() {
        // These rows start hidden, and nothing in this class makes them visible again, so their
        // onClick cases are reached only if the rows become visible some other way.
        ViewUtils.setVisible(debugMode, false);
        ViewUtils.setVisible(webViewConfig, false);
        ViewUtils.setVisible(configPage, false);
        // The size text arrives in computeDelegate, which writes it into diskCacheCounter.
        DiskCacheManager.computeDiskCacheSize(computeDelegate);
        toolbarWrapper.getCenterTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                // The check is an equality test, so the version code toast appears once, on the
                // tenth tap; the eleventh and later taps show nothing.
                if (count == 10) {
                    toastMsg(String.valueOf(Utils.currentApkVersionCode()));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login state is checked on every resume rather than once at creation, so a login or
        // logout done on another screen is reflected when this screen returns.
        if (RenteToParent.hasLogined()) {
            btExit.setVisibility(View.VISIBLE);
            modifyPassword.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            btExit.setVisibility(View.GONE);
            modifyPassword.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.phone, R.id.personInfo,R.id.modifyPassword, R.id.question, R.id.rl_about_us, R.id.rl_clear_cache,R.id.debugMode
            ,R.id.bt_exit,R.id.webViewConfig,R.id.configPage,R.id.ixiaoSwitchMerchant,
            R.id.serviceAgreement,R.id.privacyAgreement})
    public void onClick(View view) {
        // Each case handles one id from the @OnClick list. An id in that list without a case would
        // be silently ignored.
        switch (view.getId()) {
            case R.id.phone:
                displayPhoneTipDialog();
                break;
            case R.id.personInfo:
                PersonInfoActivity.startFrom(this);
                break;
            case R.id.modifyPassword:
                SettingPwdActivity.startFrom(this, getString(R.string.text_reset_password));
                break;
            case R.id.question:
                WebClientActivity.startFrom(this, getString(R.string.text_questions), Api.SHARE_DOMAIN + "Articles/commonProblem", false);
                break;
            case R.id.rl_about_us:
                AboutUsWebActivity.startFrom(visitActivity());
                break;
            case R.id.rl_clear_cache:
                // Clearing reports back through the same delegate as the initial computation, so
                // the label shows whatever text the clear passes on.
                DiskCacheManager.clear(computeDelegate);
                break;
            case R.id.debugMode:
                NetWorkDebugActivity.startFrom(this);
                break;
            case R.id.webViewConfig:
                WebViewConfigActivity.startFrom(this);
                break;
            case R.id.configPage:
                PageConfigActivity.startFrom(this);
                break;
            case R.id.ixiaoSwitchMerchant:
                SelectMerchatActivity.startFrom(visitActivity());
                break;
            case R.id.serviceAgreement:
                // The two agreement pages use fixed titles and addresses in code instead of string
                // resources, and pass false as the last argument, as the question page does.
                String serviceAgreement = "http://webview.example/#/serviceAgreement2";
                WebClientActivity.startFrom(visitActivity(),"服务协议", serviceAgreement, false);
                break;
            case R.id.privacyAgreement:
                String privacyAgreement = "http://webview.example/#/privacyAgreement2";
                WebClientActivity.startFrom(visitActivity(),"隐私条款", privacyAgreement, false);
                break;

            case R.id.bt_exit:
                displayExitTipDialog();
                break;

        }
    }

    /**
     * The delegate is held in a field so onViewCreated and the clear action share one callback,
     * which sets the received text on the label without changing it.
     */
    private DiskCacheManager.ComputeDelegate computeDelegate = new DiskCacheManager.ComputeDelegate() {
        @Override
        public void onComputed(String value) {
            diskCacheCounter.setText(value);
        }
    };

    /**
     * 展示平台电话对话框
     */
    private void displayPhoneTipDialog() {
        // The number shown in the tip and the number dialled are separate literals, so a change to
        // one must be made to the other as well.
        if (simplePhoneDialog == null) {
            simplePhoneDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg("13000000000")
                    .leftButtonText(getString(R.string.dialog_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // ACTION_DIAL only opens the dialer with the number filled in. The
                            // user still places the call, so no call permission is involved.
                            Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "13000000000"));
                            call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                            startActivity(call);
                            // The dialog is closed only after the dialer has been started.
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        simplePhoneDialog.show();
    }

    private void displayExitTipDialog() {
        if (simpleTipDialog == null) {
            simpleTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.dialog_content_exit_tip))
                    .leftButtonText(getString(R.string.dialog_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // The dialog is dismissed before logout begins, so it is already
                            // closed when the login screen is launched.
                            dialog.dismiss();
                            exitImpl();
                        }
                    })
                    .create();
        }
        simpleTipDialog.show();
    }

    /**
     * Logout steps, in order: analytics sign-off, clearing recorded config, removing the push
     * alias, clearing messages, posting a MessageEvent and then a LoginOutEvent, and finally
     * launching a login screen based on the stored login type.
     */
    private void exitImpl() {
        MobclickAgent.onProfileSignOff();
        ActionRecordManager.clearConfig();
        JPushUtil.deleteAlias();
        // Messages are cleared before the MessageEvent is posted, so anything reacting to that
        // event sees the cleared state.
        MessageEvent.clear();
        RxBus.post(new MessageEvent());
        RxBus.post(new LoginOutEvent());
        //跳转到登录页面
        String loginType = AppConfig.getLoginType();
        // Only two login types lead anywhere: "1" opens HopeArtLoginActivity and "3" opens
        // HopeArtPwdLoginActivity. Any other value, null included, leaves the user on this screen
        // with all the logout steps above already done.
        if ("1".equals(loginType)) {
            LauncherManager.launcher.launchThenExit(visitActivity(), HopeArtLoginActivity.class);
        } else if ("3".equals(loginType)) {
            LauncherManager.launcher.launchThenExit(visitActivity(), HopeArtPwdLoginActivity.class);
        }
    }

}
