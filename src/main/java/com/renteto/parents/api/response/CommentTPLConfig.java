/*
 * Holds one course-comment template bean behind a getter and a setter.
 */
package com.renteto.parents.api.response;

public class CommentTPLConfig {

    /**
     * The accessors are named comment, but the stored field is course_comment.
     */
    private AppConfigResponse.ResultBean.TemplateBean.CourseCommentBean course_comment;

    public CommentTPLConfig() {
    }

    public AppConfigResponse.ResultBean.TemplateBean.CourseCommentBean getComment() {
        return course_comment;
    }

    public void setComment(AppConfigResponse.ResultBean.TemplateBean.CourseCommentBean comment) {
        this.course_comment = comment;
    }
}
