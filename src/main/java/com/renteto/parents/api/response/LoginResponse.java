/*
 * Carries what a login returns: a token, the parent, the current student and the merchant, all
 * grouped under Result. Student and Merchant also declare constructors, so other code can build
 * them directly from a few values.
 */
package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;

public class LoginResponse extends BaseResponse {

    /**
     * Login payload. Any of its four parts that was never assigned stays null, so check each part
     * before use.
     */
    public Result result;

    public static class Result {
        /**
         * Token and Parent come from the dao package, so this response shares those types with
         * that package.
         */
        public Token token_infos;
        public Parent parent;
        public Student student;
        public Merchant merchant;

        public static class Student {
            public String student_name;
            public String student_id;
            public String student_avatar;
            public String age;
            public String student_num;

            /**
             * Sets all five fields. No no-argument constructor is declared, so this is the only
             * way to construct a Student in code.
             */
            public Student(String student_name, String student_id, String student_avatar, String age, String student_num) {
                this.student_name = student_name;
                this.student_id = student_id;
                this.student_avatar = student_avatar;
                this.age = age;
                this.student_num = student_num;
            }
        }

        public static class Merchant {
            public String id;
            public String merchant_id;
            public String merchant_name;
            public String merchant_brand_id;
            public String merchant_brand_name;
            public String is_default;
            public String parent_id;
            public String campus_id;
            public String campus_name;
            public String logo;

            public String share_merchant_name;
            public String login_city_id;
            public String login_city_name;

            /**
             * Fills only four of the thirteen fields. The id, brand, default flag, parent, campus
             * and login city fields stay null on a Merchant built this way.
             */
            public Merchant(String merchant_id, String merchant_name, String logo, String share_merchant_name) {
                this.merchant_id = merchant_id;
                this.merchant_name = merchant_name;
                this.logo = logo;
                this.share_merchant_name = share_merchant_name;
            }
        }
    }
}
