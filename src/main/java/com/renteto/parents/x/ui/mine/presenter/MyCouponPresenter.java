/*
 * Presenter for the coupon list that pages through the stored student's coupons ten at a time and
 * deletes coupons. loadCoupon and refresh restart at page 1 with isRefresh set, loadNextPage
 * requests currentPage, and after each response makePageIndex advances the page from
 * lastResponseSize. isRefresh also limits the error page to failures of a first-page load; later
 * pages only toast on a transport failure.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.DeleteCouponParams;
import com.renteto.parents.api.params.MyCouponParams;
import com.renteto.parents.api.response.DeleteCouponResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.x.ui.mine.view.MyCouponView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class MyCouponPresenter extends BasePresenter<MyCouponView> {

    /**
     * Next page to request; starts at 1 and becomes 2 after a successful refresh.
     */
    private int currentPage = 1;
    private final int DEFAULT_PAGE_SIZE = 10;
    /**
     * True while a page-1 load is pending; cleared in makePageIndex.
     */
    private boolean isRefresh = false;
    /**
     * Larger of the effective and invalid counts in the last response; zero while a request is in
     * flight.
     */
    private int lastResponseSize = 0;

    /**
     * Same as refresh, except the processing dialog is opened first.
     */
    public void loadCoupon() {
        getView().processingDialog();
        isRefresh = true;
        loadImpl(1);
    }

    public void refresh() {
        isRefresh = true;
        loadImpl(1);
    }

    public void loadNextPage() {
        // A short page means no more data: with a page size of 10, a last response of 4 stops
        // paging, while 10 requests currentPage. Because lastResponseSize is reset to 0 when a
        // request starts, calling this during a load or after a failed one also shows the no-more
        // tip.
        if (lastResponseSize < DEFAULT_PAGE_SIZE) {
            getView().refreshCompleted();
            getView().displayNoMoreTip();
        } else {
            loadImpl(currentPage);
        }
    }

    /**
     * The parameter, not the field, picks the page that is sent.
     */
    private void loadImpl(int currentPage) {
  		MyCouponParams.Builder builder = new MyCouponParams.Builder();
  		builder.studentId(SpsActions.getStudent().student_id)
  		.currPage(currentPage)
  		.pageSize(DEFAULT_PAGE_SIZE)
  		.build();
        // Reset before sending so that a pending or failed request counts as an empty page.
        lastResponseSize = 0;
        addSubscription(RequestClient.getMyCoupon(builder.build())
                .subscribe(new SimpleResponseObserver<MyCouponResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        if(isRefresh)
                        getView().displayErrorPage();
                        getView().toastMsg(msg);
                    }

                    @Override
                    public void onResponse(MyCouponResponse response) {
                        // Paging follows whichever list is longer; for example 10 effective and 3
                        // invalid gives 10.
                        lastResponseSize = Math.max(DataUtils.getSize(response.result.effective), DataUtils.getSize(response.result.invalid));
                        //第一次加载可能为空
                        if(DataUtils.getSize(response.result.effective) == 0 && DataUtils.getSize(response.result.invalid) == 0){
							getView().displayEmptyPage();
                        }else{
                            getView().fillCoupon(response.result);
                        }

                    }

                    @Override
                    public void onResponseStatusFail(String msg_code, String msg) {
                        super.onResponseStatusFail(msg_code, msg);
                        if(isRefresh)
						getView().displayErrorPage();
                    }

                    @Override
                    public void onNextFinally() {
                        super.onNextFinally();
                        // Advances the page from the size just recorded.
                        makePageIndex(lastResponseSize);
                    }
                }));
    }
    
    public void deleteCoupon(String couponIds) {
    	DeleteCouponParams.Builder builder = new DeleteCouponParams.Builder();
    	builder.couponId(couponIds)
    	.isDelete("1")
    	.build();
    	addSubscription(RequestClient.deleteCoupon(builder.build())
    			.subscribe(new SimpleResponseObserver<DeleteCouponResponse>() {
    				@Override
    				public void onBeforeResponseOperation() {
    					super.onBeforeResponseOperation();
    					getView().refreshCompleted();
    				}
    				
    				@Override
    				public void onResponseFail(String msg) {
    					getView().toastMsg(msg);
    				}
    				
    				@Override
    				public void onResponse(DeleteCouponResponse response) {
    					// deleteSuccess is called only when the server reports a true result; a
    					// false result does nothing.
    					if (response.result) {
    						getView().deleteSuccess();
					}
    				}
    			}));
    }

    private void makePageIndex(int responseSize) {
        // With a non-zero size, a refresh sets the next page to 2 and a later page adds one, so 2
        // becomes 3; a zero size keeps the page, and isRefresh is cleared either way.
        if (responseSize != 0) {
            if (isRefresh) {
                currentPage = 2;
            } else {
                currentPage++;
            }
        }
        isRefresh = false;
    }
}
