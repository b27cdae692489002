/*
 * Fills a course list row from one goods item of a goods response. The two-argument bind sets
 * prices, dates, sales count, privilege labels, feature badges and the stamp; the three-argument
 * bind runs it first and then adapts the row for campus search results, where the secondary line
 * shows the teacher instead of the campus. The privilege container is reused across binds and
 * resized to the current item's list rather than rebuilt.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.renteto.parents.x.widget.PrivilegeTextView;

public class TeacherCourseVH extends SimpleRViewHolder<GoodsResponse.Result.Goods> {

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.panicBuyTag)
    ImageView panicBuyTag;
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
    @Bind(R.id.privileges)
    LinearLayout privileges;
    @Bind(R.id.stamp)
    View stamp;


    public TeacherCourseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GoodsResponse.Result.Goods goods, int position) {
        name.setText(goods.name);
        saleMoney.setText("￥" + goods.mall_cost);
        originalMoney.setText("￥" + goods.cost);
        // Adds strike-through to the paint flags already set.
        originalMoney.getPaint().setFlags(originalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        openDate.setText(goods.open_date + "至" + goods.end_date);
        // For saled 12 and total 30 this builds 已报12/30人; the two-character prefix ends at index 2
        // and the first slash is at index 4, so the span over [2, 4) colours only the sold count
        // 12.
        String value = "已报" + goods.saled + "/" + goods.total + "人";
        SpannableString schoolSpannableString = new SpannableString(value);
        schoolSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#cf1b1b")), 2, value.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        saleCounter.setText(schoolSpannableString);

        int privilegesCount = goods.privileges == null ? 0 : goods.privileges.size();
        int lastPrivilegeViewCount = privileges.getChildCount();
        // Matches the child count to the item: with 2 labels and 5 privileges it appends 3, with 4
        // labels and 1 privilege it removes the first 3. A null list counts as zero. Text given to
        // new labels is overwritten by the next loop, so only the count matters here.
        if (lastPrivilegeViewCount != privilegesCount) {
            if (privilegesCount > lastPrivilegeViewCount) {
                for (int index = 0; index < privilegesCount - lastPrivilegeViewCount; index++) {
                    privileges.addView(PrivilegeTextView.getFactory().create(itemView.getContext(), goods.privileges.get(index)));
                }
            } else {
                privileges.removeViews(0, lastPrivilegeViewCount - privilegesCount);
            }
        }
        // Every child is cast to PrivilegeTextView, so the container must hold nothing else; each
        // label gets the privilege at its own position.
        for (int index = 0; index < privilegesCount; index++) {
            PrivilegeTextView tv = (PrivilegeTextView) privileges.getChildAt(index);
            tv.setPrivilege(goods.privileges.get(index));
        }

        // INVISIBLE rather than GONE keeps the tag's space, so the row does not shift between
        // items with and without panic_buy_existing set to "1".
        panicBuyTag.setVisibility(View.INVISIBLE);
        if ("1".equals(goods.panic_buy_existing)) {
            panicBuyTag.setVisibility(View.VISIBLE);
        }
        exitAnyTime.setVisibility("1".equals(goods.retreat_rule) ? View.VISIBLE : View.GONE);
        joinAnyTime.setVisibility("1".equals(goods.is_transfer) ? View.VISIBLE : View.GONE);
        freeTrail.setVisibility("1".equals(goods.is_audition) ? View.VISIBLE : View.GONE);
        distanceCounter.setText(goods.nearest + "km");
        teacherName.setText(TextUtils.isEmpty(goods.teacher_name) ? "待定" : goods.teacher_name);
        openWeekDay.setText(goods.goods_week);
        try {
            // Only an is_enforce value that parses to 3 shows the stamp; any other number, a
            // non-numeric string or null, which Integer.valueOf rejects with
            // NumberFormatException, hides it.
            switch (Integer.valueOf(goods.is_enforce)) {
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
     * unstableField is set only by this overload, so calling the two-argument bind alone leaves
     * that field's text and enabled state unchanged.
     */
    public void bind(GoodsResponse.Result.Goods goods, int position, boolean isCampusSearchResult) {
        bind(goods, position);
        unstableField.setEnabled(!isCampusSearchResult);
        if (isCampusSearchResult) {
            teacherName.setVisibility(View.GONE);
        }
        // For campus search results the field is disabled and shows the teacher name with the same
        // placeholder rule, since the separate teacher line was hidden; otherwise it is enabled
        // and shows campus_name.
        unstableField.setText(isCampusSearchResult ? (TextUtils.isEmpty(goods.teacher_name) ? "待定" : goods.teacher_name) : goods.campus_name);
    }
}
