/*
 * Shows a list of pay cards, lets the user pick one, and asks the presenter to cancel that card's
 * contract when the toolbar's right button is pressed. startFrom puts the list in the intent under
 * "PARAMS". onViewCreated reads it back, picks the content or empty page and hands the list to the
 * adapter. An item click selects exactly one card and stores its agreeid in agree_no, which the
 * delete button sends. deletePayCardStatus then removes the selected cards and clears agree_no.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.RefreshCardEvent;
import com.renteto.parents.x.ui.timetable.adapter.EditCardAdapter;
import com.renteto.parents.x.ui.timetable.presenter.EditPayCardPresenter;
import com.renteto.parents.x.ui.timetable.view.EditPayCardView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class EditPayCardActivity extends BaseMvpStatusActivity<EditPayCardView, EditPayCardPresenter> implements EditPayCardView, EditCardAdapter.OnItemListener {
    private EditCardAdapter cardAdapter;

    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    private List<PayCardResponse.ResultBean.PayCard> cards;

    /**
     * Holds the agreeid of the selected card. Empty means nothing is selected, so the delete
     * button then does nothing; it is reset to empty after a successful delete.
     */
    String agree_no = "";//签约号

    public static void startFrom(Activity context, List<PayCardResponse.ResultBean.PayCard> cards) {
        Intent intent = new Intent(context, EditPayCardActivity.class);
        // The raw cast requires the caller to pass an ArrayList. Any other List implementation
        // throws ClassCastException here.
        intent.putParcelableArrayListExtra("PARAMS", (ArrayList) cards);
        LauncherManager.launcher.launch(context, intent);
    }


    @Override
    protected EditPayCardPresenter createPresenter() {
        return new EditPayCardPresenter();
    }


    @Override
    public void deletePayCardStatus(boolean status) {
        if (status) {
            //状态刷新
            agree_no = "";

            // Walks from the end so that a removal does not shift indexes still to be visited.
            // With 3 cards and the middle one selected: i=3 checks index 2, i=2 removes index 1,
            // i=1 checks index 0.
            for (int i = cardAdapter.getCardList().size(); i > 0; i--) {
                PayCardResponse.ResultBean.PayCard myLive = cardAdapter.getCardList().get(i - 1);

                if (myLive.isSelect) {
                    cardAdapter.getCardList().remove(myLive);
                }
            }

            // Deleting the last card must switch to the empty page; otherwise the content view
            // stays shown.
            if (cardAdapter.getCardList().isEmpty()) {
                displayEmptyPage();
            } else {
                statusLayoutManager.showContent();
            }

            cardAdapter.notifyDataSetChanged();
        } else {
            toastMsg("银行卡解约失败");
        }
    }

    @Override
    protected void onViewCreated() {
        setEmptyIcon(R.mipmap.icon_empty_order);
        // Reads the list back under the same "PARAMS" key that startFrom used.
        cards = getIntent().getExtras().getParcelableArrayList("PARAMS");
        // Content is shown only for a positive size; anything else shows the empty page.
        if (DataUtils.getSize(cards) > 0) {
            statusLayoutManager.showContent();
        } else {
            displayEmptyPage();
        }


        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a prior item click agree_no is empty, so no delete request is made.
                if (!TextUtils.isEmpty(agree_no)) {
                    _presenter.deletePayCard(agree_no);
                }
            }
        });

        cardAdapter = new EditCardAdapter();

        cardAdapter.setOnClickListener(this);
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        swipe_target.setAdapter(cardAdapter);
        cardAdapter.setOnClickListener(this);

        cardAdapter.notifyAdapter(cards, false);
        cardAdapter.refresh(cards);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_card;
    }


    @Override
    protected void initTitleBar() {
        setTitleCenter(CPResourceUtil.getString(this, R.string.title_edit_card));
        setTitleRightText(CPResourceUtil.getString(this, R.string.text_button_delete));
    }


    @Override
    protected void onRetryClick() {

    }

    /**
     * Shows the empty state first and then sets its text, so the message belongs to the empty page
     * that is now visible.
     */
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText("还没添加银行卡");
    }

    /**
     * Single-choice selection: the card at pos becomes selected and its agreeid becomes agree_no,
     * every other card is deselected, and the whole list is redrawn so only one mark shows.
     */
    @Override
    public void onItemClickListener(int pos, List<PayCardResponse.ResultBean.PayCard> cardList) {

        PayCardResponse.ResultBean.PayCard payCard = cardList.get(pos);

        for (int i = 0; i < cardList.size(); i++) {
            if (i == pos) {
                agree_no = payCard.agreeid;
                payCard.isSelect = true;
            } else {
                cardList.get(i).isSelect = false;
            }
        }

        cardAdapter.notifyDataSetChanged();


    }

    @Override
    protected void onDestroy() {
        // Posts a RefreshCardEvent every time this screen closes, whether or not any card was
        // deleted, so RxBus subscribers get a signal to reload their card data.
        RxBus.post(new RefreshCardEvent());
        super.onDestroy();
    }
}
