/*
 * Drives the lesson comment screen. It loads the goods detail of a sub-order, submits a new parent
 * comment with three scores and free text, and edits an existing comment by its id. Each request
 * is built with a params builder, sent through RequestClient and registered with addSubscription.
 * Results go back to the attached CommentOnLessonsView. The comment button is enabled only after
 * the detail request succeeds, so the usual order is getCommentGoodsDetail first and addComment
 * after it.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddParentCommentParams;
import com.renteto.parents.api.params.CommentGoodsDetailParams;
import com.renteto.parents.api.params.EditParentCommentParams;
import com.renteto.parents.api.response.AddParentCommentResponse;
import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.view.CommentOnLessonsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class CommentOnLessonsPresenter extends BasePresenter<CommentOnLessonsView> {

    /**
     * Holds the result of the latest successful detail request. It is assigned before the view is
     * filled, so the field and the view refer to the same object.
     */
    private CommentGoodsDetailResponse.Result result;

    public void getCommentGoodsDetail(String subOrderId) {
        CommentGoodsDetailParams params = new CommentGoodsDetailParams
                .Builder()
                .subOrderId(subOrderId)
                .build();
        addSubscription(RequestClient.getCommentGoodsDetail(params)
                .subscribe(new SimpleResponseObserver<CommentGoodsDetailResponse>() {
                    @Override
                    public void onResponse(CommentGoodsDetailResponse response) {
                        result = response.result;
                        getView().fillCommentGoodsDetail(result);
                        // The button is enabled only after the detail has been handed to the view.
                        // On a failed request this line is never reached.
                        getView().enableCommentButton();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // On failure the processing dialog is closed and an error page is shown in
                        // place of the detail.
                        getView().dismissProcessingDialog();
                        getView().displayErrorPage();
                    }

                }));
    }

    /**
     * Scores, ids and the anonymity flag are passed through as strings without checks. Only
     * curriculum_evaluation is validated, and it must not be null because replace is called on it.
     */
    public void addComment(
            String subOrderId,
            String class_effect_score,
            String teaching_environment_score,
            String service_attitude_score,
            String curriculum_evaluation,
            String service_evaluation,
            String isAnonymous,
            String goods_id,
            String campus_id,
            String teacher_id,
            String student_id,
            String lessonId) {
        // Removing every space before the emptiness test makes blank text count as empty. For
        // example, "   " becomes "" and gets the toast, while " ok " becomes "ok" and is sent as
        // typed, with its spaces. Only the space character is removed, so tabs or line breaks are
        // not stripped by this test.
        if (TextUtils.isEmpty(curriculum_evaluation.replace(" ", ""))) {
            getView().toastMsg(R.string.toast_empty_comment_content);
        } else {
            // The processing dialog is shown only on the branch that actually sends a request.
            getView().processingDialog();
            // The parent id from RenteToParent is used both as the comment's parent and as its
            // creator. The merchant id is supplied by buildWithDefaultMerchantId instead of being
            // passed in.
            AddParentCommentParams params = new AddParentCommentParams.Builder()
                    .parentId(RenteToParent.getParentId())
                    .goodsId(goods_id)
                    .campusId(campus_id)
                    .teacherId(teacher_id)
                    .orderId(subOrderId)
                    .studentId(student_id)
                    .lessonsId(lessonId)
                    .teachingEnvironmentScore(teaching_environment_score)
                    .serviceAttitudeScore(service_attitude_score)
                    .classEffectScore(class_effect_score)
                    .curriculumEvaluation(curriculum_evaluation)
                    .serviceEvaluation(" ")
                    .isAnonymous(isAnonymous)
                    .creatorId(RenteToParent.getParentId())
                    .buildWithDefaultMerchantId();
            addSubscription(RequestClient.addParentComment(params)
                    .subscribe(new SimpleResponseObserver<AddParentCommentResponse>() {
                        @Override
                        public void onResponse(AddParentCommentResponse response) {
                            getView().setCommentSuccessResult();
                        }
                    }));
        }
    }

    public void editComment(String oldCommentId, String commentContent, String isAnonymous, String effectScore, String serviceScore, String teachingScore) {
        // The text and scores are sent as given. The comment is identified by oldCommentId, and
        // the parent id from RenteToParent is recorded as the modifier.
        EditParentCommentParams params = new EditParentCommentParams.Builder()
                .id(oldCommentId)
                .curriculumEvaluation(commentContent)
                .isAnonymous(isAnonymous)
                .classEffectScore(effectScore)
                .serviceAttitudeScore(serviceScore)
                .teachingEnvironmentScore(teachingScore)
                .modifierId(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.editParentComment(params)
                .subscribe(new SimpleResponseObserver<EditParentResponse>() {
                    @Override
                    public void onResponse(EditParentResponse response) {
                        // Success is reported through the same view callback that addComment uses,
                        // so this callback alone does not tell an edit from an add.
                        getView().setCommentSuccessResult();
                    }
                }));
    }
}
