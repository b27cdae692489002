/*
 * Binds one invoiceable course into a list row. The two-argument bind fills the texts, and the
 * three-argument bind also sets the check box from the selection state that the caller supplies.
 */
package com.renteto.parents.x.invoice.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.common.template.rv.SimpleRViewHolder;
import com.renteto.parents.x.R;

/**
 * 可开票课程一行:是否选中、课程名、校区、老师、上课日期、金额
 */
public class InvoiceCourseVH extends SimpleRViewHolder<InvoiceCoursesResponse.Result.InvoiceCourse> {
    private CheckBox courseChecker;
    private TextView courseName;
    private TextView campusName;
    private TextView teacherName;
    private TextView courseDate;
    private TextView courseAmount;

    public InvoiceCourseVH(View itemView) {
        super(itemView);
        // Views are looked up once here, so bind only sets values.
        courseChecker = (CheckBox) viewBy(R.id.courseChecker);
        courseName = (TextView) viewBy(R.id.courseName);
        campusName = (TextView) viewBy(R.id.campusName);
        teacherName = (TextView) viewBy(R.id.teacherName);
        courseDate = (TextView) viewBy(R.id.courseDate);
        courseAmount = (TextView) viewBy(R.id.courseAmount);
    }

    /**
     * Selection comes from the caller and is set on every bind, so a recycled row does not keep
     * the previous item's check state when this overload is used.
     */
    public void bind(InvoiceCoursesResponse.Result.InvoiceCourse data, int position, boolean selected) {
        bind(data, position);
        courseChecker.setChecked(selected);
    }

    @Override
    public void bind(InvoiceCoursesResponse.Result.InvoiceCourse data, int position) {
        courseName.setText(data.goods_name);
        campusName.setText(data.campus_name);
        teacherName.setText(data.teacher_name);
        // The teacher line is hidden when there is no teacher name, so that row takes no space.
        teacherName.setVisibility(TextUtils.isEmpty(data.teacher_name) ? View.GONE : View.VISIBLE);
        // goods_date is used when present. Otherwise a range is built, so open_date A and end_date
        // B show "A 至 B".
        courseDate.setText(TextUtils.isEmpty(data.goods_date) ? data.open_date + " 至 " + data.end_date : data.goods_date);
        // The amount is formatted through the text_invoice_coins string resource.
        courseAmount.setText(itemView.getContext().getString(R.string.text_invoice_coins, data.amount));
    }
}
