/*
 * Collects the fields of a refund request into one mutable object through a fluent builder. Every
 * setter writes straight into a single instance, which build or buildWithMerchantId then hands
 * back. One builder therefore yields one object, and later setter calls still change that object.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class AddRefundParams extends BaseParams{
    public String parent_id;
    public String order_id;
    public String specify;
    public String type;
    public String money;
    /**
     * Filled by the builder's orderIdList, not by a method named after this field; the list
     * reference is stored exactly as passed.
     */
    public List<String> sub_order_id;
    public List<String> quit_reason;

    public static class Builder implements BaseBuilder<AddRefundParams>{
        private final AddRefundParams params=new AddRefundParams();

        public Builder orderIdList(List<String> orderIdList){
            params.sub_order_id=orderIdList;
            return this;
        }

        public Builder quitReason(List<String> quitReason){
            params.quit_reason=quitReason;
            return this;
        }

        public Builder parentId(String parentId){
            params.parent_id=parentId;
            return this;
        }

        public Builder orderId(String orderId){
            params.order_id=orderId;
            return this;
        }

        //	退款的情况
        public Builder specify(String specify){
            params.specify=specify;
            return this;
        }

        public Builder type(String type){
            params.type=type;
            return this;
        }
        //实际支付金额
        public Builder money(String money){
            params.money=money;
            return this;
        }


        public AddRefundParams build() {
            return params;
        }
        /**
         * Sets the inherited merchant_id and then returns the same instance that build would
         * return.
         */
        @Override
        public AddRefundParams buildWithMerchantId(String merchantId) {
            params.merchant_id=merchantId;
            return params;
        }
    }
}
