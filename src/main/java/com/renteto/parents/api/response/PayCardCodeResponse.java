package com.renteto.parents.api.response;

public class PayCardCodeResponse extends BaseResponse {

    /**
     * result : {"thpinfo":""}
     */

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Answer to binding a bank card: the SMS code has been sent, and thpinfo must go back with the
     * code when the card is signed.
     */
    public static class ResultBean {
        private String thpinfo;

        public String getThpinfo() {
            return thpinfo;
        }
    }
}
