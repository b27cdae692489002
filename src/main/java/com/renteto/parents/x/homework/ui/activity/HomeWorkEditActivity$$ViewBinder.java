/*
 * Wires the views of HomeWorkEditActivity's layout into its fields and releases them again. bind
 * looks up each of the fifteen views by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. unbind nulls the same fifteen fields. bind must run
 * before the activity reads any of these fields, and after unbind every one of them is null.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.record.RecordReaderVoiceView;
import com.renteto.parents.x.widget.record.RecordVoiceView;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeWorkEditActivity$$ViewBinder<T extends HomeWorkEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each view is first found as a plain View and then
    // cast, so a missing id and a wrong view class fail at separate steps. ButterKnife's
    // findRequiredView raises an error when the id is absent from the source, castView raises one
    // when the class does not match, and the quoted field name is used in those messages.
    View view;
    view = finder.findRequiredView(source, R.id.recycleViewWork, "field 'recycleViewWork'");
    target.recycleViewWork = (RecyclerView) finder.castView(view, R.id.recycleViewWork, "field 'recycleViewWork'");
    // The id homeworkPhoto is stored in the field named recyclerView, so the messages name the
    // field rather than the id. The activity uses this view as the grid of picked answer media.
    view = finder.findRequiredView(source, R.id.homeworkPhoto, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.homeworkPhoto, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
    target.commentContentBox = (EditText) finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
    view = finder.findRequiredView(source, R.id.teacherPhoto, "field 'teacherPhoto'");
    target.teacherPhoto = (CircleImageView) finder.castView(view, R.id.teacherPhoto, "field 'teacherPhoto'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = (TextView) finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.workDate, "field 'workDate'");
    target.workDate = (TextView) finder.castView(view, R.id.workDate, "field 'workDate'");
    view = finder.findRequiredView(source, R.id.workText, "field 'workText'");
    target.workText = (TextView) finder.castView(view, R.id.workText, "field 'workText'");
    view = finder.findRequiredView(source, R.id.deadLine, "field 'deadLine'");
    target.deadLine = (TextView) finder.castView(view, R.id.deadLine, "field 'deadLine'");
    view = finder.findRequiredView(source, R.id.classTime, "field 'classTime'");
    target.classTime = (TextView) finder.castView(view, R.id.classTime, "field 'classTime'");
    view = finder.findRequiredView(source, R.id.commitView, "field 'commitView'");
    target.commitView = (LinearLayout) finder.castView(view, R.id.commitView, "field 'commitView'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = (EmptyPageLayout) finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.scroller, "field 'scroller'");
    target.scroller = (FixedScrollView) finder.castView(view, R.id.scroller, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.recordView, "field 'recordView'");
    target.recordView = (RecordVoiceView) finder.castView(view, R.id.recordView, "field 'recordView'");
    view = finder.findRequiredView(source, R.id.askReaderView, "field 'askReaderView'");
    target.askReaderView = (RecordReaderVoiceView) finder.castView(view, R.id.askReaderView, "field 'askReaderView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (ToolbarWrapper) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so the activity holds no view
   * references after unbinding. Code that may run afterwards has to check these fields for null,
   * as onDestroy does for askReaderView.
   */
  @Override
  public void unbind(T target) {
    target.recycleViewWork = null;
    target.recyclerView = null;
    target.commentContentBox = null;
    target.teacherPhoto = null;
    target.teacherName = null;
    target.workDate = null;
    target.workText = null;
    target.deadLine = null;
    target.classTime = null;
    target.commitView = null;
    target.emptyPage = null;
    target.scroller = null;
    target.recordView = null;
    target.askReaderView = null;
    target.toolbar = null;
  }
}
