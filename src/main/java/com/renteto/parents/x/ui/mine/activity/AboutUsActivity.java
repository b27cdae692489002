/*
 * Shows the about screen with the contact phone, a fixed image, the app version and an address
 * that arrives later through displayAddress. When the view is created, the activity fills the
 * local values, asks its presenter to load merchant data, and starts a Bugly upgrade check.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.mine.presenter.AboutUsPresenter;
import com.renteto.parents.x.ui.mine.view.AboutUsView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.Glide;
import com.tencent.bugly.beta.Beta;

public class AboutUsActivity extends BaseMvpActivity<AboutUsView, AboutUsPresenter> implements AboutUsView {

    @Bind(R.id.versionName)
    TextView versionName;
    @Bind(R.id.tel)
    TextView tel;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.ivAboutUs)
    ImageView ivAboutUs;

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void onViewCreated() {
        tel.setText(AppInitialize.initContactPhone());

        Glide.with(ParentApplication.getContext())
                .load(R.mipmap.ic_about_us)
                .into(ivAboutUs);

        _presenter.loadMerchantDefaultInfo();
        // Prefixes the version name with V, so 1.2.0 is shown as V1.2.0.
        versionName.setText("V" + Utils.currentApkVersionName());
        Beta.checkUpgrade(false, false);
    }

    @Override
    public void displayAddress(String address) {
        // The parameter shadows the field, so this. is needed to reach the TextView.
        this.address.setText(address);
    }
}
