/*
 * Shows the parent's merchants in a grid and lets the user switch to one of them. onViewCreated
 * subscribes to throttled grid item clicks and asks the presenter to load merchants, which arrive
 * through displayParentMerchant. A clicked merchant that already has both a login city name and id
 * goes straight to updateMerchant. Otherwise ChangeCityActivity is started for a result, and when
 * it reports a changed city the stored current city is copied into that merchant before updating.
 * After a successful update a ChangeMerchantEvent is posted on RxBus and the screen closes.
 */
package com.renteto.parents.x.aixiaostart.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.GridView;

import butterknife.Bind;

import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.aixiaostart.ui.adapter.IXiaoStarMerchantAdapter;
import com.renteto.parents.x.compat.base.BaseCompatPresenter;
import com.renteto.parents.x.compat.base.MvpCompatActivity;
import com.renteto.parents.x.compat.contract.MerchantSelectedContract;
import com.renteto.parents.x.compat.presenter.MerchantSelectPresenter;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

public class IXiaoStarMerchantActivity extends MvpCompatActivity<MerchantSelectedContract.MerchantSelectedPresenter> implements MerchantSelectedContract.IMerchantSelectedView {

    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.fgv_merchant)
    GridView fgv_merchant;

    /**
     * Created on the first merchant list and reused afterwards, so later loads only refresh its
     * data.
     */
    private IXiaoStarMerchantAdapter dcAdapter;
    /**
     * The most recently clicked merchant; onActivityResult reads it after the city picker returns,
     * so it must outlive the click handler.
     */
    private LoginResponse.Result.Merchant merchant;
    public static void startFrom(Activity context) {
        Intent intent = new Intent(context, IXiaoStarMerchantActivity.class);
        LauncherManager.launcher.launch(context, intent);
    }

    @NonNull
    @Override
    public BaseCompatPresenter initPresenter() {
        return MerchantSelectPresenter.newInstance();
    }

    @Override
    public Activity visitActivity() {
        return this;
    }

    @Override
    public void displayParentMerchant(List<LoginResponse.Result.Merchant> merchants) {
        // Only the first call builds and attaches the adapter; the refresh below then runs on
        // every call, including that first one.
        if (dcAdapter == null) {
            dcAdapter = new IXiaoStarMerchantAdapter(merchants);
            fgv_merchant.setAdapter(dcAdapter);
        }
        dcAdapter.refresh(merchants);
    }

    @Override
    public void updateMerchantSucess() {
        // The event is posted before finish so listeners learn of the new merchant while this
        // screen is still closing.
        RxBus.post(new ChangeMerchantEvent());
        finish();
    }

    @Override
    public void refreshCompleted() {
    }

    @Override
    protected void onViewCreated() {
        // The click subscription is registered before loading so the grid is interactive as soon
        // as merchants are shown.
        initListener();
        mPresenter.loadParentMerchant();
    }

    public void initListener() {
        addViewSubscription(
                RxAdapterView.itemClickEvents(fgv_merchant)
                        .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                        .subscribe(new Action1<AdapterViewItemClickEvent>() {
                            @Override
                            public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                                // The item comes from the grid's current adapter, so the position
                                // must match the list last passed to displayParentMerchant.
                                merchant = (LoginResponse.Result.Merchant) fgv_merchant.getAdapter().getItem(adapterViewItemClickEvent.position());
                                // Both name and id must be non-empty; for example, a merchant with
                                // a city name but an empty id still goes to the city picker.
                                if (!TextUtils.isEmpty(merchant.login_city_name) && !TextUtils.isEmpty(merchant.login_city_id))
                                    mPresenter.updateMerchant(merchant);
                                else {
                                    // Merchant has no login city yet: let the user pick one first
                                    Intent intent = new Intent(visitActivity(),ChangeCityActivity.class);
                                    // The merchant id is passed so the picker knows which merchant
                                    // the city is for.
                                    intent.putExtra("IXiaoMerchantId",merchant.merchant_id);
                                    LauncherManager.launcher.launchForResult(visitActivity(),intent,Constants.REQUEST_CODE_CHANGE_CITY);
                                }
                            }
                        })
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_select;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter(ParentApplication.getContext().getString(R.string.title_merchant_selected));
        setCenterTitleColor(ContextCompat.getColor(this, R.color.white));
        setNavigationIcon(R.mipmap.back_white);
        setTitleBackgroundColor(ContextCompat.getColor(this,R.color.themeColor));
    }

    @Override
    protected void onRetryClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The merchant null check guards against a result arriving with no merchant clicked in
        // this instance.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED && merchant != null){
            // The city is read from the stored current city rather than from the result intent,
            // whose data is ignored.
            String cityName = SpsActions.getCurrentCity().getName();
            String cityID = SpsActions.getCurrentCity().getId();
            merchant.login_city_id = cityID;
            merchant.login_city_name = cityName;
            mPresenter.updateMerchant(merchant);
        }
    }
}
