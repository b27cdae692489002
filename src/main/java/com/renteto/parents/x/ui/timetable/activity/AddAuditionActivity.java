/*
 * Lets a logged-in parent book an audition lesson for one goods item. The startFrom helpers pack
 * the goods id, name and result flag into an Audition extra; a user who is not logged in is sent
 * to LoginActivity with this class as the target. onViewCreated reads that extra, wires throttled
 * clicks and asks the presenter to load the goods detail. initTimeSelectorWindow receives the
 * lesson plans as a date list and a map from open_date to plans, then builds a date popup and a
 * time popup. Together these keep currentDateLesson as the chosen plan, which the audition button
 * sends to the presenter. displayAppointSuccessfulWindow then either finishes with a result or
 * opens the auditions list.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsWebActivity;
import com.renteto.parents.x.ui.timetable.presenter.AddAuditionPresenter;
import com.renteto.parents.x.ui.timetable.view.AddAuditionView;
import com.renteto.parents.x.ui.timetable.widget.AppointLessonTimeSelectorPopupWindow;
import com.renteto.parents.x.ui.timetable.widget.adapter.LessonTimeSelectorViewHolder;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class AddAuditionActivity extends BaseMvpActivity<AddAuditionView, AddAuditionPresenter> implements AddAuditionView {

    /**
     * Static reference to the activity that launched this screen. Only the Activity overload of
     * startFrom sets it, so a launch from a fragment keeps the earlier value, and the success
     * dialog's right button finishes it when it is not null.
     */
    private static Activity myAudition;

    @Bind(R.id.auditionLessonNameIndicator)
    LinearLayout auditionLessonNameIndicator;
    @Bind(R.id.auditionLessonName)
    TextView auditionLessonName;
    @Bind(R.id.auditionDateIndicator)
    LinearLayout auditionDateIndicator;
    @Bind(R.id.auditionDate)
    TextView auditionDate;
    @Bind(R.id.auditionWeekDate)
    TextView auditionWeekDate;
    @Bind(R.id.auditionDateArea)
    LinearLayout auditionDateArea;
    @Bind(R.id.auditionClockTime)
    TextView auditionClockTime;
    @Bind(R.id.auditionClockTimeArea)
    LinearLayout auditionClockTimeArea;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.audition)
    Button audition;

    private String goodsId;
    private String goodsName;

    private List<GoodsDetailResponse.Result.LessonPlan> dateLessons;
    private Map<String, List<GoodsDetailResponse.Result.LessonPlan>> lessonsTimes;

    private GoodsDetailResponse.Result.LessonPlan currentDateLesson;

    private AppointLessonTimeSelectorPopupWindow lessonDateSelectorPopupWindow;
    private AppointLessonTimeSelectorPopupWindow lessonTimeSelectorPopupWindow;
    private SimpleTipDialog successDialog;

    /**
     * When true, success ends the screen with a result code instead of opening the auditions list.
     */
    private boolean needResult ;

    /**
     * Serializable payload stored under the key PARCELABLE_ARGUMENTS. It is also handed to
     * LoginActivity as arguments when login comes first.
     */
    public static class Audition implements Serializable {
        public String goodsId;
        public String goodsName;
        public boolean needResult  = false;
    }

    public static void startFrom(Activity activity, String goodsId, String goodsName) {
        myAudition = activity;
        Audition audition = new Audition();
        audition.goodsId = goodsId;
        audition.goodsName = goodsName;
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(activity, AddAuditionActivity.class);
            intent.putExtra("PARCELABLE_ARGUMENTS", audition);
            activity.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.target = AddAuditionActivity.class;
            target.arguments = audition;
            LoginActivity.startFrom(activity, target);
        }
    }

    /**
     * Same flow as the Activity overload, but it leaves myAudition unchanged.
     */
    public static void startFrom(Fragment fragment, String goodsId, String goodsName) {
        Audition audition = new Audition();
        audition.goodsId = goodsId;
        audition.goodsName = goodsName;
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(fragment.getActivity(), AddAuditionActivity.class);
            intent.putExtra("PARCELABLE_ARGUMENTS", audition);
            fragment.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.target = AddAuditionActivity.class;
            target.arguments = audition;
            LoginActivity.startFrom(fragment, target);
        }
    }

    /**
     * Skips the login check and always starts for a result with REQUEST_CODE_ADD_AUDITION, setting
     * needResult so the success dialog reports back instead of navigating.
     */
    public static void startForResultFrom(Fragment fragment, String goodsId, String goodsName) {
        Audition audition = new Audition();
        audition.goodsId = goodsId;
        audition.goodsName = goodsName;
        audition.needResult = true;
        Intent intent = new Intent(fragment.getActivity(), AddAuditionActivity.class);
        intent.putExtra("PARCELABLE_ARGUMENTS", audition);
        fragment.startActivityForResult(intent, Constants.REQUEST_CODE_ADD_AUDITION);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_audition;
    }

    @Override
    protected AddAuditionPresenter createPresenter() {
        return new AddAuditionPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Without the payload there is no goods id to load, so the screen shows a toast and
        // closes; the return stops the click wiring from running.
        Audition audition = (Audition) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        if (audition == null) {
            toastMsg(R.string.toast_load_goods_detail_fail);
            finish();
            return;
        }
        goodsId = audition.goodsId;
        goodsName = audition.goodsName;
        needResult = audition.needResult;
        addViewSubscription(RxView.clicks(auditionDateArea).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        displayLessonDateSelectorPopupWindow(auditionDateArea);
                    }
                }));
        addViewSubscription(RxView.clicks(auditionClockTimeArea).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        displayLessonTimeSelectorPopupWindow(auditionDateArea);
                    }
                }));
        addViewSubscription(RxView.clicks(this.audition).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // currentDateLesson stays null until lesson plans with at least one date
                        // arrive, so a tap before then only shows a toast.
                        if(currentDateLesson == null){
                            toastMsg(R.string.toast_no_audition_course);
                        }else {
                            _presenter.addAudition(goodsId, currentDateLesson);
                        }
                    }
                }));
        auditionLessonName.setText(goodsName);
        // The name is shown from the extra at once, while the plans arrive later through
        // initTimeSelectorWindow.
        _presenter.loadGoodsDetail(goodsId);
    }


    /**
     * The popups are null until plans arrive, so taps on the date or time area before then do
     * nothing.
     */
    private void displayLessonDateSelectorPopupWindow(View actor) {
        if (lessonDateSelectorPopupWindow != null) {
            lessonDateSelectorPopupWindow.showAtLocation(actor, Gravity.CENTER, 0, 0);
        }
    }

    private void displayLessonTimeSelectorPopupWindow(View actor) {
        if (lessonTimeSelectorPopupWindow != null) {
            lessonTimeSelectorPopupWindow.showAtLocation(actor, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Takes the first date as the default. For example, dates [X, Y] with X.open_date "D1" set
     * currentDateLesson to X, and the time popup then lists lessons.get("D1").
     */
    @Override
    public void initTimeSelectorWindow(List<GoodsDetailResponse.Result.LessonPlan> date,
                                       Map<String, List<GoodsDetailResponse.Result.LessonPlan>> lessons) {
        dateLessons = date;
        lessonsTimes = lessons;
        if(date.size()!=0){
            currentDateLesson = dateLessons.get(0);
        }
        initTimeSelectorWindow();
    }

    /**
     * Both popups are rebuilt on each call. Picking a date makes that plan current and refills the
     * time list for its open_date; picking a time replaces the current plan with the chosen time's
     * plan.
     */
    private void initTimeSelectorWindow() {
        lessonDateSelectorPopupWindow = new AppointLessonTimeSelectorPopupWindow(visitActivity(), LessonTimeSelectorViewHolder.SelectorType.Date);
        lessonDateSelectorPopupWindow.setLessons(dateLessons);
        lessonDateSelectorPopupWindow.setDateSelectedDelegate(new AppointLessonTimeSelectorPopupWindow.DateSelectedDelegate() {
            @Override
            public void onDateSelected(GoodsDetailResponse.Result.LessonPlan lesson) {
                currentDateLesson = lesson;
                // lessonTimeSelectorPopupWindow is assigned below, before any date can be picked,
                // so it is set by the time this delegate runs.
                lessonTimeSelectorPopupWindow.setLessons(lessonsTimes.get(lesson.open_date));
                displayCurrentLessonDate();
            }
        });

        lessonTimeSelectorPopupWindow = new AppointLessonTimeSelectorPopupWindow(visitActivity(), LessonTimeSelectorViewHolder.SelectorType.Time);
        lessonTimeSelectorPopupWindow.setTimeSelectedDelegate(new AppointLessonTimeSelectorPopupWindow.TimeSelectedDelegate() {
            @Override
            public void onTimeSelected(GoodsDetailResponse.Result.LessonPlan lesson) {
                currentDateLesson = lesson;
                displayCurrentLessonTime();
            }
        });
        // Fills the time popup for the default date and shows its date, weekday and time before
        // the user picks anything.
        lessonTimeSelectorPopupWindow.setLessons(lessonsTimes.get(currentDateLesson.open_date));
        displayCurrentLessonDate();
    }

    /**
     * Shows placeholder text in the date and time fields and does not change currentDateLesson.
     */
    @Override
    public void renderNoLessonPlans() {
        auditionDate.setText("无内容");
        auditionClockTime.setText("无内容");
    }


    /**
     * Parses week as an integer: 1 to 6 map to Monday through Saturday, and any other value falls
     * to Sunday. For example, "3" gives 周三, while "7", "abc" or null give 周日, because a failed
     * parse becomes 0.
     */
    private void displayCurrentLessonDate() {
        auditionDate.setText(currentDateLesson.open_date);
        int dayIndex;
        try {
            dayIndex = Integer.valueOf(currentDateLesson.week);
        } catch (NumberFormatException e) {
            dayIndex = 0;
        }
        String dayOfWeek;
        switch (dayIndex) {
            case 1:
                dayOfWeek = "周一";
                break;
            case 2:
                dayOfWeek = "周二";
                break;
            case 3:
                dayOfWeek = "周三";
                break;
            case 4:
                dayOfWeek = "周四";
                break;
            case 5:
                dayOfWeek = "周五";
                break;
            case 6:
                dayOfWeek = "周六";
                break;
            default:
                dayOfWeek = "周日";
                break;
        }
        auditionWeekDate.setText(dayOfWeek);
        // A date change also changes the plan, so the clock time is refreshed as well.
        displayCurrentLessonTime();
    }

    private void displayCurrentLessonTime() {
        auditionClockTime.setText(currentDateLesson.class_time);
    }

    @Override
    public void displayAppointSuccessfulWindow() {
        // The dialog is built once and shown again on later successes, so its delegate keeps the
        // needResult value read in onViewCreated.
        if (successDialog == null) {
            successDialog = new SimpleTipDialog.Builder()
                    .attach(this)
                    .title(getString(R.string.text_title_add_audition_success))
                    .tipMsg(getString(R.string.content_add_audition_success))
                    .leftButtonText(getString(R.string.text_button_sure))
                    .rightButtonText(getString(R.string.text_button_retrieve))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // Closes the activity remembered from the Activity overload of
                            // startFrom before leaving this screen.
                            if (myAudition != null) {
                                myAudition.finish();
                            }
                            // A launch for a result returns the success code to the caller; any
                            // other launch opens the auditions list with an empty argument.
                            if(needResult) {
                                setResult(Constants.RESULT_CODE_ADDA_AUDITION_SUCCESS);
                            }else {
                                MyAuditionsWebActivity.startFrom(visitActivity(),"");
                            }
                            finish();
                        }

                        // The left button only closes this screen, with no result and no
                        // navigation.
                        @Override
                        public void onLeftClick(DialogInterface dialog) {
                            super.onLeftClick(dialog);
                           finish();
                        }
                    })
                    .create();
        }
        successDialog.show();
    }

}
