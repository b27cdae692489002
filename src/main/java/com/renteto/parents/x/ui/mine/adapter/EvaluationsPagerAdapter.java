/*
 * Supplies two tabs and pages for given and received evaluations. getViewForTab keeps the tab
 * TextViews in parentComment and teacherComment, and refresh later rewrites those titles with a
 * count, so refresh has an effect only after the tabs have been created.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.fragment.ParentCommentsFragment;
import com.renteto.parents.x.ui.mine.fragment.TeacherCommentsFragment;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class EvaluationsPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    TextView parentComment;
    TextView teacherComment;

    public EvaluationsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        // Fixed at two; positions 0 and 1 are the only ones handled in the switches below.
        return 2;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setPadding(20,0,20,0);
        switch (position) {
            case 0: {
                // Kept so refresh can change this title without the indicator rebuilding the tab.
                parentComment = textView;
                parentComment.setText("给出的评价");
                break;
            }
            case 1:
                teacherComment = textView;
                teacherComment.setText("收到的评价");
                break;
        }
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Each call creates a new fragment instance: ParentCommentsFragment for 0,
        // TeacherCommentsFragment for 1.
        BaseMvpLazyFragment fragment = null;
        switch (position) {
            case 0:
                //给出的评价
                fragment = new ParentCommentsFragment();
                break;
            case 1:
                //收到的评价
                fragment = new TeacherCommentsFragment();
                break;
        }
        return fragment;
    }


    /**
     * 刷新选项卡
     *
     * @param type  0 给出的评价 1 收到的评价
     * @param count 评价
     */
    public void refresh(int type, int count) {
        // Example: refresh(1, 5) changes the second tab to 收到的评价(5); a type other than 0 or 1, or
        // a tab not yet created, changes nothing.
        switch (type) {
            case 0: {
                if (parentComment != null)
                    parentComment.setText("给出的评价(" + count + ")");
                break;
            }
            case 1:
                if (teacherComment != null)
                    teacherComment.setText("收到的评价(" + count + ")");
                break;
        }

    }
}
