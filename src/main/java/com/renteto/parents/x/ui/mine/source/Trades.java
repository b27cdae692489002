/*
 * Turns the trades string-array resource into Trade objects, one per entry, in resource order. An
 * empty array yields an empty list that can still be added to.
 */
package com.renteto.parents.x.ui.mine.source;

import android.content.Context;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;

import java.util.ArrayList;
import java.util.List;

public class Trades {
    public static List<Trade> createTradesList(Context context) {
        String[] tradesArr = context.getResources().getStringArray(R.array.trades);
        List<Trade> trades = new ArrayList<>();
        for (String trade : tradesArr) {
            trades.add(new Trade(trade));
        }
        return trades;
    }
}
