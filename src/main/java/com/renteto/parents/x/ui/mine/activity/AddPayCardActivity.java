/*
 * Lists the user's payment cards and links to screens for adding and editing them. onViewCreated
 * sets up the list and its adapter, asks the presenter for the cards and wires the clicks. The
 * presenter answers through providePayCard, which stores the list and hands it to the adapter.
 * refreshCard fetches the list again on request.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.AddPayCardPresenter;
import com.renteto.parents.x.ui.mine.view.AddPayCardView;
import com.renteto.parents.x.ui.timetable.activity.AddNewCardActivity;
import com.renteto.parents.x.ui.timetable.activity.EditPayCardActivity;
import com.renteto.parents.x.ui.timetable.adapter.AddPayCardAdapter;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.coding.qzy.baselibrary.utils.background.view.BLLinearLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

public class AddPayCardActivity extends BaseMvpStatusActivity<AddPayCardView, AddPayCardPresenter> implements AddPayCardView {

    @Bind(R.id.cardView)
    RecyclerView cardView;
    @Bind(R.id.addNewCard)
    BLLinearLayout addNewCard;

    private AddPayCardAdapter payCardAdapter;
    /**
     * Last list received from the presenter, passed on to the edit screen; null until the first
     * providePayCard call.
     */
    private List<PayCardResponse.ResultBean.PayCard> cards;

    public static void startFrom(Activity context) {
        Intent intent = new Intent(context, AddPayCardActivity.class);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    public void providePayCard(List<PayCardResponse.ResultBean.PayCard> cards) {
        this.cards = cards;
        payCardAdapter.notifyAdapter(cards);
        payCardAdapter.refresh(cards);
    }

    @Override
    protected void onViewCreated() {
        // Shows the content at once rather than a loading state while the cards are fetched.
        statusLayoutManager.showContent();
        cardView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        cardView.setNestedScrollingEnabled(false);
        // The adapter must exist before getPayCard, since providePayCard writes into it.
        payCardAdapter = new AddPayCardAdapter();
        cardView.setAdapter(payCardAdapter);
        _presenter.getPayCard();
        setListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_paycard;
    }

    @Override
    protected AddPayCardPresenter createPresenter() {
        return new AddPayCardPresenter();
    }

    public void setListener() {
        addViewSubscription(RxView.clicks(addNewCard)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AddNewCardActivity.startFrom(visitActivity());
                    }
                }));

        addViewSubscription(RxView.clicks(getRightTitleButton())
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the edit screen with the stored cards, which are null if the list
                        // has not arrived yet.
                        EditPayCardActivity.startFrom(visitActivity(),cards);
                    }
                }));
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("我的银行卡");
        setTitleRightText("编辑");
    }

    @Override
    protected void onRetryClick() {

    }

    @Override
    public void refreshCard() {
        // Fetches the list again; the result arrives through providePayCard, as on the first load.
        _presenter.getPayCard();
    }
}
