package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.Category;

import java.util.List;

/**
 * The course category tree. Each node is a stored Category (id, name, level...) with its children
 * under child, so the tree can be flattened into the category table as it is. The whole response
 * is also cached to categories.json with Gson and read back from it.
 */
public class CategoryResponse extends BaseResponse {

    /**
     * result : {"is_update":"1","update_time":"","category":[{"id":"","name":"","level":"","child":[{"child":[{}]}]}]}
     */

    public Result result;

    public static class Result {

        /**
         * "1" when the tree changed and the local cache is to be rebuilt.
         */
        public String is_update;
        /**
         * When the tree was last changed, kept to ask for changes since then.
         */
        public String update_time;
        public List<Level0Category> category;

        public static class Level0Category extends Category {

            public List<Level1Category> child;

            public static class Level1Category extends Category {

                public List<Level2Category> child;

                public static class Level2Category extends Category {
                }
            }
        }
    }
}
