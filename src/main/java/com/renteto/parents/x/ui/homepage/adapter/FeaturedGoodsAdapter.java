/*
 * A ListView adapter that shows one featured-goods row per entry. Each row has a name, two
 * featured course slots, up to four hot categories with placeholder icons, and a "more" action.
 * Every click goes to the Actions callback given to the constructor. Data arrives through refresh,
 * which replaces the list and notifies the list view. Category click listeners are kept in a
 * static map shared by all instances. A cached listener holds the FeaturedGood it was created
 * with, so only clearBuffer lets new data reach category clicks for rows that were already bound.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.FeaturedGoodsResponse;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturedGoodsAdapter extends BaseAdapter {
    private final static String TAG = "FeaturedGoodsAdapter";
    /**
     * This is null until refresh is called, and getCount and getItem both branch on that.
     */
    private List<FeaturedGoodsResponse.Result.FeaturedGood> featuredGoods;
    /**
     * This receives every click from every row, including the cached category listeners created
     * through this adapter.
     */
    private final Actions actions;
    /**
     * Placeholder icons indexed as [row position mod 4][category slot], 4 × 4.
     */
    public static final int[][] FEATURED_CATEGORY_PLACE_HOLDER = {
            {R.mipmap.math01, R.mipmap.math01, R.mipmap.math01, R.mipmap.math01},
            {R.mipmap.language01, R.mipmap.language01, R.mipmap.language01, R.mipmap.language01},
            {R.mipmap.language01, R.mipmap.language01, R.mipmap.language01, R.mipmap.language01},
            {R.mipmap.language01, R.mipmap.language01, R.mipmap.language01, R.mipmap.language01}};
    /**
     * Placeholder logos indexed as [row position mod 4][course slot 0 or 1].
     */
    public static final int[][] FEATURED_COURSE_PLACE_HOLDER = {
            {R.mipmap.language01, R.mipmap.language01},
            {R.mipmap.math01, R.mipmap.math01},
            {R.mipmap.language01, R.mipmap.language01},
            {R.mipmap.language01, R.mipmap.language01}};
    /**
     * Keys have the form "row-slot", so row 2, slot 1 becomes "2-1". Entries are only added, never
     * replaced, until clearBuffer runs.
     */
    private static Map<String, ClickImpl> buffer = new HashMap<>();

    public FeaturedGoodsAdapter(Actions actions) {
        this.actions = actions;
    }

    @Override
    public int getCount() {
        // A null list gives four placeholder rows, and an empty list gives none.
        return featuredGoods == null ? 4 : featuredGoods.size();
    }

    @Override
    public FeaturedGoodsResponse.Result.FeaturedGood getItem(int position) {
        // With no data, positions 0 to 3 return null, and bind handles that by hiding the category
        // area.
        return featuredGoods == null ? null : featuredGoods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // The view is inflated with a null parent, so the root's layout_* attributes are not
            // applied from the parent.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_featured_good, null);
            vh = new ViewHolder(convertView);
        } else {
            // This depends on the ViewHolder constructor having stored itself as the view's tag.
            vh = (ViewHolder) convertView.getTag();
        }
        // bind runs on every call, so a recycled view is refreshed with this position's data.
        vh.bind(getItem(position), actions, position);
        return convertView;
    }

    /**
     * The reference is stored as given. Passing null returns the adapter to the four-row
     * placeholder state.
     */
    public void refresh(List<FeaturedGoodsResponse.Result.FeaturedGood> featuredGoods) {
        this.featuredGoods = featuredGoods;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.anchor)
        ImageView anchor;
        @Bind(R.id.goodsName)
        TextView goodsName;
        @Bind(R.id.moreGoodsAction)
        TextView moreGoodsAction;
        @Bind(R.id.featuredClass0Logo)
        ImageView featuredClass0Logo;
        @Bind(R.id.featuredClass0Name)
        TextView featuredClass0Name;
        @Bind(R.id.featuredClass1Logo)
        ImageView featuredClass1Logo;
        @Bind(R.id.featuredClass1Name)
        TextView featuredClass1Name;
        @Bind(R.id.featuredCategories)
        LinearLayout featuredCategoriesContainer;
        @Bind({R.id.featuredCategoryName0, R.id.featuredCategoryName1, R.id.featuredCategoryName2, R.id.featuredCategoryName3})
        List<TextView> featuredCategoryNames;
        @Bind({R.id.icon0, R.id.icon1, R.id.icon2, R.id.icon3})
        List<ImageView> icons;
        @Bind({R.id.featuredCategory0, R.id.featuredCategory1, R.id.featuredCategory2, R.id.featuredCategory3})
        List<RelativeLayout> featuredCategories;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        /**
         * index is the row position. It selects the placeholder icons and forms the listener cache
         * key.
         */
        void bind(final FeaturedGoodsResponse.Result.FeaturedGood featuredGood, final Actions actions, final int index) {
            if (featuredGood != null) {
                goodsName.setText(featuredGood.name);
                if (featuredGood.goods_otm != null) {
                    // The default case comes first but covers two or more courses, and it shows
                    // the first two. For example, three courses show the names at 0 and 1. A null
                    // goods_otm leaves whatever names a recycled view already showed.
                    switch (featuredGood.goods_otm.size()) {
                        default:
                            featuredClass0Name.setText(featuredGood.goods_otm.get(0).name);
                            featuredClass1Name.setText(featuredGood.goods_otm.get(1).name);
                            break;
                        case 1:
                            featuredClass0Name.setText(featuredGood.goods_otm.get(0).name);
                            featuredClass1Name.setText(R.string.text_no_featured_course);
                            break;
                        case 0:
                            featuredClass0Name.setText(R.string.text_no_featured_course);
                            featuredClass1Name.setText(R.string.text_no_featured_course);
                            break;

                    }
                }

                // All four slots are hidden first, and then the first min(hot size, 4) are shown
                // again. For example, two hot categories show slots 0 and 1 and hide slots 2 and
                // 3.
                if (featuredGood.hot != null && featuredGood.hot.size() != 0) {
                    featuredCategoriesContainer.setVisibility(View.VISIBLE);
                    for (RelativeLayout category : featuredCategories) {
                        category.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < featuredGood.hot.size() && i < featuredCategories.size(); i++) {
                        featuredCategories.get(i).setVisibility(View.VISIBLE);
                        featuredCategoryNames.get(i).setText(featuredGood.hot.get(i).getName());
                        // The icon row wraps at four, so row 5 uses row 1 of the table.
                        icons.get(i).setImageResource(FEATURED_CATEGORY_PLACE_HOLDER[index % FEATURED_CATEGORY_PLACE_HOLDER.length][i]);
                        String key = String.format("%s-%s", index, i);
                        // A listener is created only when the key is missing. After that, row 5,
                        // slot 2 reuses the "5-2" listener and its stored item.
                        ClickImpl impl = get(key);
                        if (impl == null) {
                            impl = new ClickImpl(actions, i, featuredGood);
                            add(key, impl);
                        }
                        featuredCategories.get(i).setOnClickListener(impl);
                    }
                } else {
                    featuredCategoriesContainer.setVisibility(View.GONE);
                }
            } else {
                featuredCategoriesContainer.setVisibility(View.GONE);
            }
            // Course logos always come from the placeholder table, whatever the data.
            featuredClass0Logo.setImageResource(FEATURED_COURSE_PLACE_HOLDER[index % FEATURED_COURSE_PLACE_HOLDER.length][0]);
            featuredClass1Logo.setImageResource(FEATURED_COURSE_PLACE_HOLDER[index % FEATURED_COURSE_PLACE_HOLDER.length][1]);
            // One or more courses report goods_otm[0]. Zero courses, or no item, report a null id
            // with the no-course text. A null goods_otm makes the click do nothing.
            featuredClass0Logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (featuredGood != null) {
                        if (featuredGood.goods_otm != null) {
                            switch (featuredGood.goods_otm.size()) {
                                default:
                                    actions.onFeaturedCourse(featuredGood.goods_otm.get(0).id, featuredGood.goods_otm.get(0).name);
                                    break;
                                case 0:
                                    actions.onFeaturedCourse(null, ParentApplication.getContext().getString(R.string.text_no_featured_course));
                                    break;
                            }
                        }
                    } else {
                        actions.onFeaturedCourse(null, ParentApplication.getContext().getString(R.string.text_no_featured_course));
                    }
                }
            });
            // Reports goods_otm[1] when there are two or more courses. Any smaller size sends a
            // null id with the no-course text.
            featuredClass1Logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (featuredGood != null) {
                        // A null goods_otm list makes this click do nothing.
                        if (featuredGood.goods_otm != null) {
                            switch (featuredGood.goods_otm.size()) {
                                default:
                                    actions.onFeaturedCourse(featuredGood.goods_otm.get(1).id, featuredGood.goods_otm.get(1).name);
                                    break;
                                case 0:
                                case 1:
                                    actions.onFeaturedCourse(null, ParentApplication.getContext().getString(R.string.text_no_featured_course));
                                    break;
                            }
                        }
                    } else {
                      actions.onFeaturedCourse(null, ParentApplication.getContext().getString(R.string.text_no_featured_course));
                    }
                }
            });
            // This reports the row position, not an id from the data.
            moreGoodsAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actions.onMoreCourses(index);
                }
            });
        }

    }

    /**
     * The first listener stored under a key wins, and later adds for that key are ignored.
     */
    private static void add(String key, ClickImpl impl) {
        if (!buffer.containsKey(key)) {
            buffer.put(key, impl);
        }
    }

    private static ClickImpl get(String key) {
        return buffer.get(key);
    }

    /**
     * Bindings after this call create new listeners that hold the current data. The counter
     * restarts, so the logged numbers count instances from zero again.
     */
    public static void clearBuffer() {
        buffer.clear();
        ClickImpl.counter = 0;
        Logger.BnhLogger.logger.i(TAG,"buffer cleared");
    }

    /**
     * Stores the callback, the category slot and the item, and reads hot[slot] from that item at
     * click time.
     */
    private static class ClickImpl implements View.OnClickListener {
        private final static String TAG = "ClickImpl";
        /**
         * Counts instances created since the last clearBuffer. It appears only in the
         * constructor's log line.
         */
        private static int counter=0;
        private final Actions actions;
        private final int index;
        final FeaturedGoodsResponse.Result.FeaturedGood featuredGood;

        public ClickImpl(Actions actions, int index, FeaturedGoodsResponse.Result.FeaturedGood featuredGood) {
            this.actions = actions;
            this.index = index;
            this.featuredGood = featuredGood;
            Logger.BnhLogger.logger.i(TAG,"%s generate instance. %s",TAG,counter++);
        }

        @Override
        public void onClick(View v) {
            actions.onFeatureCategory(featuredGood.hot.get(index));
        }
    }

    /**
     * Callbacks for row clicks. onFeatureCategory receives an element of the item's hot list.
     * onMoreCourses receives the row position. onFeaturedCourse may receive a null id when there
     * is no course in the clicked slot.
     */
    public interface Actions {
        void onFeatureCategory(Category category);

        void onMoreCourses(int position);

        void onFeaturedCourse(@Nullable String goodsId, String goodsName);
    }


}
