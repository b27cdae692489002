/*
 * Binds the views of FeaturedGoodsAdapter.ViewHolder from a source view. It fills eight
 * single-view fields and three four-element lists. Every lookup is required, so a layout missing
 * any of these ids fails at bind time, and the error names the field. unbind sets all eleven
 * fields back to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class FeaturedGoodsAdapter$ViewHolder$$ViewBinder<T extends FeaturedGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.anchor, "field 'anchor'");
    target.anchor = finder.castView(view, R.id.anchor, "field 'anchor'");
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.moreGoodsAction, "field 'moreGoodsAction'");
    target.moreGoodsAction = finder.castView(view, R.id.moreGoodsAction, "field 'moreGoodsAction'");
    view = finder.findRequiredView(source, R.id.featuredClass0Logo, "field 'featuredClass0Logo'");
    target.featuredClass0Logo = finder.castView(view, R.id.featuredClass0Logo, "field 'featuredClass0Logo'");
    view = finder.findRequiredView(source, R.id.featuredClass0Name, "field 'featuredClass0Name'");
    target.featuredClass0Name = finder.castView(view, R.id.featuredClass0Name, "field 'featuredClass0Name'");
    view = finder.findRequiredView(source, R.id.featuredClass1Logo, "field 'featuredClass1Logo'");
    target.featuredClass1Logo = finder.castView(view, R.id.featuredClass1Logo, "field 'featuredClass1Logo'");
    view = finder.findRequiredView(source, R.id.featuredClass1Name, "field 'featuredClass1Name'");
    target.featuredClass1Name = finder.castView(view, R.id.featuredClass1Name, "field 'featuredClass1Name'");
    // The featuredCategories id goes to the single container field. The list named
    // featuredCategories is built separately, from the featuredCategory0 to featuredCategory3 ids.
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategoriesContainer'");
    target.featuredCategoriesContainer = finder.castView(view, R.id.featuredCategories, "field 'featuredCategoriesContainer'");
    // Each list follows its id order 0 to 3. Element i of the names, icons and category lists
    // therefore belong to the same category slot, which the adapter's loop relies on when it
    // indexes them together.
    target.featuredCategoryNames = ButterKnife.Finder.listOf(finder.<TextView>findRequiredView(source, R.id.featuredCategoryName0, "field 'featuredCategoryNames'"), finder.<TextView>findRequiredView(source, R.id.featuredCategoryName1, "field 'featuredCategoryNames'"), finder.<TextView>findRequiredView(source, R.id.featuredCategoryName2, "field 'featuredCategoryNames'"), finder.<TextView>findRequiredView(source, R.id.featuredCategoryName3, "field 'featuredCategoryNames'"));
    target.icons = ButterKnife.Finder.listOf(finder.<ImageView>findRequiredView(source, R.id.icon0, "field 'icons'"), finder.<ImageView>findRequiredView(source, R.id.icon1, "field 'icons'"), finder.<ImageView>findRequiredView(source, R.id.icon2, "field 'icons'"), finder.<ImageView>findRequiredView(source, R.id.icon3, "field 'icons'"));
    // All three lists always have exactly four elements, and this size caps how many hot
    // categories a row can show.
    target.featuredCategories = ButterKnife.Finder.listOf(finder.<RelativeLayout>findRequiredView(source, R.id.featuredCategory0, "field 'featuredCategories'"), finder.<RelativeLayout>findRequiredView(source, R.id.featuredCategory1, "field 'featuredCategories'"), finder.<RelativeLayout>findRequiredView(source, R.id.featuredCategory2, "field 'featuredCategories'"), finder.<RelativeLayout>findRequiredView(source, R.id.featuredCategory3, "field 'featuredCategories'"));
  }

  /**
   * This clears the holder's references only. Any listeners already set on the views remain
   * attached.
   */
  @Override public void unbind(T target) {
    target.anchor = null;
    target.goodsName = null;
    target.moreGoodsAction = null;
    target.featuredClass0Logo = null;
    target.featuredClass0Name = null;
    target.featuredClass1Logo = null;
    target.featuredClass1Name = null;
    target.featuredCategoriesContainer = null;
    target.featuredCategoryNames = null;
    target.icons = null;
    target.featuredCategories = null;
  }
}
