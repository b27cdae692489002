/*
 * Declares a conversion from an input stream to a list of advert entries, and from such a list
 * back to a string.
 */
package com.renteto.parents.x.utils.xmlparse;

import com.renteto.parents.api.response.AdvertResponse;

import java.io.InputStream;
import java.util.List;

public interface SplashAdvParser {

    public List<AdvertResponse.ResultBean.DataBean> parse(InputStream is) throws Exception;
    public String serialize(List<AdvertResponse.ResultBean.DataBean> datas) throws Exception;
}
