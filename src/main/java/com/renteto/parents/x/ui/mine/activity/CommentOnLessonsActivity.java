/*
 * Lets a parent rate a lesson on three star scales and write a text comment, either as a new
 * comment or as an edit of an earlier one. The static comment and reComment launchers pack ids, or
 * the old comment's fields, into Intent extras. onViewCreated reads those extras back, pre-fills
 * the views and turns on edit mode when an old comment id is present. A tap on the submit view
 * sends the stars, text and anonymous flag to the presenter's addComment or editComment. The
 * presenter answers through the view methods; for example, setCommentSuccessResult sets the result
 * code and opens the success screen. Back presses are intercepted, and changed content asks for
 * confirmation before the screen closes.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.CommentOnLessonsPresenter;
import com.renteto.parents.x.ui.mine.view.CommentOnLessonsView;
import com.renteto.parents.x.widget.GradeStar;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

public class CommentOnLessonsActivity extends BaseMvpActivity<CommentOnLessonsView, CommentOnLessonsPresenter> implements CommentOnLessonsView {
    /**
     * Upper bound on comment characters. The text listener trims longer input to this length, and
     * the counter shows what is left, so 150 typed characters leave 50.
     */
    public static final int MAX_INPUT_SIZE = 200;

    @Override
    protected CommentOnLessonsPresenter createPresenter() {
        return new CommentOnLessonsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commenton_lessons;
    }

    @Bind(R.id.anonymousIcon)
    ImageView anonymousIcon;
    @Bind(R.id.anonymousComment)
    LinearLayout anonymousComment;
    @Bind(R.id.commentOnLessons)
    TextView commentOnLessons;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.lessonSession)
    TextView lessonSession;
    @Bind(R.id.campusName)
    TextView campusName;
    @Bind(R.id.commentContentBox)
    EditText commentContentBox;
    @Bind(R.id.effectScore)
    GradeStar effectScore;
    @Bind(R.id.environmentScore)
    GradeStar environmentScore;
    @Bind(R.id.attitudeScore)
    GradeStar attitudeScore;
    @Bind(R.id.reCommentLayout)
    RelativeLayout reCommentLayout;
    @Bind(R.id.inputLimitTip)
    TextView inputLimitTip;

    /**
     * Chooses editComment over addComment on submit. It becomes true only when an old comment id
     * arrives in the Intent.
     */
    private boolean isReComment = false;
    /**
     * Sent as "1" when true and "2" when false. It is always changed together with the
     * anonymousIcon image.
     */
    private boolean isAnonymous = false;
    private String goodsId;
    private String campusId;
    private String teacherId;
    private String lessonId;
    private String studentId;
    /**
     * The old_comment_* fields below come from reComment extras and are the baseline for
     * contentHasChanged. They stay null when the screen was opened through a comment launcher.
     */
    private String sub_order_id;
    private String old_comment_id;
    private String goods_name;
    private String teacher_name;
    private String campus_name;
    private String old_comment_content;
    private String old_comment_class_effect_score;
    private String old_comment_service_attitude_score;
    private String old_comment_teaching_environment_score;
    private String old_comment_is_anonymous;

    /**
     * Holds the goods detail last passed to fillCommentGoodsDetail.
     */
    private CommentGoodsDetailResponse.Result result;


    /**
     * Starts a new comment with every id the add request takes. The caller gets the outcome back
     * under Constants.REQUEST_CODE_COMMENT_COURSE.
     */
    public static void comment(Activity source, String subOrderId, String goods_id, String teacher_id, String campus_id, String student_id, String lesson_id) {
        Intent intent = new Intent(source, CommentOnLessonsActivity.class);
        intent.putExtra("SUB_ORDER_ID", subOrderId);
        intent.putExtra("GOODS_ID", goods_id);
        intent.putExtra("TEACHER_ID", teacher_id);
        intent.putExtra("CAMPUS_ID", campus_id);
        intent.putExtra("STUDENT_ID", student_id);
        intent.putExtra("LESSON_ID", lesson_id);
        source.startActivityForResult(intent, Constants.REQUEST_CODE_COMMENT_COURSE);
    }

    /**
     * Passes only the sub-order id, so goodsId, teacherId, campusId, studentId and lessonId are
     * read back as null. Starting through the fragment delivers the result to that fragment.
     */
    public static void comment(Fragment source, String subOrderId) {
        Intent intent = new Intent(source.getActivity(), CommentOnLessonsActivity.class);
        intent.putExtra("SUB_ORDER_ID", subOrderId);
        source.startActivityForResult(intent, Constants.REQUEST_CODE_COMMENT_COURSE);
    }

    /**
     * Opens the screen in edit mode. The old comment id turns on isReComment, and the other extras
     * pre-fill the text, the stars and the anonymous state.
     */
    public static void reComment(Activity source, ParentCommentsResponse.Result.ParentComment comment) {
        Intent intent = new Intent(source, CommentOnLessonsActivity.class);
        intent.putExtra("OLD_COMMENT_ID", comment.id);
        intent.putExtra("GOODS_NAME", comment.goods_name);
        intent.putExtra("TEACHER_NAME", comment.teacher_name);
        intent.putExtra("CAMPUS_NAME", comment.campus_name);
        intent.putExtra("OLD_COMMENT_CONTENT", comment.curriculum_evaluation);
        intent.putExtra("CLASS_EFFECT_SCORE", comment.class_effect_score);
        intent.putExtra("SERVICE_ATTITUDE_SCORE", comment.service_attitude_score);
        intent.putExtra("TEACHING_ENVIRONMENT_SCORE", comment.teaching_environment_score);
        intent.putExtra("OLD_COMMENT_IS_ANONYMOUS", comment.is_anonymous);
        source.startActivityForResult(intent, Constants.REQUEST_CODE_COMMENT_COURSE);
    }

    @Override
    protected void onViewCreated() {
        //来源页面传递的参数
        goodsId = getIntent().getStringExtra("GOODS_ID");
        // Which extras exist depends on the launcher used, and a missing one reads as null. The
        // TextUtils.isEmpty checks below then leave that view as the layout defines it.
        teacherId = getIntent().getStringExtra("TEACHER_ID");
        campusId = getIntent().getStringExtra("CAMPUS_ID");
        studentId = getIntent().getStringExtra("STUDENT_ID");
        lessonId = getIntent().getStringExtra("LESSON_ID");//评价接口需要
        sub_order_id = getIntent().getStringExtra("SUB_ORDER_ID");
        old_comment_id = getIntent().getStringExtra("OLD_COMMENT_ID");

        goods_name = getIntent().getStringExtra("GOODS_NAME");
        teacher_name = getIntent().getStringExtra("TEACHER_NAME");
        campus_name = getIntent().getStringExtra("CAMPUS_NAME");
        old_comment_content = getIntent().getStringExtra("OLD_COMMENT_CONTENT");
        old_comment_class_effect_score = getIntent().getStringExtra("CLASS_EFFECT_SCORE");
        old_comment_service_attitude_score = getIntent().getStringExtra("SERVICE_ATTITUDE_SCORE");
        old_comment_teaching_environment_score = getIntent().getStringExtra("TEACHING_ENVIRONMENT_SCORE");
        old_comment_is_anonymous = getIntent().getStringExtra("OLD_COMMENT_IS_ANONYMOUS");

        if (!TextUtils.isEmpty(goods_name)) {
            lessonName.setText(goods_name);
        }
        if (!TextUtils.isEmpty(teacher_name)) {
            teacherName.setText("老师: " + teacher_name);
        }
        if (!TextUtils.isEmpty(campus_name)) {
            campusName.setText(campus_name);
        }
        if (!TextUtils.isEmpty(old_comment_id)) {
            isReComment = true;
        }
        if (!TextUtils.isEmpty(old_comment_content)) {
            commentContentBox.setText(old_comment_content);
        }
        if (!TextUtils.isEmpty(old_comment_class_effect_score)) {
            // DataConverter.toInt turns each stored score string into the star count to display.
            effectScore.setStars(DataConverter.toInt(old_comment_class_effect_score));
        }
        if (!TextUtils.isEmpty(old_comment_service_attitude_score)) {
            attitudeScore.setStars(DataConverter.toInt(old_comment_service_attitude_score));
        }
        if (!TextUtils.isEmpty(old_comment_teaching_environment_score)) {
            environmentScore.setStars(DataConverter.toInt(old_comment_teaching_environment_score));
        }
        // Only the exact string "1" means anonymous. Null, "2" or any other value leaves the
        // toggle off, matching the "1"/"2" values sent on submit.
        if ("1".equals(old_comment_is_anonymous)) {
            isAnonymous = true;
            anonymousIcon.setImageResource(R.mipmap.ic_selected);
        } else {
            isAnonymous = false;
            anonymousIcon.setImageResource(R.mipmap.ic_unselected);
        }

        if (!isReComment) {
            reCommentLayout.setVisibility(View.GONE);
        } else {
            reCommentLayout.setVisibility(View.GONE);
        }

        enableCommentButton();

        // Runs after every edit of the box. When text is over the limit, setText fires this
        // listener again with exactly 200 characters, which passes the check and only refreshes
        // the counter. For example, pasting 230 characters keeps the first 200 and shows 0
        // remaining.
        addViewSubscription(RxTextView.afterTextChangeEvents(commentContentBox).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent event) {
                String content = event.editable().toString();
                if (content.length() > MAX_INPUT_SIZE) {
                    content = content.substring(0, MAX_INPUT_SIZE);
                    commentContentBox.setText(content);
                    // Puts the cursor back at the end, because setText would otherwise move it to
                    // the start of the text.
                    commentContentBox.setSelection(MAX_INPUT_SIZE);
                }
                refreshCommentCounter(content.length());
            }
        }));
    }

    /**
     * An empty box shows the general limit tip. Otherwise the formatted remaining count is shown,
     * so 37 characters give 163.
     */
    private void refreshCommentCounter(int currentLength) {
        if (currentLength == 0) {
            inputLimitTip.setText(R.string.text_comment_box_input_limit_tip);
        } else {
            inputLimitTip.setText(getString(R.string.text_commenet_box_surplus_amount, String.valueOf(MAX_INPUT_SIZE - currentLength)));
        }

    }

    @Override
    public void enableCommentButton() {
        commentOnLessons.setEnabled(true);
    }

    /**
     * Overwrites the labels with the detail supplied through the view interface. It also resets
     * the anonymous toggle to off, replacing any state pre-filled from the Intent.
     */
    @Override
    public void fillCommentGoodsDetail(CommentGoodsDetailResponse.Result result) {
        lessonName.setText(result.goods_name);
        teacherName.setText("老师: " + result.teacher_name);
        campusName.setText(result.campus_name);

        isAnonymous = false;
        anonymousIcon.setImageResource(R.mipmap.ic_unselected);
        this.result = result;
    }

    @Override
    public void displayErrorPage() {
        //TODO 暂不整
    }


    @OnClick({R.id.commentOnLessons, R.id.anonymousComment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commentOnLessons:
                // Argument order must follow each presenter signature. editComment takes the text
                // once, then stars in effect, attitude, environment order. addComment takes stars
                // in effect, environment, attitude order and passes the box text in two positions.
                if (isReComment) {
                    _presenter.editComment(old_comment_id, commentContentBox.getText().toString(), isAnonymous ? "1" : "2", String.valueOf(effectScore.getCurrentStars()), String.valueOf(attitudeScore.getCurrentStars()), String.valueOf(environmentScore.getCurrentStars()));
                } else {
                    _presenter.addComment(sub_order_id, String.valueOf(effectScore.getCurrentStars()), String.valueOf(environmentScore.getCurrentStars()), String.valueOf(attitudeScore.getCurrentStars()), commentContentBox.getText().toString(), commentContentBox.getText().toString(), isAnonymous ? "1" : "2", goodsId, campusId, teacherId, studentId, lessonId);
                }
                break;
            case R.id.anonymousComment:
                changeAnonymousStatus();
                break;
        }
    }

    /**
     * Flag and icon change together, so the icon always shows the value that will be sent.
     */
    private void changeAnonymousStatus() {
        if (isAnonymous) {
            anonymousIcon.setImageResource(R.mipmap.ic_unselected);
            isAnonymous = false;

        } else {
            anonymousIcon.setImageResource(R.mipmap.ic_selected);
            isAnonymous = true;
        }
    }

    /**
     * Created on the first back press that finds changes, then reused for later ones.
     */
    private SimpleTipDialog contentChangedTipDialog;

    /**
     * Checks the text first, then each star scale, against the Intent baseline, and stops at the
     * first difference. In new-comment mode old_comment_content is null, and String.equals(null)
     * is false, so this returns true and every back press shows the dialog.
     */
    private boolean contentHasChanged() {
        boolean result = false;
        if (!commentContentBox.getText().toString().equals(old_comment_content)) {
            result = true;
        } else if (effectScore.getCurrentStars() != DataConverter.toInt(old_comment_class_effect_score)) {
            result = true;
        } else if (attitudeScore.getCurrentStars() != DataConverter.toInt(old_comment_service_attitude_score)) {
            result = true;
        } else if (environmentScore.getCurrentStars() != DataConverter.toInt(old_comment_teaching_environment_score)) {
            result = true;
        }
        return result;
    }

    /**
     * The result code is set before finish, so the launching screen receives the success code. The
     * success screen is started from this activity.
     */
    @Override
    public void setCommentSuccessResult() {
        setResult(Constants.RESULT_CODE_COMMENT_COURSE_SUCCESS);
        CommentSuccessActivity.startFrom(visitActivity());
        finish();
    }


    /**
     * Leaves at once only when nothing differs from the baseline; otherwise the confirmation
     * dialog decides.
     */
    @Override
    protected void onBack() {
        if (contentHasChanged()) {
            displayContentChangedTipDialog();
        } else
            super.onBack();
    }

    /**
     * The back key is consumed and routed through onBack so the change check applies to it. Every
     * other key keeps its default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            result = true;
        } else
            result = super.onKeyDown(keyCode, event);

        return result;
    }

    /**
     * Only the right-hand "退出" button has a delegate. It dismisses the dialog and finishes without
     * setting a result, while the left button just closes the dialog.
     */
    private void displayContentChangedTipDialog() {
        if (contentChangedTipDialog == null) {
            contentChangedTipDialog = new SimpleTipDialog.Builder().attach(visitActivity()).tipMsg("确定放弃此次评价吗?").leftButtonText("取消").rightButtonText("退出").delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                @Override
                public void onRightClick(DialogInterface dialog) {
                    dialog.dismiss();
                    finish();
                }
            }).create();
        }
        contentChangedTipDialog.show();
    }
}
