/*
 * Carries student, parent and member type ids for a membership package list. Paging and status get
 * fixed values when the Builder is created, and the setters fill in only the ids.
 */
package com.renteto.parents.api.params;

public class MembersPackageParams extends BaseParams {
    private String student_id,parent_id,status,curr_page,page_size,member_type_id;

    public static class Builder implements BaseBuilder<MembersPackageParams>{
        private final MembersPackageParams params = new MembersPackageParams();

        /**
         * Defaults ask for page "1" with size "9999" and status "1". No setter changes status,
         * page or size later, so these values are always sent as set here.
         */
        public Builder(){
            params.curr_page = "1";
            params.page_size = "9999";
            params.status = "1";
        }

        public MembersPackageParams build() {
            return params;
        }

        public Builder parent_id(String parent_id){
            params.parent_id = parent_id;
            return this;
        }

        public Builder student_id(String student_id){
            params.student_id = student_id;
            return this;
        }

        public Builder member_type_id(String member_type_id){
            params.member_type_id = member_type_id;
            return this;
        }

        @Override
        public MembersPackageParams buildWithMerchantId(String merchant_id) {
            this.params.merchant_id = merchant_id;
            return this.params;
        }
    }
}
