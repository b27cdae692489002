/*
 * Supplies four comment tabs and their pages for an indicator view pager, all filtered to one
 * campus and goods item. Each tab is a TextView styled by position, with its own background
 * selector and a CommentType name. Each page is a new CommentFragment whose arguments carry both
 * ids and, for tabs 1 to 3, the CommentType code as degree.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.fragment.CommentFragment;
import com.renteto.parents.x.ui.timetable.source.CommentType;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * @desc:适配器
 */
public class CommentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private String campusId;
    private String goodsId;

    public CommentPagerAdapter(FragmentManager fragmentManager, String campusId, String goodsId) {
        super(fragmentManager);
        this.campusId = campusId;
        this.goodsId = goodsId;
    }

    @Override
    public int getCount() {
        // Must match cases 0 to 3 in both switches below; a larger count would give tabs with
        // empty text and pages with no degree.
        return 4;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // Inflated only when no recycled view is passed in; the cast below assumes the root of
            // indicator_tab is a TextView.
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView tv = (TextView) convertView;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Margins and padding are raw pixel values, not scaled for screen density.
        lp.topMargin = 30;
        lp.leftMargin = 10;
        lp.rightMargin = 10;
        lp.bottomMargin = 30;
        tv.setPadding(5, 0, 5, 0);
        tv.setTextColor(Color.WHITE);
        tv.setLayoutParams(lp);
        String tabName = "";
        switch (position) {
            case 0:
                tabName = CommentType.all.getName();
                tv.setBackgroundResource(R.drawable.all_comment_tab_bkg_selector);
                break;
            case 1:
                tabName = CommentType.kink.getName();
                tv.setBackgroundResource(R.drawable.kind_comment_tab_bkg_selector);
                break;
            case 2:
                tabName = CommentType.average.getName();
                tv.setBackgroundResource(R.drawable.average_comment_tab_bkg_selector);
                break;
            case 3:
                tabName = CommentType.violent.getName();
                tv.setBackgroundResource(R.drawable.violent_comment_tab_bkg_selector);
                break;
        }
        tv.setText(tabName);
        // Returns the same view that was reused or inflated, now restyled for this position.
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        CommentFragment commentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CAMPUS_ID", campusId);
        bundle.putString("GOODS_ID", goodsId);
        switch (position) {
            // Position 0 sets no degree, so the fragment for the all tab gets only CAMPUS_ID and
            // GOODS_ID.
            case 1:
                bundle.putString("degree", CommentType.kink.getCode());
                break;
            case 2:
                bundle.putString("degree", CommentType.average.getCode());
                break;
            case 3:
                bundle.putString("degree", CommentType.violent.getCode());
                break;
        }

        commentFragment.setArguments(bundle);
        return commentFragment;
    }
}
