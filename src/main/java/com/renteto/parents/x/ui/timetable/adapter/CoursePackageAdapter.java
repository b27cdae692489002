/*
 * Renders a course package as one flat RecyclerView list in which every SubGoodsBean row carries
 * its own itemType. Head rows show the package name and enrollment period, item rows show one sub
 * course, and foot rows show the package price, discount and enroll button. getItemViewType maps
 * itemType to HEAD, ITEM or FOOT, onCreateViewHolder inflates the layout and holder for that type,
 * and onBindViewHolder casts the holder back by the same type before filling it. Taps are
 * forwarded to the ItemClickListeren given to setItemOnClick, which has to be set before any row
 * or button is tapped.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.common.utils.ColorPhraseUtils;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.CoursePackageFootHolder;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.CoursePackageHeadHolder;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.CoursePackageItemHolder;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 课表详情adapter
 */

public class CoursePackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CoursePackageAdapter_log";
    /**
     * View type codes, compared directly against each row's itemType, so rows must carry 1, 2 or 3
     * to match a holder.
     */
    public static final int HEAD = 1;
    public static final int ITEM = 2;
    public static final int FOOT = 3;
    private Context context;
    private ItemClickListeren listeren;
    /**
     * Backing rows with one entry per displayed row, head and foot included, so getItemCount and
     * every position index this list directly.
     */
    private List<GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean> subGoodsList = new ArrayList<>();

    public CoursePackageAdapter(Context c) {
        context = c;
    }

    /**
     * Keeps the given list itself rather than a copy, so later setAddData calls also append into
     * the caller's list; every row is redrawn.
     */
    public void setData(List<GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean> subGoodsList) {
        this.subGoodsList = subGoodsList;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is currently held, e.g. after setData with 3 rows, adding 2 gives 5
     * rows and a full refresh.
     */
    public void setAddData(List<GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean> subGoodsList) {
        this.subGoodsList.addAll(subGoodsList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case HEAD:
                holder = new CoursePackageHeadHolder(LayoutInflater.from(context).inflate(R.layout.item_course_package_head, parent, false));
                break;
            case ITEM:
                holder = new CoursePackageItemHolder(LayoutInflater.from(context).inflate(R.layout.item_course_package, parent, false));
                break;
            case FOOT:
                holder = new CoursePackageFootHolder(LayoutInflater.from(context).inflate(R.layout.item_course_package_foot, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is read from the same row that is bound next, so the cast in each branch
        // matches the holder onCreateViewHolder built for that type.
        int viewType = getItemViewType(position);
        final GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean subGoodsBean = subGoodsList.get(position);
        if(viewType == HEAD){
            CoursePackageHeadHolder headHolder = (CoursePackageHeadHolder) holder;
            headHolder.tv_course_package_name.setText(subGoodsBean.package_name);
            headHolder.tv_course_package_time.setText("报名时间:"+subGoodsBean.start_date+"至"+subGoodsBean.end_date);
        }else if(viewType == ITEM){
            // Each optional badge below is set to VISIBLE or to GONE on every bind because a
            // recycled holder keeps the visibility left by the previous row; only the string "1"
            // shows a badge, so null or any other value hides it.
            CoursePackageItemHolder itemHolder = (CoursePackageItemHolder) holder;
            //显示的图片
            GlideUtil.load(ParentApplication.getContext(), subGoodsBean.teacher_photo, itemHolder.iv_course_item, new RequestOptions()
                    .error(R.mipmap.ic_campus_logo_default0));

            //区域信息
            itemHolder.tv_distance_from.setText(subGoodsBean.districtinfo);
            //是否显示时刻退
            if("1".equals(subGoodsBean.retreat_rule)){
                itemHolder.tv_moment_quit.setVisibility(View.VISIBLE);
            }else {
                itemHolder.tv_moment_quit.setVisibility(View.GONE);
            }
            //是否显示时刻加入
            if ("1".equals(subGoodsBean.is_transfer)) {
                itemHolder.tv_moment_join.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tv_moment_join.setVisibility(View.GONE);
            }
            //是否显示免费试听
            if ("1".equals(subGoodsBean.is_audition)) {
                itemHolder.tv_free_listen.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tv_free_listen.setVisibility(View.GONE);
            }

            //子机课名字
            itemHolder.tv_course_item_title.setText(subGoodsBean.goods_name);
            // 子机课一周几节课
            itemHolder.tv_course_lesson_time.setText(subGoodsBean.goods_week);
            //老师
            String teachName;
            // A null or empty teacher_name falls back to the pending-teacher label, so the teacher
            // text is never left blank.
            if (TextUtils.isEmpty(subGoodsBean.teacher_name))
                teachName = "老师：待定";
            else
                teachName = subGoodsBean.teacher_name;
            itemHolder.tv_lesson_state.setText(teachName);
            itemHolder.tv_lesson_state.setBackgroundColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
            //校区名字
            itemHolder.tv_course_item_address.setText(subGoodsBean.campus_name);
            //时间
            itemHolder.tv_course_item_time.setText(subGoodsBean.start_date + "至" + subGoodsBean.end_date);
            //课程市场价
            itemHolder.tv_course_price_school_item.setText(String.format(context.getString(R.string.mall_cost, DataConverter.toFloatString(subGoodsBean.mall_price, DataConverter.DotBit.BIT_2))));
            // Adds the strike-through flag to the existing paint flags.
            itemHolder.tv_course_price_school_item.getPaint().setFlags(itemHolder.tv_course_price_school_item.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //线上价格
            itemHolder.tv_course_price_item.setText(String.format(context.getString(R.string.mall_cost), subGoodsBean.package_price));
            //报名统计
            if ("1".equals(subGoodsBean.is_full_class)) {
                // A full class swaps the enrollment count for the full-class image; both branches
                // set both views so a recycled holder shows exactly one of them.
                itemHolder.tv_course_sign_count_item.setVisibility(View.GONE);
                itemHolder.ivClassFull.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tv_course_sign_count_item.setVisibility(View.VISIBLE);
                itemHolder.ivClassFull.setVisibility(View.GONE);
                // saled is wrapped in the {} pair given to withSeparator, with #ff514c passed as
                // innerColor and #666666 as outerColor; e.g. saled 12 builds "已报{12}" followed by
                // the sign_total string filled with total.
                CharSequence signTotal = ColorPhraseUtils.from("已报{" + subGoodsList.get(position).saled + "}" + String.format(context.getString(R.string.sign_total), subGoodsBean.total))
                        .withSeparator("{}")
                        .innerColor(Color.parseColor("#ff514c"))
                        .outerColor(Color.parseColor("#666666"))
                        .format();
                itemHolder.tv_course_sign_count_item.setText(signTotal);
            }
            // The listener is replaced on each bind and captures this row's bean, so a tap reports
            // the goods_id of the row last bound to this holder.
            itemHolder.ll_course_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listeren.itemClick(subGoodsBean.goods_id);
                }
            });

        }else if(viewType == FOOT){
            // Foot rows show payment_price as given and wrap discount_money in the {} pair, with
            // #f99630 passed as innerColor and #333333 as outerColor; e.g. discount_money 50
            // builds "(已优惠{￥50})".
            CoursePackageFootHolder footHolder = (CoursePackageFootHolder) holder;
            //套餐价格
            footHolder.tv_package_cost.setText(subGoodsBean.payment_price);
            //优惠金额
            CharSequence disCountFormatted = ColorPhraseUtils.from("(已优惠{￥" + subGoodsBean.discount_money + "})")
                    .withSeparator("{}")
                    .innerColor(Color.parseColor("#f99630"))
                    .outerColor(Color.parseColor("#333333"))
                    .format();
            footHolder.tv_favourable_price.setText(disCountFormatted);

            //立即报名按钮是否可用
            if("1".equals(subGoodsBean.is_buy)){
                // Only is_buy "1" enables enrollment; any other value, null included, shows the
                // not-started label and disables the button.
                footHolder.btn_add_shoppingcar.setText("立即报名");
                footHolder.btn_add_shoppingcar.setEnabled(true,R.color.color_c1c1c1);
            }else {
                footHolder.btn_add_shoppingcar.setText("报名未开始");
                footHolder.btn_add_shoppingcar.setEnabled(false,R.color.color_c1c1c1);
            }
            //添加购物车按钮点击事件
            footHolder.btn_add_shoppingcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured at bind time, so it is passed back as it was
                    // when this row was last bound.
                    listeren.addShoppingCar(subGoodsBean.package_id, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return subGoodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Starts at 0, the value returned when itemType is none of the three codes.
        int viewItemType = 0;
        switch (subGoodsList.get(position).itemType) {
            case HEAD:
                viewItemType = HEAD;
                break;
            case ITEM:
                viewItemType = ITEM;
                break;
            case FOOT:
                viewItemType = FOOT;
                break;
        }
        return viewItemType;
    }

    public void setItemOnClick(ItemClickListeren listeren) {
        this.listeren = listeren;
    }

    /**
     * Callbacks for the two tappable targets: addShoppingCar gets a foot row's package_id and
     * bind-time position, itemClick gets an item row's goods_id.
     */
    public interface ItemClickListeren {
        void addShoppingCar(String packageId, int position);

        void itemClick(String goodsId);
    }
}
