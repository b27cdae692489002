/*
 * Carries the detail of one goods item under result: course description texts, teacher, campus,
 * address and coordinates, cart state, discount plans, activity tags, images, a lesson schedule
 * and a status code. Result and its LessonPlan entries are Parcelable, so a loaded detail can be
 * handed between Android components. Result.writeToParcel writes a chosen set of fields in this
 * order: strings first, then the discount plan list, packages, the image list, the lesson list,
 * then coordinates and status. The Parcel constructor reads the same fields in the same order.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情返回对象
 *
 */
public class GoodsDetailResponse extends BaseResponse {


    public Result result;

    public static class Result implements Parcelable {

        public String total;
        public String saled;
        public String browse_number;
        public String name;
        public String cost;
        public String mall_cost;
        public String is_enforce;
        public String retreat_rule;
        public String is_audition;
        public String is_transfer;

        public String adaptive_population;

        public String teaching_target;
        public String course_highlight;
        public String admissions;
        public String teaching_program;
        public String teacher_name;
        public String campus_id;
        public String campus_name;
        public String address;
        public String parent_is_audition;
        public String parent_is_transfer;
        public String is_shiopping_cart;
        public String shiopping_cart_num;
        public String goods_week;
        public String teacher_id;
        public String merchant_id;
        public List<DiscountPlan> discount_plans;
        public List<DiscountActive> discount_info;
        /**
         * 套餐
         */
        public String packages;
        public String is_full_class;
        public List<GoodsImg> goods_imgs;

        public String lng;
        public String lat;
        public String panic_buying;

        //客服电话
        public String telephone;
        public LessonsMinutesBean lessons_minutes;
        public List<String> lession_arrange;
        /**
         * status is the only int among the scalar fields, and it is written last in the parcel.
         */
        public int status;

        /**
         * 星期时段
         */
        public List<LessonPlan> lessons;

        /**
         * 商品图
         */
        public static class GoodsImg implements Serializable {

            /**
             * Being Serializable is what lets Result carry its image list through writeList.
             */
            public String id;
            public String url;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.total);
            dest.writeString(this.saled);
            dest.writeString(this.browse_number);
            dest.writeString(this.name);
            dest.writeString(this.cost);
            dest.writeString(this.mall_cost);
            dest.writeString(this.is_enforce);
            dest.writeString(this.retreat_rule);
            dest.writeString(this.is_audition);
            dest.writeString(this.is_transfer);
            dest.writeString(this.adaptive_population);

            dest.writeString(this.teaching_target);
            dest.writeString(this.course_highlight);
            dest.writeString(this.admissions);
            dest.writeString(this.teaching_program);
            dest.writeString(this.teacher_name);
            dest.writeString(this.campus_id);
            dest.writeString(this.campus_name);
            dest.writeString(this.address);

            dest.writeString(this.is_shiopping_cart);
            dest.writeString(this.shiopping_cart_num);
            dest.writeString(this.teacher_id);

            // writeList writes each element through the generic value path. DiscountPlan and
            // GoodsImg qualify because they are Serializable, so they are stored as serialized
            // objects rather than field by field.
            dest.writeList(this.discount_plans);
            dest.writeString(this.packages);
            dest.writeList(this.goods_imgs);
            // LessonPlan is Parcelable, so the typed list variant is used. It writes a count and
            // then each element's own writeToParcel output, which the reader rebuilds with
            // LessonPlan.CREATOR.
            dest.writeTypedList(this.lessons);
            dest.writeString(this.lng);
            dest.writeString(this.lat);
            dest.writeInt(this.status);
        }

        public Result() {
        }

        /**
         * Reads back in the order writeToParcel wrote: twenty-two strings, the discount plan list,
         * packages, the image list, the lesson list, lng, lat and status. Fields outside this
         * sequence are left at null or 0.
         */
        protected Result(Parcel in) {
            this.total = in.readString();
            this.saled = in.readString();
            this.browse_number = in.readString();
            this.name = in.readString();
            this.cost = in.readString();
            this.mall_cost = in.readString();
            this.is_enforce = in.readString();
            this.retreat_rule = in.readString();
            this.is_audition = in.readString();
            this.is_transfer = in.readString();
            this.adaptive_population = in.readString();

            this.teaching_target = in.readString();
            this.course_highlight = in.readString();
            this.admissions = in.readString();
            this.teaching_program = in.readString();
            this.teacher_name = in.readString();
            this.campus_id = in.readString();
            this.campus_name = in.readString();
            this.address = in.readString();

            this.is_shiopping_cart = in.readString();
            this.shiopping_cart_num = in.readString();
            this.teacher_id = in.readString();

            // readList adds into an existing list, so an empty ArrayList is created first. The
            // class loader lets the serialized DiscountPlan objects be resolved.
            this.discount_plans = new ArrayList<DiscountPlan>();
            in.readList(this.discount_plans, DiscountPlan.class.getClassLoader());
            this.packages = in.readString();
            this.goods_imgs = new ArrayList<GoodsImg>();
            in.readList(this.goods_imgs, GoodsImg.class.getClassLoader());
            // createTypedArrayList allocates the list itself and calls LessonPlan.CREATOR for each
            // element. A list written as null comes back as null.
            this.lessons = in.createTypedArrayList(LessonPlan.CREATOR);
            this.lng = in.readString();
            this.lat = in.readString();
            this.status = in.readInt();
        }

        /**
         * Android uses this entry point to rebuild a Result from a Parcel and to allocate Result
         * arrays.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };


        /**
         * 折扣计划
         */
        public static class DiscountPlan implements Serializable {

            public String id;
            public String name;
            public String start_date;
            public String end_date;
            public String discount_use_type;
        }

        /**
         * 爆款 团报 免费 此类活动
         */
        public static class DiscountActive {
            /**
             * This entry type has plain fields only and implements neither Serializable nor
             * Parcelable.
             */
            public String id;
            public String tag;
            public String msg;
            public String type;
            public String colour;
            public String onclick;
        }

        /**
         * 星期时段
         */
        public static class LessonPlan implements Parcelable {

            /**
             * lesson_num : 1
             * open_date : 2017-01-01
             * class_time : 15:00-17:00
             * week : 数一
             * minutes : 240
             * is_finished : 0
             * goods_week : 至尊课表
             * goods_id : 57470
             * teacher_id : 135641
             */

            public String lesson_num;
            public String open_date;
            public String class_time;
            public String week;
            public String minutes;
            public String is_finished;
            public String goods_week;
            public String goods_id;
            public String teacher_id;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Nine strings are written in a fixed order, and the Parcel constructor below
                // reads them in the same order, so both must change together.
                dest.writeString(this.lesson_num);
                dest.writeString(this.open_date);
                dest.writeString(this.class_time);
                dest.writeString(this.week);
                dest.writeString(this.minutes);
                dest.writeString(this.is_finished);
                dest.writeString(this.goods_week);
                dest.writeString(this.goods_id);
                dest.writeString(this.teacher_id);
            }

            public LessonPlan() {
            }

            protected LessonPlan(Parcel in) {
                this.lesson_num = in.readString();
                this.open_date = in.readString();
                this.class_time = in.readString();
                this.week = in.readString();
                this.minutes = in.readString();
                this.is_finished = in.readString();
                this.goods_week = in.readString();
                this.goods_id = in.readString();
                this.teacher_id = in.readString();
            }

            /**
             * Result passes this creator to createTypedArrayList when reading its lessons list, so
             * each schedule entry is rebuilt through it.
             */
            public static final Creator<LessonPlan> CREATOR = new Creator<LessonPlan>() {
                @Override
                public LessonPlan createFromParcel(Parcel source) {
                    return new LessonPlan(source);
                }

                @Override
                public LessonPlan[] newArray(int size) {
                    return new LessonPlan[size];
                }
            };
        }

        public static class LessonsMinutesBean {

            public String lessons_count;
            public String minutes;
        }
    }

}
