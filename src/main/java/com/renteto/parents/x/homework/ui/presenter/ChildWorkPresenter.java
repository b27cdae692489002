/*
 * Loads a child's homework list page by page and passes each result to ChildWorkView.
 * loadChildWork and refresh restart at page 1 with isRefresh set. loadNextPage asks for the stored
 * next page only when the last response filled a whole page. The request observer records the
 * response size, and onNextFinally hands it to makePageIndex, which moves currentPage on and
 * clears isRefresh. Bus events for a child refresh, or a work upload of type "1", are forwarded to
 * the view while it is attached.
 */
package com.renteto.parents.x.homework.ui.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ChildWorkParams;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.homework.event.ChildRefreshEvent;
import com.renteto.parents.x.homework.event.WorkUploadSuccessEvent;
import com.renteto.parents.x.homework.ui.view.ChildWorkView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class ChildWorkPresenter extends BasePresenter<ChildWorkView> {

  private int currentPage = 1;
  private final int DEFAULT_PAGE_SIZE = 10;
  private boolean isRefresh = false;
  private int lastResponseSize = 0;

  @Override protected void registerObservers() {
    addSubscription(RxBus.toObservable(ChildRefreshEvent.class).subscribe(new Action1<ChildRefreshEvent>() {
      @Override public void call(ChildRefreshEvent event) {
        if (isViewAttaching()) {
          getView().changeChildRefresh(event.studentId);
        }
      }
    }));
      addSubscription(RxBus.toObservable(WorkUploadSuccessEvent.class).subscribe(new Action1<WorkUploadSuccessEvent>() {
          @Override public void call(WorkUploadSuccessEvent event) {
              if (isViewAttaching()) {
                  if ("1".equals(event.workType)){
                      getView().refreshHomeWork();
                  }
              }
          }
      }));
  }

  public void loadChildWork() {
    getView().processingDialog();
    isRefresh = true;
    loadImpl(1);
  }

  public void refresh() {
    isRefresh = true;
    loadImpl(1);
  }

  public void loadNextPage() {
    // A short last page means there are no further pages: 4 items after a page size of 10 shows
    // the no-more tip. Because loadImpl zeroes lastResponseSize, a call made while a request is
    // pending also ends up here.
    if (lastResponseSize < DEFAULT_PAGE_SIZE) {
      getView().refreshCompleted();
      getView().displayNoMoreTip();
    } else {
      loadImpl(currentPage);
    }
  }

  /**
   * The parameter hides the currentPage field, so the callbacks below compare the page that was
   * requested, not the stored next page.
   */
  private void loadImpl(final int currentPage) {
    ChildWorkParams.Builder builder = new ChildWorkParams.Builder();
    // A null or empty student id is sent as "".
    String studentId = TextUtils.isEmpty(getView().provideStudentId()) ? "" : getView().provideStudentId();
    builder.parentId(RenteToParent.getParentId())
            .status(getView().provideWorkType())
            .studentId(studentId)
            .pageInfo(currentPage, DEFAULT_PAGE_SIZE);
    lastResponseSize = 0;
    addSubscription(RequestClient.getChildHomework(builder.build()).subscribe(new SimpleResponseObserver<ChildWorkResponse>() {
      @Override public void onBeforeResponseOperation() {
        super.onBeforeResponseOperation();
          getView().refreshCompleted();
      }

      @Override public void onResponseFail(String message) {
        // Only a page-1 load swaps the list for the error page; a failed later page only shows the
        // toast.
        if (isRefresh) {
          getView().displayErrorPage();
        }
        getView().toastMsg(message);
      }

      @Override public void onResponse(ChildWorkResponse response) {
        // Only an empty first page shows the empty state. An empty later page is still passed to
        // fillChildWok, with isRefresh false.
        if (response.result.data.size() == 0 && currentPage == 1) {
          getView().displayEmptyPage();
        } else {
          getView().fillChildWok(response.result.data, isRefresh);
        }
        lastResponseSize = response.result.data.size();
      }

      @Override public void onResponseStatusFail(String error_code, String message) {
        super.onResponseStatusFail(error_code, message);
        if (isRefresh) {
          getView().displayErrorPage();
        }
      }

      @Override public void onNextFinally() {
        super.onNextFinally();
        makePageIndex(lastResponseSize);
      }
    }));
  }

  /**
   * Trace: refresh gets 10 items, so currentPage becomes 2; loadNextPage then gets 10 more, so it
   * becomes 3. A size of 0 leaves the page unchanged, but isRefresh is cleared in every case.
   */
  private void makePageIndex(int responseSize) {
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
