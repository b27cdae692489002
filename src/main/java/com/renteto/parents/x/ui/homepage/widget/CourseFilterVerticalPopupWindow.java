/*
 * Drives a side filter panel for course lists. After ButterKnife binds its views, the user ticks
 * check boxes, picks a coin range in a grid and gets a start date pushed in, then either resets or
 * confirms. Confirming copies the view state into one shared CourseFilter and passes it to the
 * Callback. Resetting unchecks everything, notifies the callback and clears that same filter. The
 * coin choice is written into the filter on each tap, while every other choice is read only at
 * confirm time, and setCallback must come before tvTimeSelect or reset are tapped.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;
import com.renteto.parents.x.widget.FixedGridView;

import java.util.ArrayList;
import java.util.List;

public class CourseFilterVerticalPopupWindow extends BasePopupWindow {
    @Bind(R.id.tvTimeSelect)             TextView tvTimeSelect;
    @Bind(R.id.classFull)                CheckBox classFull;

    @Bind({R.id.multiple,R.id.combo,R.id.panicBuy,R.id.reducePrice,R.id.discount})
                                         List<CheckBox>  privileges;
    @Bind(R.id.courseCoins)              FixedGridView   courseCoins;
    @Bind(R.id.courseCounter)            TextView        courseCounter;
    @Bind({R.id.freeTrail,R.id.joinAnyTime,R.id.exitAnyTime,R.id.preparing})
                                         List<CheckBox>  attrs;
    @Bind({R.id.monday,R.id.tuesday,R.id.wednesday,R.id.thursday,R.id.friday,R.id.saturday,R.id.sunday})
                                         List<CheckBox>  days;
    @Bind({R.id.morning,R.id.afternoon,R.id.night})
                                         List<CheckBox>  times;
    /**
     * Start date pushed in through setSelectData; it is copied into the filter only when sure is
     * tapped.
     */
    private String selectLessonData="";
    /**
     * One filter instance is reused across confirms and handed to the callback each time, so the
     * receiver holds the same object this popup keeps changing.
     */
    private CourseFilterPopupWindow.CourseFilter filter = new CourseFilterPopupWindow.CourseFilter();
    private Callback callback;
    /**
     * A null or empty date shows the placeholder pattern instead; the raw value is stored either
     * way.
     */
    public void setSelectData(String data){
        selectLessonData=data;
            if (TextUtils.isEmpty(data)){
                tvTimeSelect.setText("yyyy / mm / dd");
            }else {
                tvTimeSelect.setText(data);
            }

    }
    public CourseFilterVerticalPopupWindow(Activity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected int getWindowWidth() {
        // Takes four fifths of the width Utils.getWidth reports, multiplying before dividing to
        // keep integer precision; for example, 1080 gives 864.
        return Utils.getWidth(baseActivity) * 4 / 5;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_course_vertical_filter;
    }

    @Override
    protected void onViewCreated(View contentView) {
        // Binding has to come first, because every annotated field is null until it runs.
        ButterKnife.bind(this,contentView);
        courseCoins.setAdapter(new CourseCoinsAdapter());
        courseCoins.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((CourseCoinsAdapter) courseCoins.getAdapter()).refreshSelected(position);
               String coin=((CourseCoinsAdapter)courseCoins.getAdapter()).getItem(position);
                // An open-ended label such as "9000以上" becomes "9000~", so it matches the low~high
                // form of the other ranges.
                if (coin.endsWith("以上")){
                    coin =  coin.replace("以上","~");
                }
                // Tapping the range already chosen clears it, mirroring the adapter's own toggle;
                // for example, tapping "1000~3000" twice leaves mCourseCoin null.
                filter.mCourseCoin = coin.equals(filter.mCourseCoin)?null:coin;

            }
        });
        // The count label stays hidden, and refreshCourseCounter also keeps it hidden while
        // updating its text.
        courseCounter.setVisibility(View.GONE);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.AnimationFade);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });

    }

    @OnClick({R.id.reset,R.id.sure,R.id.tvTimeSelect})
    public void onClick(View v){
        switch(v.getId()){
            case R.id.reset:
                resetImpl();
                break;
            case R.id.sure:
                sureImpl();
                break;
            case R.id.tvTimeSelect:
                callback.selectTime();
                break;
        }
    }

    /**
     * Clears the UI first, then calls the callback, then empties the shared filter, so the filter
     * still holds the old values while callback.resetImpl runs.
     */
    private void resetImpl() {
        classFull.setChecked(false);

        for(CheckBox cb:attrs){
            cb.setChecked(false);
        }
        for(CheckBox cb:privileges){
            cb.setChecked(false);
        }
        for(CheckBox cb:days){
            cb.setChecked(false);
        }
        for(CheckBox cb:times){
            cb.setChecked(false);
        }
        // refreshSelected(-1) always ends at -1: with nothing selected the toggle keeps -1,
        // otherwise it sets -1.
        if (courseCoins.getAdapter() != null) {
            ((CourseCoinsAdapter) courseCoins.getAdapter()).refreshSelected(-1);
        }
        setSelectData("");//置空选择时间
        callback.resetImpl();
        filter.clear();
    }


    /**
     * Reads every control into the shared filter; each flag becomes "1" when its box is checked
     * and null otherwise.
     */
    private void sureImpl() {
        filter.mFreeTrail = attrs.get(0).isChecked()?"1":null;
        filter.mJoinAnyTime = attrs.get(1).isChecked()?"1":null;
        filter.mExitAnyTime = attrs.get(2).isChecked()?"1":null;
        filter.mPreparing = attrs.get(3).isChecked()?"1":null;
        // is_show is never null: "2" when classFull is checked, "1" otherwise.
        filter.is_show=classFull.isChecked()?"2":"1";

        filter.start_data=selectLessonData;

        // Joins the checked days' tags with commas in Monday-to-Sunday list order; for example,
        // with monday and friday checked it is "<monday tag>,<friday tag>", and with none checked
        // it stays empty.
        filter.mDayOfWeek="";
        for (CheckBox day:days){
            if (day.isChecked()){
                if (TextUtils.isEmpty(filter.mDayOfWeek)){
                    filter.mDayOfWeek=day.getTag().toString();
                }else {
                    filter.mDayOfWeek+=",";
                    filter.mDayOfWeek+=day.getTag().toString();
                }
            }
        }


        // multiple and combo also get their own flags, on top of appearing among the joined
        // privilege tags below.
        filter.multiple=privileges.get(0).isChecked()?"1":null;
        filter.combo=privileges.get(1).isChecked()?"1":null;
        filter.privileges="";
        for (CheckBox privilege:privileges){
            if (privilege.isChecked()){
                if (TextUtils.isEmpty(filter.privileges)){
                    filter.privileges=privilege.getTag().toString();
                }else {
                    filter.privileges+=",";
                    filter.privileges+=privilege.getTag().toString();
                }
            }
        }

        // Cleared before the refill, so times unticked since the last confirm are removed.
        filter.mOpenTimes.clear();
        for (CheckBox time:times){
            if (time.isChecked()){
                filter.mOpenTimes.add(time.getTag().toString());
            }
        }
        // The window closes before the callback receives the filled filter.
        dismiss();
        if (callback != null) {
            callback.filter(filter);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    public void refreshCourseCounter(int total) {
        courseCounter.setVisibility(View.GONE);
        courseCounter.setText(total +"门课程");
    }

    /**
     * Only ticks boxes and never unticks them. Each non-empty piece of the comma-separated string
     * ticks the first still-unchecked box whose tag equals it, so "a,,b" ticks the boxes tagged a
     * and b. A null filter or null privileges leaves the boxes as they are.
     */
    public void refreshSelectedStatus(CourseFilterPopupWindow.CourseFilter courseFilter) {
        if (courseFilter != null) {
            if (courseFilter.privileges != null) {//回填选中的优惠类型
                String[] split = courseFilter.privileges.split(",");

                for (String s : split) {
                    if (!TextUtils.isEmpty(s)) {
                        for (CheckBox cb : privileges){
                            if (s.equals(cb.getTag()) && !cb.isChecked()){
                                cb.setChecked(true);
                                break;
                            }
                        }
                    }
                }

            }

        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the host: filter receives the confirmed filter, resetImpl is told of a reset,
     * and selectTime is asked for a date pick.
     */
    public interface Callback{
        void filter(CourseFilterPopupWindow.CourseFilter filter);
        void resetImpl();
        void selectTime();
    }

    public static class CourseCoinsAdapter extends SimpleAdapter<String,VH>{
        /**
         * A fixed six-entry list: size and get are overridden, so the backing ArrayList stays
         * empty and any index from 5 up returns the open-ended label.
         */
        public static final List<String> COURSE_FILTER_COINS = new ArrayList<String>(6){
            @Override
            public int size() {
                return 6;
            }

            @Override
            public String get(int location) {
                switch (location){
                    case 0:
                        return "0~1000";
                    case 1:
                        return "1000~3000";
                    case 2:
                        return "3000~5000";
                    case 3:
                        return "5000~7000";
                    case 4:
                        return "7000~9000";
                    default:
                        return "9000以上";
                }
            }
        };
        /**
         * -1 means no range is selected.
         */
        private int selectedPosition = -1;

        public CourseCoinsAdapter() {
            super(COURSE_FILTER_COINS);
        }

        @Override
        protected VH createViewHolder(LayoutInflater inflater, int viewType) {
            return new VH(inflater.inflate(R.layout.widget_filter_course_vertical_coin,null));
        }

        @Override
        protected void onBindViewHolder(VH holder, int position) {
            holder.bind(getItem(position),position == selectedPosition);
        }

        /**
         * Toggles: passing the current position deselects it, and any other position selects that
         * one; the grid is then redrawn.
         */
        public void refreshSelected(int position) {
            if (selectedPosition == position){
                selectedPosition = -1;
            }else{
                selectedPosition = position;
            }
            notifyDataSetChanged();
        }
    }

    public static class VH extends SimpleViewHolder<String>{

        private TextView coin;

        public VH(View itemView) {
            super(itemView);
            coin = (TextView) itemView.findViewById(R.id.coin);
        }

        /**
         * Not called by onBindViewHolder, which uses the boolean overload below.
         */
        @Override
        public void bind(String item, int position) {

        }

        public void bind(String item, boolean isSelected) {
            coin.setText(item);
            // Selection is shown through the enabled state: only the chosen range's label is
            // enabled.
            coin.setEnabled(isSelected);

        }
    }
}
