/*
 * Keeps the two tab counts of the evaluations screen up to date. registerObservers loads both
 * counts once, then reloads them on each course-comment success event, but only while a view is
 * attached. loadCommentsAmount sends two separate requests, one for comments the parent gave and
 * one for teacher comments. It passes each total to the view under that tab's index.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ParentCommentsParams;
import com.renteto.parents.api.params.TeacherCommentsParams;
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.CommentOnCourseSuccessEvent;
import com.renteto.parents.x.ui.mine.view.MyEvaluationsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

/**
 * 我的评价: 两个选项卡上的评价条数(0 给出的评价, 1 收到的评价)
 */
public class MyEvaluationsPresenter extends BasePresenter<MyEvaluationsView> {

    @Override
    protected void registerObservers() {
        // Loading before subscribing means the first counts are requested at once, not only after
        // an event.
        loadCommentsAmount();
        // 评价了一门课程后,给出的评价多了一条
        addSubscription(RxBus.toObservable(CommentOnCourseSuccessEvent.class)
                .subscribe(new Action1<CommentOnCourseSuccessEvent>() {
                    @Override
                    public void call(CommentOnCourseSuccessEvent event) {
                        // An event can arrive while no view is attached, and this check skips the
                        // reload then.
                        if (isViewAttaching()) {
                            loadCommentsAmount();
                        }
                    }
                }));
    }

    public void loadCommentsAmount() {
        // Both requests use the same parent id and page info (1, 1). Only result.total is read
        // from either reply, so the items are not used.
        ParentCommentsParams parentParams = new ParentCommentsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .pageInfo(1, 1)
                .buildWithDefaultMerchantId();
        addSubscription(RequestClient.getParentComments(parentParams)
                .subscribe(new SimpleResponseObserver<ParentCommentsResponse>() {
                    @Override
                    public void onResponse(ParentCommentsResponse response) {
                        getView().refreshCommentsAmount(0, response.result.total);
                    }
                }));
        TeacherCommentsParams teacherParams = new TeacherCommentsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .pageInfo(1, 1)
                .buildWithDefaultMerchantId();
        // Runs alongside the first request, so the two tabs may update in either order.
        addSubscription(RequestClient.getTeacherComments(teacherParams)
                .subscribe(new SimpleResponseObserver<TeacherCommentsResponse>() {
                    @Override
                    public void onResponse(TeacherCommentsResponse response) {
                        getView().refreshCommentsAmount(1, response.result.total);
                    }
                }));
    }
}
