/*
 * Supplies the main screen's pager with one fragment per class in the array from
 * AppInitialize.initMainAdapter, creating each by reflection when the pager asks for a position.
 * It keeps the first page so a city name can be pushed into it, and gives the last page the
 * navigation bar height. makeTag rebuilds the tag FragmentPagerAdapter gives its fragments, and
 * dispatchEvent uses that tag to find the third page and forward touches to it.
 */
package com.renteto.parents.x.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.homepage.fragment.HopeArtHomePageFragment;
import com.renteto.parents.x.ui.timetable.widget.callback.OnTouchEventListener;

import java.lang.reflect.Method;

public class MainAdapter extends FragmentPagerAdapter {


    /**
     * None of these are assigned in this class, so each reads 0 until something else sets it.
     */
    public static  int HOME_PAGE;
    public static  int CATEGORY;
    public static  int SERVICE;
    public static  int MESSAGE;
    public static  int TIME_TABLE;
    public static  int MALL;
    public static  int MINE;

    /**
     * Fixed when the class loads; its order sets the tab positions and its length is the page
     * count.
     */
    private static Class<? extends Fragment>[] fragmentsClass= AppInitialize.initMainAdapter();
    private static Method makeFragmentName;
    private int navBarHeight = 0;

    public FragmentManager fm;

    /**
     * Set only by getItem(0), so it stays null until the first page is built and setLocationCity
     * does nothing before then.
     */
    HopeArtHomePageFragment homePageFragment;
    public void setLocationCity(String city){
        if(homePageFragment != null)
            homePageFragment.setCityname(city);
    }

    public MainAdapter(FragmentManager fm, int navBarHeight) {
        super(fm);
        this.fm = fm;
        this.navBarHeight = navBarHeight;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        try {
            // Needs a public no-argument constructor; a failure here or in the cast below drops
            // into the catch.
            fragment = fragmentsClass[position].newInstance();
            if (position == 0){
                homePageFragment = (HopeArtHomePageFragment) fragment;
            }
            //如果是最后一个tab, 传递navBarHeight
            if(position == fragmentsClass.length-1 ){
                Bundle data = new Bundle();
                data.putInt("navBarHeight",navBarHeight);
                fragment.setArguments(data);
            }

        } catch (Exception e) {
            // Any failure to build a page yields a home page fragment instead.
            fragment = new HopeArtHomePageFragment();
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return fragmentsClass.length;
    }

    @Override
    public long getItemId(int position) {
        // Tags are built from this id, so in a container with id C the third page's tag is
        // makeTag(C, 2).
        return position;
    }

    public String makeTag(int viewId, long id) {
        try {

            if (makeFragmentName == null) {
                // Looked up once and cached in the static field, then reused by every instance.
                makeFragmentName = getClass().getSuperclass().getDeclaredMethod("makeFragmentName", int.class, long.class);
                makeFragmentName.setAccessible(true);
            }

            // The method is static, so it is invoked with no receiver.
            return (String) makeFragmentName.invoke(null, viewId, id);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: container id 5 and item id 2 give "android:switcher:5:2".
        return "android:switcher:" + viewId + ":" + id;
    }

    public void dispatchEvent(ViewGroup container, MotionEvent e) {
        // Item id 2 is the third page; nothing happens if that page has not been added yet or does
        // not listen for touches.
        Fragment obj = fm.findFragmentByTag(makeTag(container.getId(), getItemId(2)));
        if (obj instanceof OnTouchEventListener) {
            ((OnTouchEventListener)obj).onTouchEvent(e);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager every page has moved, so notifyDataSetChanged re-instantiates all pages.
        return POSITION_NONE;
    }
}
