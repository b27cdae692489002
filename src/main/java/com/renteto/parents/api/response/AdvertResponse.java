package com.renteto.parents.api.response;

import java.io.Serializable;
import java.util.List;

public class AdvertResponse extends BaseResponse {

    /**
     * result : {"data":[{"status":"1","img_url":"","jump_link":""}]}
     */

    public ResultBean result;

    public static class ResultBean {

        public List<DataBean> data;

        /**
         * One splash advert. Serializable, as it travels in an intent to the splash page.
         * status "1" means the advert is shown. filePath is not in the answer: it is the local
         * file the image was saved to, kept in the cached advert list.
         */
        public static class DataBean implements Serializable {
            public String status;
            public String img_url;
            public String jump_link;
            public String filePath;
        }
    }
}
