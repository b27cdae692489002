/*
 * Shows a paged, pull-to-refresh list of auditions, optionally filtered by a status string read
 * from the fragment arguments, and lets the user cancel or re-book one. The pull gesture, the
 * load-more gesture, scrolling near the end and the empty page's retry all go to the presenter's
 * refresh or loadNextPage with that status. The presenter answers through fillAuditions,
 * displayEmptyPage, displayErrorPage, displayNoMoreTip and refreshCompleted. A cancel is first
 * checked locally against the audition time, then confirmed in a dialog before the presenter gets
 * it, and the outcome comes back through refreshAuditionStatus.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.AuditionsAdapter;
import com.renteto.parents.x.ui.mine.presenter.AuditionsPresenter;
import com.renteto.parents.x.ui.mine.view.AuditionsView;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.renteto.parents.x.utils.Constants;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AuditionsFragment extends BaseMvpLazyFragment<AuditionsView, AuditionsPresenter> implements AuditionsView {
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private AuditionsAdapter auditionsAdapter;
    private String status;
    private SimpleTipDialog simpleTipDialog;
    private ParentAuditionsResponse.Result.Audition tmpAudition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auditions;
    }

    @Override
    protected AuditionsPresenter createPresenter() {
        return new AuditionsPresenter();
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        // status stays null when there are no arguments or no "AUDITIONS_STATUS" key; null is
        // passed to the presenter as is, and it also decides how refreshAuditionStatus updates the
        // list.
        if (getArguments() != null)
            status = getArguments().getString("AUDITIONS_STATUS", null);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(status);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(status);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(status);
            }
        });
        // Scrolling near the end only switches on the load-more state; the OnLoadMoreListener set
        // above is what calls loadNextPage.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
    // Posted so refreshing starts after the layout is attached; setRefreshing(true) fires the
    // refresh listener, so the first page loads through the same path as a manual pull.
    swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        // Old rows are dropped, and the empty page is shown while the list layout stays visible,
        // unlike displayErrorPage, which hides it.
        if (auditionsAdapter != null) auditionsAdapter.clear();
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
        swipeToLoadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_auditions, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void fillAuditions(List<ParentAuditionsResponse.Result.Audition> auditions, boolean isClear) {
        // The empty or error page is hidden on every fill, even when the list passed in is empty.
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The first call builds the adapter from these rows whatever isClear is; later calls
        // replace the rows when isClear is true and append a next page otherwise.
        if (auditionsAdapter == null) {
            auditionsAdapter = new AuditionsAdapter(auditions, new AuditionsAdapter.Callback() {
                @Override
                public void onCancel(ParentAuditionsResponse.Result.Audition audition) {
                    // A null result means cancelling is allowed; any other value is the message
                    // explaining why not.
                    String msg = cancelAuditionEnable(audition);
                    if (msg != null) {
                        toastMsg(msg);
                    } else {
                        displayCancelAuditionWindow(audition);
                    }
                }

                @Override
                public void onReAudition(ParentAuditionsResponse.Result.Audition audition) {
                    // Re-booking opens the add-audition screen for the same goods, and a
                    // successful result reloads this list in onActivityResult.
                    AddAuditionActivity.startForResultFrom(AuditionsFragment.this, audition.goods_id, audition.goods_name);
                }
            });
            swipeTarget.setAdapter(auditionsAdapter);
        } else if (isClear) {
            auditionsAdapter.refresh(auditions);
        } else {
            auditionsAdapter.appendRefresh(auditions);
        }
    }

    /**
     * 是否能取消试听
     */
    private String cancelAuditionEnable(ParentAuditionsResponse.Result.Audition audition) {
        // Date and time are joined with a space and parsed together. Example: for an audition at
        // 14:00, a tap before 12:00 returns null, a tap from 12:00 up to 14:00 returns the second
        // message, and a tap after 14:00 returns the first.
        Date aD = DateFormatter.format(audition.audition_date + " " + audition.audition_time, DateFormatter.Formatter.yyyy_MM_dd__HH___mm);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(aD);
        // cancelling is allowed until two hours before the audition starts
        calendar.add(Calendar.HOUR_OF_DAY,-2);
        Date current = new Date();
        if (current.getTime() < calendar.getTime().getTime()) {
            return null;
        } else {
            // The two hours are added back so the current time is compared with the start time
            // itself; a tap at exactly the start time still gets the second message.
            calendar.add(Calendar.HOUR_OF_DAY,2);
            return calendar.getTime().getTime()<current.getTime() ? "预约已过期" : "马上就要开课啦，无法取消";
        }
    }

    /**
     * 显示取消试听对话框
     */
    public void displayCancelAuditionWindow(ParentAuditionsResponse.Result.Audition audition) {
        // Kept in a field because the dialog is built only once and its click handler reads
        // tmpAudition, so each confirmation applies to the audition tapped most recently.
        this.tmpAudition = audition;
        if (simpleTipDialog == null) {
            simpleTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_cancel_audition))
                    .leftButtonText(getString(R.string.text_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // The dialog is dismissed before the presenter starts the cancel
                            // request.
                            dialog.dismiss();
                            _presenter.cancelAudition(tmpAudition);
                        }
                    })
                    .create();
        }
        simpleTipDialog.show();
    }

    @Override
    public void refreshAuditionStatus(ParentAuditionsResponse.Result.Audition audition) {
        if (auditionsAdapter != null) {
            // With no status filter the entry is updated in place; with a filter it is removed,
            // and removing the last row switches to the empty page.
            if (status == null) {
                auditionsAdapter.refresh(audition);
            } else {
                auditionsAdapter.remove(audition);
                if (auditionsAdapter.getCount() == 0) {
                    displayEmptyPage();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add triggers a reload, which goes through the refresh listener via
        // setRefreshing(true).
        if (requestCode == Constants.REQUEST_CODE_ADD_AUDITION && resultCode == Constants.RESULT_CODE_ADDA_AUDITION_SUCCESS) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

}
