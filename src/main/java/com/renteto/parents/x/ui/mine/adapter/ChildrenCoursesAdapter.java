/*
 * Feeds a tab indicator and view pager with one page per child plus a leading page for all
 * children. Tab titles and page fragments use the same index scheme: position 0 stands for all
 * children and position n maps to students.get(n-1), and every page is given the same courseStatus
 * filter.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.fragment.ChildCoursesFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class ChildrenCoursesAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private List<StudentsResponse.Student> students;
    private String courseStatus;

    public ChildrenCoursesAdapter(FragmentManager fragmentManager,List<StudentsResponse.Student> students,@Nullable String courseStatus) {
        super(fragmentManager);
        this.students = students;
        this.courseStatus = courseStatus;
    }

    @Override
    public int getCount() {
        // A null list yields no tabs at all, not even the all-children tab; otherwise one extra
        // slot is added, e.g. 2 students give 3 pages.
        return students==null?0:students.size()+1;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setPadding(20,0,20,0);
        textView.setText(position==0?"全部孩子" : students.get(position-1).name);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Page 0 passes a null student id so the fragment is not limited to one child, while page
        // 2 passes students.get(1).id.
        Fragment fragment = ChildCoursesFragment.newInstance(position == 0 ? null : students.get(position-1).id, courseStatus);
        return fragment;
    }
}
