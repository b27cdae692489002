/*
 * Event posted when the homework screen switches child; its id is final and set once in the
 * constructor.
 */
package com.renteto.parents.x.homework.event;

/**
 * 作业页换了孩子:各作业列表按 studentId 重新加载,空串为全部孩子
 */
public class ChildRefreshEvent {
    public final String studentId;

    public ChildRefreshEvent(String studentId) {
        this.studentId = studentId;
    }
}
