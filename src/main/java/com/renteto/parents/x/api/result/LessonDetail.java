/*
 * Holds the detail record of one lesson offering with plain getters and setters, plus nested types
 * for campus images, class images and books. The counters total, saled, finish_lesson and
 * lesson_total feed three boolean helpers that compare them. getMall_costFloat turns the string
 * price into a float and falls back to 0. Nothing is checked or defaulted beyond Java's own
 * defaults, so an unset object or list field stays null and an unset number stays 0.
 */
package com.renteto.parents.x.api.result;

import java.util.List;

public class LessonDetail {

    /**
     * The three list fields start as null, so code that iterates them has to handle a record where
     * a list was never set.
     */
    private List<Campus_imagesEntity> campus_images;
    private List<BooksEntity> books;
    private List<Class_imagesEntity> class_images;
    private String one_category_id;
    /**
     * total and saled are compared for equality in isAdmissionCompletly. Both default to 0, so a
     * record where neither was set already makes that method return true.
     */
    private int total;
    /**
     * The is_ fields mix types: is_audition and is_transfer are ints while is_enforce and is_auth
     * are Strings, so code reading them must match each field's type.
     */
    private int is_audition;
    private String merchant_name;
    private String is_enforce;
    private String two_category_id;
    private String merchant_domain;
    private String goods_name;
    private String campus_admissions;
    /**
     * lng and lat are doubles that default to 0.0, so an unset location reads as 0,0 rather than
     * as missing.
     */
    private double lng;
    private String browse_number;
    private String merchant_id;
    /**
     * mall_cost and cost are kept as Strings; only mall_cost has a numeric accessor,
     * getMall_costFloat.
     */
    private String mall_cost;
    private String three_category_name;
    private double lat;
    private String season_name;
    private String teaching_video;
    private String merchant_phone;
    private String is_auth;
    private int is_transfer;
    private String admissions;
    private String course_highlight;
    private String one_category_name;
    private int retreat_rule;
    private int pre_saled;
    private String photo;
    private String campus_id;
    private String cost;
    /**
     * finish_lesson drives two helpers: isAdmissioning tests it against 0, and isLessonFinished
     * tests it against lesson_total.
     */
    private int finish_lesson;
    private String adaptive_population;
    private String address;
    private String goods_id;
    private String two_category_name;
    private String realname;
    private int saled;
    private String teacher_id;
    private String teaching_target;
    private int lesson_total;
    private String three_category_id;
    private String end_date;
    private String open_date;
    private String campus_name;

    public String getCampus_name() {
        return campus_name;
    }

    public void setCampus_name(String campus_name) {
        this.campus_name = campus_name;
    }

    public void setOne_category_id(String one_category_id) {
        this.one_category_id = one_category_id;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setIs_audition(int is_audition) {
        this.is_audition = is_audition;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setIs_enforce(String is_enforce) {
        this.is_enforce = is_enforce;
    }

    public void setTwo_category_id(String two_category_id) {
        this.two_category_id = two_category_id;
    }

    public void setMerchant_domain(String merchant_domain) {
        this.merchant_domain = merchant_domain;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setCampus_admissions(String campus_admissions) {
        this.campus_admissions = campus_admissions;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setBrowse_number(String browse_number) {
        this.browse_number = browse_number;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setMall_cost(String mall_cost) {
        this.mall_cost = mall_cost;
    }

    public void setCampus_images(List<Campus_imagesEntity> campus_images) {
        this.campus_images = campus_images;
    }

    public void setThree_category_name(String three_category_name) {
        this.three_category_name = three_category_name;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setSeason_name(String season_name) {
        this.season_name = season_name;
    }

    public void setTeaching_video(String teaching_video) {
        this.teaching_video = teaching_video;
    }

    public void setBooks(List<BooksEntity> books) {
        this.books = books;
    }

    public void setMerchant_phone(String merchant_phone) {
        this.merchant_phone = merchant_phone;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public void setIs_transfer(int is_transfer) {
        this.is_transfer = is_transfer;
    }

    public void setAdmissions(String admissions) {
        this.admissions = admissions;
    }

    public void setCourse_highlight(String course_highlight) {
        this.course_highlight = course_highlight;
    }

    public void setOne_category_name(String one_category_name) {
        this.one_category_name = one_category_name;
    }

    public void setRetreat_rule(int retreat_rule) {
        this.retreat_rule = retreat_rule;
    }

    public void setPre_saled(int pre_saled) {
        this.pre_saled = pre_saled;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setCampus_id(String campus_id) {
        this.campus_id = campus_id;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setClass_images(List<Class_imagesEntity> class_images) {
        this.class_images = class_images;
    }

    public void setFinish_lesson(int finish_lesson) {
        this.finish_lesson = finish_lesson;
    }

    public void setAdaptive_population(String adaptive_population) {
        this.adaptive_population = adaptive_population;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setTwo_category_name(String two_category_name) {
        this.two_category_name = two_category_name;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSaled(int saled) {
        this.saled = saled;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeaching_target(String teaching_target) {
        this.teaching_target = teaching_target;
    }

    public void setLesson_total(int lesson_total) {
        this.lesson_total = lesson_total;
    }

    public void setThree_category_id(String three_category_id) {
        this.three_category_id = three_category_id;
    }

    public String getOne_category_id() {
        return one_category_id;
    }

    public int getTotal() {
        return total;
    }

    public int getIs_audition() {
        return is_audition;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getIs_enforce() {
        return is_enforce;
    }

    public String getTwo_category_id() {
        return two_category_id;
    }

    public String getMerchant_domain() {
        return merchant_domain;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getCampus_admissions() {
        return campus_admissions;
    }

    public double getLng() {
        return lng;
    }

    public String getBrowse_number() {
        return browse_number;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getMall_cost() {

        return mall_cost;
    }

    /**
     * Parses mall_cost into a float and returns 0 when parsing throws. A null mall_cost makes
     * Float.valueOf throw NullPointerException, and text such as "abc" throws
     * NumberFormatException; both are swallowed. For example, "12.50" gives 12.5f. A real price of
     * 0 and a failed parse both return 0, so the result alone cannot tell them apart.
     */
    public float getMall_costFloat() {
        float result = 0;
        try {
            result = Float.valueOf(getMall_cost()).floatValue();
        } catch (Exception e) {
        }
        return result;
    }

    public List<Campus_imagesEntity> getCampus_images() {
        return campus_images;
    }

    public String getThree_category_name() {
        return three_category_name;
    }

    public double getLat() {
        return lat;
    }

    public String getSeason_name() {
        return season_name;
    }

    public String getTeaching_video() {
        return teaching_video;
    }

    public List<BooksEntity> getBooks() {
        return books;
    }

    public String getMerchant_phone() {
        return merchant_phone;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public int getIs_transfer() {
        return is_transfer;
    }

    public String getAdmissions() {
        return admissions;
    }

    public String getCourse_highlight() {
        return course_highlight;
    }

    public String getOne_category_name() {
        return one_category_name;
    }

    public int getRetreat_rule() {
        return retreat_rule;
    }

    public int getPre_saled() {
        return pre_saled;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCampus_id() {
        return campus_id;
    }

    public String getCost() {
        return cost;
    }

    public List<Class_imagesEntity> getClass_images() {
        return class_images;
    }

    public int getFinish_lesson() {
        return finish_lesson;
    }

    public String getAdaptive_population() {
        return adaptive_population;
    }

    public String getAddress() {
        return address;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTwo_category_name() {
        return two_category_name;
    }

    public String getRealname() {
        return realname;
    }

    public int getSaled() {
        return saled;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getTeaching_target() {
        return teaching_target;
    }

    public int getLesson_total() {
        return lesson_total;
    }

    public String getThree_category_id() {
        return three_category_id;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    /**
     * 是否招生中
     */
    public boolean isAdmissioning() {
        // This is true only while finish_lesson is 0, so one finished lesson makes it false even
        // if seats remain. It never looks at saled or total.
        return finish_lesson == 0;
    }

    /**
     * 是否招生完结
     */
    public boolean isAdmissionCompletly() {
        // This uses exact equality. saled 20 of total 20 gives true, saled 21 of total 20 gives
        // false, and an unset 0 of 0 gives true.
        return saled == total;
    }

    /**
     * 是否课程讲完
     */
    public boolean isLessonFinished() {
        // This uses exact equality. For example, 12 of 12 gives true, and 0 of 0 also gives true.
        // A 0/0 record is therefore both admissioning and finished at once.
        return finish_lesson == lesson_total;
    }

    /**
     * This is a non-static inner class, so an instance can only be made through an enclosing
     * LessonDetail, as in outer.new Campus_imagesEntity().
     */
    public class Campus_imagesEntity {
        public Campus_imagesEntity() {
        }

        /**
         * url : /files/20160711/1468209894367.jpg
         */

        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * This book entry is also a non-static inner class. Unlike the outer String cost, its cost is
     * a float, so a value like 0.1111 is held as a binary float, not an exact decimal.
     */
    public class BooksEntity {
        public BooksEntity() {
        }

        /**
         * id : cc
         * description : cc
         * name : cc
         * cost : 0.1111
         */

        private String id;
        private String description;
        private String name;
        private float cost;

        public void setId(String id) {
            this.id = id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCost(float cost) {
            this.cost = cost;
        }

        public String getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public float getCost() {
            return cost;
        }
    }

    /**
     * This has the same shape as Campus_imagesEntity, a single url String, and it is likewise an
     * inner class bound to a LessonDetail instance.
     */
    public class Class_imagesEntity {
        public Class_imagesEntity() {
        }

        /**
         * url : /files/20160713/1468392374021.png
         */

        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
