/*
 * Provides a three-page tab pager. Each tab is a TextView inflated from one shared layout and
 * given a fixed label. Each page is a new fragment: a course search with a course filter, a
 * one-to-one search with a one-to-one filter, or a TeacherCommentsFragment. getViewForTab keeps
 * each tab's view in a field, and refresh later appends a count to that tab's label. A refresh
 * call for a tab that has not been created yet does nothing.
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
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.fragment.CourseSearchFragment;
import com.renteto.parents.x.ui.homepage.fragment.OtoSearchFragment;
import com.renteto.parents.x.ui.mine.fragment.TeacherCommentsFragment;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class CourseCollectionAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * Set by getViewForTab for positions 0, 1 and 2, and read by refresh. Each stays null until
     * its tab has been created.
     */
    TextView course;
    TextView otoCourse;
    TextView rollingCourse;
    private Bundle bundle;

    public CourseCollectionAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        // Must agree with the three cases in getViewForTab, getFragmentForPage and refresh. Any
        // higher position falls through those switches, leaving the tab without a label and the
        // page without a fragment.
        return 3;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        TextView textView;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        } else {
            textView = (TextView) convertView;
        }
        // Padding and text are set on every call, so a recycled view gets the label for its new
        // position.
        textView.setPadding(20, 0, 20, 0);
        // Each case stores the view for refresh and resets the plain label. A rebuilt tab
        // therefore loses its count until refresh is called again.
        switch (position) {
            case 0:
                course = textView;
                textView.setText("班课课程");
                break;
            case 1:
                otoCourse = textView;
                textView.setText("VIP个性化辅导");
                break;
            case 2:
                rollingCourse = textView;
                textView.setText("随到随学");
                break;
        }
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // A position outside 0..2 leaves this null.
        BaseMvpLazyFragment fragment = null;
        switch (position) {
            case 0:
                fragment = CourseSearchFragment.newInstance(new SearchFilter.Builder().buildToCourse());
                break;
            case 1:
                fragment = OtoSearchFragment.newInstance(new SearchFilter.Builder().buildToOneToOne());
                break;
            case 2:
                fragment = new TeacherCommentsFragment();
                break;
        }
        return fragment;
    }

    /**
     * For example, refresh(1, 5) makes the second tab's label end in "(5)". Positions outside
     * 0..2, and tabs not yet created, are ignored.
     */
    public void refresh(int position,int count) {
        switch (position){
            case 0:
                if (course!=null)
                course.setText("班课课程" + "(" + count + ")");
                break;
            case 1:
                if (otoCourse!=null)
                otoCourse.setText("VIP个性化辅导" + "(" + count + ")");
                break;
            case 2:
                if (rollingCourse!=null)
                rollingCourse.setText("随到随学" + "(" + count + ")");
                break;
        }
    }
}
