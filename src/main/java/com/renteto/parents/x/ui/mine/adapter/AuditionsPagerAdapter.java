/*
 * Supplies two tabs and their pages for an IndicatorViewPager on the auditions screen. Each tab is
 * an inflated indicator_tab TextView, labelled "全部" (all) or "待试听" (waiting for audition). Each
 * page is a new AuditionsFragment whose arguments select the filter.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.fragment.AuditionsFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class AuditionsPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    public AuditionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The count is fixed at 2 and must match the cases in both switches below.
        return 2;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        // The cast needs the root of indicator_tab to be a TextView. setPadding takes raw pixels,
        // not dp.
        TextView tab = (TextView) convertView;
        tab.setPadding(20, 0, 20, 0);

        switch (position) {
            case 0:
                tab.setText("全部");
                break;
            case 1:
                tab.setText("待试听");
                break;
        }
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Page 0 gets an empty bundle, meaning no status filter. Page 1 passes AUDITIONS_STATUS
        // "1" for AuditionsFragment to read.
        Bundle bundle=new Bundle();
        switch (position) {
            case 0:
                break;
            case 1:
                bundle.putString("AUDITIONS_STATUS","1");
                break;
        }
        // A new fragment is built each time the pager asks for a page.
        AuditionsFragment fragment=new AuditionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
