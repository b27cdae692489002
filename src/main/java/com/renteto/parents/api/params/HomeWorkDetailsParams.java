/*
 * Holds a homework id, status and student id for a homework detail request, filled in by a fluent
 * Builder that mutates and returns one instance.
 */
package com.renteto.parents.api.params;

public class HomeWorkDetailsParams extends BaseParams {

    //作业ID
    private String homework_id;

    private String status;

    private String student_id;


    public static class Builder implements BaseBuilder<HomeWorkDetailsParams> {
        /**
         * Every setter writes into this single object, so calling build() twice returns the same
         * instance, and setters called after build() still change it.
         */
        private final HomeWorkDetailsParams params = new HomeWorkDetailsParams();

        public Builder homework_id(String homework_id){
            params.homework_id = homework_id;
            return this;
        }

        public Builder status(String status){
            params.status = status;
            return this;
        }

        public Builder student_id(String student_id) {
            params.student_id = student_id;
            return this;
        }
        public HomeWorkDetailsParams build(){
            return params;
        }

        @Override
        public HomeWorkDetailsParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }

}
