/*
 * Wires the seven views of an IXiaoStarNavBar's layout into its package-private @Bind fields and
 * clears them again. bind looks up each id in source through the finder and casts the view to its
 * field's type. unbind sets the same fields back to null, so the target stops holding those views.
 */
package com.renteto.parents.x.aixiaostart.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class IXiaoStarNavBar$$ViewBinder<T extends IXiaoStarNavBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted string names the
    // field in that error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.mine, "field 'mine'");
    target.mine = finder.castView(view, R.id.mine, "field 'mine'");
    view = finder.findRequiredView(source, R.id.service, "field 'service'");
    target.service = finder.castView(view, R.id.service, "field 'service'");
    view = finder.findRequiredView(source, R.id.tv_message_count_ixiao, "field 'tv_message_count_ixiao'");
    target.tv_message_count_ixiao = finder.castView(view, R.id.tv_message_count_ixiao, "field 'tv_message_count_ixiao'");
    view = finder.findRequiredView(source, R.id.vectorCompatMessage, "field 'vectorCompatMessage'");
    target.vectorCompatMessage = finder.castView(view, R.id.vectorCompatMessage, "field 'vectorCompatMessage'");
    view = finder.findRequiredView(source, R.id.vectorCompatService, "field 'vectorCompatService'");
    target.vectorCompatService = finder.castView(view, R.id.vectorCompatService, "field 'vectorCompatService'");
    view = finder.findRequiredView(source, R.id.vectorCompatMine, "field 'vectorCompatMine'");
    target.vectorCompatMine = finder.castView(view, R.id.vectorCompatMine, "field 'vectorCompatMine'");
  }

  /**
   * This must clear exactly the fields that bind sets, so a field added to one method needs the
   * other too.
   */
  @Override public void unbind(T target) {
    target.message = null;
    target.mine = null;
    target.service = null;
    target.tv_message_count_ixiao = null;
    target.vectorCompatMessage = null;
    target.vectorCompatService = null;
    target.vectorCompatMine = null;
  }
}
