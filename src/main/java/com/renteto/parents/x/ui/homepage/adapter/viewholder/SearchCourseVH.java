/*
 * Fills one course (goods) search-result row. The constructor binds the views, stores the click
 * listener and saves infoArea's layout params from the inflated layout. bind(goods, position)
 * writes the price, dates, seats, privilege tags, feature flags and teacher name, and attaches the
 * teacher click. The four-argument bind calls it first, then adjusts the teacher field, campus
 * label and logo area according to the search source. Date and campus prefixes depend on
 * AppConfig.templetStatus.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.homepage.widget.PrivilegeTagTextView;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.PrivilegeTextView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class SearchCourseVH extends SimpleRViewHolder<GoodsResponse.Result.Goods> {
    /**
     * Receives avatar clicks. It is called without a null check whenever a clicked goods has a
     * teacher_id, so it must be set in that case.
     */
    CourseSearchClickListener courseSearchClickImpl;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.logo)
    ImageView logo;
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

    @Bind(R.id.infoArea)
    public
    FrameLayout infoArea;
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
    @Bind(R.id.privileges)
    LinearLayout privileges;
    @Bind(R.id.logoArea)
    View logoArea;
    @Bind(R.id.privilegePriceTag)
    PrivilegeTagTextView privilegePriceTag;
    @Bind(R.id.ivClassFull)
    ImageView ivClassFull;
    @Bind(R.id.transparentLayout)
    RelativeLayout transparentLayout;

    /**
     * Holds infoArea's params as inflated, captured once in the constructor. A non-teacher bind
     * restores them after a teacher-result bind has replaced them with full-width params.
     */
    private ViewGroup.LayoutParams infoAreaParams;

    public SearchCourseVH(View itemView, CourseSearchClickListener courseSearchClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.courseSearchClickImpl = courseSearchClickListener;
        this.infoAreaParams = infoArea.getLayoutParams();
    }


    @Override
    public void bind(final GoodsResponse.Result.Goods goods, int position) {
        name.setText(goods.name);
        transparentLayout.setBackgroundColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        // mutate gives this background its own drawable state. Setting alpha to 150 of 255 then
        // affects only this view.
        transparentLayout.getBackground().mutate().setAlpha(150);
        GlideUtil.load(ParentApplication.getContext(), goods.teacher_photo, logo, new RequestOptions()
                .placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));
        // mall_cost is only prefixed with the yen sign; no number formatting is applied.
        saleMoney.setText("¥" + goods.mall_cost);
        if (TextUtils.isEmpty(goods.cost)) {
            // INVISIBLE, unlike GONE, keeps the original-price slot's space, so the row layout
            // does not shift between goods.
            originalMoney.setVisibility(View.INVISIBLE);
        } else {
            originalMoney.setText(goods.cost);
            originalMoney.setVisibility(View.VISIBLE);
        }
        // Adds strike-through to the paint flags already set.
        originalMoney.getPaint().setFlags(originalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        String date = "";
        String dateWeek = "";
        // Under templet001 the dates get the 时间：/日期： labels. Every other template shows the raw
        // range and weekdays.
        switch (AppConfig.templetStatus) {
            case templet001:
                date = "时间：" + goods.open_date + "至" + goods.end_date;
                dateWeek = "日期：" + goods.goods_week;
                break;
            default:
                date = goods.open_date + "至" + goods.end_date;
                dateWeek = goods.goods_week;
                break;
        }

        openDate.setText(date);
        openWeekDay.setText(dateWeek);

        //如果已满班了则不显示剩余名额：
        if ("1".equals(goods.is_full_class)) {
            //已满班
            saleCounter.setVisibility(View.GONE);
            ivClassFull.setVisibility(View.VISIBLE);
        } else {
            //剩余多少名额
            saleCounter.setVisibility(View.VISIBLE);
            ivClassFull.setVisibility(View.GONE);
            // Remaining seats are total minus saled. For example, total 20 and saled 15 gives
            // 剩余5个名额.
            String str = "剩余" + (goods.total - goods.saled) + "个名额";
            SpannableString leftMembers = new SpannableString(str);
            switch (AppConfig.templetStatus) {
                case templet001:
                default:
                    saleCounter.setText(leftMembers);
                    break;
            }
        }


        //优惠
        int presentTypeCount = goods.privileges == null ? 0 : goods.privileges.size();
        // Reuses child views across recycled rows. It grows or shrinks the child count to match
        // the privilege count, then updates every child. For example, 3 privileges and 1 child
        // adds 2 views. 1 privilege and 3 children removes the first 2. Null privileges count as
        // 0, so all children are removed.
        int presentTypeViewCount = privileges.getChildCount();
        if (presentTypeViewCount != presentTypeCount) {
            if (presentTypeCount > presentTypeViewCount) {
                //数据多时，先填满，再添
                for (int i = 0; i < presentTypeCount - presentTypeViewCount; i++) {
                    privileges.addView(PrivilegeTextView.getFactory().create(itemView.getContext(), goods.privileges.get(i)));
                }
            } else {
                //view多时，溢出部分移除
                privileges.removeViews(0, presentTypeViewCount - presentTypeCount);
            }
        }
        // After resizing, child i pairs with privilege i. The cast holds as long as every child in
        // privileges came from the PrivilegeTextView factory.
        for (int i = 0; i < presentTypeCount; i++) {
            ((PrivilegeTextView) privileges.getChildAt(i)).setPrivilege(goods.privileges.get(i));
        }


        if ("1".equals(goods.panic_buy_existing)) {
            //有抢购活动
        } else {
            //没有抢购活动

        }
        // The tag shows only when it is non-null and isUseful() returns true. Otherwise it goes
        // INVISIBLE and keeps its space.
        if (goods.privilege_price_tag != null && goods.privilege_price_tag.isUseful()) {
            privilegePriceTag.setVisibility(View.VISIBLE);
            privilegePriceTag.setPrivilegeTag(goods.privilege_price_tag);
        } else {
            privilegePriceTag.setVisibility(View.INVISIBLE);
        }

        // Each badge shows only when its flag equals the string "1". Any other value, including
        // null, removes it with GONE.
        exitAnyTime.setVisibility("1".equals(goods.retreat_rule) ? View.VISIBLE : View.GONE);
        joinAnyTime.setVisibility("1".equals(goods.is_transfer) ? View.VISIBLE : View.GONE);
        freeTrail.setVisibility("1".equals(goods.is_audition) ? View.VISIBLE : View.GONE);
        //距离
        distanceCounter.setText(goods.districtinfo);

        //老师姓名
        teacherName.setText(TextUtils.isEmpty(goods.teacher_name) ? "待定" : goods.teacher_name);

        // Attaches a new listener on each bind, replacing the one from the row's previous goods,
        // so a click reports the goods now shown. Goods with an empty teacher_id ignore the click.
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(goods.teacher_id)) {
                    courseSearchClickImpl.onTeacherDetails(goods);
                }
            }
        });
    }

    /***
     * 先执行bind，再按搜索来源调整显示
     * @param goods
     * @param position
     * @param isCampusResult ： true 表示搜索结果来自校区
     * @param isTeacherResult ： true 表示搜索结果来自老师，隐藏头像区域
     */
    public void bind(GoodsResponse.Result.Goods goods, int position, boolean isCampusResult, boolean isTeacherResult) {
        // Runs the base binding first. The lines below then override parts of it, such as
        // teacherName visibility and unstableField text.
        bind(goods, position);
        // unstableField is disabled for campus results and enabled otherwise.
        unstableField.setEnabled(!isCampusResult);
        //在校区搜索结果时隐藏老师字段
        if (isCampusResult) {
            teacherName.setVisibility(View.GONE);
        } else {
            teacherName.setVisibility(View.VISIBLE);
        }
        String campusInfo = "";
        switch (AppConfig.templetStatus) {
            case templet001:
                campusInfo = "校区：" + goods.campus_name;
                break;
            default:
                campusInfo = goods.campus_name;
                break;
        }
        // For campus results this field shows the teacher name, or 待定 when empty, since
        // teacherName is hidden. Otherwise it shows the campus label built above.
        unstableField.setText(isCampusResult ? (TextUtils.isEmpty(goods.teacher_name) ? "待定" : goods.teacher_name) : campusInfo);

        // Teacher results hide the avatar area and give infoArea new full-width params with a zero
        // left margin. Other results put back the saved params, so a recycled row returns to its
        // inflated layout.
        if (isTeacherResult) {
            logoArea.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 0;
            infoArea.setLayoutParams(layoutParams);
        } else {
            logoArea.setVisibility(View.VISIBLE);
            infoArea.setLayoutParams(infoAreaParams);
        }
    }

    /**
     * Callback for a tap on a row's teacher avatar. It receives the goods bound to that row.
     */
    public interface CourseSearchClickListener {
        void onTeacherDetails(GoodsResponse.Result.Goods goods);
    }
}
