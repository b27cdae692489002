/*
 * Feeds a tabbed view pager with one timetable page per student id, and always puts the key "all"
 * on the first tab. The constructor and reset take two maps: one from id to tab label, and one
 * from id to that student's course map. buildIds turns the first map's keys into the ordered
 * studentIds list, and every position-based method indexes that list. Pages are
 * ChildTimeTableFragment instances cached by id in weak references, so a page that is still alive
 * is reused. reset and clear empty that cache and call notifyDataSetChanged, and getItemPosition
 * returning POSITION_NONE then makes the pager rebuild every page.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.fragment.ChildTimeTableFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 课表适配器
 */

public class TimeTableAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    /**
     * Tab order of student ids. It stays null until buildIds first runs with a non-null map, and
     * after that build index 0 is always "all".
     */
    private ArrayList<String> studentIds;
    private Map<String, String> idToname;
    private Map<String, Map<String, ArrayList<TimeTableResponse.ResultBean.TimeTableCourse>>> timeTables;
    /**
     * Page cache keyed by student id. The weak references let fragments be collected, and a
     * collected entry is treated as a miss.
     */
    private Map<String, WeakReference<ChildTimeTableFragment>> fragmentHolder=new HashMap<>();

    public TimeTableAdapter(FragmentManager fragmentManager, Map<String, String> idToname, Map<String, Map<String, ArrayList<TimeTableResponse.ResultBean.TimeTableCourse>>> timeTables) {
        super(fragmentManager);
        this.idToname=idToname;
        this.timeTables=timeTables;
        buildIds();
    }

    /**
     * Rebuilds studentIds in the order idToname iterates its keys, then moves "all" to the front.
     * remove drops "all" if it is present, and add inserts it at 0 even when the map has no such
     * key, so keys a, all, b give [all, a, b]. With a null map the old list is only emptied, or
     * stays null if it was never built.
     */
    private void buildIds() {
        if (idToname!=null) {
            Iterator<String> keyIterator = idToname.keySet().iterator();
            studentIds = new ArrayList<>();
            while(keyIterator.hasNext()){
                studentIds.add(keyIterator.next());
            }
            //把all放在第一个位置
            studentIds.remove("all");
            studentIds.add(0,"all");
        } else {
            if (studentIds!=null) {
                studentIds.clear();
            }
        }
    }

    //Adapter复用机制，清空重载所有数据
    public void reset(Map<String, String> idToname, Map<String, Map<String, ArrayList<TimeTableResponse.ResultBean.TimeTableCourse>>> timeTables) {
        // Drops the old fragment cache before swapping data, so getFragmentForPage builds new
        // pages from the new course maps. notifyDataSetChanged together with POSITION_NONE then
        // replaces every page.
        if (studentIds!=null) {
            studentIds.clear();
        }
        fragmentHolder.clear();
        this.idToname=idToname;
        this.timeTables=timeTables;
        buildIds();
        notifyDataSetChanged();
    }

    /**
     * Empties the maps in place. They are the same objects handed to the constructor or reset, so
     * the caller's maps end up empty too, and getCount becomes 0.
     */
    public void clear() {
        if (idToname!=null) {
            idToname.clear();
        }
        if (timeTables!=null) {
            timeTables.clear();
        }
        if (studentIds!=null) {
            studentIds.clear();
        }
        fragmentHolder.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return studentIds==null?0:studentIds.size();
    }

    /**
     * Reuses convertView when one is given, and otherwise inflates indicator_tab, whose root is
     * cast to TextView and so must be one. Each tab is one third of the width Utils.getWidth
     * returns, so 1080 gives 360 and three tabs fill it. The label is the idToname value for the
     * id at this position.
     */
    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView==null) {
            convertView=LayoutInflater.from(container.getContext()).inflate(R.layout.indicator_tab,container,false);
        }

        TextView tab=(TextView) convertView;
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(Utils.getWidth(container.getContext())/3,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity= Gravity.CENTER;
        tab.setLayoutParams(params);

        tab.setText(idToname.get(studentIds.get(position)));

        return convertView;
    }

    /**
     * Returns the cached fragment for this position's id while its reference is alive. A collected
     * reference is removed, and a new ChildTimeTableFragment is built with that student's course
     * map under CHILD_TIME_TABLE and cached again.
     */
    @Override
    public Fragment getFragmentForPage(int position) {
        String studentId = studentIds.get(position);
        Fragment fragment;
        if (fragmentHolder.containsKey(studentId)) {
            if (fragmentHolder.get(studentId).get()!=null) {
                fragment = fragmentHolder.get(studentId).get();
                return fragment;
            } else {
                fragmentHolder.remove(studentId);
            }
        }
        Bundle args = new Bundle();
        args.putSerializable("CHILD_TIME_TABLE", new SerializableMap(timeTables.get(studentId)));
        fragment = new ChildTimeTableFragment();
        fragment.setArguments(args);
        fragmentHolder.put(studentId,new WeakReference<>((ChildTimeTableFragment)fragment));
        return fragment;
    }

    public String getChildIdFromPosition(int position) {
        return studentIds.get(position);
    }

    /**
     * Marks every existing page as gone on notifyDataSetChanged, so the pager destroys and
     * recreates pages instead of keeping ones built from old data.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Returns null if getFragmentForPage has not made this page since the last reset or clear, or
     * if the fragment has been collected.
     */
    public ChildTimeTableFragment getChild(int position) {
        String studentId = studentIds.get(position);
        WeakReference<ChildTimeTableFragment> reference = fragmentHolder.get(studentId);
        return reference!=null?reference.get():null;
    }

    //这个类为了让Map可序列化
    public static class SerializableMap implements Serializable{
        /**
         * Holds the same map reference passed in, not a copy. The wrapper is what lets the course
         * map go into a Bundle through putSerializable.
         */
        Map<String,ArrayList<TimeTableResponse.ResultBean.TimeTableCourse>> map;

        public SerializableMap(Map<String, ArrayList<TimeTableResponse.ResultBean.TimeTableCourse>> map) {
            this.map = map;
        }

        public Map<String, ArrayList<TimeTableResponse.ResultBean.TimeTableCourse>> getMap() {
            return map;
        }
    }
}
