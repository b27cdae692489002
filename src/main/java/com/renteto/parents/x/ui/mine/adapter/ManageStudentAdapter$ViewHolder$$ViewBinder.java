/*
 * Connects the seven fields of a ManageStudentAdapter.ViewHolder to views in its item layout, and
 * nulls them on unbind. The holder's constructor calls ButterKnife.bind with its item view, so
 * that view is the source searched here.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ManageStudentAdapter$ViewHolder$$ViewBinder<T extends ManageStudentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView throws with the quoted field text if the id is absent.
   * castView then casts to the field's declared type, so a widget of the wrong class fails at
   * once.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivChildPhoto, "field 'ivChildPhoto'");
    target.ivChildPhoto = finder.castView(view, R.id.ivChildPhoto, "field 'ivChildPhoto'");
    view = finder.findRequiredView(source, R.id.tvStuName, "field 'tvStuName'");
    target.tvStuName = finder.castView(view, R.id.tvStuName, "field 'tvStuName'");
    view = finder.findRequiredView(source, R.id.tvStuClass, "field 'tvStuClass'");
    target.tvStuClass = finder.castView(view, R.id.tvStuClass, "field 'tvStuClass'");
    view = finder.findRequiredView(source, R.id.currentStu, "field 'currentStu'");
    target.currentStu = finder.castView(view, R.id.currentStu, "field 'currentStu'");
    view = finder.findRequiredView(source, R.id.tvStuNo, "field 'tvStuNo'");
    target.tvStuNo = finder.castView(view, R.id.tvStuNo, "field 'tvStuNo'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.changeStu, "field 'changeStu'");
    target.changeStu = finder.castView(view, R.id.changeStu, "field 'changeStu'");
  }

  /**
   * Clears the same seven references that bind set, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.ivChildPhoto = null;
    target.tvStuName = null;
    target.tvStuClass = null;
    target.currentStu = null;
    target.tvStuNo = null;
    target.delete = null;
    target.changeStu = null;
  }
}
