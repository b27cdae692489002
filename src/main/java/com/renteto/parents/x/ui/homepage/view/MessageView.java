/*
 * Callbacks of the message list: pages of pushed courses, the end of a refresh, three states, and
 * the removal of one row.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * The parent's message list, paged, with deletion.
 */
public interface MessageView extends BaseView {
    /**
     * The isRefresh flag comes with each page of pushed courses.
     */
    void showMessage(List<GetMessageListResponse.Result.PushCourse> pushCourses, boolean isRefresh);

    void onRefreshCompleted();

    void displayEmptyPage();

    void displayErrorPage();

    void displayNoMoreTip();

    /**
     * Takes a position in the list, not a message id.
     */
    void deleteMessage(int position);
}
