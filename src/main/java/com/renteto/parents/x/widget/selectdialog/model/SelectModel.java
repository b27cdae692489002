/*
 * Immutable pair of an int id and a display title, both set only in the constructor.
 */
package com.renteto.parents.x.widget.selectdialog.model;

/**
 * 选择弹窗的一项:id 与显示的标题
 */
public class SelectModel {
    private int id;
    private String title;

    public SelectModel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
