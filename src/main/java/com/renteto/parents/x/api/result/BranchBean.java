/*
 * Public mutable fields; the two-argument constructor delegates with an empty logo, so brand_logo
 * is "" there rather than null.
 */
package com.renteto.parents.x.api.result;

/**
 * 品牌:id、名称与 logo
 */
public class BranchBean {
    public String brand_id;
    public String brand_name;
    public String brand_logo;

    public BranchBean(String brand_id, String brand_name) {
        this(brand_id, brand_name, "");
    }

    public BranchBean(String brand_id, String brand_name, String brand_logo) {
        this.brand_id = brand_id;
        this.brand_name = brand_name;
        this.brand_logo = brand_logo;
    }
}
