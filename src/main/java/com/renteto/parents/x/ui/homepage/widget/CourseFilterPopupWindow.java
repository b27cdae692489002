/*
 * Shows a course filter panel the full width of the screen and three fifths of its height, with a
 * grid of price ranges and four groups of check boxes. A grid tap updates the popup's shared
 * CourseFilter's coin range at once. The check boxes are read into that filter only when sure is
 * pressed, after which the popup closes and hands the filter to the registered Callback. Reset
 * unchecks everything, clears the grid selection and empties the filter. CourseFilter compares
 * through its toString text, clones and travels through a Parcel, while CourseCoinsAdapter with VH
 * draws the price grid with one toggled selection.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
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

public class CourseFilterPopupWindow extends BasePopupWindow {
    @Bind(R.id.courseCoins)
    FixedGridView courseCoins;
    @Bind(R.id.courseCounter)
    TextView courseCounter;
    @Bind({R.id.freeTrail, R.id.joinAnyTime, R.id.exitAnyTime, R.id.preparing})
    List<CheckBox> attrs;
    @Bind({R.id.multiple,R.id.combo, R.id.panicBuy, R.id.reducePrice, R.id.discount})
    List<CheckBox> privileges;
    @Bind({R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday, R.id.sunday})
    List<CheckBox> days;
    @Bind({R.id.morning, R.id.afternoon, R.id.night})
    List<CheckBox> times;

    /**
     * Optional; when null, sure still fills the filter and dismisses, but nothing is notified.
     */
    private Callback callback;
    /**
     * One instance for the popup's lifetime: the grid listener and sureImpl write into it, and
     * this same object, not a copy, is passed to the callback, so the receiver sees later edits
     * unless it clones it.
     */
    private CourseFilter filter = new CourseFilter();


    public CourseFilterPopupWindow(Activity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        // Integer math multiplies before dividing: a height of 1920 gives 1920*3 = 5760, then
        // 5760/5 = 1152.
        return Utils.getHeight(baseActivity) * 3 / 5;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_course_filter;
    }

    @Override
    protected void onViewCreated(View contentView) {
        // Binding must come first; until then courseCoins and the check box lists are null.
        ButterKnife.bind(this, contentView);
        courseCoins.setAdapter(new CourseCoinsAdapter());
        courseCoins.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((CourseCoinsAdapter) courseCoins.getAdapter()).refreshSelected(position);
                // The adapter has just toggled its highlight, and this mirrors the toggle in the
                // filter: a label ending in 以上 becomes an open range, so index 5's "9000以上"
                // becomes "9000~". Tapping the same cell again matches the stored value and sets
                // mCourseCoin back to null.
                String newValue = ((CourseCoinsAdapter) courseCoins.getAdapter()).getItem(position);
                if (newValue.endsWith("以上")) {
                    newValue = newValue.replace("以上", "~");
                }
                filter.mCourseCoin = newValue.equals(filter.mCourseCoin) ? null : newValue;
            }
        });
        courseCounter.setVisibility(View.GONE);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        // The listener runs on every dismissal, including the one sureImpl triggers, so
        // Utils.becomeNormal(baseActivity) is called each time the popup closes.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @OnClick({R.id.sure, R.id.reset})
    public void onClick(View view) {
        // Only the two ids wired in the ViewBinder arrive here; any other id falls through without
        // effect.
        switch (view.getId()) {
            case R.id.sure:
                sureImpl();
                break;
            case R.id.reset:
                resetImpl();
                break;
        }
    }

    private void resetImpl() {
        for (CheckBox attr : attrs) {
            attr.setChecked(false);
        }
        for (CheckBox privilege : privileges) {
            privilege.setChecked(false);
        }
        for (CheckBox day : days) {
            day.setChecked(false);
        }
        for (CheckBox time : times) {
            time.setChecked(false);
        }
        // The null check covers a reset before an adapter exists. refreshSelected(-1) ends at -1
        // in both of its branches: if the selection was already -1 the toggle yields -1, otherwise
        // it is set to -1.
        if (courseCoins.getAdapter() != null)
            ((CourseCoinsAdapter) courseCoins.getAdapter()).refreshSelected(-1);

        // clear also drops mCourseCoin, which is set only by the grid listener and never rewritten
        // by sureImpl.
        filter.clear();
    }

    private void sureImpl() {
        // Each flag is "1" when checked and null otherwise, so unchecked options disappear from
        // toString and therefore from equals.
        filter.mFreeTrail = attrs.get(0).isChecked() ? "1" : null;
        filter.mJoinAnyTime = attrs.get(1).isChecked() ? "1" : null;
        filter.mExitAnyTime = attrs.get(2).isChecked() ? "1" : null;
        filter.mPreparing = attrs.get(3).isChecked() ? "1" : null;
        // Starting from "" leaves an empty string, not null, when no day is checked; toString and
        // clone treat both as absent. Tags are joined with commas in list order, so checking
        // wednesday then monday still gives "<monday tag>,<wednesday tag>".
        filter.mDayOfWeek = "";
        for (CheckBox day : days) {
            if (day.isChecked()) {
                if (TextUtils.isEmpty(filter.mDayOfWeek)) {
                    filter.mDayOfWeek = day.getTag().toString();
                } else {
                    filter.mDayOfWeek += ",";
                    filter.mDayOfWeek += day.getTag().toString();
                }
            }
        }
        // The first two privilege boxes set their own flags and are also included in the
        // comma-joined privileges string built below, so each appears in two fields.
        filter.multiple = privileges.get(0).isChecked() ? "1" : null;
        filter.combo = privileges.get(1).isChecked() ? "1" : null;
        filter.privileges = "";
        for (CheckBox privilege : privileges) {
            if (privilege.isChecked()) {
                if (TextUtils.isEmpty(filter.privileges)) {
                    filter.privileges = privilege.getTag().toString();
                } else {
                    filter.privileges += ",";
                    filter.privileges += privilege.getTag().toString();
                }
            }
        }
        // Cleared in place rather than replaced, so the filter keeps the same list object.
        filter.mOpenTimes.clear();
        for (CheckBox time : times) {
            if (time.isChecked()) {
                filter.mOpenTimes.add(time.getTag().toString());
            }
        }
        // Dismiss runs before the callback, so the dismiss listener has already fired when the
        // receiver gets the filter.
        dismiss();
        if (callback != null) callback.filter(filter);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    public void refreshCourseCounter(int total) {
        courseCounter.setVisibility(View.GONE);
        // The total is followed by a fixed suffix, e.g. 12 gives "12门课程".
        courseCounter.setText(total + "门课程");
    }

    public void refreshSelectedStatus(CourseFilter courseFilter) {
        // Only the privilege boxes are restored from courseFilter; the other check boxes and the
        // grid are left as they are. A null filter or null privileges string returns at once.
        if (courseFilter == null || courseFilter.privileges == null) return;
        String[] privileges = courseFilter.privileges.split(",");
        for (String privilege : privileges) {
            // Empty pieces, as from a leading comma or two commas in a row, are skipped.
            if (TextUtils.isEmpty(privilege)) continue;
            // check only the first matching box that is not yet checked
            for (CheckBox checkBox : this.privileges) {
                // getTag returns an Object, so the String's equals matches only when the tag is an
                // equal String. Boxes are never unchecked here, so checks left from earlier stay
                // on.
                if (privilege.equals(checkBox.getTag()) && !checkBox.isChecked()) {
                    checkBox.setChecked(true);
                    break;
                }
            }
        }

    }

    /**
     * Holds the filter choices; a string field that is null or empty counts as unset wherever
     * toString, equals or clone read it.
     */
    public static class CourseFilter implements Cloneable, Parcelable {
        public String mFreeTrail = null;
        public String mJoinAnyTime = null;
        public String mExitAnyTime = null;
        public String mPreparing = null;
        public String is_show = null;
        public String start_data = null;
        public String multiple = null;
        public String combo = null;

        public String mDayOfWeek = null;
        public List<String> mOpenTimes = new ArrayList<>();
        public String mCourseCoin = null;

        public String privileges;

        /**
         * Nulls every string field and empties mOpenTimes in place, leaving a filter whose
         * toString is "".
         */
        public void clear() {
            mFreeTrail = null;
            mJoinAnyTime = null;
            mExitAnyTime = null;
            mPreparing = null;
            mDayOfWeek = null;
            multiple = null;
            combo = null;
            mCourseCoin = null;
            privileges = null;
            start_data = null;
            is_show = null;
            mOpenTimes.clear();
        }

        public CourseFilter() {
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof CourseFilter) {
                CourseFilter another = (CourseFilter) o;
                // Two filters are equal when their labelled strings match, so empty and null
                // fields compare alike. Open times compare by their in-order concatenation, e.g.
                // ["a","b"] and ["ab"] both give "otab".
                return toString().equals(another.toString());
            }
            return false;
        }

        @Override
        public String toString() {
            // Each non-empty field adds its label and value in a fixed order; the privileges
            // string is labelled panicBuy.
            String ot = "";
            for (String mOpenTime : mOpenTimes) {
                ot += mOpenTime;
            }
            return
                    (TextUtils.isEmpty(mFreeTrail) ? "" : "mFreeTrail" + mFreeTrail) +//免费试听
                            (TextUtils.isEmpty(mJoinAnyTime) ? "" : "mJoinAnyTime" + mJoinAnyTime) +//随时入学
                            (TextUtils.isEmpty(mExitAnyTime) ? "" : "mExitAnyTime" + mExitAnyTime) +//随时退课
                            (TextUtils.isEmpty(mPreparing) ? "" : "mPreparing" + mPreparing) +//即将开课
                            (TextUtils.isEmpty(multiple) ? "" : "multiple" + multiple) +
                            (TextUtils.isEmpty(combo) ? "" : "combo" + combo) +
                            (TextUtils.isEmpty(mDayOfWeek) ? "" : "mDayOfWeek" + mDayOfWeek) +//上课日期
                            (TextUtils.isEmpty(mCourseCoin) ? "" : "mCourseCoin" + mCourseCoin) +
                            (TextUtils.isEmpty(privileges) ? "" : "panicBuy" + privileges) +
                            (TextUtils.isEmpty(ot) ? "" : "ot" + ot) +//上课时间
                            (TextUtils.isEmpty(start_data) ? "" : "start_data" + start_data) +
                            (TextUtils.isEmpty(is_show) ? "" : "is_show" + is_show);
        }

        @Override
        public CourseFilter clone() throws CloneNotSupportedException {
            // super.clone copies every field, so multiple, combo and mCourseCoin are shared as
            // they are. The lines below also turn empty strings into null and give the copy its
            // own list, so later changes to one filter's mOpenTimes don't reach the other.
            CourseFilter newObj = (CourseFilter) super.clone();
            newObj.mFreeTrail = TextUtils.isEmpty(mFreeTrail) ? null : mFreeTrail;
            newObj.mJoinAnyTime = TextUtils.isEmpty(mJoinAnyTime) ? null : mJoinAnyTime;
            newObj.mExitAnyTime = TextUtils.isEmpty(mExitAnyTime) ? null : mExitAnyTime;
            newObj.mPreparing = TextUtils.isEmpty(mPreparing) ? null : mPreparing;
            newObj.mDayOfWeek = TextUtils.isEmpty(mDayOfWeek) ? null : mDayOfWeek;
            newObj.privileges = TextUtils.isEmpty(privileges) ? null : privileges;
            newObj.start_data = TextUtils.isEmpty(start_data) ? null : start_data;
            newObj.is_show = TextUtils.isEmpty(is_show) ? null : is_show;
            List<String> newOpenTimes = new ArrayList<>();
            for (String mOpenTime : mOpenTimes) {
                newOpenTimes.add("" + mOpenTime);
            }
            newObj.mOpenTimes = newOpenTimes;
            return newObj;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor exactly: twelve
            // values, namely four flags, multiple, combo, privileges, mDayOfWeek, the open-times
            // list, mCourseCoin, start_data and is_show.
            dest.writeString(this.mFreeTrail);
            dest.writeString(this.mJoinAnyTime);
            dest.writeString(this.mExitAnyTime);
            dest.writeString(this.mPreparing);
            dest.writeString(this.multiple);
            dest.writeString(this.combo);
            dest.writeString(this.privileges);
            dest.writeString(this.mDayOfWeek);
            dest.writeStringList(this.mOpenTimes);
            dest.writeString(this.mCourseCoin);
            dest.writeString(this.start_data);
            dest.writeString(this.is_show);
        }

        /**
         * Reads back in the same order writeToParcel wrote.
         */
        protected CourseFilter(Parcel in) {
            this.mFreeTrail = in.readString();
            this.mJoinAnyTime = in.readString();
            this.mExitAnyTime = in.readString();
            this.mPreparing = in.readString();
            this.multiple = in.readString();
            this.combo = in.readString();
            this.privileges = in.readString();
            this.mDayOfWeek = in.readString();
            this.mOpenTimes = in.createStringArrayList();
            this.mCourseCoin = in.readString();
            this.start_data = in.readString();
            this.is_show = in.readString();
        }

        public static final Creator<CourseFilter> CREATOR = new Creator<CourseFilter>() {
            @Override
            public CourseFilter createFromParcel(Parcel source) {
                return new CourseFilter(source);
            }

            @Override
            public CourseFilter[] newArray(int size) {
                return new CourseFilter[size];
            }
        };
    }

    public interface Callback {
        void filter(CourseFilter filter);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Holds the single TextView of one price grid cell.
     */
    public static class VH extends SimpleViewHolder<String> {
        private TextView coin;

        public VH(View itemView) {
            super(itemView);
            coin = (TextView) itemView.findViewById(R.id.coin);
        }

        /**
         * The index-based bind does nothing; onBindViewHolder uses the boolean overload instead.
         */
        @Override
        public void bind(String s, int i) {
        }

        public void bind(String s, boolean isSelected) {
            coin.setText(s);
            // Only the selected cell is enabled and every other cell is disabled, so the enabled
            // state is what marks the selection.
            coin.setEnabled(isSelected);
        }
    }


    public static class CourseCoinsAdapter extends SimpleAdapter<String, VH> {
        /**
         * Overrides only size and get, so the list reports six entries without storing any.
         * Indexes 0 to 4 map to fixed ranges, and any other index, including 5, yields the
         * open-ended label.
         */
        public final static List<String> COURSE_FILTER_COINS = new ArrayList<String>(6) {
            @Override
            public int size() {
                return 6;
            }

            @Override
            public String get(int index) {
                String s = "";
                switch (index) {
                    case 0:
                        s = "0~1000";
                        break;
                    case 1:
                        s = "1000~3000";
                        break;
                    case 2:
                        s = "3000~5000";
                        break;
                    case 3:
                        s = "5000~7000";
                        break;
                    case 4:
                        s = "7000~9000";
                        break;
                    default:
                        s = "9000以上";
                }
                return s;
            }
        };
        /**
         * -1 means no cell is selected.
         */
        private int selectedPosition = -1;

        public CourseCoinsAdapter() {
            super(COURSE_FILTER_COINS);
        }

        @Override
        protected VH createViewHolder(LayoutInflater layoutInflater, int i) {
            // Inflates with a null parent, so layout params on the cell's root in its XML are not
            // applied.
            return new VH(layoutInflater.inflate(R.layout.widget_filter_course_coin, null));
        }

        @Override
        protected void onBindViewHolder(VH vh, int i) {
            vh.bind(getItem(i), i == selectedPosition);
        }

        /**
         * Choosing the selected position again clears it to -1, while any other position becomes
         * the selection: 2 then 2 gives -1, 2 then 4 gives 4. The whole grid is then redrawn.
         */
        public void refreshSelected(int position) {
            if (selectedPosition == position) {
                selectedPosition = -1;
            } else {
                selectedPosition = position;
            }
            notifyDataSetChanged();
        }
    }

}
