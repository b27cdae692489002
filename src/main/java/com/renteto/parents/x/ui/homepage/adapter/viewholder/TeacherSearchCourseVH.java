/*
 * Fills one course row of a search result list from a GoodsResponse goods record. The constructor
 * binds the view fields through ButterKnife, and then bind(data, position) writes the name, photo,
 * prices, date range, enrolment count, privilege chips, price tag, rule badges, district and
 * teacher name. Rows are reused, so each branch sets visibility both ways, and the privilege
 * container is grown or shrunk to the new list size before its children are refilled. The
 * four-argument bind runs the base bind first and then overrides fields that depend on where the
 * search started, hiding or relabelling views for campus and teacher searches.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.widget.PrivilegeTagTextView;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.PrivilegeTextView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holder for one course item; the fields are filled by the generated view binder when the
 * constructor calls ButterKnife.bind.
 */
public class TeacherSearchCourseVH extends SimpleRViewHolder<GoodsResponse.Result.Goods> {
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.saleMoney)
    TextView saleMoney;
    @Bind(R.id.originalMoney)
    TextView originalMoney;
    @Bind(R.id.unstableField)
    TextView unstableField;
    @Bind(R.id.openDate)
    TextView openDate;
    @Bind(R.id.saleCounter)
    TextView saleCounter;
    @Bind(R.id.privileges)
    LinearLayout privileges;
    @Bind(R.id.preferentialArea)
    RelativeLayout preferentialArea;
    @Bind(R.id.infoArea)
    public FrameLayout infoArea;
    @Bind(R.id.logoArea)
    View logoArea;
    @Bind(R.id.exitAnyTime)
    TextView exitAnyTime;
    @Bind(R.id.joinAnyTime)
    TextView joinAnyTime;
    @Bind(R.id.freeTrail)
    TextView freeTrail;
    @Bind(R.id.areaDistance)
    TextView distanceCounter;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.openWeekDay)
    TextView openWeekDay;
    @Bind(R.id.privilegePriceTag)
    PrivilegeTagTextView privilegePriceTag;
    @Bind(R.id.ivClassFull)
    ImageView ivClassFull;

    public TeacherSearchCourseVH(View itemView) {
        super(itemView);
        // Must run before any bind call, because every field stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GoodsResponse.Result.Goods data, int position) {
        //设置logo标志
        name.setText(data.name);
        // The same default teacher image is used while loading and when loading fails, so a
        // missing teacher_photo still shows a picture.
        GlideUtil.load(ParentApplication.getContext(), data.teacher_photo, logo,
                new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap
                        .ic_default_teacher_comment));

        // The sale price is shown as a full-width yen sign followed by mall_cost.
        saleMoney.setText("￥" + data.mall_cost);
        if (TextUtils.isEmpty(data.cost)) {
            // INVISIBLE rather than GONE, so the original price still takes up its space and the
            // row layout does not shift.
            originalMoney.setVisibility(View.INVISIBLE);
        } else {
            originalMoney.setText(data.cost);
            originalMoney.setVisibility(View.VISIBLE);
        }
        // The strike-through flag is OR'd into the existing flags, so applying it again on each
        // rebind changes nothing.
        originalMoney.getPaint().setFlags(originalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Shows the course period as the open date and end date joined by 至.
        openDate.setText(data.open_date + "至" + data.end_date);


        // A full class shows the full-class icon in place of the enrolment counter; any other
        // value shows the counter.
        if ("1".equals(data.is_full_class)) {//爆满标志
            saleCounter.setVisibility(View.GONE);
            ivClassFull.setVisibility(View.VISIBLE);
        } else {
            saleCounter.setVisibility(View.VISIBLE);
            ivClassFull.setVisibility(View.GONE);
            String text = "已报" + data.saled + "/" + data.total + "人";
            SpannableString spannableString = new SpannableString(text);
            // The span starts at 2, which skips the two-character 已报 prefix, and ends at the
            // slash, so only the enrolled count is coloured. For example, saled 12 and total 30
            // give 已报12/30人, and the span covers indexes 2 to 4, the text 12.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor)), 2, text.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            saleCounter.setText(spannableString);
        }
        // A null privileges list is counted as zero, so every child view is removed below.
        int privilegesSize = data.privileges == null ? 0 : data.privileges.size();
        int privilegeViewLength = privileges.getChildCount();
        // Reused rows keep the chips of their earlier item, so the child count is first made equal
        // to the list size. With 2 children and 5 privileges, 3 views are added; with 5 children
        // and 2 privileges, the first 3 are removed.
        if (privilegeViewLength != privilegesSize) {//MARK 注意视图复用
            if (privilegesSize > privilegeViewLength) {//增加
                for (int i = 0; i < privilegesSize - privilegeViewLength; i++) {
                    // These new views are created with the first entries of the list, but the loop
                    // below sets every chip again by position.
                    privileges.addView(PrivilegeTextView.getFactory().create(itemView.getContext(), data.privileges.get(i)));
                }
            } else {
                privileges.removeViews(0, privilegeViewLength - privilegesSize);

            }
        }
        for (int i = 0; i < privilegesSize; i++) {
            // Every child of privileges must be a PrivilegeTextView, or this cast throws
            // ClassCastException.
            PrivilegeTextView privilegeTextView= (PrivilegeTextView) privileges.getChildAt(i);
            privilegeTextView.setPrivilege(data.privileges.get(i));
        }
        if ("1".equals(data.panic_buy_existing)) {

        }

        // The tag is shown only when it exists and isUseful returns true; otherwise it is hidden.
        if (data.privilege_price_tag!=null&&data.privilege_price_tag.isUseful()) {
            privilegePriceTag.setVisibility(View.VISIBLE);
            privilegePriceTag.setPrivilegeTag(data.privilege_price_tag);
        }
        else
        {
            privilegePriceTag.setVisibility(View.GONE);
        }

        // Each badge is shown only when its flag is exactly the string 1; null or any other value
        // hides it.
        exitAnyTime.setVisibility("1".equals(data.retreat_rule) ? View.VISIBLE : View.GONE);
        joinAnyTime.setVisibility("1".equals(data.is_transfer) ? View.VISIBLE : View.GONE);
        freeTrail.setVisibility("1".equals(data.is_audition) ? View.VISIBLE : View.GONE);
        distanceCounter.setText(data.districtinfo);


        // An empty or null teacher name is shown as 待定.
        teacherName.setText(TextUtils.isEmpty(data.teacher_name) ? "待定" : data.teacher_name);
        openWeekDay.setText(data.goods_week);
    }


    /**
     * 根据不同条件改变字段
     */
    public void bind(GoodsResponse.Result.Goods data, int position, boolean isFromCampusSearchResult, boolean isTeacherSearchResult) {
        // The base bind runs first, so the changes below override what it just wrote.
        bind(data, position);
        // Disabled for campus searches, where this field shows the teacher name instead of the
        // campus.
        unstableField.setEnabled(!isFromCampusSearchResult);
        if (isFromCampusSearchResult) {//隐藏老师名字
            teacherName.setVisibility(View.GONE);
        }
        unstableField.setText(isFromCampusSearchResult ?
                (TextUtils.isEmpty(data.teacher_name) ? "待定" : data.teacher_name) :
                data.campus_name);
        if(isTeacherSearchResult)//老师搜索→课程
        {
            // For teacher searches the logo area is removed, and infoArea gets new params that
            // fill the width with no left margin. New RelativeLayout params hold no layout rules,
            // so any rules set on infoArea in its layout are dropped.
            logoArea.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin=0;
            infoArea.setLayoutParams(params);
        }

    }
}
