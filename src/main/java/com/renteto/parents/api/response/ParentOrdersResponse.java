/*
 * Models one page of a parent's order list. Each ParentOrder carries order-level fields plus five
 * lists of ParentSubOrder, so a single wide item type describes the items in full_roll,
 * course_roll, sub_goods, sub and oto_courses. Counts and a few codes are ints, while amounts, ids
 * and most flags are strings. The codes for signup_type, order_type, is_pay_back and is_signed are
 * given in the field comments.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ParentOrdersResponse extends BaseResponse{

    /**
     * result : {"time_length":"","total":0,"total_page":0,"data":[]}
     */

    public Result result;

    public static class Result {
        /**
         * This page-level time_length is a string, while total and total_page are ints. Each
         * ParentOrder also carries its own time_length.
         */
        public String time_length;
        public int total;
        public int total_page;
        /**
         * student_id :
         * campus_id :
         * campus_name :
         * created :
         * modified :
         * order_id :
         * parent_id :
         * real_amount :
         * signup_type : 1 报名类型  1=全科 2=课程卡,3=预约订单(评估课 1v1),4=zone
         * status :
         * system_time :
         * time_length :
         * trade_no :
         * full_roll :
         * course_roll :
         * order_type : 1 子订单类型 1=全科 ,2=课程卡,3=预约,4=先学后付
         */

        public List<ParentOrder> data;

        /**
         * One order row. All five of its list fields use ParentSubOrder, so code reading an item
         * must know which list it came from, because the item type alone does not say.
         */
        public static class ParentOrder {
            public String student_id;
            public String campus_id;
            public String campus_name;
            public String created;
            public String modified;
            public String order_id;
            public String parent_id;
            public String real_amount;
            /**
             * signup_type is a string while order_type below is an int, even though the comments
             * list similar codes for both. Compare signup_type with string literals such as "2".
             */
            public String signup_type;
            public String status;
            public String sub_status;
            public String system_time;
            public String is_signed;
            public String time_length;
            public String trade_no;
            public String is_class_otos;
            public String is_online;
            /**
             * Any list field that was never assigned stays null, so check for null as well as for
             * empty before iterating.
             */
            public List<ParentSubOrder> full_roll;
            public List<ParentSubOrder> course_roll;
            public List<ParentSubOrder> sub_goods;
            public List<ParentSubOrder> sub;
            public List<ParentSubOrder> oto_courses;

            /**
             * Stored as an int, so it can be switched on directly using the codes 1 to 4 from the
             * comment above.
             */
            public int order_type;
            /**
             * is_pay_back : 是否可以退款 1 可退款 2不可退款
             */
            public int is_pay_back;
            /**
             * pay_back_amount : 可退款的金额，退款中的金额或者已经退款的金额（显示退款了好多钱）
             */
            public String pay_back_amount;

            /**
             * Shared item type for every list in ParentOrder. Fields with a sub_ prefix sit beside
             * unprefixed fields of similar meaning, such as sub_real_amount and real_amount, or
             * sub_goods_name and goods_name. These are separate fields, and nothing here copies
             * one into the other.
             */
            public static class ParentSubOrder {

                public String exam_speciality_name;//考试专业名称
                public String exam_level_name;//考试层级名称
                public String is_class_otos;
                /**
                 * is_signed : 是否签到 2是已签到 1是没有签到
                 */
                public String is_signed;
                /**
                 * buy_class_hour :
                 * goods_type : 商品类型
                 * date : 日期
                 * goods_id : 商品id
                 * goods_name : 商品名称
                 * total_amount :
                 * floor_price :
                 * match_name :
                 * course_id :
                 * discount_amount :
                 * real_amount : 实际支付
                 * address : 地址
                 * name : 班级名称
                 * photo : 图片
                 * small_photo : 班级小图片
                 * teacher_name : 老师名称
                 * teacher_photo : 老师头像
                 * teacher_id : 老师id
                 * week : 周几
                 * date_time : 具体时间
                 * student_num :
                 * type : 类型
                 * unit_price : 单价
                 * campus_name : 所属新学库校区名称
                 * total_lesson : 总课时
                 * order_type : 子订单类型 1=全科 ,2=课程卡,3=预约,4=先学后付
                 * student_name : 学生名称
                 */

                public String buy_class_hour;
                public String goods_type;
                public String date;
                public String goods_id;
                public String goods_name;
                public String total_amount;
                public String floor_price;
                public String match_name;
                public String course_id;
                public String course_name;
                public String discount_amount;
                public String real_amount;
                public String address;
                public String name;
                public String photo;
                public String teacher_name;
                public String teacher_photo;
                public String teacher_id;
                public String week;
                public String date_time;
                public String student_num;
                /**
                 * type and order_type are this class's only ints. Every other field, amounts
                 * included, is a string.
                 */
                public int type;
                public String unit_price;
                public String campus_id;
                public String campus_name;
                public String total_lesson;
                public int order_type;
                public String student_name;
                public String is_finished;
                /**
                 * sub_order_id : 子订单id
                 */
                public String sub_order_id;
                public String sub_teacher_photo;
                public String sub_teacher_name;
                public String sub_start_date;
                public String sub_end_date;
                public String activity_start_time;
                public String sub_status;
                /**
                 *  子订单的评论个数
                 */
                public String sub_comment_num;
                public String sub_real_amount;
                public String sub_is_online;
                public String sub_goods_id;
                public String sub_goods_name;
                public String sub_address;
                public String sub_system_time;
                public String sub_campus_name;

                public String retreat_rule;//退费规则

                public String small_photo;

                public String signup_amount;//整体报名金额
            }
        }
    }

}
