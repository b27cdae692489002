/*
 * Group header bean for the shopping cart. The public fields hold the campus data, while name and
 * the checked and editing flags are view state kept behind accessors.
 */
package com.renteto.parents.x.ui.timetable.entity;

/**
 * 购物车中一个校区的分组头;is_overdue为"1"的是失效课程的分组
 */
public class ShopCarHeadBean {
    public String id;
    public String campus_id;
    public String campus_name;
    public String is_overdue;
    private String name;
    /**
     * Checked and editing apply to the whole group and both default to false.
     */
    private boolean isChecked;
    private boolean isEditing;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }
}
