/*
 * Lets the user pick a trade from the list built by Trades.createTradesList. A tapped trade goes
 * to the presenter's updateTradeInfo; when the presenter then calls setSuccessResult, the activity
 * returns RESULT_CODE_EDIT_INDUSTRY_SUCCESS to its caller and closes.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;
import com.renteto.parents.x.ui.mine.adapter.TradesAdapter;
import com.renteto.parents.x.ui.mine.presenter.TradePresenter;
import com.renteto.parents.x.ui.mine.source.Trades;
import com.renteto.parents.x.ui.mine.view.TradeView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

public class TradesActivity extends BaseMvpActivity<TradeView, TradePresenter> implements TradeView {

    @Bind(R.id.tradesList)
    ListView tradesList;
    private List<Trade> tradeList;

    public static void startFrom(Activity source) {
        Intent intent = new Intent(source, TradesActivity.class);
        // Started for a result, so the caller's onActivityResult receives
        // REQUEST_CODE_EDIT_INDUSTRY with the success code.
        source.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_INDUSTRY);
    }

    @Override
    protected TradePresenter createPresenter() {
        return new TradePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trades;
    }

    @Override
    protected void onViewCreated() {
        tradeList = Trades.createTradesList(visitActivity());
        tradesList.setAdapter(new TradesAdapter(tradeList));
        tradesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes tradeList directly, which holds because the adapter was
                // built from that same list.
                _presenter.updateTradeInfo(tradeList.get(position));
            }
        });
    }

    @Override
    public void setSuccessResult() {
        // Only a result code is returned, with no Intent data describing which trade was chosen.
        setResult(Constants.RESULT_CODE_EDIT_INDUSTRY_SUCCESS);
        finish();
    }
}
