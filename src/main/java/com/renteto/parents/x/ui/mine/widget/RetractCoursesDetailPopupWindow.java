/*
 * Shows a popup that lists refund details per course, with the total refundable amount in its
 * title. onViewCreated caches the title, the close button and the list. refresh then fills the
 * list through a private adapter and resizes the window to match the row count. Each row's holder
 * colours the value part of three labelled texts. showAtLocation calls Utils.becomeDark before
 * showing, and the dismiss listener set in otherAttrs calls Utils.becomeNormal, so the two calls
 * come in pairs.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.api.response.QueryRetractCourseDetailResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class RetractCoursesDetailPopupWindow extends BasePopupWindow {

    private TextView title;
    private Button dismiss;
    private ListView details;

    /**
     * Created on the first refresh and reused after that, so the ListView keeps a single adapter
     * instance.
     */
    private RetractCoursesDetailAdapter retractCoursesDetailAdapter;

    public RetractCoursesDetailPopupWindow(Activity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected int getWindowWidth() {
        // Four fifths of the value from Utils.getWidth. Multiplying before dividing keeps integer
        // precision: for example, 1080 gives 4*1080/5 = 864.
        return 4 * Utils.getWidth(baseActivity) / 5;
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_retract_courses_detail;
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        // Restores the activity through Utils.becomeNormal whenever the popup closes, whether by
        // the button or any other way. This matches the becomeDark call in showAtLocation.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    protected void onViewCreated(View contentView) {
        dismiss = (Button) contentView.findViewById(R.id.dismiss);
        title = (TextView) contentView.findViewById(R.id.title);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetractCoursesDetailPopupWindow.this.dismiss();
            }
        });
        details = (ListView) contentView.findViewById(R.id.details);
    }

    /**
     * onViewCreated must have run first, because title and details are used here. The total goes
     * into the title as given: for example, "120" reads "可退金额: 120元".
     */
    public void refresh(List<QueryRetractCourseDetailResponse.Result.RetractDetail> coursesL, String total) {
        title.setText("可退金额: " + total + "元");
        if (retractCoursesDetailAdapter != null) {
            retractCoursesDetailAdapter.refresh(coursesL);
        } else {
            retractCoursesDetailAdapter = new RetractCoursesDetailAdapter(coursesL);
            details.setAdapter(retractCoursesDetailAdapter);
        }
        // Two rows or fewer wrap their content. Three or more fix the height at 200dp, so the list
        // scrolls inside the popup instead of making it taller.
        if (retractCoursesDetailAdapter.getCount() <= 2) {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setHeight(Utils.dp2px(baseActivity, 200));
        }
        // Applies the new height to a popup that is already showing. Without this call, the change
        // would wait until the next show.
        update();
    }

    private static final class RetractCoursesDetailAdapter extends SimpleAdapter<QueryRetractCourseDetailResponse.Result.RetractDetail, RetractCourseDetailVH> {
        public RetractCoursesDetailAdapter(List<QueryRetractCourseDetailResponse.Result.RetractDetail> retractDetails) {
            super(retractDetails);
        }

        @Override
        protected RetractCourseDetailVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
            // Inflated with a null parent, so layout parameters on the row layout's root are not
            // applied.
            return new RetractCourseDetailVH(layoutInflater.inflate(R.layout.widget_retract_course_detail, null));
        }

        @Override
        protected void onBindViewHolder(RetractCourseDetailVH vh, int position) {
            vh.bind(getItem(position), position);
        }
    }

    private static final class RetractCourseDetailVH extends SimpleViewHolder<QueryRetractCourseDetailResponse.Result.RetractDetail> {
        /**
         * Field initializers run after super(itemView) returns, so viewBy can already search the
         * row view here.
         */
        private TextView name = (TextView) viewBy(R.id.name);
        private TextView freeSession = (TextView) viewBy(R.id.freeSession);
        private TextView freeMoney = (TextView) viewBy(R.id.freeMoney);

        public RetractCourseDetailVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(QueryRetractCourseDetailResponse.Result.RetractDetail retractDetail, int position) {
            SpannableString ss1 = new SpannableString("可退课程: " + retractDetail.goods_name);
            // Offset 6 skips the six-character label "可退课程: " (four characters, a colon and a
            // space), so only the course name is greyed.
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString ss2 = new SpannableString("剩余课时: " + retractDetail.finish_lesson + "课时");
            ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The red span also starts at 6, so it covers the ￥ sign, the amount and the trailing
            // 元.
            SpannableString ss3 = new SpannableString("可退金额: ￥" + retractDetail.goods_total_amount + "元");
            ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#ca2729")), 6, ss3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(ss1);
            freeSession.setText(ss2);
            freeMoney.setText(ss3);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Called before super.showAtLocation so the activity is dimmed as the popup appears. The
        // dismiss listener undoes this.
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }
}
