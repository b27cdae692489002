/*
 * A popup that lists sub-orders by name and reports the tapped one to a Callback. The content view
 * gets a cancel button that dismisses the popup and a ListView whose item taps go through the
 * adapter to callback.onEvaluateCourse. refresh supplies the list, creating the adapter on its
 * first call and reusing it afterwards. Showing calls Utils.becomeDark, and dismissing calls
 * Utils.becomeNormal.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class EvaluationCoursesPopupWindow extends BasePopupWindow {
    private Button cancel;
    private ListView courses;
    private EvaluationCoursesAdapter evaluationCoursesAdapter;
    private Callback callback;

    public EvaluationCoursesPopupWindow(Activity baseActivity, Callback callback) {
        super(baseActivity);
        this.callback = callback;
    }

    @Override
    protected int getWindowWidth() {
        // Width is four fifths of Utils.getWidth. Multiplying before dividing keeps integer
        // precision: 1080 gives 4320 / 5 = 864.
        return Utils.getWidth(baseActivity) * 4 / 5;
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_evaluation_courses;
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        // Only a dismiss listener is added here; it undoes the dimming applied in showAtLocation.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    protected void onViewCreated(View contentView) {
        cancel = (Button) contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        courses = (ListView) contentView.findViewById(R.id.courses);
        courses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // callback may be null, in which case taps do nothing.
                if (callback != null) {
                    // The position indexes the adapter's current list, so it matches whatever list
                    // refresh last supplied.
                    callback.onEvaluateCourse(evaluationCoursesAdapter.getItem(position));
                }
            }
        });
    }

    /**
     * onViewCreated must have run first, since courses is assigned there and the first call uses
     * it to install the adapter.
     */
    public void refresh(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> coursesL) {
        if (evaluationCoursesAdapter != null) {
            // Later calls hand the new list to the existing adapter instead of installing a new
            // one on the ListView.
            evaluationCoursesAdapter.refresh(coursesL);
        } else {
            evaluationCoursesAdapter = new EvaluationCoursesAdapter(coursesL);
            courses.setAdapter(evaluationCoursesAdapter);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface Callback {
        void onEvaluateCourse(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder course);
    }

    /**
     * Binds each ParentSubOrder to one row view, leaving the row work to EvaluationCourseVH.
     */
    private static final class EvaluationCoursesAdapter
            extends SimpleAdapter<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder, EvaluationCourseVH> {

        public EvaluationCoursesAdapter(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> objects) {
            super(objects);
        }

        @Override
        protected EvaluationCourseVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
            // Rows are inflated without a parent view and wrapped in a holder that caches the name
            // TextView.
            return new EvaluationCourseVH(layoutInflater.inflate(R.layout.widget_evaluation_course, null));
        }

        @Override
        protected void onBindViewHolder(EvaluationCourseVH vh, int position) {
            vh.bind(getItem(position), position);
        }
    }

    private static final class EvaluationCourseVH extends SimpleViewHolder<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> {
        private TextView name;

        public EvaluationCourseVH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }

        @Override
        public void bind(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder subOrder, int position) {
            // Shows only sub_goods_name; position is not used.
            name.setText(subOrder.sub_goods_name);
        }
    }

}
