/*
 * Describes one student record: identity, parent link, avatar, contact details, school by id and
 * name, class and grade ids, relation, location ids, and is_delete and is_default flags. Each
 * fluent setter writes one private field of the Builder's single instance. build and
 * buildWithMerchantId return that instance without copying. All values are strings stored exactly
 * as passed.
 */
package com.renteto.parents.api.params;

public class EditStudentParams extends BaseParams {
    private String parent_id;
    private String avatar;
    private String student_id;
    private String name;
    private String sex;
    private String birthday;
    private String telephone;
    private String address;
    private String is_delete;
    private String is_default;
    /**
     * School id and school name are stored independently. Nothing checks one against the other, so
     * either, both or neither may be sent.
     */
    private String student_school_id;
    private String student_school_name;
    private String contacter;
    private String grade;
    private String county_id;
    private String city_id;
    private String relation;
    private String province_id;
    private String student_school_class_id;
    private String student_school_grade_id;

    public static class Builder implements BaseBuilder<EditStudentParams> {

        /**
         * All twenty fields stay null until set, so one Builder can fill any subset of them.
         */
        private final EditStudentParams params = new EditStudentParams();

        public EditStudentParams build() {
            return params;
        }

        public Builder isDelete(String isDelete) {
            params.is_delete = isDelete;
            return this;
        }

        public Builder address(String address) {
            params.address = address;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder name(String realName) {
            params.name = realName;
            return this;
        }

        public Builder avatar(String avatarId) {
            params.avatar = avatarId;
            return this;
        }

        public Builder sex(String sex) {
            params.sex = sex;
            return this;
        }

        public Builder birthday(String birthday) {
            params.birthday = birthday;
            return this;
        }

        /**
         * Writes is_default. Like is_delete, it is a string whose text the caller chooses.
         */
        public Builder setDefault(String isDefault) {
            params.is_default = isDefault;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder relation(String relation) {
            params.relation = relation;
            return this;
        }

        public Builder telephone(String telephone) {
            params.telephone = telephone;
            return this;
        }

        public Builder contacter(String contacter) {
            params.contacter = contacter;
            return this;
        }

        public Builder studentSchoolId(String studentSchoolId) {
            params.student_school_id = studentSchoolId;
            return this;
        }

        public Builder studentSchoolName(String studentSchoolName) {
            params.student_school_name = studentSchoolName;
            return this;
        }

        /**
         * The parameter is named grade_id but is stored in grade, which is separate from
         * student_school_grade_id.
         */
        public Builder grade(String grade_id) {
            params.grade = grade_id;
            return this;
        }
        public Builder student_school_class_id(String student_school_class_id) {
            params.student_school_class_id = student_school_class_id;
            return this;
        }
        public Builder student_school_grade_id(String student_school_grade_id) {
            params.student_school_grade_id = student_school_grade_id;
            return this;
        }

        /**
         * Province, city and county ids are stored independently. Nothing checks that they belong
         * together.
         */
        public Builder province_id(String province_id){
            params.province_id=province_id;
            return this;
        }
        public Builder city_id(String city_id){
            params.city_id=city_id;
            return this;
        }
        public Builder county_id(String county_id){
            params.county_id=county_id;
            return this;
        }

        /**
         * Sets the inherited merchant_id and returns the same instance build() returns.
         */
        @Override
        public EditStudentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
