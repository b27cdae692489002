/*
 * Connects the activity's annotated view fields to the views in its inflated layout, and later
 * lets them go. bind looks up each of the fifteen ids in source through the ButterKnife finder,
 * casts the found view to the declared type of the matching field and stores it on target. unbind
 * sets the same fifteen fields back to null. bind must run after the layout exists, because every
 * lookup is a required one.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.record.RecordReaderVoiceView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeWorkCommitedDetailsActivity$$ViewBinder<T extends HomeWorkCommitedDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails at bind time with a
   * message that carries the quoted field description, rather than leaving a null field that would
   * fail later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every pair of lookup and cast, because each view is needed only
    // until it has been stored on the target.
    View view;
    view = finder.findRequiredView(source, R.id.recycleViewWork, "field 'recycleViewWork'");
    // castView takes its result type from the field being assigned, so a layout view of another
    // class is reported against this field's description instead of failing later as a plain cast
    // error.
    target.recycleViewWork = finder.castView(view, R.id.recycleViewWork, "field 'recycleViewWork'");
    view = finder.findRequiredView(source, R.id.recycleViewAnswer, "field 'recycleViewAnswer'");
    target.recycleViewAnswer = finder.castView(view, R.id.recycleViewAnswer, "field 'recycleViewAnswer'");
    view = finder.findRequiredView(source, R.id.myAnswer, "field 'myAnswer'");
    target.myAnswer = finder.castView(view, R.id.myAnswer, "field 'myAnswer'");
    view = finder.findRequiredView(source, R.id.teacherComment, "field 'teacherComment'");
    target.teacherComment = finder.castView(view, R.id.teacherComment, "field 'teacherComment'");
    view = finder.findRequiredView(source, R.id.teacherPhoto, "field 'teacherPhoto'");
    target.teacherPhoto = finder.castView(view, R.id.teacherPhoto, "field 'teacherPhoto'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.workDate, "field 'workDate'");
    target.workDate = finder.castView(view, R.id.workDate, "field 'workDate'");
    view = finder.findRequiredView(source, R.id.workText, "field 'workText'");
    target.workText = finder.castView(view, R.id.workText, "field 'workText'");
    view = finder.findRequiredView(source, R.id.deadLine, "field 'deadLine'");
    target.deadLine = finder.castView(view, R.id.deadLine, "field 'deadLine'");
    view = finder.findRequiredView(source, R.id.classTime, "field 'classTime'");
    target.classTime = finder.castView(view, R.id.classTime, "field 'classTime'");
    view = finder.findRequiredView(source, R.id.commentView, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.commentView, "field 'commentView'");
    view = finder.findRequiredView(source, R.id.commitView, "field 'commitView'");
    target.commitView = finder.castView(view, R.id.commitView, "field 'commitView'");
    // The three reader views use the app's own RecordReaderVoiceView type, so the layout entries
    // for these ids must be of that class for the cast to succeed.
    view = finder.findRequiredView(source, R.id.answerReaderView, "field 'answerReaderView'");
    target.answerReaderView = finder.castView(view, R.id.answerReaderView, "field 'answerReaderView'");
    view = finder.findRequiredView(source, R.id.askReaderView, "field 'askReaderView'");
    target.askReaderView = finder.castView(view, R.id.askReaderView, "field 'askReaderView'");
    view = finder.findRequiredView(source, R.id.commentReaderView, "field 'commentReaderView'");
    target.commentReaderView = finder.castView(view, R.id.commentReaderView, "field 'commentReaderView'");
  }

  /**
   * Clears exactly the fields that bind set, so the target no longer holds references to views of
   * a layout it has released.
   */
  @Override
  public void unbind(T target) {
    target.recycleViewWork = null;
    target.recycleViewAnswer = null;
    target.myAnswer = null;
    target.teacherComment = null;
    target.teacherPhoto = null;
    target.teacherName = null;
    target.workDate = null;
    target.workText = null;
    target.deadLine = null;
    target.classTime = null;
    target.commentView = null;
    target.commitView = null;
    target.answerReaderView = null;
    target.askReaderView = null;
    target.commentReaderView = null;
  }
}
