/*
 * Loads a student's art works of the type the view reports and flattens each work's images into
 * one picture list, tagging every image with its work's id, upload date and comments. The page
 * size is 99999, so in practice one request returns everything and loadNextPage ends with the
 * no-more tip. All load entry points go through loadImpl, which shares currentPage, isRefresh and
 * lastResponseSize with makePageIndex in the same way as the other list presenters. A count
 * request and an OrderStatusChangedEvent subscription sit alongside the list loading.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AHandParams;
import com.renteto.parents.api.params.ArtCollectionParams;
import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.api.response.LeaveCountResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.ui.homepage.view.IArtCollectionView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ArtCollectionPresenter extends BasePresenter<IArtCollectionView> {

    private int currentPage = 1;
    /**
     * This size is large enough that any response smaller than 99999 works stops paging at the
     * check in loadNextPage.
     */
    private final int DEFAULT_PAGE_SIZE = 99999;
    private boolean isRefresh = false;

    /**
     * Counts works, not pictures, because it is set from response.result.data.
     */
    private int lastResponseSize = 0;

    public void getArtCollection() {
        isRefresh = true;
        getView().processingDialog();
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        // With a page size of 99999, this branch runs after any normal response, so further pages
        // are requested only after a single page of 99999 works.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    private void loadImpl(int currentPage) {
        ArtCollectionParams.Builder builder = new ArtCollectionParams.Builder();
        String parentId = RenteToParent.getParentId();
        String studentId = SpsActions.getStudent().student_id;
        // The art type is asked from the view on each load, so a refresh picks up whatever type
        // the view currently shows.
        String mode = getView().providerArtType();
        builder.studentId(studentId).currPage(currentPage).mode(mode).parentId(parentId).pageSize(DEFAULT_PAGE_SIZE);
        lastResponseSize = 0;
        addSubscription(RequestClient.getArtCollection(builder.build()).subscribe(new SimpleResponseObserver<ArtCollectionResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponseFail(String errorMsg) {
                if (isRefresh) getView().displayErrorPage();
                getView().toastMsg(errorMsg);
            }

            @Override
            public void onResponse(ArtCollectionResponse response) {
                // Built fresh for every response, so the view always gets only this page's
                // pictures. It stays empty when the empty page is shown.
                List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> pictureList = new ArrayList<>();
                if (response.result.total == 0 && currentPage == 1) {
                    getView().displayEmptyPage();
                } else {
                    // 获取作品图片 集合
                    for (ArtCollectionResponse.ResultBean.DataBean data : response.result.data) {
                        // 作品Id
                        String workId = data.student_work_id;
                        String date = data.upload_date;

                        // 评论
                        List<ArtCollectionResponse.ResultBean.DataBean.CommentWorkBean> comment_work = data.comment_work;

                        // Each image entry gets its parent work's id, date and comment list, and
                        // every image of one work shares the same comment list object. Example:
                        // works with 3 and 2 images give a five-entry picture list.
                        for (ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean contentWorkBean : data.content_work) {
                            contentWorkBean.workId = workId;
                            contentWorkBean.date = date;
                            contentWorkBean.commentWork = comment_work;
                            pictureList.add(contentWorkBean);
                        }
                    }
                    // Both the raw works and the flattened pictures go to the view together with
                    // isRefresh, so it can replace or append them consistently.
                    getView().refreshArtList(response.result.data, pictureList, isRefresh);
                }
                // Stored after the view update. makePageIndex then reads it to decide whether the
                // page counter moves.
                lastResponseSize = response.result.data.size();
            }

            @Override
            public void onResponseStatusFail(String code, String errorMsg) {
                super.onResponseStatusFail(code, errorMsg);
                if (isRefresh) getView().displayErrorPage();
            }

            @Override
            public void onNextFinally() {
                super.onNextFinally();
                makePageIndex(lastResponseSize);
            }

            @Override
            public void onBeKicked() {
                super.onBeKicked();
                getView().refreshCompleted();
            }
        }));
    }

    public void loadCouponCount() {
        AHandParams.Builder builder = new AHandParams.Builder();
        String studentId = SpsActions.getStudent().student_id;
        String parentId = RenteToParent.getParentId();
        builder.studentId(studentId).parentId(parentId);
        // Sends the current student and parent ids. The callback below closes the progress dialog
        // and the refresh indicator.
        addSubscription(RequestClient.loadCouponCount(builder.build()).subscribe(new SimpleResponseObserver<LeaveCountResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
                getView().refreshCompleted();
            }

            @Override
            public void onResponse(LeaveCountResponse response) {
            }
        }));
    }

    /**
     * Example: a refresh with any works moves the page to 2. A result with 0 works leaves it as
     * is. isRefresh is always reset afterwards.
     */
    private void makePageIndex(int lastResponseSize) {
        if (lastResponseSize != 0) {
            if (isRefresh) currentPage = 2;
            else currentPage += 1;
        }
        isRefresh = false;
    }

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(OrderStatusChangedEvent.class).subscribe(new Action1<OrderStatusChangedEvent>() {
            @Override
            public void call(OrderStatusChangedEvent orderEvent) {
                // Stops here if the view is no longer attached.
                if (!isViewAttaching()) return;
                if (orderEvent.orderId != null) {
                }
            }
        }));
    }

}
