/*
 * Wraps one image string in an immutable Serializable holder so it can travel as an Intent extra.
 */
package com.renteto.parents.x.invoice.utils;

import java.io.Serializable;

/**
 * 发票图片(Base64 字符串),作为 Intent 参数传给图片浏览页
 */
public class InvoiceImage implements Serializable {

    private final String img;

    public InvoiceImage(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}
