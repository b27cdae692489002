/*
 * Supplies the four tabs of a homework pager and the fragment for each one. Each page is a
 * ChildWorkFragment whose WORKTYPE argument is the page position plus one, "1" to "4".
 * getViewForTab keeps each tab's TextView in a field so that refresh can later add an item count
 * to the label. refresh can only change a tab after that tab's view has been created.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.fragment.ChildWorkFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class ChildWorkPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private Bundle bundle;
    /**
     * References kept from getViewForTab. They stay null until the indicator has asked for that
     * tab's view.
     */
    TextView newWork;
    TextView commitWork;
    TextView commentWork;
    TextView unDoWork;

    public ChildWorkPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        // Fixed page count. getViewForTab and getFragmentForPage only handle positions 0 to 3.
        return 4;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused; only a null convertView is inflated, and the layout's
        // root is cast to TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setPadding(20, 0, 20, 0);
        switch (position) {
            case 0:
                newWork = textView;
                textView.setText("新作业");
                break;
            case 1:
                commitWork = textView;
                textView.setText("已提交");
                break;
            case 2:
                commentWork = textView;
                textView.setText("已批改");
                break;
            case 3:
                unDoWork = textView;
                textView.setText("未完成");
                break;
        }
        return convertView;

    }

    @Override
    public Fragment getFragmentForPage(int position) {

        // Any position outside 0 to 3 leaves this null and returns null.
        ChildWorkFragment childWorkFragment = null;
        switch (position) {
            case 0:
                childWorkFragment = new ChildWorkFragment();
                // Every fragment gets a new Bundle. Sharing one would let a later page overwrite
                // an earlier page's WORKTYPE. The field only keeps the last bundle made.
                bundle = new Bundle();
                bundle.putString("WORKTYPE", "1");
                childWorkFragment.setArguments(bundle);
                break;
            case 1:
                childWorkFragment = new ChildWorkFragment();
                bundle = new Bundle();
                bundle.putString("WORKTYPE", "2");
                childWorkFragment.setArguments(bundle);
                break;
            case 2:
                childWorkFragment = new ChildWorkFragment();
                bundle = new Bundle();
                bundle.putString("WORKTYPE", "3");
                childWorkFragment.setArguments(bundle);
                break;
            case 3:
                childWorkFragment = new ChildWorkFragment();
                bundle = new Bundle();
                bundle.putString("WORKTYPE", "4");
                childWorkFragment.setArguments(bundle);
                break;
        }
        return childWorkFragment;
    }

    //设置页面标题  type:0新作业 1已提交 2已点评 4未完成
    public void refresh(int type, int tabAmount) {
        // The type values handled are 0, 1, 2 and 4; any other value changes nothing. For example,
        // refresh(1, 3) sets the second tab's text to its label followed by "(3)". Each null check
        // skips tabs whose views do not exist yet.
        switch (type) {
            case 0:
                if (newWork != null) {
                    newWork.setText("新作业" + "(" + tabAmount + ")");
                }
                break;
            case 1:
                if (commitWork != null) {
                    commitWork.setText("已提交" + "(" + tabAmount + ")");
                }
                break;
            case 2:
                if (commentWork != null) {
                    commentWork.setText("已点评" + "(" + tabAmount + ")");
                }
                break;
            case 4:
                if (unDoWork != null) {
                    unDoWork.setText("未完成" + "(" + tabAmount + ")");
                }
                break;
        }
    }
}
