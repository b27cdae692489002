/*
 * Shows the available brands and saves the one tapped as the current brand. onViewCreated sets the
 * empty icon and asks the presenter for brands. provideMerchantInfo shows the content and fills
 * the list, showEmptyPage and showErrorPage switch the status layout, and onRetryClick asks again.
 * A row tap stores that brand's id and name through SpsActions and closes, while
 * updateMerchantSucess, when called, posts a ChangeMerchantEvent on RxBus and closes.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.renteto.parents.api.response.BrandResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.ui.mine.adapter.MerchantAdapter;
import com.renteto.parents.x.ui.mine.presenter.SelectMerchantPresenter;
import com.renteto.parents.x.ui.mine.view.SelectMerchantView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

public class SelectMerchatActivity extends BaseMvpStatusActivity<SelectMerchantView, SelectMerchantPresenter> implements SelectMerchantView{

    @Bind(R.id.merchantList)
    ListView merchantList;
    private MerchantAdapter childrenAdapter;
    private BrandResponse.ResultBean.Brand merchant;
    public static void startFrom(Activity context) {
        Intent intent = new Intent(context, SelectMerchatActivity.class);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected void onViewCreated() {
        setEmptyIcon(R.mipmap.icon_empty_order);
        // The request goes out before the click listener is set; the listener only reads
        // childrenAdapter when a row is tapped.
        _presenter.getMerchantInfo();
        merchantList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // childrenAdapter is only set in provideMerchantInfo, and rows can only be tapped
                // once an adapter has been attached.
                merchant = childrenAdapter.getItem(position);
                SpsActions.saveBrand(merchant.brand_id,merchant.brand_name);
                finish();
            }
        });
    }

    @Override
    public void showEmptyPage() {
        // The empty text is set after the status layout switches to its empty view.
        statusLayoutManager.showEmptyData();
        setEmptyText(getString(R.string.no_allied_school));
    }

    @Override
    public void updateMerchantSucess() {
        RxBus.post(new ChangeMerchantEvent());
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_merchant;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("切换品牌");
    }

    @Override
    public void provideMerchantInfo(List<BrandResponse.ResultBean.Brand> result) {
        statusLayoutManager.showContent();
        // The first result creates and attaches the adapter; later results, for example after a
        // retry, refresh the existing adapter so the ListView keeps the same one.
        if (childrenAdapter == null) {
            childrenAdapter = new MerchantAdapter(result);
            merchantList.setAdapter(childrenAdapter);
        } else {
            childrenAdapter.refresh(result);
        }
    }
    @Override
    public void showErrorPage() {
        statusLayoutManager.showError();
    }
    @Override
    protected void onRetryClick() {
        _presenter.getMerchantInfo();
    }
    @Override
    protected SelectMerchantPresenter createPresenter() {
        return new SelectMerchantPresenter();
    }
}
