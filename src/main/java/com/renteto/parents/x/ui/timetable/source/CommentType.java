/*
 * Comment filters, each pairing a tab label with the type code sent when requesting comments.
 */
package com.renteto.parents.x.ui.timetable.source;

/**
 * 评论的分类:名称显示在标签上,code是请求评论列表时的type(全部不传type)
 */
public enum CommentType {
    /**
     * The code is null for all, so the request for every comment carries no type.
     */
    all("全部", null),
    kink("好评", "1"),
    average("中评", "2"),
    violent("差评", "3");

    private final String name;
    private final String code;

    CommentType(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
