/*
 * Gathers what a homework submission sends: a student id, text content and a map of OkHttp request
 * bodies for photos. The nested Builder writes each value straight into the one instance it owns
 * and hands that instance back from build() or buildWithMerchantId().
 */
package com.renteto.parents.api.params;

import java.util.Map;

import okhttp3.RequestBody;

public class HomeWorkCommitParams extends BaseParams {

    private String student_id;

    private String content;

    /**
     * The Builder stores the caller's map reference as is, so entries added to that map after
     * photos() still appear here.
     */
    private Map<String,RequestBody> photos;


    public static class Builder implements BaseBuilder<HomeWorkCommitParams>{
        private final HomeWorkCommitParams params = new HomeWorkCommitParams();

        public Builder studentId(String student_id){
            params.student_id = student_id;
            return this;
        }

        public Builder content(String content){
            params.content = content;
            return this;
        }

        public Builder photos(Map<String,RequestBody> photos){
            this.params.photos = photos;
            return this;
        }
        public HomeWorkCommitParams build(){
            return params;
        }

        @Override
        public HomeWorkCommitParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }

}
