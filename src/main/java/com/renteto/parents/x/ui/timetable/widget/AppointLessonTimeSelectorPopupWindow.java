/*
 * Shows a dimmed, fixed-size popup listing lesson plans in which the user picks either a date or a
 * time, according to the selector type given at construction. setLessons creates or refreshes the
 * list adapter, and the first show attaches it to the list. Each row click marks the row selected
 * and passes that lesson plan to the date or time delegate at once. OK only closes the popup, and
 * closing restores the activity's brightness.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.widget.adapter.LessonTimeSelectorAdapter;
import com.renteto.parents.x.ui.timetable.widget.adapter.LessonTimeSelectorViewHolder;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class AppointLessonTimeSelectorPopupWindow extends BasePopupWindow {

    @Bind(R.id.lessonPlanCounter)
    TextView lessonPlanCounter;
    @Bind(R.id.lessonPlans)
    ListView lessonPlans;
    @Bind(R.id.ok)
    TextView ok;

    private LessonTimeSelectorAdapter timeSelectorAdapter;
    private DateSelectedDelegate dateSelectedDelegate;
    private TimeSelectedDelegate timeSelectedDelegate;
    /**
     * Chooses which delegate receives row clicks and is also passed to the adapter.
     */
    private LessonTimeSelectorViewHolder.SelectorType type;

    public AppointLessonTimeSelectorPopupWindow(Activity baseActivity, LessonTimeSelectorViewHolder.SelectorType type) {
        super(baseActivity);
        this.type = type;
    }

    @Override
    protected int getWindowWidth() {
        // Integer math; for a screen 1080 wide, 1080 * 23 / 36 gives 690.
        return Utils.getWidth(baseActivity) * 23 / 36;
    }

    @Override
    protected int getWindowHeight() {
        // Keeps a 28:23 height-to-width ratio; a width of 690 gives 690 * 28 / 23 = 840.
        return getWindowWidth() * 28 / 23;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_appoint_time_selector;
    }

    @Override
    protected void onViewCreated(View contentView) {
        // Binding must come first, because the listeners below are set on fields that are null
        // until bound.
        ButterKnife.bind(this, contentView);
        lessonPlans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Requires setLessons to have run and the delegate matching the type to be set
                // before any click.
                timeSelectorAdapter.refreshSelectItem(position);
                // Any type value other than Date or Time only updates the selection and calls no
                // delegate.
                switch (type) {
                    case Date:
                        dateSelectedDelegate.onDateSelected((GoodsDetailResponse.Result.LessonPlan) parent.getAdapter().getItem(position));
                        break;
                    case Time:
                        timeSelectedDelegate.onTimeSelected((GoodsDetailResponse.Result.LessonPlan) parent.getAdapter().getItem(position));
                        break;
                }
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selections have already been delivered on each click, so OK has nothing more to
                // report.
                dismiss();
            }
        });
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        // Undoes the dimming applied in showAtLocation whenever the popup closes.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    public void setDateSelectedDelegate(DateSelectedDelegate dateSelectedDelegate) {
        this.dateSelectedDelegate = dateSelectedDelegate;
    }

    public void setTimeSelectedDelegate(TimeSelectedDelegate timeSelectedDelegate) {
        this.timeSelectedDelegate = timeSelectedDelegate;
    }

    /**
     * Only the first call builds the adapter; later calls replace its lessons in place, so the
     * list keeps the same adapter.
     */
    public void setLessons(List<GoodsDetailResponse.Result.LessonPlan> lessons) {
        if (timeSelectorAdapter == null) {
            timeSelectorAdapter = new LessonTimeSelectorAdapter(lessons, type);
        } else {
            timeSelectorAdapter.refresh(lessons);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The adapter is attached only on the first show, so setLessons must be called before
        // that.
        if (lessonPlans.getAdapter() == null) {
            lessonPlans.setAdapter(timeSelectorAdapter);
        }
        super.showAtLocation(parent, gravity, x, y);
        // Dims the activity to half brightness after the popup is shown.
        Utils.becomeDark(baseActivity, 0.5f);
    }

    public interface DateSelectedDelegate {
        void onDateSelected(GoodsDetailResponse.Result.LessonPlan lesson);
    }

    public interface TimeSelectedDelegate {
        void onTimeSelected(GoodsDetailResponse.Result.LessonPlan lesson);
    }
}
