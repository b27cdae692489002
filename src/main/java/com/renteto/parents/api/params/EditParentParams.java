/*
 * Gathers a parent's profile fields (avatar, name, sex, phone, birthday, address, industry,
 * username) together with parent_id into one request. The Builder assigns each private field on
 * its single instance and returns it from either build method. Fields never set stay null.
 */
package com.renteto.parents.api.params;

public class EditParentParams extends BaseParams {
    private String avatar;
    private String parent_id;
    private String name;
    private String sex;
    private String phone;
    private String birthday;
    private String address;
    private String industry;
    private String username;

    public static class Builder implements BaseBuilder<EditParentParams> {

        /**
         * One instance per Builder, and there are no defaults, so a partially filled Builder
         * yields nulls for the rest.
         */
        private final EditParentParams params = new EditParentParams();

        public EditParentParams build() {
            return params;
        }

        public Builder industry(String industry) {
            params.industry = industry;
            return this;
        }

        public Builder address(String address) {
            params.address = address;
            return this;
        }

        public Builder birthday(String birthday) {
            params.birthday = birthday;
            return this;
        }

        /**
         * Writes the username field. The parameter is named address, but the address field is not
         * touched.
         */
        public Builder userName(String address) {
            params.username = address;
            return this;
        }

        public Builder name(String name) {
            params.name = name;
            return this;
        }

        public Builder sex(String sex) {
            params.sex = sex;
            return this;
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        /**
         * The value is stored in avatar exactly as passed, with no check on its form.
         */
        public Builder avatar(String avatarId) {
            params.avatar = avatarId;
            return this;
        }


        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }


        @Override
        public EditParentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
