/*
 * Draws an order breakdown from one flat list of SubGoodsBean entries, where each entry's itemType
 * decides which of six row layouts it gets. The rows are the child header, spacers, section
 * titles, course details, section totals and a final order summary with a signature checkbox.
 * getItemViewType maps itemType to a layout, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it from the same entry. Binding the summary row stores its checkbox and
 * signature layout in fields. setSingatureView, getSignatrueChecked and the checkbox's click
 * handler all read those fields later. A checked box starts SignaturePadActivity for a result, but
 * only when writeSign is true and SpsActions reports signature mode.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.common.utils.ColorPhraseUtils;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.utils.RelationFactory;
import com.renteto.parents.x.ui.timetable.activity.SignaturePadActivity;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.CoursePackageFootHolder;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述: 订单明细适配器
 */
public class SubOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "SubOrderAdapter_LOG";

    /**
     * These values are compared with SubGoodsBean.itemType and are also used as the RecyclerView
     * view types.
     */
    public static final int HEAD = 1;       // 顶部
    public static final int BLANK = 2;      // 间隔
    public static final int ITEMHEAD = 3;   // 类型文本
    public static final int ITEM = 4;       // 详情
    public static final int ITEMBOTTOM = 5; // 内容下部
    public static final int ORDERBOTTOM = 6;// 最下面部
    /**
     * Holds one entry per visible row, in display order; setData replaces it.
     */
    private List<SubOrderListResponse.ResultBean.DataBean.SubGoodsBean> subGoods = new ArrayList<>();
    private Context context;

    public SubOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * It is called with no null check when the header row is tapped, so it must be set before a
     * header row can be shown.
     */
    private OnHeadClickListener onHeadClickListener;

    public void setOnHeadClickListener(OnHeadClickListener onHeadClickListener) {
        this.onHeadClickListener = onHeadClickListener;
    }

    @Override
    public int getItemCount() {
        return subGoods.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // It stays null for any view type other than the six constants, such as the 0 that
        // getItemViewType returns for an unknown itemType.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case HEAD:
                viewHolder = new SubOrdeHeadHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_head, parent, false));
                break;
            case BLANK:
                // Spacer rows reuse CoursePackageFootHolder, and onBindViewHolder has no branch
                // for BLANK, so nothing is bound into them.
                viewHolder = new CoursePackageFootHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_blank, parent, false));
                break;
            case ITEMHEAD:
                viewHolder = new SubOrderItemHeadHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_title, parent, false));
                break;
            case ITEM:
                viewHolder = new SubOrderItemHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order, parent, false));
                break;

            case ITEMBOTTOM:
                viewHolder = new SubOrderItemBottomHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_cost, parent, false));
                break;

            case ORDERBOTTOM:
                viewHolder = new SubOrderBottomHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_bottom, parent, false));
                break;
        }
        return viewHolder;

    }

    /**
     * Both point into the most recently bound ORDERBOTTOM row and stay null until such a row is
     * bound.
     */
    CheckBox checkBox;
    LinearLayout llSingature;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the entry's itemType, the same value that chose the
        // holder class, so the casts below match.
        int viewType = getItemViewType(position);
        SubOrderListResponse.ResultBean.DataBean.SubGoodsBean subGoodsBean = subGoods.get(position);

        if (viewType == HEAD) {
            SubOrdeHeadHolder subOrdeHeadHolder = (SubOrdeHeadHolder) holder;
            // Both branches are set because a recycled header may still show the marker from
            // another entry.
            if ("1".equals(subGoodsBean.is_default)) {
                subOrdeHeadHolder.iv_default.setVisibility(View.VISIBLE);
            } else {
                subOrdeHeadHolder.iv_default.setVisibility(View.GONE);
            }

            // Values other than "1" and "2" load no image, so the view keeps what it had before.
            if ("1".equals(subGoodsBean.is_new_old_student)) {
                Glide.with(ParentApplication.getContext())
                        .load(R.mipmap.new_student)
                        .into(subOrdeHeadHolder.iv_student_status);
            } else if ("2".equals(subGoodsBean.is_new_old_student)) {
                Glide.with(ParentApplication.getContext())
                        .load(R.mipmap.older_student)
                        .into(subOrdeHeadHolder.iv_student_status);
            }

            // If the avatar cannot be loaded, the default child image is shown instead.
            GlideUtil.load(ParentApplication.getContext(), subGoodsBean.avatar, subOrdeHeadHolder.civ_head, new RequestOptions()
                    .error(R.mipmap.ic_default_child));

            subOrdeHeadHolder.tv_nick_name.setText(subGoodsBean.child_name);

            // This line is written only when relation, sex and birthday are all non-empty;
            // otherwise the text is left as it was. Integer.valueOf parses relation and sex and
            // throws NumberFormatException if either one is not numeric. The relation name and the
            // birthday are joined by two spaces.
            if (!TextUtils.isEmpty(subGoodsBean.relation) && !TextUtils.isEmpty(subGoodsBean.sex) && !TextUtils.isEmpty(subGoodsBean.birthday)) {
                subOrdeHeadHolder.tv_relation.setText(RelationFactory.getRelationName(Integer.valueOf(subGoodsBean.relation), Integer.valueOf(subGoodsBean.sex)) + "  " + subGoodsBean.birthday);
            }

            subOrdeHeadHolder.rl_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onHeadClickListener.onHeadClick();
                }
            });

        } else if (viewType == ITEMHEAD) {
            SubOrderItemHeadHolder subOrderItemHeadHolder = (SubOrderItemHeadHolder) holder;
            // A type "1" section is titled with the package name; every other type uses the
            // discount plan name.
            if ("1".equals(subGoodsBean.type)) {
                subOrderItemHeadHolder.tv_order_title.setText(subGoodsBean.package_name);
            } else {
                subOrderItemHeadHolder.tv_order_title.setText(subGoodsBean.discount_plans_name);
            }

        } else if (viewType == ITEM) {

            SubOrderItemHolder subOrderItemHolder = (SubOrderItemHolder) holder;

            GlideUtil.load(ParentApplication.getContext(), subGoodsBean.teacher_photo, subOrderItemHolder.iv_course_item, new RequestOptions().error(R.mipmap.ic_campus_logo_default0));

            subOrderItemHolder.tv_course_item_title.setText(subGoodsBean.goods_name);

            subOrderItemHolder.tv_course_item_address.setText(subGoodsBean.campus_name);
            String teacherName;
            // An empty or null teacher name is replaced by a fixed "to be decided" label.
            if (TextUtils.isEmpty(subGoodsBean.teacher_name))
                teacherName = "老师：待定";
            else
                teacherName = subGoodsBean.teacher_name;
            subOrderItemHolder.tv_lesson_state.setText(teacherName);
            subOrderItemHolder.tv_lesson_state.setBackgroundColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
            subOrderItemHolder.tv_course_lesson_time.setText(subGoodsBean.goods_week);
            // For example, a start of 2020-01-01 and an end of 2020-03-01 show as
            // "2020-01-01至2020-03-01".
            subOrderItemHolder.tv_course_item_time.setText(subGoodsBean.start_date + "至" + subGoodsBean.end_date);

            if ("1".equals(subGoodsBean.type)) {

                subOrderItemHolder.tv_course_price_school_item.setVisibility(View.VISIBLE);

                // The floats are compared for exact equality, so the crossed-out price shows only
                // when the two values differ. For example, pay_amount "80" and cost "100" show a
                // paid price of ¥80 next to a struck-through 100.
                if (DataConverter.toFloat(subGoodsBean.pay_amount) == DataConverter.toFloat(subGoodsBean.cost))
                    subOrderItemHolder.tv_course_price_school_item.setVisibility(View.GONE);
                else
                    subOrderItemHolder.tv_course_price_school_item.setVisibility(View.VISIBLE);
                subOrderItemHolder.id_tv_discount_price.setText(String.format(context.getString(R.string.mall_cost), DataConverter.toFloatString(subGoodsBean.pay_amount, DataConverter.DotBit.BIT_2)));
                subOrderItemHolder.tv_course_price_school_item.setTextColor(Color.parseColor("#999999"));
                // Unlike the other amounts, cost is passed to the format as it stands and is not
                // converted to two decimals.
                subOrderItemHolder.tv_course_price_school_item.setText(String.format(context.getString(R.string.mall_cost), subGoodsBean.cost));
                // OR-ing the flag adds strike-through and keeps the view's other paint flags.
                subOrderItemHolder.tv_course_price_school_item.setPaintFlags(subOrderItemHolder.tv_course_price_school_item.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            } else if ("2".equals(subGoodsBean.type)) {

                subOrderItemHolder.tv_course_price_school_item.setVisibility(View.VISIBLE);
                // Strike-through, gray text and the visibility setting may be left over from a
                // type "1" row that used this recycled holder. They are undone here by clearing
                // the flag and restoring the colors saved when the holder was created.
                subOrderItemHolder.tv_course_price_school_item.setPaintFlags(subOrderItemHolder.tv_course_price_school_item.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                subOrderItemHolder.tv_course_price_school_item.setTextColor(subOrderItemHolder.defaultPriceColors);

                subOrderItemHolder.id_tv_discount_price.setText(String.format(context.getString(R.string.mall_cost), DataConverter.toFloatString(subGoodsBean.pay_amount, DataConverter.DotBit.BIT_2)));

                // discount_rule_type must be non-null for type "2" entries, since equals is called
                // on it. For example, max 200 and reduce 30 give "(满200减30)", which is 9
                // characters long. The span covers characters 1 to 8, so everything except the two
                // parentheses is colored.
                if (subGoodsBean.discount_rule_type.equals("1")) {
                    // 满减
                    SpannableString disCount = new SpannableString("(满" + subGoodsBean.max_money + "减" + subGoodsBean.reduce_money + ")");
                    disCount.setSpan(new ForegroundColorSpan(Color.parseColor("#f99630")),
                            1, disCount.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    subOrderItemHolder.tv_course_price_school_item.setText(disCount);

                } else if (subGoodsBean.discount_rule_type.equals("2")) {
                    // 折扣
                    SpannableString disCount = new SpannableString(String.format(context.getString(R.string.dis_count), subGoodsBean.discount_num));
                    disCount.setSpan(new ForegroundColorSpan(Color.parseColor("#f99630")),
                            0, disCount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    subOrderItemHolder.tv_course_price_school_item.setText(disCount);
                } else {

                    // A rule type other than "1" or "2" hides the label, so only the paid price is
                    // shown.
                    subOrderItemHolder.tv_course_price_school_item.setVisibility(View.GONE);
                }

            } else if ("3".equals(subGoodsBean.type)) {
                // Type "3" shows only the paid amount. A type outside "1" to "3" changes neither
                // price view, so they keep whatever the recycled holder last showed.
                subOrderItemHolder.tv_course_price_school_item.setVisibility(View.GONE);
                subOrderItemHolder.id_tv_discount_price.setText(String.format(context.getString(R.string.mall_cost), DataConverter.toFloatString(subGoodsBean.pay_amount, DataConverter.DotBit.BIT_2)));
            }

        } else if (viewType == ITEMBOTTOM) {
            SubOrderItemBottomHolder subOrderItemBottomHolder = (SubOrderItemBottomHolder) holder;

            // payment_price goes into the format as it stands, without two-decimal conversion.
            subOrderItemBottomHolder.tv_course_package_totel.setText(String.format(context.getString(R.string.mall_cost), subGoodsBean.payment_price));

            // ColorPhraseUtils uses the "{}" pair as delimiters. The part inside the braces, the
            // currency sign and the discount, is drawn in the theme color, and the rest is drawn
            // in dark gray.
            CharSequence disCountFormatted = ColorPhraseUtils.from("(已优惠{￥" + DataConverter.toFloatString(subGoodsBean.discount_money, DataConverter.DotBit.BIT_2) + "})")
                    .withSeparator("{}")
                    .innerColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor))
                    .outerColor(Color.parseColor("#333333"))
                    .format();

            subOrderItemBottomHolder.tv_package_save.setText(disCountFormatted);

        } else if (viewType == ORDERBOTTOM) {

            SubOrderBottomHolder subOrderBottomHolder = (SubOrderBottomHolder) holder;

            subOrderBottomHolder.tv_order_original_price.setText(String.format(context.getString(R.string.mall_cost), DataConverter.toFloatString(subGoodsBean.order_original_price, DataConverter.DotBit.BIT_2)));
            subOrderBottomHolder.tv_order_books_price.setText(String.format(context.getString(R.string.mall_cost), DataConverter.toFloatString(subGoodsBean.order_books_price, DataConverter.DotBit.BIT_2)));
            // The order discount uses the reduce_cost string, while the other three totals use
            // mall_cost.
            subOrderBottomHolder.order_discount_price.setText(String.format(context.getString(R.string.reduce_cost), DataConverter.toFloatString(subGoodsBean.order_discount_price, DataConverter.DotBit.BIT_2)));
            subOrderBottomHolder.order_actual_price.setText(String.format(context.getString(R.string.mall_cost), DataConverter.toFloatString(subGoodsBean.order_actual_price, DataConverter.DotBit.BIT_2)));


            // These are saved so that getSignatrueChecked and setSingatureView can reach the
            // summary row's views after binding is done.
            checkBox = subOrderBottomHolder.cb_sign;
            llSingature = subOrderBottomHolder.llSingature;


            subOrderBottomHolder.tvSignatrue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The signature text only forwards the tap; the listener is optional.
                    if (signatrueViewListener != null) {
                        signatrueViewListener.onSignatrueClick();
                    }
                }
            });
            subOrderBottomHolder.cb_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // When the click handler runs, the checkbox has already toggled, so isChecked
                    // is the new state. The pad opens only when the box becomes checked, signature
                    // mode is on and writeSign is true. The context passed to the constructor must
                    // be an Activity, because it is cast to one to receive the result.
                    if (checkBox.isChecked() && SpsActions.getSignatureModel() && writeSign) {
                        SignaturePadActivity.startForResultFrom((Activity) context);
                    }
                }
            });
        }
    }

    /**
     * The list is used by reference, must not be null because getItemCount calls size on it, and
     * redraws every row.
     */
    public void setData(List<SubOrderListResponse.ResultBean.DataBean.SubGoodsBean> subGoods) {

        this.subGoods = subGoods;

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // itemType values outside 1 to 6 fall through and give 0, which has no holder in
        // onCreateViewHolder.
        int itemType = 0;
        switch (subGoods.get(position).itemType) {
            case HEAD:
                itemType = HEAD;
                break;
            case BLANK:
                itemType = BLANK;
                break;
            case ITEMHEAD:
                itemType = ITEMHEAD;
                break;
            case ITEM:
                itemType = ITEM;
                break;
            case ITEMBOTTOM:
                itemType = ITEMBOTTOM;
                break;
            case ORDERBOTTOM:
                itemType = ORDERBOTTOM;
                break;
        }
        return itemType;
    }

    /**
     * This listener is optional; the signature text click checks it for null.
     */
    public SignatrueViewListener signatrueViewListener;

    public void setSignatrueViewListener(SignatrueViewListener signatrueViewListener) {
        this.signatrueViewListener = signatrueViewListener;
    }

    /**
     * It stays false until setSingatureView is called, and while false, checking the box never
     * opens the signature pad.
     */
    public boolean writeSign = false;

    /**
     * The layout's visibility follows SpsActions.getSignatureModel(), not isSign, which only
     * updates writeSign. llSingature is null until an ORDERBOTTOM row has been bound.
     */
    public void setSingatureView(boolean isSign) {
        writeSign = isSign;
        ViewUtils.setVisible(llSingature, SpsActions.getSignatureModel());
    }

    public boolean getWriteSign() {
        return writeSign;
    }


    /**
     * 最下面的checkbox 等
     */
    static class SubOrderBottomHolder extends RecyclerView.ViewHolder {

        public TextView tv_order_original_price;
        public CheckBox cb_sign;
        public TextView tv_order_books_price;
        public TextView order_discount_price;
        public TextView order_actual_price;
        public TextView tvSignatrue;
        public LinearLayout llSingature;


        public SubOrderBottomHolder(View itemView) {
            super(itemView);
            // initHeadView looks up through itemView, which is the same view the constructor
            // received, so each child is found once per holder.
            initHeadView(itemView);
        }

        public void initHeadView(View view) {
            tv_order_original_price = (TextView) itemView.findViewById(R.id.tv_order_original_price);
            cb_sign = (CheckBox) itemView.findViewById(R.id.cb_sign);
            tv_order_books_price = (TextView) itemView.findViewById(R.id.tv_order_books_price);
            order_discount_price = (TextView) itemView.findViewById(R.id.order_discount_price);
            order_actual_price = (TextView) itemView.findViewById(R.id.order_actual_price);
            tvSignatrue = (TextView) itemView.findViewById(R.id.tvSignatrue);
            llSingature = (LinearLayout) itemView.findViewById(R.id.llSingature);
        }
    }


    /**
     * 中间内容的总价
     */
    static class SubOrderItemBottomHolder extends RecyclerView.ViewHolder {

        public TextView tv_course_package_totel;
        public TextView tv_package_save;

        public SubOrderItemBottomHolder(View itemView) {
            super(itemView);
            initHeadView(itemView);
        }

        public void initHeadView(View view) {
            tv_course_package_totel = (TextView) itemView.findViewById(R.id.tv_course_package_totel);
            tv_package_save = (TextView) itemView.findViewById(R.id.tv_package_save);
        }
    }

    /**
     * 中间条目的详情信息
     */
    static class SubOrderItemHolder extends RecyclerView.ViewHolder {

        public TextView tv_course_lesson_time;
        public TextView tv_lesson_state;
        public TextView tv_course_item_title;
        public TextView tv_course_item_address;
        public ImageView iv_course_item;
        public TextView tv_course_item_time;
        public TextView id_tv_discount_price;
        public TextView tv_course_price_school_item;
        /**
         * These are the price label's original text colors, saved before any binding changes them;
         * type "2" rows restore them.
         */
        public ColorStateList defaultPriceColors;

        public SubOrderItemHolder(View itemView) {
            super(itemView);
            initHeadView(itemView);
        }

        public void initHeadView(View view) {
            tv_course_lesson_time = (TextView) itemView.findViewById(R.id.tv_course_lesson_time);
            tv_lesson_state = (TextView) itemView.findViewById(R.id.tv_lesson_state);
            tv_course_item_title = (TextView) itemView.findViewById(R.id.tv_course_item_title);
            tv_course_item_address = (TextView) itemView.findViewById(R.id.tv_course_item_address);
            iv_course_item = (ImageView) itemView.findViewById(R.id.iv_course_item);
            tv_course_item_time = (TextView) itemView.findViewById(R.id.tv_course_item_time);
            id_tv_discount_price = (TextView) itemView.findViewById(R.id.id_tv_discount_price);
            tv_course_price_school_item = (TextView) itemView.findViewById(R.id.tv_course_price_school_item);
            // This runs at creation, before the strike-through branch sets gray, so the layout's
            // own colors are what get saved.
            defaultPriceColors = tv_course_price_school_item.getTextColors();
        }
    }

    /**
     * 中间条目的头部 包名或课程名字
     */
    static class SubOrderItemHeadHolder extends RecyclerView.ViewHolder {

        public TextView tv_order_title;

        public SubOrderItemHeadHolder(View itemView) {
            super(itemView);
            initHeadView(itemView);
        }

        public void initHeadView(View itemView) {
            tv_order_title = (TextView) itemView.findViewById(R.id.tv_order_title);
        }
    }

    /**
     * 最顶部 选择的是哪个人
     */
    static class SubOrdeHeadHolder extends RecyclerView.ViewHolder {

        public ImageView iv_student_status;
        public RelativeLayout rl_head;
        public CircleImageView civ_head;
        public TextView tv_nick_name;
        public TextView tv_relation;
        public ImageView iv_default;

        public SubOrdeHeadHolder(View itemView) {
            super(itemView);
            initHeadView(itemView);
        }

        public void initHeadView(View itemView) {
            iv_student_status = (ImageView) itemView.findViewById(R.id.iv_student_status);
            rl_head = (RelativeLayout) itemView.findViewById(R.id.rl_head);
            civ_head = (CircleImageView) itemView.findViewById(R.id.civ_head);
            tv_nick_name = (TextView) itemView.findViewById(R.id.tv_nick_name);
            tv_relation = (TextView) itemView.findViewById(R.id.tv_relation);
            iv_default = (ImageView) itemView.findViewById(R.id.iv_default);

        }
    }

    // 中间空格 没用到
    static class SubOrderBlankHolder extends RecyclerView.ViewHolder {

        /**
         * This holder has no views, and onCreateViewHolder builds CoursePackageFootHolder for
         * BLANK rows rather than this class.
         */
        public SubOrderBlankHolder(View itemView) {
            super(itemView);
            initHeadView(itemView);
        }

        public void initHeadView(View itemView) {

        }
    }


    /**
     * This callback fires when the header area of the HEAD row is tapped.
     */
    public interface OnHeadClickListener {
        void onHeadClick();
    }


    /**
     * This callback fires when the signature text in the summary row is tapped.
     */
    public interface SignatrueViewListener {

        void onSignatrueClick();

    }

    /**
     * Returns false until a summary row has been bound; after that it reports that row's current
     * checkbox state.
     */
    public boolean getSignatrueChecked() {
        if (checkBox != null) {
            return checkBox.isChecked();
        } else {
            return false;
        }
    }

}
