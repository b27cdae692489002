/*
 * Parses result.data into a list of Brand entries, each a brand_id and brand_name pair kept as
 * strings from the JSON.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class BrandResponse extends BaseResponse {

    /**
     * result : {"data":[{"brand_id":"","brand_name":""}]}
     */

    public ResultBean result;

    public static class ResultBean {

        public List<Brand> data;

        public static class Brand {
            public String brand_id;
            public String brand_name;
        }
    }
}
