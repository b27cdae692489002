/*
 * Gathers shopping cart ids, a parent id and a student id into the public fields of one instance,
 * which the Builder returns.
 */
package com.renteto.parents.api.params;

import java.util.List;

/**
 * 描述：用户确认购买信息列表
 */
public class GoodsOrderListParams extends BaseParams {

    public List<String> shopping_cart_ids;
   public String parent_id;
    public String student_id;

    public static class Builder implements BaseBuilder<GoodsOrderListParams> {

        private final GoodsOrderListParams params;
        {
            params = new GoodsOrderListParams();
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show in the
         * params. A null argument is stored as null.
         */
        public Builder shopping_cart_ids(List<String> shopping_cart_ids){
            params.shopping_cart_ids = shopping_cart_ids;
            return this;
        }
        public Builder parentId(String parent_id){
            params.parent_id = parent_id;
            return this;
        }
        public Builder studentId(String student_id){
            params.student_id = student_id;
            return this;
        }

        public GoodsOrderListParams build(){
            return params;
        }

        @Override
        public GoodsOrderListParams buildWithMerchantId(String merchantId) {
            params.merchant_id  = merchantId;
            return params;
        }

    }

}
