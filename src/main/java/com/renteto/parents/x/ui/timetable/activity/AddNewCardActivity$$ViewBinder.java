/*
 * Binds the add-card screen's twelve views to the matching fields of an AddNewCardActivity and
 * clears them again. bind looks up each view by id in source, casts it to the field's declared
 * type and assigns it. unbind sets the same twelve fields back to null, so the target stops
 * holding those views once it is unbound.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.SecondsView;
import com.coding.qzy.baselibrary.utils.background.view.BLTextView;

public class AddNewCardActivity$$ViewBinder<T extends AddNewCardActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The single view local is reused for every lookup. The description string passed with
        // each id is what ButterKnife reports if the view is missing or has the wrong type, so
        // each string must name the field it fills.
        View view;
        view = finder.findRequiredView(source, R.id.card_num, "field 'cardNum'");
        // castView's result type is inferred from the field being assigned, so changing a field's
        // type in the activity changes the cast here with no edit; a layout view of an
        // incompatible type then fails at bind time.
        target.cardNum = finder.castView(view, R.id.card_num, "field 'cardNum'");

        view=finder.findRequiredView(source,R.id.card_phone,"field 'card_phone'");
        target.card_phone=finder.castView(view,R.id.card_phone,"field 'card_phone'");

        view=finder.findRequiredView(source,R.id.verifyCode,"field 'verifyCode'");
        target.verifyCode=finder.castView(view,R.id.verifyCode,"field 'verifyCode'");

        view=finder.findRequiredView(source,R.id.verifyCodeSender,"field 'verifyCodeSender'");
        target.verifyCodeSender=finder.castView(view,R.id.verifyCodeSender,"field 'verifyCodeSender'");

        view=finder.findRequiredView(source,R.id.tvCommit,"field 'tvCommit'");
        target.tvCommit=finder.castView(view,R.id.tvCommit,"field 'tvCommit'");

        view=finder.findRequiredView(source,R.id.card_id,"field 'card_id'");
        target.card_id=finder.castView(view,R.id.card_id,"field 'card_id'");

        view=finder.findRequiredView(source,R.id.card_kind,"field 'card_kind'");
        target.card_kind=finder.castView(view,R.id.card_kind,"field 'card_kind'");

        view=finder.findRequiredView(source,R.id.card_name,"field 'card_name'");
        target.card_name=finder.castView(view,R.id.card_name,"field 'card_name'");

        view=finder.findRequiredView(source,R.id.card_last,"field 'card_last'");
        target.card_last=finder.castView(view,R.id.card_last,"field 'card_last'");

        view=finder.findRequiredView(source,R.id.card_validity,"field 'card_validity'");
        target.card_validity=finder.castView(view,R.id.card_validity,"field 'card_validity'");
        // The two LinearLayout wrappers are bound alongside the inputs they hold, because the
        // card-type dialog toggles their visibility rather than that of the EditTexts inside them.
        view=finder.findRequiredView(source,R.id.view_card_last,"field 'view_card_last'");
        target.view_card_last=finder.castView(view,R.id.view_card_last,"field 'view_card_last'");
        view=finder.findRequiredView(source,R.id.view_card_validity,"field 'view_card_validity'");
        target.view_card_validity=finder.castView(view,R.id.view_card_validity,"field 'view_card_validity'");

    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind is nulled here; a field added to bind needs a matching line
        // in this method.
        target.cardNum = null;
        target.card_phone=null;

        target.verifyCode=null;
        target.verifyCodeSender=null;

        target.tvCommit=null;

        target.card_id=null;

        target.card_kind=null;

        target.card_name=null;

        target.card_last=null;

        target.card_validity=null;

        target.view_card_last=null;
        target.view_card_validity=null;

    }
}
