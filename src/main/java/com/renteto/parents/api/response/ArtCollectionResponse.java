/*
 * Response holding a paged list of a student's works. The result gives total and total_page counts
 * and a list of entries, each with a work id, an upload date, its comments and its content files.
 * The classes are plain public-field holders with no logic. Their field names follow the keys
 * shown in the sample comments, so filling them depends on those names matching the incoming keys.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ArtCollectionResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        /**
         * total : 5
         * total_page : 2
         */

        public int total;
        /**
         * total and total_page are ints, so unlike the String fields around them they can only
         * hold numeric values.
         */
        public int total_page;
        public List<DataBean> data;

        public static class DataBean {
            /**
             * student_work_id : 1488442929513_543529
             * upload_date : 2017-3-8
             */

            public String student_work_id;
            public String upload_date;
            /**
             * Each entry keeps its comments and its content files as two separate lists, and both
             * element types also carry student_work_id.
             */
            public List<CommentWorkBean> comment_work;
            public List<ContentWorkBean> content_work;

            public static class CommentWorkBean {
                /**
                 * student_work_id : 1488442929513_543529
                 * merchant_id : 26b9172e-c7f0-4f3f-b11d-4fcf7ef7f1b6
                 * is_usable : true
                 * platform_id : fa09e059-d387-4ae6-8ee2-5d97a51bfca7
                 * is_delete : 0
                 * creator_id : fa09e059-d387-4ae6-8ee2-5d97a51bfca7
                 * content : 羊儿吃草、都儿吃草
                 * student_id : dd71e6de-db49-4cf6-8160-932fa404c170
                 * id : 1488442929513_281244
                 * avatar : http://static.example/static-resource/teacher/1487754551990.png
                 * modifier_id : fa09e059-d387-4ae6-8ee2-5d97a51bfca7
                 * modified : 1488442928283
                 * created : 1488442928283
                 */

                public String student_work_id;
                public String merchant_id;
                /**
                 * is_usable and is_delete are Strings even though the sample shows a boolean and a
                 * number, so they hold text rather than typed values.
                 */
                public String is_usable;
                public String platform_id;
                public String is_delete;
                public String creator_id;
                public String content;
                public String student_id;
                public String id;
                public String avatar;
                public String modifier_id;
                /**
                 * user_name is not among the keys in the sample comment above.
                 */
                public String user_name;
                public String modified;
                public String created;
            }

            public static class ContentWorkBean {
                /**
                 * creator_id : fa09e059-d387-4ae6-8ee2-5d97a51bfca7
                 * is_usable : true
                 * platform_id : fa09e059-d387-4ae6-8ee2-5d97a51bfca7
                 * is_delete : 0
                 * merchant_id : 26b9172e-c7f0-4f3f-b11d-4fcf7ef7f1b6
                 * student_id : dd71e6de-db49-4cf6-8160-932fa404c170
                 * id : 1488442929521_545264
                 * date : 2017-3-8
                 * file_path : http://static.example/static-resource/teacher/1488442929705.jpg
                 * modifier_id : fa09e059-d387-4ae6-8ee2-5d97a51bfca7
                 * modified : 1488442928283
                 * file_type : 2
                 * created : 1488442928302
                 * student_work_id : 1488442929513_543529
                 * work_type : 1
                 */

                public String creator_id;
                public String is_usable;
                public String platform_id;
                public String is_delete;
                public String merchant_id;
                public String student_id;
                public String id;
                public String date;
                public String file_path;
                public String modifier_id;
                public String modified;
                public String file_type;
                public String created;
                public String student_work_id;
                public String work_type;
                /**
                 * workId and commentWork are not among the sample keys. commentWork reuses
                 * CommentWorkBean, so a content file can hold its own list of comments.
                 */
                public String workId;
                public List<CommentWorkBean> commentWork;
            }
        }
    }
}
