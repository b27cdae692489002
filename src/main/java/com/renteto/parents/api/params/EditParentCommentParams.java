/*
 * Collects an edit to one parent comment: its id, three scores, curriculum and service text, an
 * anonymity flag and a modifier id. Each fluent setter writes one private field of the Builder's
 * single instance. build and buildWithMerchantId both return that instance without copying.
 */
package com.renteto.parents.api.params;

public class EditParentCommentParams extends BaseParams {
    private String id;
    /**
     * The three scores are strings, and nothing here parses them or limits their range.
     */
    private String class_effect_score;
    private String teaching_environment_score;
    private String service_attitude_score;
    private String curriculum_evaluation;
    private String service_evaluation;
    /**
     * is_anonymous is a string flag whose text the caller decides.
     */
    private String is_anonymous;
    private String modifier_id;


    public static class Builder implements BaseBuilder<EditParentCommentParams> {

        private final EditParentCommentParams params = new EditParentCommentParams();

        /**
         * Returns the same instance each time, so setters called afterwards still change the
         * object already returned.
         */
        public EditParentCommentParams build() {
            return params;
        }

        public Builder id(String id) {
            params.id = id;
            return this;
        }

        public Builder classEffectScore(String classEffectScore) {
            params.class_effect_score = classEffectScore;
            return this;
        }

        public Builder teachingEnvironmentScore(String teachingEnvironmentScore) {
            params.teaching_environment_score = teachingEnvironmentScore;
            return this;
        }

        public Builder serviceAttitudeScore(String serviceAttitudeScore) {
            params.service_attitude_score = serviceAttitudeScore;
            return this;
        }

        public Builder curriculumEvaluation(String curriculumEvaluation) {
            params.curriculum_evaluation = curriculumEvaluation;
            return this;
        }

        public Builder serviceEvaluation(String serviceEvaluation) {
            params.service_evaluation = serviceEvaluation;
            return this;
        }

        public Builder isAnonymous(String isAnonymous) {
            params.is_anonymous = isAnonymous;
            return this;
        }

        public Builder modifierId(String modifierId) {
            params.modifier_id = modifierId;
            return this;
        }

        @Override
        public EditParentCommentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
