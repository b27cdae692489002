/*
 * Parses featured rows from result.data; each row names itself and lists its courses as GoodsOtm
 * id and name pairs.
 */
package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.Category;

import java.util.List;

public class FeaturedGoodsResponse extends BaseResponse {

    /**
     * result : {"data":[{"name":"","goods_otm":[{"id":"","name":""}],"hot":[{"id":"","name":"","level":""}]}]}
     */

    public Result result;

    public static class Result {

        public List<FeaturedGood> data;

        /**
         * One featured row: its name, its featured courses and its hot categories.
         */
        public static class FeaturedGood {
            public String name;
            public List<GoodsOtm> goods_otm;
            /**
             * Reuses the stored Category type, so these entries carry the same fields as the
             * category table.
             */
            public List<Category> hot;

            public static class GoodsOtm {
                public String id;
                public String name;
            }
        }
    }
}
