/*
 * Copies each view of the teacher comment page out of the given source into the matching field of
 * a TeacherCommentPageFragment, and clears those fields again. bind and unbind work as a pair:
 * bind must run after the layout holding these ids exists, and unbind sets every field that bind
 * filled back to null, so the fragment keeps no view references once its view is gone.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

/**
 * Typed on T extends TeacherCommentPageFragment so it can write the fragment's package-private
 * fields directly; those fields must therefore stay non-private and in this package.
 */
public class TeacherCommentPageFragment$$ViewBinder<T extends TeacherCommentPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view by id and then casts it to the field's declared type; the
    // quoted text only names the field in the error ButterKnife raises when the id is missing or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.gradeCounter, "field 'gradeCounter'");
    target.gradeCounter = finder.castView(view, R.id.gradeCounter, "field 'gradeCounter'");
    view = finder.findRequiredView(source, R.id.starLevel, "field 'starLevel'");
    target.starLevel = finder.castView(view, R.id.starLevel, "field 'starLevel'");
    view = finder.findRequiredView(source, R.id.commentCounter, "field 'commentCounter'");
    target.commentCounter = finder.castView(view, R.id.commentCounter, "field 'commentCounter'");
    view = finder.findRequiredView(source, R.id.courseStarLevel, "field 'courseStarLevel'");
    target.courseStarLevel = finder.castView(view, R.id.courseStarLevel, "field 'courseStarLevel'");
    view = finder.findRequiredView(source, R.id.serviceStarLevel, "field 'serviceStarLevel'");
    target.serviceStarLevel = finder.castView(view, R.id.serviceStarLevel, "field 'serviceStarLevel'");
    view = finder.findRequiredView(source, R.id.teachingLevelBar, "field 'teachingLevelBar'");
    target.teachingLevelBar = finder.castView(view, R.id.teachingLevelBar, "field 'teachingLevelBar'");
    // The list is found under the id swipe_target but stored in the field comments, so renaming
    // the layout id changes this line, not the field.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'comments'");
    target.comments = finder.castView(view, R.id.swipe_target, "field 'comments'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.allAppraise, "field 'allAppraise'");
    target.allAppraise = finder.castView(view, R.id.allAppraise, "field 'allAppraise'");
    view = finder.findRequiredView(source, R.id.kindAppraiseCounter, "field 'kindAppraiseCounter'");
    target.kindAppraiseCounter = finder.castView(view, R.id.kindAppraiseCounter, "field 'kindAppraiseCounter'");
    view = finder.findRequiredView(source, R.id.averageAppraiseCounter, "field 'averageAppraiseCounter'");
    target.averageAppraiseCounter = finder.castView(view, R.id.averageAppraiseCounter, "field 'averageAppraiseCounter'");
    view = finder.findRequiredView(source, R.id.violentAppraiseCounter, "field 'violentAppraiseCounter'");
    target.violentAppraiseCounter = finder.castView(view, R.id.violentAppraiseCounter, "field 'violentAppraiseCounter'");
    view = finder.findRequiredView(source, R.id.scroller, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.scroller, "field 'scroller'");
    // header is declared as a plain View, so the cast step is not needed.
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = view;
  }

  @Override public void unbind(T target) {
    // Mirrors every assignment in bind; a field added to bind needs a matching null here.
    target.gradeCounter = null;
    target.starLevel = null;
    target.commentCounter = null;
    target.courseStarLevel = null;
    target.serviceStarLevel = null;
    target.teachingLevelBar = null;
    target.comments = null;
    target.emptyPage = null;
    target.allAppraise = null;
    target.kindAppraiseCounter = null;
    target.averageAppraiseCounter = null;
    target.violentAppraiseCounter = null;
    target.scroller = null;
    target.header = null;
  }
}
