/*
 * Shows one purchased course group: pay date, gift status, four class-hour figures and a nested
 * list of its classes. The gift label switches between two background drawables built once in the
 * constructor. The nested list gets a new ArtCourseAdapter on each bind, sharing the actions
 * callback that the outer adapter passed in, and the three-argument bind swaps that callback
 * before binding.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.ArtCourseAdapter;
import com.renteto.parents.x.ui.homepage.adapter.MyArtCourseAdapter;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.utils.background.drawable.DrawableCreator;

public class ArtCourseVH extends SimpleViewHolder<MyArtCourseResponse.ResultBean.ArtCourseBean> {
    private static final String TAG = "ArtCourseVH";
    @Bind(R.id.tvPayDate)
    TextView tvPayDate;
    @Bind(R.id.tvGift)
    TextView tvGift;
    @Bind(R.id.orders)
    FixedListView orders;
    @Bind(R.id.tvRemainedhours)
    TextView tvRemainedhours;
    @Bind(R.id.tvCarryhours)
    TextView tvCarryhours;
    @Bind(R.id.tvReadingHours)
    TextView tvReadingHours;
    @Bind(R.id.tvConsumeHours)
    TextView tvConsumeHours;
    /**
     * Built once per holder and reused on every bind instead of being recreated per row.
     */
    private final Drawable giftUnDraw;
    private final Drawable giftDraw;
    private ArtCourseAdapter artCourseAdapter;
    /**
     * Handed to every ArtCourseAdapter this holder creates, so replacing it only affects lists
     * built on later binds.
     */
    private MyArtCourseAdapter.ArtCourseActions action;

    public ArtCourseVH(View itemView, MyArtCourseAdapter.ArtCourseActions action) {
        super(itemView);
        this.action = action;
        ButterKnife.bind(this, itemView);
        // Each drawable uses a radius of 20dp in the first and third corner arguments and 0 in the
        // other two, converted to pixels for the current screen density. This one blends two
        // different colours, while giftDraw uses the same colour at both ends and so shows a flat
        // fill.
        giftUnDraw = new DrawableCreator.Builder().setCornersRadius
                (DisplayUtil.dip2px(ParentApplication.getContext(), 20.0F),
                        DisplayUtil.dip2px(ParentApplication.getContext(), 0.0F),
                        DisplayUtil.dip2px(ParentApplication.getContext(), 20.0F),
                        DisplayUtil.dip2px(ParentApplication.getContext(), 0.0F))
                .setGradientColor(
                        Color.parseColor("#FFF26E"),
                        Color.parseColor("#FFD025")
                ).build();

        giftDraw = new DrawableCreator.Builder().setCornersRadius
                (DisplayUtil.dip2px(ParentApplication.getContext(), 20.0F),
                        DisplayUtil.dip2px(ParentApplication.getContext(), 0.0F),
                        DisplayUtil.dip2px(ParentApplication.getContext(), 20.0F),
                        DisplayUtil.dip2px(ParentApplication.getContext(), 0.0F))
                .setGradientColor(
                        Color.parseColor("#999999"),
                        Color.parseColor("#999999")
                ).build();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void bind(MyArtCourseResponse.ResultBean.ArtCourseBean obj, int position) {
        // Only the exact value 1 counts as received; 0 or any other code takes the not-received
        // branch.
        boolean hasGift = 1 == obj.is_receive;
        if (hasGift) {
            tvGift.setText("已领取礼品");
            // setBackground exists only from API 16 (JELLY_BEAN), so older devices fall back to
            // the deprecated setBackgroundDrawable. The text colour is set identically in both
            // branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tvGift.setBackground(giftDraw);
                tvGift.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.white));
            } else {
                tvGift.setBackgroundDrawable(giftDraw);
                tvGift.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.white));
            }
        } else {
            tvGift.setText("未领取礼品");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tvGift.setBackground(giftUnDraw);
                tvGift.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.color_ca9300));
            } else {
                tvGift.setBackgroundDrawable(giftUnDraw);
                tvGift.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.color_ca9300));
            }
        }
        tvPayDate.setText(obj.date);
        tvRemainedhours.setText("剩余课时：" + obj.surplus_class_hour);
        // These three labels fill string resources with format arguments, unlike the
        // remaining-hours label, which joins text directly.
        tvCarryhours.setText(ParentApplication.getContext().getString(R.string.trun_count, obj.turn_class_hour));
        tvReadingHours.setText(ParentApplication.getContext().getString(R.string.reading_hours, obj.enrolment_class_hour));
        tvConsumeHours.setText(ParentApplication.getContext().getString(R.string.consume_hours, obj.consume_class_hour));
        // A fresh adapter per bind keeps a recycled row from showing the previous item's
        // class_list.
        artCourseAdapter = new ArtCourseAdapter(obj.class_list, action);
        orders.setAdapter(artCourseAdapter);
    }

    public void bind(MyArtCourseResponse.ResultBean.ArtCourseBean obj, int position, MyArtCourseAdapter.ArtCourseActions actions) {
        this.action = actions;
        this.bind(obj, position);
    }

}
