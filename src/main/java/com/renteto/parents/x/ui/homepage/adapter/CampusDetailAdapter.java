/*
 * Supplies the three campus detail tabs to a ViewPager. getItem creates the fragment class at the
 * requested position by reflection and, when a campus id is set, passes it under the argument key
 * CAMPUS_ID. getPageTitle takes the tab title from a string array resource loaded in the
 * constructor.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.fragment.CampusCoursePageFragment;
import com.renteto.parents.x.ui.homepage.fragment.CampusHomePageFragment;
import com.renteto.parents.x.ui.homepage.fragment.CampusTeacherPageFragment;

/**
 * 校区详情主页的适配器
 */

public class CampusDetailAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by page position, so campus_pages_title needs at least one entry per fragment class.
     */
    final String[] TITLES;

    /**
     * Tab order: home, courses, teachers; getCount is the length of this array.
     */
    final Class<? extends Fragment>[] fragments = new Class[]{
            CampusHomePageFragment.class,
            CampusCoursePageFragment.class,
            CampusTeacherPageFragment.class};
    private String campusId;

    public CampusDetailAdapter(FragmentManager fm, Resources resources, String campusId) {
        super(fm);
        this.campusId = campusId;
        TITLES = resources.getStringArray(R.array.campus_pages_title);
    }

    @Override
    public Fragment getItem(final int position) {

        Fragment fragment;
        try {
            // newInstance needs an accessible no-argument constructor. Any exception here falls
            // through to a CampusHomePageFragment that has no arguments.
            fragment = fragments[position].newInstance();
            // With a null campusId the fragment gets no arguments at all.
            if (campusId != null) {
                Bundle arguments = new Bundle();
                arguments.putString("CAMPUS_ID", campusId);
                fragment.setArguments(arguments);
            }
        } catch (Exception e) {
            fragment = new CampusHomePageFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
