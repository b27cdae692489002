/*
 * Fills one course row of a campus list from a Goods record. The constructor binds the annotated
 * view fields through ButterKnife. bind(data, position) then writes the name, teacher photo,
 * prices, dates, sale count, privilege tags, feature labels and stamp. The three-argument bind
 * runs the two-argument one first, then changes unstableField and the teacher name depending on
 * whether the row is a search result. Because rows are reused, the base bind sets each view's
 * state on every call, hiding as well as showing.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.PrivilegeTextView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

/**
 * 功    能：校区列表，课程项
 */
public class CampusCourseVH extends SimpleRViewHolder<GoodsResponse.Result.Goods> {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.panicBuyTag)
    ImageView panicBuyTag;
    @Bind(R.id.saleMoney)
    TextView saleMoney;
    @Bind(R.id.originalMoney)
    TextView originalMoney;
    /**
     * Its text depends on the bind overload: the campus name for normal rows, the teacher name for
     * search results.
     */
    @Bind(R.id.unstableField)
    TextView unstableField;
    @Bind(R.id.openDate)
    TextView openDate;
    @Bind(R.id.saleCounter)
    TextView saleCounter;
    @Bind(R.id.preferentialArea)
    RelativeLayout preferentialArea;
    @Bind(R.id.extras)
    public View extras;
    @Bind(R.id.infoArea)
    public LinearLayout infoArea;
    @Bind(R.id.exitAnyTime)
    TextView exitAnyTime;
    @Bind(R.id.joinAnyTime)
    TextView joinAnyTime;
    @Bind(R.id.freeTrail)
    TextView freeTrail;
    @Bind(R.id.distanceCounter)
    TextView distanceCounter;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.openWeekDay)
    TextView openWeekDay;
    /**
     * Holds PrivilegeTextView children that bind grows or shrinks to match the privilege list.
     */
    @Bind(R.id.privileges)
    LinearLayout privileges;
    /**
     * Visible only when is_enforce parses to 3.
     */
    @Bind(R.id.stamp)
    View stamp;

    public CampusCourseVH(View itemView) {
        super(itemView);
        // Assigns the @Bind fields from itemView; they stay null until this runs.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GoodsResponse.Result.Goods data, int position) {
        name.setText(data.name);
        GlideUtil.load(ParentApplication.getContext(), data.teacher_photo, logo, new RequestOptions().
                placeholder(R.mipmap.ic_default_teacher_comment).
                error(R.mipmap.ic_default_teacher_comment));

        saleMoney.setText("￥" + data.mall_cost);

        originalMoney.setText("￥" + data.cost);
        // ORs in the strike-through flag so the other paint flags survive, and the original price
        // reads as crossed out.
        originalMoney.getPaint().setFlags(originalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        openDate.setText(data.open_date + "至" + data.end_date);

        String _saleCounter = "已报" + data.saled + "/" + data.total + "人";
        SpannableString spannableString = new SpannableString(_saleCounter);
        // Colors from index 2, just past the two-character prefix, up to the slash, so only the
        // sold count turns red. For saled 12 and total 30 the slash sits at index 4, and the span
        // covers "12".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#cf1b1b")), 2, _saleCounter.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        saleCounter.setText(spannableString);

        // Treats a null privilege list as empty, so the container is emptied instead of throwing.
        int dataLength = data.privileges == null ? 0 : data.privileges.size();
        int privilegeViewsSize = privileges.getChildCount();
        // Matches the number of child views to the data size, reusing existing children. With 2
        // children and 5 privileges, 3 views are built from items 0 to 2 and appended. With 5
        // children and 2 privileges, the first 3 children are removed.
        if (privilegeViewsSize != dataLength) {
            if (dataLength > privilegeViewsSize) {
                int diff = dataLength - privilegeViewsSize;
                for (int i = 0; i < diff; i++) {
                    privileges.addView(PrivilegeTextView.getFactory().create(this.itemView.getContext(), data.privileges.get(i)));
                }
            } else {
                int diff = privilegeViewsSize - dataLength;
                privileges.removeViews(0, diff);
            }
        }
        // Rewrites every child with its own item, so views built above from earlier indexes end up
        // correct. Every child must be a PrivilegeTextView, or the cast fails.
        for (int i = 0; i < dataLength; i++) {
            PrivilegeTextView privilegeTextView = (PrivilegeTextView) privileges.getChildAt(i);
            privilegeTextView.setPrivilege(data.privileges.get(i));
        }

        // Reset first so a reused row does not keep the tag from an earlier item; INVISIBLE still
        // reserves the tag's space.
        panicBuyTag.setVisibility(View.INVISIBLE);
        if ("1".equals(data.panic_buy_existing)) {
            panicBuyTag.setVisibility(View.VISIBLE);
        }

        // Each label shows only when its field equals "1"; any other value, including null, hides
        // it with GONE.
        exitAnyTime.setVisibility("1".equals(data.retreat_rule) ? View.VISIBLE : View.GONE);
        joinAnyTime.setVisibility("1".equals(data.is_transfer) ? View.VISIBLE : View.GONE);
        freeTrail.setVisibility("1".equals(data.is_audition) ? View.VISIBLE : View.GONE);
        distanceCounter.setText(data.nearest + "km");
        teacherName.setText(TextUtils.isEmpty(data.teacher_name) ? "待定" : data.teacher_name);
        openWeekDay.setText(data.goods_week);


        try {
            // Integer.valueOf throws NumberFormatException for null as well as for non-numeric
            // text, so both cases reach the catch and hide the stamp.
            int is_enforce = Integer.valueOf(data.is_enforce);
            switch (is_enforce){
                case 3:
                    stamp.setVisibility(View.VISIBLE);
                    break;
                default:
                    stamp.setVisibility(View.GONE);
                    break;
            }

        } catch (NumberFormatException e) {
            stamp.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Must call the base bind first, because that bind writes views this method then overrides.
     * For search results, unstableField is disabled and shows the teacher name with the same
     * placeholder fallback, and the separate teacherName view is hidden. Otherwise unstableField
     * is enabled and shows the campus name.
     */
    public void bind(GoodsResponse.Result.Goods data, int position, boolean isGoodsSearchResult) {
        bind(data, position);
        unstableField.setEnabled(!isGoodsSearchResult);
        if (isGoodsSearchResult) {
            teacherName.setVisibility(View.GONE);
        }
        unstableField.setText(isGoodsSearchResult ? (TextUtils.isEmpty(data.teacher_name) ? "待定" : data.teacher_name) : data.campus_name);
    }
}
