package com.renteto.parents.api.response;

public class ArtDetailsResponse extends BaseResponse {

    /**
     * result : {"course_name":"","date_time":"","address":"","teacher_name":"","teacher_photo":""}
     */

    public ArtDetails result;

    /**
     * The art course a leave request is made for.
     */
    public static class ArtDetails {
        public String course_name;
        public String date_time;
        public String address;
        public String teacher_name;
        public String teacher_photo;
    }
}
