/*
 * Builds a teacher comment request by putting lesson, parent, student, goods, order, campus,
 * teacher, rating and audit keys into a conditions map, with paging in page_infos. Every setter
 * returns the builder, and a repeated key keeps its last value. The merchant id can reach
 * conditions through merchantId() or buildWithDefaultMerchantId(), and the latter wins if both
 * run. buildWithMerchantId() touches only the inherited field.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:老师的评论
 */
public class TeacherCommentsParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<TeacherCommentsParams> {

        private final TeacherCommentsParams params;

        public Builder() {
            this.params = new TeacherCommentsParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        /**
         * Returns the map contents as they were set; no merchant id is added.
         */
        public TeacherCommentsParams build() {
            return params;
        }

        public Builder lessonId(String lessonId) {
            params.conditions.put("lesson_id", lessonId);
            return this;
        }

        public Builder parentId(String parentId) {
            params.conditions.put("parent_id", parentId);
            return this;
        }

        public Builder studentId(String StudentId) {
            params.conditions.put("student_id", StudentId);
            return this;
        }

        public Builder goodsId(String goodsId) {
            params.conditions.put("goods_id", goodsId);
            return this;
        }

        public Builder orderId(String orderId) {
            params.conditions.put("order_id", orderId);
            return this;
        }

        /**
         * This is the same key that buildWithDefaultMerchantId writes, so whichever runs last
         * decides the value.
         */
        public Builder merchantId(String merchantId) {
            params.conditions.put("merchant_id", merchantId);
            return this;
        }

        public Builder campusId(String campusId) {
            params.conditions.put("campus_id", campusId);
            return this;
        }

        public Builder teacherId(String teacherId) {
            params.conditions.put("teacher_id", teacherId);
            return this;
        }

        public Builder classPerformance(String classPerformance) {
            params.conditions.put("class_performance", classPerformance);
            return this;
        }

        public Builder classEvaluation(String classEvaluation) {
            params.conditions.put("class_evaluation", classEvaluation);
            return this;
        }

        public Builder creatorId(String creatorId) {
            params.conditions.put("creator_id", creatorId);
            return this;
        }

        public Builder modifierId(String modifierId) {
            params.conditions.put("modifier_id", modifierId);
            return this;
        }

        /**
         * Stored under the key "return", not under a key named after the method.
         */
        public Builder returnSet(String returnSet) {
            params.conditions.put("return", returnSet);
            return this;
        }

        /**
         * For example, pageInfo(1, 20) puts curr_page "1" and page_size "20".
         */
        public Builder pageInfo(int page, int perPage) {
            params.page_infos.put("curr_page", page + "");
            params.page_infos.put("page_size", perPage + "");
            return this;
        }

        /**
         * Overwrites any merchant_id put by merchantId(); for example, merchantId("m1") followed
         * by this call leaves ApiConfig's id in conditions.
         */
        public TeacherCommentsParams buildWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        /**
         * Leaves conditions untouched, so any merchant_id there stays as merchantId() set it.
         */
        @Override
        public TeacherCommentsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
