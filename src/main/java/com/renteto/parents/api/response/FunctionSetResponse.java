/*
 * Models a paged list of page functions returned under result: total, total_page and the
 * PageFunction entries. A PageFunction can also be built in code through one of its two
 * constructors, which differ only in whether the icon is a remote image path or a local resource
 * id.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class FunctionSetResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String total;
        public int total_page;

        public List<PageFunction> data;

        public static class PageFunction {
            /**
             * module_id : 5
             * name : 机构课表
             * merchant_id : 792
             * module_num : 1
             * sort : 2
             * type : 1
             */

            public String module_id;
            public String name;
            public String merchant_id;
            public String img_path;
            public String link_url;
            public String sort;
            public String type;
            public int module_num;
            public int resId;
            public String imgType;
            public String id;

            /**
             * Builds an entry whose icon comes from the URL stored in img_path. resId stays 0, and
             * id, sort, type, merchant_id and link_url stay null.
             */
            public PageFunction(String name, String imgUrl, int module_num, String imgType) {
                this.name = name;
                this.img_path = imgUrl;
                this.module_num = module_num;
                this.imgType = imgType;
            }

            public PageFunction(String name, int resId, int module_num, String imgType) {
                this.name = name;
                this.resId = resId;
                this.module_num = module_num;
                this.imgType = imgType;
            }
        }
    }
}
