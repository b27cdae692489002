package com.renteto.parents.x.event.rx;

/**
 * The area picked step by step; city and county stay null until they are picked.
 */
public class AreaChangeEvent {
    public String province;
    public String city;
    public String county;

    public AreaChangeEvent(String province, String city, String county) {
        this.province = province;
        this.city = city;
        this.county = county;
    }
}
