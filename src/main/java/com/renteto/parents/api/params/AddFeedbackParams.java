/*
 * Holds feedback fields, including a list of image URLs, filled through a Builder whose setters
 * keep the snake_case field names.
 */
package com.renteto.parents.api.params;

import java.util.List;

/*
 * 添加意见反馈的参数
 *
 */
public class AddFeedbackParams extends BaseParams {
    private String parent_id;//	String	家长ID
    private String platform_id;//	string	平台ID
    private String content;//	string	反馈内容
    private List<String> image_urls;//	string	照片URL（多张）


    public static class Builder implements BaseBuilder<AddFeedbackParams>{
        private final AddFeedbackParams params;

        public Builder(){
            params = new AddFeedbackParams();
        }

        public Builder parent_id(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        public Builder platform_id(String platform_id) {
            params.platform_id = platform_id;
            return this;
        }

        public Builder content(String content) {
            params.content = content;
            return this;
        }

        /**
         * The list is stored by reference, not copied, so later changes the caller makes to it
         * show up in the params.
         */
        public Builder image_urls(List<String> image_urls){
            params.image_urls = image_urls;
            return this;
        }

        public AddFeedbackParams build() {
            return params;
        }

        /**
         * Sets the merchant_id inherited from BaseParams; build alone leaves it unset by this
         * builder.
         */
        @Override
        public AddFeedbackParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
