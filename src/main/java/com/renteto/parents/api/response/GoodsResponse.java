/*
 * Models a paged goods list returned under result: total_page, total and the Goods entries. Each
 * Goods carries listing fields as strings, except total and saled, which are ints. It also holds a
 * list of Privilege tags and one PrivilegePriceTag. The price tag class offers a sample factory
 * and an isUseful check on its name.
 */
package com.renteto.parents.api.response;

import android.text.TextUtils;

import java.util.List;

public class GoodsResponse extends BaseResponse {


    public Result result;

    public static class Result {

        public int total_page;
        public int total;
        public List<Goods> data;

        public static class Goods {

            public String id;
            public String goods_id;
            public String name;
            public String address;
            public String cost;
            public String minutes;
            public String open_date;
            public String lat;
            public String lng;
            public String goods_week;
            public String districtinfo;
            public String lesson_total;
            public String is_enforce;
            public String campus_id;
            public String campus_name;
            public String retreat_rule;
            public String is_transfer;
            public String is_audition;
            public String mall_cost;
            public int total;
            public int saled;
            public String is_full_class;
            public String nearest;
            public String pre_saled;
            public String teacher_name;
            public String teacher_photo;
            public String teacher_id;
            public String end_date;
            public String together_discount;
            public String package_discount;
            public String class_time_names;
            public String panic_buy_existing;
            public List<Privilege> privileges;
            public PrivilegePriceTag privilege_price_tag;

            public static class Privilege {
                public String name;
                public String bkg_color;
                public String type;
            }

            public static class PrivilegePriceTag {
                public String name;
                public String bkg_color;

                /**
                 * Builds a tag with a fixed name and no bkg_color, so sample().isUseful() returns
                 * true.
                 */
                public static PrivilegePriceTag sample() {
                    PrivilegePriceTag ppt = new PrivilegePriceTag();
                    ppt.name = "团报价";

                    return ppt;
                }

                /**
                 * Returns true only when name is neither null nor empty, since TextUtils.isEmpty
                 * covers both. bkg_color is not checked, so a tag with a name but no colour still
                 * counts.
                 */
                public boolean isUseful() {
                    return !TextUtils.isEmpty(name);
                }
            }

        }
    }

}
