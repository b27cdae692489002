/*
 * Supplies the two pages of an indicator view pager, one for the child's courses and one for
 * received teacher comments, together with their tab views. getViewForTab keeps a reference to
 * each tab's TextView so that refresh can later rewrite that tab's title with a count. refresh
 * does nothing for a tab whose view has not been created yet.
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
import com.renteto.parents.x.ui.mine.fragment.ChildCoursesFragment;
import com.renteto.parents.x.ui.mine.fragment.TeacherCommentsFragment;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class LessonAndCommentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private Bundle bundle;
    /**
     * Set by getViewForTab for position 0 and read by refresh; stays null until that tab view
     * exists.
     */
    TextView newWork;
    TextView commitWork;


    public LessonAndCommentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Reuses a tab view when one is passed in; the tab layout's root must be a TextView, since
        // it is cast directly.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setPadding(20,0,20,0);
        switch (position) {
            case 0:
                newWork = textView;
                textView.setText("我的课程");
                break;
            case 1:
                commitWork = textView;
                textView.setText("收到评价");
                break;
        }
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        BaseMvpLazyFragment fragment = null;
        switch (position) {
            case 0:
                fragment = ChildCoursesFragment.newInstance(null,null);
                break;
            case 1:
                fragment = new TeacherCommentsFragment();
                break;
        }
        return fragment;
    }



    /**
     * whichFragment 0 or 1 selects the tab; for example refresh(1, 3) turns the second tab's title
     * into "收到评价(3)". Other values are ignored.
     */
    public void refresh(int whichFragment, int num) {
        switch (whichFragment) {
            case 0:
                if (newWork != null) {
                    newWork.setText("我的课程("+num+")");
                }
                break;
            case 1:
                if (commitWork != null) {
                    commitWork.setText("收到评价("+num+")");
                }
                break;
        }
    }
}
