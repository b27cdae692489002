/*
 * Gathers one homework submission into a request object: text content, an image list, audio and
 * video URLs with their durations, and the homework and student ids. Each Builder setter assigns
 * one private field and returns the Builder. Durations stay strings exactly as passed.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class CommitWorkParams extends BaseParams {
    private String audio_duration;
    private String audio_url;
    private String content;
    private String homework_id;
    private List<String> img;
    private String student_id;
    private String video_duration;
    private String video_url;

    public static class Builder implements BaseBuilder<CommitWorkParams> {

        private final CommitWorkParams params = new CommitWorkParams();

        /**
         * Despite the parameter name status, the value is written to homework_id.
         */
        public Builder homework_id(String status) {
            params.homework_id = status;
            return this;
        }

        public Builder content(String status) {
            params.content = status;
            return this;
        }

        public Builder audio_url(String val) {
            params.audio_url = val;
            return this;
        }

        public Builder audio_duration(String val) {
            params.audio_duration = val;
            return this;
        }

        public Builder video_url(String val) {
            params.video_url = val;
            return this;
        }

        public Builder video_duration(String val) {
            params.video_duration = val;
            return this;
        }

        /**
         * Stores the caller's list reference, so later edits to that list show up in the built
         * object. Null stays null.
         */
        public Builder img(List<String> val) {
            params.img = val;
            return this;
        }

        public Builder student_id(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public CommitWorkParams build() {
            return params;
        }

        @Override
        public CommitWorkParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
