package com.renteto.parents.x.event.rx;

import com.renteto.parents.api.response.AreaResponse;

/**
 * The area picked step by step; city and county stay null until they are picked.
 */
public class AreaChangeEvent {
    public AreaResponse.AreaBean.Province province;
    public AreaResponse.AreaBean.Province.City city;
    public AreaResponse.AreaBean.Province.City.County county;

    public AreaChangeEvent(AreaResponse.AreaBean.Province province, AreaResponse.AreaBean.Province.City city,
                           AreaResponse.AreaBean.Province.City.County county) {
        this.province = province;
        this.city = city;
        this.county = county;
    }
}
