/*
 * Supplies a tabbed pager with two pages: page 0 shows ongoing live streams and page 1 shows
 * finished ones. getViewForTab labels each tab's text view and keeps it in onLineLS or finishLS.
 * getFragmentForPage builds a new fragment for the page and gives it a WORKTYPE argument of "1" or
 * "2" to match. getCount is fixed at 2, which matches the cases handled in both switches.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.fragment.FinishLiveStreamFragment;
import com.renteto.parents.x.ui.homepage.fragment.OnLineLiveStreamFragment;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class LiveStreamPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    TextView onLineLS, finishLS;
    private Bundle bundle;

    public LiveStreamPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // Inflates a tab only when no recycled view is offered; the cast below relies on the
            // root of indicator_tab being a TextView.
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setPadding(20, 0, 20, 0);
        switch (position) {
            case 0:
                onLineLS = textView;
                // The first tab reads "在线直播" (online live streams) and the second reads "结束直播"
                // (ended live streams).
                onLineLS.setText("在线直播");
                break;
            case 1:
                finishLS = textView;
                finishLS.setText("结束直播");
                break;
            default:
                break;
        }

        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // A position other than 0 or 1 leaves this null, and null is returned.
        BaseMvpLazyFragment fragment = null;
        switch (position) {
            case 1:
                FinishLiveStreamFragment finishLiveStreamFragment = new FinishLiveStreamFragment();
                fragment = finishLiveStreamFragment;
                // The bundle field is replaced on each call, so it holds only the arguments of the
                // most recently created fragment.
                bundle = new Bundle();
                bundle.putString("WORKTYPE", "2");
                fragment.setArguments(bundle);
                break;
            case 0:
                OnLineLiveStreamFragment onLineLiveStreamFragment = new OnLineLiveStreamFragment();
                fragment = onLineLiveStreamFragment;
                bundle = new Bundle();
                bundle.putString("WORKTYPE", "1");
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }
}
