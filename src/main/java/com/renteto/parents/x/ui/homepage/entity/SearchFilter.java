/*
 * Carries the state of one search screen: the searched category as goodType with its display name
 * goodName, the sort choice, a Category, location and other ids, and text fields such as grade and
 * teaching mode. Defaults come from Constants tables for the course category. setGoodType resets
 * the sort to the new category's first option, except for teacher, one-to-one and rolling
 * searches. toString concatenates the values into a key that equals compares, and the Parcel
 * constructor reads back what writeToParcel writes, in the same order. The nested Builder fills
 * one instance and stamps its category through a buildTo method.
 */
package com.renteto.parents.x.ui.homepage.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.x.utils.Constants;

public class SearchFilter implements Parcelable, Cloneable {
    private int goodType = Constants.SearchCategory.SEARCHCOURSE.getSearchCode();
    private String goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHCOURSE.getSearchCode());
    /**
     * Field initializers run top to bottom, so goodType already holds the course code here; sortId
     * takes the first entry of the first row of that category's SORT_FILTERS table.
     */
    private String sortId = Constants.SORT_FILTERS.get(goodType)[0][0];
    private Category category = null;
    private String condition;
    private String nearby;
    private String regionId;
    private String discountPlanId;
    private boolean courseListOnly = false;
    private String campusId;//校区ID
    private String teacherId;//老师ID
    private String start_date;
    private String grade;//年级
    private String category_ids;//分类
    private String teaching_mode;//授课方式
    private String nianji;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public String getTeaching_mode() {
        return teaching_mode;
    }

    public void setTeaching_mode(String teaching_mode) {
        this.teaching_mode = teaching_mode;
    }

    public String getNianji() {
        return nianji;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }

    public int getGoodType() {
        return goodType;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
        //老师、一对一、滚动搜索保留原sortId，其他类型重置为该类型的默认排序
        if (goodType == Constants.SearchCategory.SEARCHTEACHER.getSearchCode() || goodType == Constants.SearchCategory.SEARCHONETOONE.getSearchCode() || goodType == Constants.SearchCategory.SEARCHROLLING.getSearchCode()) {
            return;
        }
        // For every other type, SORT_FILTERS must hold an entry for goodType, because its [0][0]
        // is read as the new default sort.
        sortId = Constants.SORT_FILTERS.get(goodType)[0][0];
    }

    public void setCampusId(String campusId) {
        this.campusId = campusId;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }

    public String getCategoryId() {
        return category != null ? category.getId() : null;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
    }

    public String getNearby() {
        return nearby;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getCampusId() {
        return campusId;
    }

    //二选一，不能同时设置
    public void setNearby(String nearby) {
        // Whichever of setNearby and setRegionId is called last wins: setRegionId("5") followed by
        // setNearby("x") leaves regionId null.
        this.nearby = nearby;
        regionId = null;
    }

    //二选一，不能同时设置
    public void setRegionId(String regionId) {
        this.regionId = regionId;
        nearby = null;
    }

    public String getDiscountPlanId() {
        return discountPlanId;
    }

    public void setDiscountPlanId(String discountPlanId) {
        this.discountPlanId = discountPlanId;
    }

    public boolean isCourseListOnly() {
        return courseListOnly;
    }

    public void setCourseListOnly(boolean courseListOnly) {
        this.courseListOnly = courseListOnly;
    }

    @Override
    public SearchFilter clone() throws CloneNotSupportedException {
        // super.clone already gives a shallow copy of every field, so the assignments below
        // rewrite the same values, and the Category reference stays shared between both filters.
        SearchFilter filter = (SearchFilter) super.clone();
        filter.setCondition(getCondition());
        filter.setCategory(getCategory());
        // setGoodType can reset sortId to the type default; the setSortId call on the next line
        // must stay after it to restore the source filter's sort.
        filter.setGoodType(getGoodType());
        filter.setSortId(getSortId());
        filter.setGoodName(getGoodName());
        filter.regionId = getRegionId();
        filter.nearby = getNearby();
        filter.discountPlanId = getDiscountPlanId();
        filter.courseListOnly = isCourseListOnly();
        filter.campusId = getCampusId();

        filter.teacherId = getTeacherId();
        filter.start_date = getStart_date();


        filter.grade = getGrade();
        filter.category_ids = getCategory_ids();
        filter.teaching_mode = getTeaching_mode();

        filter.nianji = getNianji();


        return filter;
    }

    @Override
    public String toString() {
        // Values are joined with no separators. goodType, goodName and sortId always appear, with
        // a null one written as "null", while empty optional fields are dropped and category adds
        // only its id.
        return ""
                + goodType + goodName + sortId
                + (TextUtils.isEmpty(nearby) ? "" : nearby)
                + (TextUtils.isEmpty(regionId) ? "" : regionId)
                + (TextUtils.isEmpty(condition) ? "" : condition)
                + (TextUtils.isEmpty(discountPlanId) ? "" : discountPlanId)
                + (TextUtils.isEmpty(campusId) ? "" : campusId)
                + (TextUtils.isEmpty(teacherId) ? "" : teacherId)
                + (TextUtils.isEmpty(start_date) ? "" : start_date)
                + (TextUtils.isEmpty(grade) ? "" : grade)
                + (TextUtils.isEmpty(category_ids) ? "" : category_ids)
                + (TextUtils.isEmpty(teaching_mode) ? "" : teaching_mode)
                + (TextUtils.isEmpty(nianji) ? "" : nianji)
                + (category == null ? "" : category.getId());
    }

    @Override
    public boolean equals(Object o) {
        // Compares toString keys, so two filters that differ only in courseListOnly, or in
        // Category data other than its id, are equal.
        return o instanceof SearchFilter ? o.toString().equals(toString()) : false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the read order of the Parcel constructor; courseListOnly is sent as a
        // single byte, 1 for true and 0 for false.
        dest.writeInt(this.goodType);
        dest.writeString(this.goodName);
        dest.writeString(this.sortId);
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.nearby);
        dest.writeString(this.regionId);
        dest.writeString(this.condition);
        dest.writeString(this.discountPlanId);
        dest.writeByte(this.courseListOnly ? (byte) 1 : (byte) 0);
        dest.writeString(this.campusId);
        dest.writeString(this.teacherId);
        dest.writeString(this.start_date);

        dest.writeString(this.grade);
        dest.writeString(this.category_ids);
        dest.writeString(this.teaching_mode);
        dest.writeString(this.nianji);

    }

    public SearchFilter() {
    }

    /**
     * Must read fields in the same order writeToParcel writes them; Category's class loader is
     * passed so the Parcelable category can be rebuilt.
     */
    protected SearchFilter(Parcel in) {
        this.goodType = in.readInt();
        this.goodName = in.readString();
        this.sortId = in.readString();
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.nearby = in.readString();
        this.regionId = in.readString();
        this.condition = in.readString();
        this.discountPlanId = in.readString();
        this.courseListOnly = in.readByte() != 0;
        this.campusId = in.readString();
        this.teacherId = in.readString();
        this.start_date = in.readString();

        this.grade = in.readString();
        this.category_ids = in.readString();
        this.teaching_mode = in.readString();
        this.nianji = in.readString();

    }

    public static final Creator<SearchFilter> CREATOR = new Creator<SearchFilter>() {
        @Override
        public SearchFilter createFromParcel(Parcel source) {
            return new SearchFilter(source);
        }

        @Override
        public SearchFilter[] newArray(int size) {
            return new SearchFilter[size];
        }
    };


    public static class Builder {
        /**
         * Holds one instance from creation and every build method returns it, so a second build
         * call on the same Builder changes and returns the filter already handed out.
         */
        private final SearchFilter params = new SearchFilter();

        public Builder category(Category value) {
            params.category = value;
            return this;
        }

        public Builder condition(String condition) {
            params.condition = condition;
            return this;
        }

        public Builder discountPlanId(String discountPlanId) {
            params.discountPlanId = discountPlanId;
            return this;
        }

        public Builder courseListOnly(boolean courseListOnly) {
            params.courseListOnly = courseListOnly;
            return this;
        }

        /**
         * The buildTo methods set goodType and goodName directly, bypassing setGoodType, so sortId
         * keeps the course default assigned at construction.
         */
        public SearchFilter buildToCampus() {
            params.goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHCAMPUS.getSearchCode());
            params.goodType = Constants.SearchCategory.SEARCHCAMPUS.getSearchCode();
            return params;
        }

        public SearchFilter buildToCourse() {
            params.goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHCOURSE.getSearchCode());
            params.goodType = Constants.SearchCategory.SEARCHCOURSE.getSearchCode();
            return params;
        }

        public SearchFilter buildToTeacher() {
            params.goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHTEACHER.getSearchCode());
            params.goodType = Constants.SearchCategory.SEARCHTEACHER.getSearchCode();
            return params;
        }

        public SearchFilter buildToOneToOne() {
            params.goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHONETOONE.getSearchCode());
            params.goodType = Constants.SearchCategory.SEARCHONETOONE.getSearchCode();
            return params;
        }

        public SearchFilter buildToRolling() {
            params.goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHROLLING.getSearchCode());
            params.goodType = Constants.SearchCategory.SEARCHROLLING.getSearchCode();
            return params;
        }

        /**
         * Same as buildToCourse, but also records campusId on the filter before returning it.
         */
        public SearchFilter buildToCampusCourseSearch(String campusId) {
            params.campusId = campusId;
            params.goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHCOURSE.getSearchCode());
            params.goodType = Constants.SearchCategory.SEARCHCOURSE.getSearchCode();
            return params;
        }

        /**
         * Same as buildToTeacher, but also records campusId; as with the other buildTo methods,
         * sortId is left unchanged.
         */
        public SearchFilter buildToCampusTeacherSearch(String campusId) {
            params.campusId = campusId;
            params.goodName = Constants.FILTER_GOOD_TYPES.get(Constants.SearchCategory.SEARCHTEACHER.getSearchCode());
            params.goodType = Constants.SearchCategory.SEARCHTEACHER.getSearchCode();
            return params;
        }

    }
}
