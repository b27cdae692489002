/*
 * Holds the fields of a parent's campus comment: ids for the lesson package, student, goods,
 * order, campus and teacher, three scores, two text reviews and three flags. Its Builder writes
 * into one instance and offers three ways to finish: build, buildWithMerchantId, or
 * buildWithDefaultMerchantId, which takes the merchant id from ApiConfig.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

/**
 * 添加校区评价Param
 *
 */
public class AddParentCommentParams extends BaseParams {
    private String parent_id;//	String	家长ID
    private String lessons_id;//	String	课时Id  这里的课时id是课程包id
    private String student_id;//	String	学生Id
    private String goods_id;//	String	课程Id
    private String order_id;//	String	订单Id
    private String campus_id;//	String	校区Id
    private String teacher_id;//	String	老师id
    /**
     * The three scores, noted as Int, are held as strings and passed through unchanged, e.g.
     * classEffectScore("5") stores "5" with no range check.
     */
    private String class_effect_score;//	Int	教学效果评分
    private String teaching_environment_score;//	Int	教学环境评分
    private String service_attitude_score;//	Int	服务态度评分
    private String curriculum_evaluation;//	String	课程评价
    private String service_evaluation;//	String	服务评价
    /**
     * The three flags are free strings; the builder sets no defaults, so any flag not set stays
     * null.
     */
    private String is_anonymous;//	String	是否匿名
    private String is_usable;//	String	是否可用
    private String is_delete;//	String	是否删除
    /**
     * creator_id is set only through creatorId; nothing here copies parent_id into it.
     */
    private String creator_id;//	String	操作人id

    public static class Builder implements BaseBuilder<AddParentCommentParams> {
        private final AddParentCommentParams params;

        public Builder() {
            params = new AddParentCommentParams();
        }

        public Builder parentId(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }


        public Builder lessonsId(String lessons_id) {
            params.lessons_id = lessons_id;
            return this;
        }


        public Builder studentId(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public Builder goodsId(String goods_id) {
            params.goods_id = goods_id;
            return this;
        }

        public Builder orderId(String order_id) {
            params.order_id = order_id;
            return this;
        }

        public Builder campusId(String campus_id) {
            params.campus_id = campus_id;
            return this;
        }

        public Builder teacherId(String teacher_id) {
            params.teacher_id = teacher_id;
            return this;
        }

        public Builder classEffectScore(String class_effect_score) {
            params.class_effect_score = class_effect_score;
            return this;
        }

        public Builder teachingEnvironmentScore(String teaching_environment_score) {
            params.teaching_environment_score = teaching_environment_score;
            return this;
        }

        public Builder serviceAttitudeScore(String service_attitude_score) {
            params.service_attitude_score = service_attitude_score;
            return this;
        }

        /**
         * Review text is stored as given; empty or null text is passed on unchanged.
         */
        public Builder curriculumEvaluation(String curriculum_evaluation) {
            params.curriculum_evaluation = curriculum_evaluation;
            return this;
        }

        public Builder serviceEvaluation(String service_evaluation) {
            params.service_evaluation = service_evaluation;
            return this;
        }

        public Builder isAnonymous(String is_anonymous) {
            params.is_anonymous = is_anonymous;
            return this;
        }

        public Builder isUsable(String is_usable) {
            params.is_usable = is_usable;
            return this;
        }

        public Builder isDelete(String is_delete) {
            params.is_delete = is_delete;
            return this;
        }

        public Builder creatorId(String creator_id) {
            params.creator_id = creator_id;
            return this;
        }

        /**
         * Returns the instance without setting merchant_id.
         */
        public AddParentCommentParams build() {
            return params;
        }

        /**
         * Reads ApiConfig.getMerchantId() at build time, then fills merchant_id through
         * buildWithMerchantId, so both return the same instance.
         */
        public AddParentCommentParams buildWithDefaultMerchantId() {
            return buildWithMerchantId(ApiConfig.getMerchantId());
        }

        /**
         * Sets the merchant_id inherited from BaseParams and returns the instance the setters
         * wrote to.
         */
        @Override
        public AddParentCommentParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }


}
