/*
 * Builds a parent comment request in which nearly every value goes into the conditions map under a
 * fixed key, with paging kept apart in page_infos; both maps are created in the Builder
 * constructor. Each setter is a plain put, so calling one twice keeps the last value, and null
 * arguments are stored as null entries. The merchant id enters conditions through merchantId or
 * buildWithDefaultMerchantId, while buildWithMerchantId fills only the inherited field.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

/**
  @desc # 家长评价
*/

public class ParentCommentsParams extends BaseParams{
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<ParentCommentsParams> {

        private final ParentCommentsParams params = new ParentCommentsParams();

        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public ParentCommentsParams build() {
            return params;
        }

        public Builder id(String id) {
            this.params.conditions.put("id", id);
            return this;
        }

        public Builder parentId(String parentId) {
            this.params.conditions.put("parent_id", parentId);
            return this;
        }

        public Builder studentId(String studentId) {
            this.params.conditions.put("student_id", studentId);
            return this;
        }

        public Builder goodsId(String goodsId) {
            this.params.conditions.put("goods_id", goodsId);
            return this;
        }
        public Builder orderId(String orderId) {
            this.params.conditions.put("order_id", orderId);
            return this;
        }
        /**
         * Stores the id in conditions only; a later call to buildWithDefaultMerchantId replaces it
         * under the same key.
         */
        public Builder merchantId(String merchantId) {
            this.params.conditions.put("merchant_id", merchantId);
            return this;
        }
        public Builder campusId(String campusId) {
            this.params.conditions.put("campus_id", campusId);
            return this;
        }
        public Builder teacherId(String teacherId) {
            this.params.conditions.put("teacher_id", teacherId);
            return this;
        }

        /**
         * The three score setters take text, so no range is enforced here.
         */
        public Builder classEffectScore(String classEffectScore) {
            this.params.conditions.put("class_effect_score", classEffectScore);
            return this;
        }
        public Builder teachingEnvironmentScore(String teachingEnvironmentScore) {
            this.params.conditions.put("teaching_environment_score", teachingEnvironmentScore);
            return this;
        }
        public Builder serviceAttitudeScore(String serviceAttitudeScore) {
            this.params.conditions.put("service_attitude_score", serviceAttitudeScore);
            return this;
        }
        public Builder curriculumEvaluation(String curriculumEvaluation){
            this.params.conditions.put("curriculum_evaluation", curriculumEvaluation);
            return this;
        }
        public Builder serviceEvaluation(String serviceEvaluation) {
            this.params.conditions.put("service_evaluation", serviceEvaluation);
            return this;
        }
        /**
         * The flag is passed through as text without checking.
         */
        public Builder isAnonymous(String isAnonymous) {
            this.params.conditions.put("is_anonymous", isAnonymous);
            return this;
        }
        public Builder creatorId(String creatorId) {
            this.params.conditions.put("creator_id", creatorId);
            return this;
        }
        /**
         * The value is stored under modifier_id whatever its parameter is called.
         */
        public Builder modifierId(String modifierActionId) {
            this.params.conditions.put("modifier_id", modifierActionId);
            return this;
        }
        /**
         * Stored under the key return, not returnSet.
         */
        public Builder returnSet(String returnSet) {
            this.params.conditions.put("return", returnSet);
            return this;
        }


        public Builder pageInfo(int currPage,
                                int pageSize) {
            // Converts page numbers to text, e.g. pageInfo(1, 10) stores "1" and "10".
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        /**
         * 设置默认商户id
         */
        public ParentCommentsParams buildWithDefaultMerchantId() {
            // Overwrites any merchant_id placed in conditions earlier with the ApiConfig value and
            // leaves the inherited field untouched.
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        @Override
        public ParentCommentsParams buildWithMerchantId(String merchantId) {
            // Sets only the inherited merchant_id; conditions keeps whatever merchantId put there,
            // or nothing.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
