package com.renteto.parents.api.response;

import java.util.List;

public class IXiaoCategoryResponse extends BaseResponse {

    /**
     * result : {"menu":[{"id":"","name":"","img_path":"","link_url":"","module_num":0}]}
     */

    public ResultBean result;

    /**
     * The home menu shared from the merchant's app. Each entry is a home function like those of
     * FunctionSetResponse, so the same grid shows either.
     */
    public static class ResultBean {

        public List<FunctionSetResponse.ResultBean.PageFunction> menu;
    }
}
