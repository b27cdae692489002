/*
 * Backs a two-level expandable shopping-cart list. Each group row is a campus header, kept as a
 * ShopCarHeadBean under key "parentName". Each child row is a course or package, kept as a
 * SubGoodsBean under "childName", and childMapList_list is indexed in step with parentMapList.
 * getGroupView and getChildView bind those beans into recycled row views and turn taps into
 * OnShopCarListener callbacks, while checkbox taps flip the isChecked flags held on the beans
 * themselves. After a tap the adapter works out the header and select-all state again, redraws the
 * list and recomputes totals in dealPrice; subOrder and removeGoods walk the same flags to build
 * per-campus order entries or a list of ids to delete. dealPrice, subOrder and removeGoods call
 * the listener directly, so setOnShopCarListener must run before them and before any row can be
 * tapped.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.common.utils.ColorPhraseUtils;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.entity.MerchantOrderEntity;
import com.renteto.parents.x.ui.timetable.entity.ShopCarHeadBean;
import com.renteto.parents.x.ui.timetable.listener.OnShopCarListener;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter whose selection, editing and price state all lives in the beans inside the two lists, so
 * any code holding the same maps sees every flag change made here.
 */
public class ShopCarAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "ShopCarAdapter";
    Context context;
    /**
     * Number of checked, non-overdue children; dealPrice resets it to zero and counts it again on
     * every call.
     */
    int totalCount = 0;
    /**
     * Sum of checked, non-overdue prices, rebuilt from zero by dealPrice each time, so stale
     * values never accumulate.
     */
    double totalPrice = 0;
    /**
     * Sum of the books_sum values of the counted children, reset and summed alongside totalCount
     * and totalPrice.
     */
    double books_sum = 0;
    /**
     * One map per group; only the "parentName" key is read, and it must hold a ShopCarHeadBean or
     * the casts throw ClassCastException.
     */
    List<Map<String, Object>> parentMapList;
    /**
     * Children per group: element i holds the rows of group i, so this list needs at least as many
     * entries as parentMapList.
     */
    List<List<Map<String, Object>>> childMapList_list;
    public static final String EDITING = "编辑";
    public static final String FINISH_EDITING = "完成";
    OnShopCarListener onShopCarListener;
    /**
     * Public list that subOrder clears and refills, then passes to the listener as the same
     * instance, so a caller keeping that reference sees it change on the next subOrder call.
     */
    public List<String> repeatCourses = new ArrayList<>();//重复的课程

    /**
     * Keeps references to the given lists rather than copying them, so changes made to the lists
     * or their beans elsewhere show up here on the next redraw.
     */
    public ShopCarAdapter(Context context, List<Map<String, Object>> parentMapList, List<List<Map<String, Object>>> childMapList_list) {
        this.parentMapList = parentMapList;
        this.childMapList_list = childMapList_list;
        this.context = context;
    }

    public void setOnShopCarListener(OnShopCarListener onShopCarListener) {
        this.onShopCarListener = onShopCarListener;
    }

    /**
     * Swaps in new lists and redraws; the totals fields and the footer callback are not refreshed
     * here, so dealPrice has to be called separately when they must match the new data.
     */
    public void setData(List<Map<String, Object>> parentMapList, List<List<Map<String, Object>>> childMapList_list) {
        this.parentMapList = parentMapList;
        this.childMapList_list = childMapList_list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return parentMapList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Indexes childMapList_list by group position, so a group without a matching child list
        // throws IndexOutOfBoundsException here.
        return childMapList_list.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentMapList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childMapList_list.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: groups are numbered 0,1,2… and every group's first child has id
        // 0 as well.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // The base default gives every group row the same type, so any recycled convertView came
        // from item_shopcar_parent and the holder cast below holds.
        return super.getGroupType(groupPosition);
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The same holds for children: one type, so a recycled view always carries a
        // ChildViewHolder tag.
        return super.getChildType(groupPosition, childPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_parent, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.iv_package_out_time = convertView.findViewById(R.id.iv_package_out_time);
            groupViewHolder.tv_title_parent = convertView.findViewById(R.id.tv_title_parent);
            groupViewHolder.id_tv_delete = convertView.findViewById(R.id.id_tv_delete);
            groupViewHolder.id_cb_select_parent = convertView.findViewById(R.id.id_cb_select_parent);
            groupViewHolder.rl_shopcar_parent = convertView.findViewById(R.id.rl_shopcar_parent);
            groupViewHolder.iv_next_icon = convertView.findViewById(R.id.iv_next_icon);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Skips binding on an empty list and returns the bare view.
        if (!parentMapList.isEmpty()) {
            final ShopCarHeadBean storeBean = (ShopCarHeadBean) parentMapList.get(groupPosition).get("parentName");
            // An overdue header shows only the delete action: no checkbox, no title, grey
            // background, and its only callback asks the listener to delete overdue goods.
            if ("1".equals(storeBean.is_overdue)) {
                groupViewHolder.rl_shopcar_parent.setBackgroundColor(context.getResources().getColor(R.color.color_f8f8f8));
                groupViewHolder.id_cb_select_parent.setVisibility(View.GONE);
                groupViewHolder.id_tv_delete.setVisibility(View.VISIBLE);
                groupViewHolder.tv_title_parent.setVisibility(View.GONE);
                // Clearing the row listener matters because a recycled view may still hold the
                // campus-click listener set by a normal header.
                convertView.setOnClickListener(null);
                groupViewHolder.id_tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShopCarListener.onDeleteOverdueGoodsClick();
                    }
                });
            } else {
                groupViewHolder.rl_shopcar_parent.setBackgroundColor(context.getResources().getColor(R.color.themeColor));
                groupViewHolder.id_cb_select_parent.setVisibility(View.VISIBLE);
                groupViewHolder.id_tv_delete.setVisibility(View.GONE);
                groupViewHolder.tv_title_parent.setVisibility(View.VISIBLE);
                String parentName = storeBean.getName();
                groupViewHolder.tv_title_parent.setText(parentName);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShopCarListener.onCampusClick(storeBean.campus_id);
                    }
                });
                groupViewHolder.id_cb_select_parent.setChecked(storeBean.isChecked());
                // Captured at bind time. The tap sets the opposite value, which is right because
                // setupOneParentAllChildChecked calls notifyDataSetChanged and the row is bound
                // again with the fresh value; for example, a checked header taps to false.
                final boolean nowBeanChecked = storeBean.isChecked();
                groupViewHolder.id_cb_select_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Children are updated first, so dealAllParentIsChecked below reads the
                        // header flag just written.
                        setupOneParentAllChildChecked(!nowBeanChecked, groupPosition);
                        onShopCarListener.onCheckedBoxNeedChange(dealAllParentIsChecked());
                    }
                });

            }
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_child, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.rl_item_course = convertView.findViewById(R.id.rl_item_course);
            childViewHolder.tv_course_item_title = convertView.findViewById(R.id.tv_course_item_title);
            childViewHolder.id_cb_select_child = convertView.findViewById(R.id.id_cb_select_child);
            childViewHolder.id_ll_normal = convertView.findViewById(R.id.id_ll_normal);
            childViewHolder.tv_course_price_school_item = convertView.findViewById(R.id.tv_course_price_school_item);
            childViewHolder.tv_discount_price = convertView.findViewById(R.id.id_tv_discount_price);
            childViewHolder.tv_course_item_address = convertView.findViewById(R.id.tv_course_item_address);
            childViewHolder.tv_course_item_time = convertView.findViewById(R.id.tv_course_item_time);
            childViewHolder.tv_course_sign_count_item = convertView.findViewById(R.id.tv_course_sign_count_item);
            childViewHolder.tv_distance_from = convertView.findViewById(R.id.tv_distance_from);
            childViewHolder.tv_lesson_state = convertView.findViewById(R.id.tv_lesson_state);
            childViewHolder.iv_course_out_time = convertView.findViewById(R.id.iv_course_out_time);
            childViewHolder.tv_moment_quit = convertView.findViewById(R.id.tv_moment_quit);
            childViewHolder.tv_moment_join = convertView.findViewById(R.id.tv_moment_join);
            childViewHolder.tv_free_listen = convertView.findViewById(R.id.tv_free_listen);
            childViewHolder.tv_goto_select_course = convertView.findViewById(R.id.tv_goto_select_course);
            childViewHolder.iv_course_item = convertView.findViewById(R.id.iv_course_item);
            childViewHolder.rl_head_title = convertView.findViewById(R.id.rl_head_title);
            childViewHolder.tv_head_title = convertView.findViewById(R.id.tv_head_title);
            childViewHolder.ll_shopcar_item = convertView.findViewById(R.id.ll_shopcar_item);
            childViewHolder.ll_overdue_layout = convertView.findViewById(R.id.ll_overdue_layout);
            childViewHolder.view_gray_head_bg = convertView.findViewById(R.id.view_gray_head_bg);
            childViewHolder.llTipsLayout = convertView.findViewById(R.id.llTipsLayout);
            childViewHolder.iv_course_state = convertView.findViewById(R.id.iv_course_state);
            childViewHolder.ivGrabPrice = convertView.findViewById(R.id.ivGrabPrice);
            childViewHolder.view_divider = convertView.findViewById(R.id.view_divider);
            childViewHolder.tv_course_lesson_time = convertView.findViewById(R.id.tv_course_lesson_time);
            childViewHolder.ivClassFull = convertView.findViewById(R.id.ivClassFull);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Skips binding when there are no child lists.
        if (!childMapList_list.isEmpty()) {
            final ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean goodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) childMapList_list.get(groupPosition).get(childPosition).get("childName");

            //抢购标签
            boolean isPanic_buy = goodsBean.privilege_price_tag != null ? true : false;
            if (isPanic_buy) {
                ViewUtils.setViewStrokeStyle(childViewHolder.ivGrabPrice, goodsBean.privilege_price_tag.name,
                        goodsBean.privilege_price_tag.bkg_color, 6);
            }
            // Visibility follows whether a privilege_price_tag exists, but the overdue branch just
            // below may hide it again, so this line has to run first.
            ViewUtils.setVisible(childViewHolder.ivGrabPrice, isPanic_buy);

            // An overdue row hides its checkbox, divider and sale tag and shows the out-of-time
            // image instead; package rows hide that image again further down.
            if ("1".equals(goodsBean.is_overdue)) {
                childViewHolder.ll_overdue_layout.setVisibility(View.GONE);
                childViewHolder.id_cb_select_child.setVisibility(View.GONE);
                childViewHolder.iv_course_out_time.setVisibility(View.VISIBLE);
                childViewHolder.view_divider.setVisibility(View.GONE);
                childViewHolder.ivGrabPrice.setVisibility(View.GONE);//如果课程过期，抢购标签隐藏
            } else {
                childViewHolder.ll_overdue_layout.setVisibility(View.VISIBLE);
                childViewHolder.id_cb_select_child.setVisibility(View.VISIBLE);
                childViewHolder.iv_course_out_time.setVisibility(View.GONE);
                childViewHolder.view_divider.setVisibility(View.VISIBLE);
            }

            childViewHolder.rl_item_course.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps report the goods_id, not the row id used for ordering and deleting.
                    onShopCarListener.onItemClick(goodsBean.goods_id);
                }
            });

            // Each badge shows only for the exact string "1"; a null or any other value hides it,
            // which also clears it on recycled rows.
            if ("1".equals(goodsBean.retreat_rule)) {
                childViewHolder.tv_moment_quit.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.tv_moment_quit.setVisibility(View.GONE);
            }

            if ("1".equals(goodsBean.is_transfer)) {
                childViewHolder.tv_moment_join.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.tv_moment_join.setVisibility(View.GONE);
            }

            if ("1".equals(goodsBean.is_audition)) {
                childViewHolder.tv_free_listen.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.tv_free_listen.setVisibility(View.GONE);
            }

            // Loads the teacher photo with the application context; a failed load shows the
            // default campus logo.
            GlideUtil.load(ParentApplication.getContext(), goodsBean.teacher_photo, childViewHolder.iv_course_item,new RequestOptions()
                    .error(R.mipmap.ic_campus_logo_default0));

            childViewHolder.tv_course_item_title.setText(goodsBean.goods_name);
            // Strike-through is added to the existing paint flags.
            childViewHolder.tv_course_price_school_item.getPaint().setFlags(childViewHolder.tv_course_price_school_item.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //课程开始结束时间
            childViewHolder.tv_course_item_time.setText(goodsBean.start_date + "至" + goodsBean.end_date);
            //课程上课time
            childViewHolder.tv_course_lesson_time.setText(goodsBean.goods_week);
            //报名人数
            if ("1".equals(goodsBean.is_full_class)) {
                childViewHolder.tv_course_sign_count_item.setVisibility(View.GONE);
                childViewHolder.ivClassFull.setVisibility(View.VISIBLE);
            } else {
                // Only the saled count sits between the braces given as separator; the inner
                // colour is the theme colour and the outer one grey #666666. With saled 5 and
                // total 30, only "5" gets the theme colour, and the rest comes from the
                // course_sold_count string.
                CharSequence text = ColorPhraseUtils
                        .from("已报{" + goodsBean.saled + "}" + context.getString(R.string.course_sold_count, goodsBean.total))
                        .withSeparator("{}")
                        .innerColor(ContextCompat.getColor(ParentApplication.getContext(),R.color.themeColor))
                        .outerColor(Color.parseColor("#666666"))
                        .format();
                childViewHolder.tv_course_sign_count_item.setText(text);
                childViewHolder.tv_course_sign_count_item.setVisibility(View.VISIBLE);
                childViewHolder.ivClassFull.setVisibility(View.GONE);
            }
            //校区地理位置
            if (TextUtils.isEmpty(goodsBean.districtinfo)) {
                // An empty value is written explicitly so a recycled row does not keep another
                // course's district.
                childViewHolder.tv_distance_from.setText("");
            } else {
                childViewHolder.tv_distance_from.setText(goodsBean.districtinfo);
            }
            childViewHolder.tv_course_item_address.setText(goodsBean.address);
            // The checkbox uses a click listener, not a change listener, so this programmatic
            // setChecked fires no callback.
            childViewHolder.id_cb_select_child.setChecked(goodsBean.isChecked);
            // Type "2" rows belong to a discount plan: the row flagged isHead shows the plan name
            // header, and the rows after it show the grey band instead.
            if ("2".equals(goodsBean.type)) {
                childViewHolder.ll_shopcar_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                if (goodsBean.isHead) {
                    childViewHolder.rl_head_title.setVisibility(View.VISIBLE);
                    childViewHolder.tv_head_title.setText(goodsBean.discount_plans_name);
                    childViewHolder.view_gray_head_bg.setVisibility(View.GONE);
                } else {
                    childViewHolder.rl_head_title.setVisibility(View.GONE);
                    if ("2".equals(goodsBean.type)) {
                        childViewHolder.view_gray_head_bg.setVisibility(View.VISIBLE);
                    } else {
                        childViewHolder.view_gray_head_bg.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                childViewHolder.rl_head_title.setVisibility(View.GONE);
                childViewHolder.view_gray_head_bg.setVisibility(View.GONE);
                // Rows of other types never show a plan header; overdue ones get a lighter
                // background.
                if ("1".equals(goodsBean.is_overdue)) {
                    childViewHolder.ll_shopcar_item.setBackgroundColor(context.getResources().getColor(R.color.color_fafafa));
                } else {
                    childViewHolder.ll_shopcar_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                }

            }
            //是否有优惠信息
            boolean hasPrivileges = goodsBean.privileges != null ? !goodsBean.privileges.isEmpty() : false;
            if (hasPrivileges) {
                // The container is cleared first, because a recycled row still holds the tag views
                // of its previous course.
                childViewHolder.llTipsLayout.removeAllViews();
                childViewHolder.llTipsLayout.setVisibility(View.VISIBLE);
                for (ShopCarDetailResponse.Privilege privilege : goodsBean.privileges) {
                    TextView tvTip = new TextView(context);
                    tvTip.setTextColor(Color.parseColor("#ffffff"));
                    tvTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                    // Padding and margin here are raw pixels, while the text size is in dip.
                    tvTip.setPadding(5, 3, 5, 3);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = 10;
                    tvTip.setLayoutParams(layoutParams);
                    ViewUtils.setViewStyle(tvTip, privilege.name, privilege.bkg_color, 4);
                    childViewHolder.llTipsLayout.addView(tvTip);
                }
            } else {
                // INVISIBLE rather than GONE keeps the tag row's space, so rows with and without
                // tags keep the same height.
                childViewHolder.llTipsLayout.setVisibility(View.INVISIBLE);
            }


            //课程状态
            if (String.valueOf(2).equals(goodsBean.is_status)) {//已结束
                childViewHolder.iv_course_state.setImageResource(R.mipmap.lesson_status_finished);
                childViewHolder.iv_course_state.setVisibility(View.VISIBLE);
            } else if (String.valueOf(3).equals(goodsBean.is_status)) {//满班报名
                childViewHolder.iv_course_state.setImageResource(R.mipmap.lesson_status_full_enable);
                childViewHolder.iv_course_state.setVisibility(View.VISIBLE);
            } else if (String.valueOf(4).equals(goodsBean.is_status)) {//在读机构转入
                if ("1".equals(goodsBean.is_transfer)) {
                    childViewHolder.iv_course_state.setVisibility(View.GONE);
                } else {
                    childViewHolder.iv_course_state.setImageResource(R.mipmap.lesson_status_ing);
                    childViewHolder.iv_course_state.setVisibility(View.VISIBLE);
                }
            } else {
                childViewHolder.iv_course_state.setVisibility(View.GONE);
            }
            String name;
            // A missing teacher name falls back to a spaced placeholder text.
            if (TextUtils.isEmpty(goodsBean.teacher_name)) {
                name = "待    定";
            } else {
                name = goodsBean.teacher_name;
            }
            childViewHolder.tv_lesson_state.setText(name);
            // Which prices show depends on type: "3"/"4" and "2" show cost as the struck-through
            // price and mall_cost as the price, while "1" packages show mall_price and
            // package_price.
            if ("3".equals(goodsBean.type) || "4".equals(goodsBean.type)) {
                childViewHolder.tv_course_price_school_item.setText(goodsBean.cost);
                childViewHolder.tv_discount_price.setText(context.getString(R.string.mall_cost, goodsBean.mall_cost));
            } else if ("1".equals(goodsBean.type)) {//套餐商品,
                childViewHolder.tv_course_price_school_item.setText(context.getString(R.string.market_cost, goodsBean.mall_price));
                childViewHolder.tv_discount_price.setText(context.getString(R.string.mall_cost, goodsBean.package_price));
                // This must come after the overdue block, because it overrides the out-of-time
                // image that block may have shown.
                childViewHolder.iv_course_out_time.setVisibility(View.GONE);//保持套餐课程不显示
            } else if ("2".equals(goodsBean.type)) {//优惠计划
                childViewHolder.tv_course_price_school_item.setText(goodsBean.cost);
                childViewHolder.tv_discount_price.setText(context.getString(R.string.mall_cost, goodsBean.mall_cost));
            }

            childViewHolder.tv_goto_select_course.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row with an empty plan id does nothing when tapped.
                    if (!TextUtils.isEmpty(goodsBean.discount_plans_id)) {
                        onShopCarListener.onSelectCourse(goodsBean.discount_plans_id);
                    }
                }
            });
            childViewHolder.tv_head_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Header taps are reported only for discount-plan rows.
                    if ("2".equals(goodsBean.type)) {
                        onShopCarListener.onHeadItemClick(goodsBean.discount_plans_id);
                    }
                }
            });
            // Flips this child's flag, sets the group header to whether every child is now
            // checked, redraws, reports the select-all state and recomputes totals. For example,
            // in a group with 3 children of which 2 are checked, checking the third makes the
            // header checked; select-all then turns true only if every other header is checked
            // too.
            childViewHolder.id_cb_select_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean nowBeanChecked = goodsBean.isChecked;
                    goodsBean.isChecked = !nowBeanChecked;
                    boolean isOneParentAllChildIsChecked = dealOneParentAllChildIsChecked(groupPosition);
                    ShopCarHeadBean storeBean = (ShopCarHeadBean) parentMapList.get(groupPosition).get("parentName");
                    storeBean.setIsChecked(isOneParentAllChildIsChecked);
                    ShopCarAdapter.this.notifyDataSetChanged();
                    onShopCarListener.onCheckedBoxNeedChange(dealAllParentIsChecked());
                    dealPrice();
                }
            });
            if (goodsBean.isEditing) {
                childViewHolder.id_ll_normal.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.id_ll_normal.setVisibility(View.VISIBLE);
            }

        }
        return convertView;
    }


    //是否可选中当前子条目
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //全选
    public void setupAllChecked(boolean isChecked) {
        for (int i = 0; i < parentMapList.size(); i++) {
            ShopCarHeadBean storeBean = (ShopCarHeadBean) parentMapList.get(i).get("parentName");
            storeBean.setIsChecked(isChecked);
            List<Map<String, Object>> childMapList = childMapList_list.get(i);
            for (int j = 0; j < childMapList.size(); j++) {
                ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean goodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) childMapList.get(j)
                        .get("childName");
                goodsBean.isChecked = isChecked;
            }
        }
        notifyDataSetChanged();
        dealPrice();
    }

    /**
     * Runs when a header checkbox is tapped; it forces all of the group's children to the header's
     * new value, then redraws and recomputes totals.
     */
    private void setupOneParentAllChildChecked(boolean isChecked, int groupPosition) {
        ShopCarHeadBean storeBean = (ShopCarHeadBean) parentMapList.get(groupPosition).get("parentName");
        storeBean.setIsChecked(isChecked);
        List<Map<String, Object>> childMapList = childMapList_list.get(groupPosition);
        for (int j = 0; j < childMapList.size(); j++) {
            ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean goodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) childMapList.get(j)
                    .get("childName");
            goodsBean.isChecked = isChecked;
        }
        notifyDataSetChanged();
        dealPrice();
    }

    /**
     * Returns false at the first unchecked child, overdue children included, and true for a group
     * with no children.
     */
    public boolean dealOneParentAllChildIsChecked(int groupPosition) {
        List<Map<String, Object>> childMapList = childMapList_list.get(groupPosition);
        for (int j = 0; j < childMapList.size(); j++) {
            ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean goodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) childMapList.get(j)
                    .get("childName");
            if (!goodsBean.isChecked) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when every header is checked, and also when there are no groups at all.
     */
    public boolean dealAllParentIsChecked() {
        Log.d(TAG, "dealAllParentIsChecked: ============");
        for (int i = 0; i < parentMapList.size(); i++) {
            ShopCarHeadBean storeBean = (ShopCarHeadBean) parentMapList.get(i).get("parentName");
            if (!storeBean.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Recomputes the footer numbers from the current flags and reports them. Only checked,
     * non-overdue children count, packages by package_price and the rest by mall_cost. For
     * example, a checked package at "100" and a checked course at "50.5", each with books_sum
     * "10", give count 2, price 150.5 and books 20.
     */
    public void dealPrice() {
        totalCount = 0;
        totalPrice = 0;
        books_sum = 0;
        for (int i = 0; i < parentMapList.size(); i++) {
            List<Map<String, Object>> childMapList = childMapList_list.get(i);
            for (int j = 0; j < childMapList.size(); j++) {
                ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean goodsBean =
                        (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) childMapList.get(j).get("childName");
                // Both values are parsed for every child, checked or not; count holds the parsed
                // mall_cost price, not a quantity.
                double books_cost = DataConverter.toDouble(goodsBean.books_sum);//书费
                double count = DataConverter.toDouble(goodsBean.mall_cost);
                if (goodsBean.isChecked && !"1".equals(goodsBean.is_overdue)) {
                    if ("1".equals(goodsBean.type)) {//如果是套餐商品
                        totalPrice += DataConverter.toDouble(goodsBean.package_price);
                    } else {
                        totalPrice += count;
                    }
                    totalCount++;
                    books_sum += books_cost;//书费相加求和
                }
            }
        }
        // The price is passed on as a string formatted by DataConverter with the BIT_2 setting,
        // while books_sum is passed on as a raw double.
        String total = DataConverter.toFloatString(String.valueOf(totalPrice), DataConverter.DotBit.BIT_2);
        onShopCarListener.onGoodsCheckedChange(totalCount, total, books_sum);
    }


    //编辑
    public void setupEditingAll(boolean isEditingAll) {
        for (int i = 0; i < parentMapList.size(); i++) {
            ShopCarHeadBean storeBean = (ShopCarHeadBean) parentMapList.get(i).get("parentName");
            storeBean.setIsEditing(isEditingAll);
            List<Map<String, Object>> childMapList = childMapList_list.get(i);
            for (int j = 0; j < childMapList.size(); j++) {
                ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean goodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) childMapList.get(j)
                        .get("childName");
                goodsBean.isEditing = isEditingAll;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true as soon as any header is editing, and false when none are or the list is empty.
     */
    public boolean dealAllEditingIsEditing() {
        for (int i = 0; i < parentMapList.size(); i++) {
            ShopCarHeadBean storeBean = (ShopCarHeadBean) parentMapList.get(i).get("parentName");
            if (storeBean.isEditing()) {
                return true;
            }
        }
        return false;

    }


    /**
     * 切换同一家校区的编辑状态，校区下的全部班级随之呈编辑或完成状态
     *
     * @param groupPosition 校区位置
     */

    public void setupEditing(int groupPosition) {
        ShopCarHeadBean storeBean = (ShopCarHeadBean) parentMapList.get(groupPosition).get("parentName");
        // The new state comes from the header alone, and each child is forced to match it even if
        // they differed before.
        boolean isEditing = !storeBean.isEditing();
        storeBean.setIsEditing(isEditing);

        List<Map<String, Object>> childMapList = childMapList_list.get(groupPosition);
        for (int j = 0; j < childMapList.size(); j++) {
            ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean goodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) childMapList.get(j)
                    .get("childName");
            goodsBean.isEditing = isEditing;
        }
        notifyDataSetChanged();
    }


    /**
     * Builds one MerchantOrderEntity per campus with its id list and amount, then hands them and
     * repeatCourses to the listener. Groups and children are walked from last to first, so entries
     * and ids come out in reverse of the displayed order.
     */
    public void subOrder() {//去结算
        // Cleared first, so each call reports only names gathered in this run.
        repeatCourses.clear();//先清空已重复课程集合
        List<MerchantOrderEntity> merchantOrderList = new ArrayList<>();
        //先遍历校区
        for (int i = parentMapList.size() - 1; i >= 0; i--) {
            MerchantOrderEntity merchantOrderEntity = new MerchantOrderEntity();
            List<String> subOrderList = new ArrayList<>();
            // Amount is per campus and starts at zero for each group.
            double totelAmount = 0;
            ShopCarHeadBean storeBean = (ShopCarHeadBean) parentMapList.get(i).get("parentName");
            merchantOrderEntity.campus_id = storeBean.campus_id;
            merchantOrderEntity.campus_name = storeBean.campus_name;
            // With the header checked, every non-overdue child is included whatever its own flag
            // says. Each package row adds its package_price, but only the isHead row adds its id.
            if (storeBean.isChecked()) {
                //整个校区选中
                List<Map<String, Object>> childMapList = childMapList_list.get(i);
                for (int j = childMapList.size() - 1; j >= 0; j--) {
                    ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean goodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) childMapList.get(j)
                            .get("childName");
                    if (("1".equals(goodsBean.type)) && !"1".equals(goodsBean.is_overdue)) {
                        totelAmount += DataConverter.toDouble(goodsBean.package_price);
                        //重复课程
                        if ("1".equals(storeBean.is_overdue)) {
                            repeatCourses.add(goodsBean.package_name);
                        }
                        if (goodsBean.isHead) {//只要头部
                            subOrderList.add(goodsBean.id);
                        }
                    } else if ((("2".equals(goodsBean.type)) || ("3".equals(goodsBean.type)) || ("4").equals(goodsBean.type)) && !"1".equals(goodsBean.is_overdue)) {
                        totelAmount += DataConverter.toDouble(goodsBean.mall_cost);
                        if ("1".equals(goodsBean.is_overdue)) {
                            repeatCourses.add(goodsBean.goods_name);
                        }
                        subOrderList.add(goodsBean.id);
                    }
                }

            } else {
                //结算的某些课程
                List<Map<String, Object>> childMapList = childMapList_list.get(i);
                for (int j = childMapList.size() - 1; j >= 0; j--) {
                    ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean goodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) childMapList.get(j)
                            .get("childName");
                    if (goodsBean.isChecked && !"1".equals(goodsBean.is_overdue)) {//选中并且没过期的才能结算
                        if ("1".equals(goodsBean.is_overdue)) {
                            repeatCourses.add(goodsBean.goods_name);
                        } else if ("1".equals(goodsBean.type)) {
                            totelAmount += DataConverter.toDouble(goodsBean.package_price);
                            // Rows of one package share its id; it is sent once.
                            if (!subOrderList.contains(goodsBean.id)) {
                                subOrderList.add(goodsBean.id);
                            }
                        } else {
                            totelAmount += DataConverter.toDouble(goodsBean.mall_cost);
                            subOrderList.add(goodsBean.id);
                        }
                    }
                }
            }
            merchantOrderEntity.totelAmount = totelAmount;
            // Campuses that gathered no ids are left out of the list sent to the listener.
            if (subOrderList.size() > 0) {
                merchantOrderEntity.subGoodsIDList = subOrderList;
                merchantOrderList.add(merchantOrderEntity);
            }

        }
        onShopCarListener.subOrder(merchantOrderList, repeatCourses);
    }


    /**
     * Collects ids to delete without removing any rows. With a checked header, package rows add
     * the header's id, once per such row, and other types add their own id. Otherwise each
     * checked, non-overdue child adds its id. It then reports whether groups are present,
     * refreshes the view and totals, and finally passes the ids to onShopCarEdit.
     */
    public void removeGoods() {
        List<String> deleteIDList = new ArrayList<>();
        for (int i = parentMapList.size() - 1; i >= 0; i--) {
            ShopCarHeadBean storeBean = (ShopCarHeadBean) parentMapList.get(i).get("parentName");

            if (storeBean.isChecked()) {
                //整个校区选中
                List<Map<String, Object>> childMapList = childMapList_list.get(i);
                for (int j = childMapList.size() - 1; j >= 0; j--) {
                    ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean goodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) childMapList.get(j)
                            .get("childName");
                    if (("1".equals(goodsBean.type)) && !"1".equals(goodsBean.is_overdue)) {
                        deleteIDList.add(storeBean.id);
                    } else if ((("2".equals(goodsBean.type)) || ("3".equals(goodsBean.type)) || ("4").equals(goodsBean.type)) && !"1".equals(goodsBean.is_overdue)) {
                        deleteIDList.add(goodsBean.id);
                    }
                }

            } else {
                //删除选中的某些课程
                List<Map<String, Object>> childMapList = childMapList_list.get(i);
                for (int j = childMapList.size() - 1; j >= 0; j--) {
                    ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean goodsBean = (ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean) childMapList.get(j)
                            .get("childName");
                    if (goodsBean.isChecked && !"1".equals(goodsBean.is_overdue)) {//选中并且没过期的才能删除
                        deleteIDList.add(goodsBean.id);
                    }
                }
            }
        }
        // The lists are not changed above, so this reports whether any group exists at the time of
        // the call.
        if (parentMapList != null && parentMapList.size() > 0) {
            onShopCarListener.onCheckHasGoods(true);
        } else {
            onShopCarListener.onCheckHasGoods(false);
        }
        notifyDataSetChanged();//刷新数据
        dealPrice();//处理结算数量产品价格等信息
        onShopCarListener.onShopCarEdit(deleteIDList);//通知删除选中的商品
    }


    /**
     * Caches the header row's subviews; stored as the view's tag, so findViewById runs once per
     * inflated row.
     */
    class GroupViewHolder {
        RelativeLayout rl_shopcar_parent;
        CheckBox id_cb_select_parent;
        TextView tv_title_parent;
        TextView id_tv_delete;
        ImageView iv_package_out_time;
        ImageView iv_next_icon;
    }

    /**
     * Caches the course row's subviews the same way; every field is set again on each bind in
     * getChildView.
     */
    class ChildViewHolder {
        RelativeLayout rl_item_course;
        TextView tv_course_item_title,//课程名称
                tv_course_price_school_item, //市场价
                tv_discount_price,//商城价
                tv_course_sign_count_item,//已报人数
                tv_course_item_time,//上课日期
                tv_course_item_address,//地点
                tv_course_lesson_time,//上课时间
                tv_goto_select_course,
                tv_distance_from,
                tv_lesson_state;
        TextView tv_head_title;
        RelativeLayout rl_head_title;
        LinearLayout id_ll_normal, ll_overdue_layout;
        ImageView iv_course_item,
                iv_course_out_time,
                tv_moment_join,//即刻加入
                tv_moment_quit,//即刻退班
                tv_free_listen,
                iv_course_state;
        CheckBox id_cb_select_child;
        LinearLayout ll_shopcar_item;
        View view_gray_head_bg;
        LinearLayout llTipsLayout;//优惠标签的容器
        TextView ivGrabPrice;//抢购标签
        View view_divider;//分割线
        ImageView ivClassFull;
    }
}
