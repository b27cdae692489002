/*
 * Shows a read-only page of build and configuration values: the package name, the version name and
 * code, and the merchant and project ids from ApiConfig. It also shows a map API key from the
 * manifest meta-data and three SDK keys from the app-home properties file. The base activity
 * inflates the layout from getLayoutId, the generated binder fills the TextView fields, and
 * onViewCreated then writes each value after a label. The class also holds two dialog helpers, an
 * input dialog that checks a code's length and a pay-password view, and each one reports the
 * entered text in a toast.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.widget.dialog.paydialog.DialogWidget;
import com.renteto.parents.x.widget.dialog.paydialog.PayPasswordView;
import com.renteto.parents.x.widget.inputdialog.InputDialog;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.Properties;

public class PageConfigActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    /**
     * Each field is assigned by the generated binder from the id in its annotation. The binder
     * writes the fields directly, so they cannot be made private.
     */
    @Bind(R.id.tvPackageName)
    TextView tvPackageName;
    @Bind(R.id.tvMId)
    TextView tvMId;
    @Bind(R.id.tvPId)
    TextView tvPId;
    @Bind(R.id.tvJpush)
    TextView tvJpush;
    @Bind(R.id.tvBaiDu)
    TextView tvBaiDu;
    @Bind(R.id.tvBuglyKey)
    TextView tvBuglyKey;
    @Bind(R.id.tvUmeng)
    TextView tvUmeng;
    @Bind(R.id.versionName)
    TextView versionName;
    @Bind(R.id.versionCode)
    TextView versionCode;

    /**
     * Builds an explicit intent for this activity and hands it to the shared launcher instead of
     * calling startActivity on source.
     */
    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, PageConfigActivity.class);
        LauncherManager.launcher.launch(source, intent);
    }

    /**
     * No page logic lives in a presenter, so an empty anonymous BasePresenter subclass is enough
     * for the base class.
     */
    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    /**
     * Reads all values first and then fills the views. The labels join values by plain string
     * concatenation, so a missing properties key or meta-data entry shows as the text null.
     */
    @Override
    protected void onViewCreated() {
        String applicationId = getApplication().getPackageName();
        String merchantId = ApiConfig.getMerchantId();
        String projectId = ApiConfig.getProjectId();
        String versonName = Utils.currentApkVersionName();
        String versonCode = String.valueOf(Utils.currentApkVersionCode());
        try {
            //得到一个ApplicationInfo对象其中的meta对象中存放了定义在AndroidManifest.xml总得name获取相应数据信息
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // If the package lookup throws, the stack trace is printed and baiduKey keeps its
            // earlier value, which is null on the first call.
            baiduKey = appInfo.metaData.getString("com.baidu.lbsapi.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The three SDK keys come from properties loaded through the application context, each
        // looked up under a fixed property name.
        Properties properties = PropertiesUtil.loadAppHomeConfig(ParentApplication.getContext());
        String JPUSHKEY = properties.getProperty("App_JPUSHKEY");
        String UMENG_APPKEY = properties.getProperty("App_UMENGKEY");
        String BUGLY_APPKEY = properties.getProperty("App_BUGLYKEY");

        tvPackageName.setText("applicationId = " + applicationId);
        versionName.setText("版本名:" + versonName);
        versionCode.setText("版本号:" + versonCode);
        tvMId.setText("merchantId = " + merchantId);
        tvPId.setText("projectId = " + projectId);
        tvJpush.setText("极光Key = " + JPUSHKEY);
        tvUmeng.setText("友盟Key = " + UMENG_APPKEY);
        tvBuglyKey.setText("BuglyKey = " + BUGLY_APPKEY);
        tvBaiDu.setText("百度地图 = " + baiduKey);
        // 设置OnClickListener
        tvBuglyKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    InputDialog myDialog1;

    /**
     * Creates a new input dialog on every call and stores it in myDialog1 so the sure callback can
     * dismiss it.
     */
    private void DiyDialog2() {
        myDialog1 = new InputDialog(PageConfigActivity.this, "");
        myDialog1.setOnCenterItemClickListener(new InputDialog.OnCenterItemClickListener() {

            @Override
            public void OnCancelClick() {
            }

            @Override
            public void OnSureClick(String content) {
                // Empty input, or input shorter than six characters, leaves the dialog open with a
                // prompt. For example, five characters keep it open, while six or more are shown
                // in a toast and close it.
                if (TextUtils.isEmpty(content) || content.length() < 6) {
                    toastMsg("请输入6位验证码");
                } else {
                    toastMsg(content);
                    myDialog1.dismiss();
                }
            }
        });
        myDialog1.show();
    }

    /**
     * Returns the pay-password view to embed in a dialog. Both callbacks dismiss mDialogWidget and
     * then clear it, so the widget that shows this view must be stored in mDialogWidget before
     * either button is pressed.
     */
    protected View getDecorViewDialog(String content) {

        return PayPasswordView.getInstance(content, this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String password) {
                mDialogWidget.dismiss();
                mDialogWidget = null;
                toastMsg(password);
            }

            @Override
            public void onCancelPay() {
                mDialogWidget.dismiss();
                mDialogWidget = null;
                toastMsg("取消");
            }
        }).getView();
    }

    /**
     * Map API key read from manifest meta-data in onViewCreated.
     */
    private String baiduKey;

    private DialogWidget mDialogWidget;

    private View view;


    /**
     * The base activity inflates this layout. It must contain every id the binder looks up, or
     * binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_page_config;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
