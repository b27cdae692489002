/*
 * Describes a student record to submit: identity, region ids, address, school, class and grade,
 * relation and contact details, all stored as Strings. Values can be supplied through the fluent
 * builder or through the plain getters and setters on the outer class, and both write the same
 * private fields. The builder fills a single instance and hands it back from build or
 * buildWithMerchantId, the latter also writing the inherited merchant_id. Changes made through
 * setters afterwards land on that same object.
 */
package com.renteto.parents.api.params;

public class AddStudentParams extends BaseParams {
    /**
     * parent_id has no getter or setter, so only the builder's parentId can set it.
     */
    private String parent_id;
    private String name;
    private String avatar;
    private String province_id;
    private String city_id;
    private String county_id;
    private String address;
    private String sex;//性别
    private String birthday;//生日
    /**
     * Set only by the builder's setDefault; the outer class has no accessor for it.
     */
    private String is_default;//是否设置为默认学员
    private String relation;
    private String telephone;
    private String student_school_id;
    private String student_school_name;
    private String grade;
    private String contacter;
    private String student_school_class_id;
    private String student_school_grade_id;


    /**
     * Region ids come as a province, city and county triple; each is set independently, and
     * nothing here checks that they belong together.
     */
    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    /**
     * Class and grade ids sit beside the free-text grade field; both kinds can be filled, and
     * neither overrides the other.
     */
    public String getStudent_school_class_id() {
        return student_school_class_id;
    }

    public void setStudent_school_class_id(String student_school_class_id) {
        this.student_school_class_id = student_school_class_id;
    }

    public String getStudent_school_grade_id() {
        return student_school_grade_id;
    }

    public void setStudent_school_grade_id(String student_school_grade_id) {
        this.student_school_grade_id = student_school_grade_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getStudent_school_id() {
        return student_school_id;
    }

    public void setStudent_school_id(String student_school_id) {
        this.student_school_id = student_school_id;
    }

    public String getStudent_school_name() {
        return student_school_name;
    }

    public void setStudent_school_name(String student_school_name) {
        this.student_school_name = student_school_name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getContacter() {
        return contacter;
    }

    public void setContacter(String contacter) {
        this.contacter = contacter;
    }


    public static class Builder implements BaseBuilder<AddStudentParams> {
        private final AddStudentParams params = new AddStudentParams();

        /**
         * Returns the builder's own instance rather than a copy, so calling build twice yields the
         * same object.
         */
        public AddStudentParams build() {
            return params;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder name(String name) {
            params.name = name;
            return this;
        }

        public Builder avatar(String avatar) {
            params.avatar = avatar;
            return this;
        }

        /**
         * Builder methods use camelCase while the stored fields keep their underscore names; for
         * example, provinceId writes province_id.
         */
        public Builder provinceId(String province_id) {
            params.province_id = province_id;
            return this;
        }

        public Builder cityId(String city_id) {
            params.city_id = city_id;
            return this;
        }

        public Builder countyId(String county_id) {
            params.county_id = county_id;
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
         * Writes is_default and passes the value through as a String flag without interpreting it.
         */
        public Builder setDefault(String is_default) {
            params.is_default = is_default;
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

        /**
         * School id and school name are separate fields; setting one leaves the other untouched,
         * so callers supply whichever the request needs.
         */
        public Builder studentSchoolId(String student_school_id) {
            params.student_school_id = student_school_id;
            return this;
        }

        public Builder studentSchoolName(String student_school_name) {
            params.student_school_name = student_school_name;
            return this;
        }

        public Builder grade(String grade) {
            params.grade = grade;
            return this;
        }

        /**
         * Stored separately from telephone and relation; nothing here ties the three together.
         */
        public Builder contacter(String contacter) {
            params.contacter = contacter;
            return this;
        }

        public Builder studentSchoolClassId(String student_school_class_id) {
            params.student_school_class_id = student_school_class_id;
            return this;
        }

        public Builder studentSchoolGradeId(String student_school_grade_id) {
            params.student_school_grade_id = student_school_grade_id;
            return this;
        }

        public Builder address(String address) {
            params.address = address;
            return this;
        }

        /**
         * Writes the base class's merchant_id onto the same instance and returns it, so this call
         * can end the chain in place of build.
         */
        @Override
        public AddStudentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
