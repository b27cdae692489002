/*
 * Shows a teacher's rating summary and a paged list of comments, which the user can filter by
 * comment type and extend by scrolling to the bottom. Lazy view setup reads the teacher id from
 * the arguments, wires the filter buttons, the retry action and the scroll listener, and then asks
 * TeacherCommentPagePresenter for the first page. The presenter answers through the
 * TeacherCommentPageView callbacks below, which fill the counters and scores, append comments, or
 * switch to the empty or error page. lastType holds the active filter, with null meaning all
 * types, and it is passed on every refresh and next-page request so paging stays within the chosen
 * filter.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.TeacherCommentPagePresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherCommentPageView;
import com.renteto.parents.x.ui.timetable.adapter.CommentsAdapter;
import com.renteto.parents.x.ui.timetable.source.CommentType;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

public class TeacherCommentPageFragment extends BaseMvpLazyFragment<TeacherCommentPageView, TeacherCommentPagePresenter> implements TeacherCommentPageView {
    private static final String TAG = "TeacherCommentPageFragment";
    @Bind(R.id.gradeCounter)
    TextView gradeCounter;
    @Bind(R.id.starLevel)
    StarLevelBar starLevel;
    @Bind(R.id.commentCounter)
    TextView commentCounter;
    @Bind(R.id.courseStarLevel)
    StarLevelBar courseStarLevel;
    @Bind(R.id.serviceStarLevel)
    StarLevelBar serviceStarLevel;
    @Bind(R.id.teachingLevelBar)
    StarLevelBar teachingLevelBar;
    @Bind(R.id.swipe_target)
    FixedListView comments;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.allAppraise)
    TextView allAppraise;
    @Bind(R.id.kindAppraiseCounter)
    TextView kindAppraiseCounter;
    @Bind(R.id.averageAppraiseCounter)
    TextView averageAppraiseCounter;
    @Bind(R.id.violentAppraiseCounter)
    TextView violentAppraiseCounter;
    @Bind(R.id.scroller)
    NestedScrollView scroller;
    @Bind(R.id.header)
    View header;

    /**
     * Read from the TEACHER_ID argument; it stays null when the fragment has no arguments and is
     * then passed to the presenter as null.
     */
    private String teacherId;
    /**
     * Created by the first fillComments call and kept afterwards, so later pages and refreshes
     * append into it.
     */
    private CommentsAdapter commentsAdapter;
    private String lastType = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_comment;
    }


    @Override
    protected TeacherCommentPagePresenter createPresenter() {
        return new TeacherCommentPagePresenter();
    }


    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        if (getArguments() != null) {
            teacherId = getArguments().getString("TEACHER_ID", null);
        }
        // Clicks pass through RxExt.clickThrottle before reaching the handler.
        addViewSubscription(RxView.clicks(viewBy(R.id.allAppraise)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Acts only when a type filter is active; tapping it while all comments are
                // already shown does nothing.
                if (lastType != null) {
                    // Clearing has to come before refresh because fillComments appends to the
                    // existing adapter; without it the new results would follow the previous
                    // filter's comments.
                    clearLastComments();
                    lastType = null;
                    _presenter.refresh(teacherId, null);
                }
            }
        }));
        addViewSubscription(RxView.clicks(viewBy(R.id.kindAppraiseCounter)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Same pattern as the other filters: skip when this type is already selected,
                // otherwise clear the list, record the code and reload from the first page.
                if (lastType != CommentType.kink.getCode()) {
                    clearLastComments();
                    lastType = CommentType.kink.getCode();
                    _presenter.refresh(teacherId, lastType);
                }
            }
        }));
        addViewSubscription(RxView.clicks(viewBy(R.id.averageAppraiseCounter)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (lastType != CommentType.average.getCode()) {
                    clearLastComments();
                    lastType = CommentType.average.getCode();
                    _presenter.refresh(teacherId, CommentType.average.getCode());
                }
            }
        }));
        addViewSubscription(RxView.clicks(viewBy(R.id.violentAppraiseCounter)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (lastType != CommentType.violent.getCode()) {
                    clearLastComments();
                    lastType = CommentType.violent.getCode();
                    _presenter.refresh(teacherId, CommentType.violent.getCode());
                }
            }
        }));
        // Retry from the empty or error page reloads with the current filter and does not clear
        // the list first.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(teacherId, lastType);
            }
        });
        scroller.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //向下滑动
                if (oldScrollY - scrollY < 0) {
                  // The bottom counts as reached when the visible height plus the scroll offset
                  // equals the content height, for example an 800 px scroller over 2000 px of
                  // content at scrollY 1200; only then is the next page requested, with the
                  // current filter.
                  if (scroller.getHeight()+scrollY==scroller.getChildAt(0).getHeight()){
                      _presenter.loadNextPage(teacherId,lastType);
                  }
                }

            }
        });
        // lastType is still null at this point, so the first load covers all comment types.
        _presenter.refresh(teacherId, lastType);
    }


    private void clearLastComments() {
        // Does nothing before the first page has arrived, because the adapter does not exist yet.
        if (commentsAdapter != null) commentsAdapter.clear();
    }

    @Override
    public void fillComments(List<GoodsCommentsResponse.Result.GoodsComment> goodsComments) {
        // Any arrival of comments hides the empty page and shows both the list and the header
        // above it.
        emptyPage.setVisibility(View.GONE);
        comments.setVisibility(View.VISIBLE);
        header.setVisibility(View.VISIBLE);
        if (commentsAdapter == null) {
            commentsAdapter = new CommentsAdapter(goodsComments);
            comments.setAdapter(commentsAdapter);
        } else {
            commentsAdapter.appendRefresh(goodsComments);
        }

    }

    @Override
    public void fillCommentCounter(String kind, String average, String violent) {
        kindAppraiseCounter.setText(getString(R.string.text_comment_level_kind, kind));
        averageAppraiseCounter.setText(getString(R.string.text_comment_level_average, average));
        violentAppraiseCounter.setText(getString(R.string.text_comment_level_violent, violent));
    }

    @Override
    public void fillScoreCounter(String total, String counter, String courseScore, String serviceScore, String statusScore) {
        gradeCounter.setText(getString(R.string.text_teacher_comment_score, counter));
        // Scores arrive as strings and are parsed with Double.valueOf, so a non-numeric value
        // throws NumberFormatException and a null throws NullPointerException. counter feeds both
        // the grade text and the overall star bar, while total fills the person counter.
        starLevel.setScore(Double.valueOf(counter));
        commentCounter.setText(getString(R.string.text_teacher_comment_person_counter, total));
        courseStarLevel.setScore(Double.valueOf(courseScore));
        serviceStarLevel.setScore(Double.valueOf(serviceScore));
        teachingLevelBar.setScore(Double.valueOf(statusScore));
    }

    @Override
    public void refreshCompleted() {
    }

    @Override
    public void displayEmptyPage() {
        // Only the list is hidden; the header's visibility is left unchanged.
        emptyPage.setVisibility(View.VISIBLE);
        comments.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        comments.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(comments, R.string.text_no_more_comments, Snackbar.LENGTH_SHORT).show();
    }
}
