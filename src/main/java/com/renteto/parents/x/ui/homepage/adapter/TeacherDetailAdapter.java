/*
 * Supplies a view pager with a teacher's detail pages: an introduction page, a course page and,
 * only when isComment is true, a comment page, so the count is two or three. Page titles come from
 * a string array resource indexed by position. Every page it returns receives the same campus and
 * teacher ids as arguments.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.fragment.CampusHomePageFragment;
import com.renteto.parents.x.ui.homepage.fragment.TeacherCommentPageFragment;
import com.renteto.parents.x.ui.homepage.fragment.TeacherCoursePageFragment;
import com.renteto.parents.x.ui.homepage.fragment.TeacherIntroduceFragment;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailAdapter extends FragmentPagerAdapter {
    final String[] TITLES;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String campusId;
    private String teacherId;

    public TeacherDetailAdapter(FragmentManager fm, Resources res, String teacherId, String campusId, boolean isComment) {

        super(fm);
        // Titles are looked up by position, so the array is expected to hold at least as many
        // entries as there are pages.
        TITLES = res.getStringArray(R.array.teacher_pages_title);
        fragmentList.add(new TeacherIntroduceFragment());
        fragmentList.add(new TeacherCoursePageFragment());
        if (isComment) {
            fragmentList.add(new TeacherCommentPageFragment());
        }

        this.campusId = campusId;
        this.teacherId = teacherId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        try {
            // Each call reuses the fragment built in the constructor and gives it a fresh argument
            // bundle. If anything here throws, such as an out-of-range position, the catch below
            // supplies the placeholder page.
            fragment = fragmentList.get(position);
            Bundle arg = new Bundle();
            arg.putString("CAMPUS_ID", campusId);
            arg.putString("TEACHER_ID", teacherId);
            fragment.setArguments(arg);
        } catch (Exception e) {
            // Fall back to a placeholder page when the fragment can't be prepared
            fragment = new CampusHomePageFragment();
        }

        return fragment;
    }


    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
