/*
 * Event for a finished homework upload; its list type is final and set only by the constructor.
 */
package com.renteto.parents.x.homework.event;

/**
 * 作业答案提交成功,workType 为提交的作业所在列表的类型
 */
public class WorkUploadSuccessEvent {
    public final String workType;

    public WorkUploadSuccessEvent(String workType) {
        this.workType = workType;
    }
}
