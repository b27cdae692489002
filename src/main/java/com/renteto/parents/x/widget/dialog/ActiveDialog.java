/*
 * Bottom sheet dialog that lists a product's discount activities. onCreateView inflates
 * dialog_activities and binds its views. setUiBeforShow then walks the activity list and fills the
 * matching sections, and wires the package and close clicks. Custom animator sets give the show
 * and dismiss motion: a scale, a short rotationX tilt and a vertical slide. Both sets are created
 * lazily and reused.
 */
package com.renteto.parents.x.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.dialog.flycodialog.BaseAnimatorSet;
import com.renteto.parents.x.widget.dialog.flycodialog.BottomBaseDialog;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class ActiveDialog extends BottomBaseDialog<ActiveDialog> {
    ImageView ivPackageLogo;
    TextView tvPackageMsg;
    TextView tvPackageIcon;
    LinearLayout llReduce;
    TextView tvReduceMsg;
    TextView tvReduceIcon;
    TextView tvDiscountMsg;
    TextView tvDisCountIcon;
    TextView tvDiscountInfo;
    ImageView ivClose;
    LinearLayout llDisCount;
    LinearLayout llPackage;
    /**
     * Optional; a click on the package row works without it.
     */
    OnPackageListener listener;

    /**
     * Only takes effect if called before setUiBeforShow runs, because the list is read only there.
     */
    public void setList(List<GoodsDetailResponse.Result.DiscountActive> list) {
        this.list = list;
    }

    /**
     * The list field initializer runs after super() and before this assignment, so the passed list
     * replaces the empty default. A null list makes the loop in setUiBeforShow throw.
     */
    public ActiveDialog(Context context, View animateView, List<GoodsDetailResponse.Result.DiscountActive> list) {
        super(context, animateView);
        this.list = list;
    }

    public ActiveDialog(Context context, List<GoodsDetailResponse.Result.DiscountActive> list) {
        super(context);
        this.list = list;
    }

    /**
     * Empty by default. setUiBeforShow then fills no sections but still wires the click handlers.
     */
    List<GoodsDetailResponse.Result.DiscountActive> list = new ArrayList<>();

    public void setListener(OnPackageListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        // Every view looked up here is used by setUiBeforShow, so this method must run first.
        View v = View.inflate(context, R.layout.dialog_activities, null);
        llReduce = (LinearLayout) v.findViewById(R.id.llReduce);
        llDisCount = (LinearLayout) v.findViewById(R.id.llDisCount);
        llPackage = (LinearLayout) v.findViewById(R.id.llPackage);
        ivClose = (ImageView) v.findViewById(R.id.ivClose);
        tvDiscountInfo = (TextView) v.findViewById(R.id.tvDiscountInfo);
        tvDisCountIcon = (TextView) v.findViewById(R.id.tvDisCountIcon);
        tvDiscountMsg = (TextView) v.findViewById(R.id.tvDiscountMsg);
        tvReduceIcon = (TextView) v.findViewById(R.id.tvReduceIcon);
        tvReduceMsg = (TextView) v.findViewById(R.id.tvReduceMsg);
        tvPackageIcon = (TextView) v.findViewById(R.id.tvPackageIcon);
        tvPackageMsg = (TextView) v.findViewById(R.id.tvPackageMsg);
        ivPackageLogo = (ImageView) v.findViewById(R.id.ivPackageLogo);
        return v;
    }

    @Override
    public void setUiBeforShow() {
        // Each entry is sent to a section by its type string. If two entries share a type, the
        // later one overwrites the earlier text and colour.
        for (GoodsDetailResponse.Result.DiscountActive discountActive : list) {
            // An empty or null type marks the explanatory text. Literal backslash-n sequences from
            // the data are turned into real line breaks.
            if (TextUtils.isEmpty(discountActive.type)) {//折扣活动说明信息
                tvDiscountInfo.setText(discountActive.msg.replace("\\n", "\n"));
            } else if ("1".equals(discountActive.type)) {
            } else if ("2".equals(discountActive.type)) {//套餐活动
                // This method only ever sets sections to VISIBLE and never hides them.
                llPackage.setVisibility(View.VISIBLE);
                tvPackageMsg.setText(discountActive.msg);
                //带圆角的背景
                GradientDrawable gd = new GradientDrawable();
                // Color.parseColor throws IllegalArgumentException on a colour string it cannot
                // parse, such as an empty one.
                int color = Color.parseColor(discountActive.colour);
                gd.setColor(color);
                // setCornerRadius takes pixels, so the rounding is 4 px whatever the screen
                // density.
                gd.setCornerRadius(4);
                tvPackageIcon.setText(discountActive.tag);
                tvPackageIcon.setBackgroundDrawable(gd);
            } else if ("3".equals(discountActive.type)) {
            } else if ("4".equals(discountActive.type)) {//立减现金
                // Same steps as the package section: show the row, set the message, and give the
                // tag a rounded background in the entry's colour.
                llReduce.setVisibility(View.VISIBLE);
                tvReduceMsg.setText(discountActive.msg);
                //带圆角的背景
                GradientDrawable gd = new GradientDrawable();
                int color = Color.parseColor(discountActive.colour);
                gd.setColor(color);
                gd.setCornerRadius(4);
                tvReduceIcon.setText(discountActive.tag);
                tvReduceIcon.setBackgroundDrawable(gd);
            } else if ("5".equals(discountActive.type)) {//折扣活动
                // Same steps again for the discount row and its tag.
                llDisCount.setVisibility(View.VISIBLE);
                tvDiscountMsg.setText(discountActive.msg);
                //带圆角的背景
                GradientDrawable gd = new GradientDrawable();
                int color = Color.parseColor(discountActive.colour);
                gd.setColor(color);
                gd.setCornerRadius(4);
                tvDisCountIcon.setText(discountActive.tag);
                tvDisCountIcon.setBackgroundDrawable(gd);
            }
        }
        // Set after the loop, so the click works even when no package entry made this row visible.
        llPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before the dialog is dismissed.
                if (listener != null) listener.onPackageClick();
                ActiveDialog.this.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActiveDialog.this.dismiss();
            }
        });
    }

    public interface OnPackageListener {
        void onPackageClick();
    }

    /**
     * Animator set returned by getWindowOutAs. It grows the view from 0.8 to full scale while
     * sliding it down from 10% of dm.heightPixels above to its resting place.
     */
    class WindowsOutAs extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view) {
            // Despite the local name, this animates rotationX back from 10 to 0. The 200 ms delay
            // makes it start just as the 0-to-10 tilt ends, so the tilt fits within the 350 ms
            // scale and slide.
            ObjectAnimator rotationY = ObjectAnimator.ofFloat(view,"rotationX", 10, 0).setDuration(150);
            rotationY.setStartDelay(200);
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1).setDuration(350),
                    ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1).setDuration(350),
                    ObjectAnimator.ofFloat(view, "rotationX", 0, 10).setDuration(200),
                    rotationY,
                   ObjectAnimator.ofFloat(view, "translationY", -dm.heightPixels*0.1f,0).setDuration(350)
            );
        }
    }

    /**
     * Animator set returned by getWindowInAs. It is the reverse of WindowsOutAs for scale and
     * slide: it shrinks the view to 0.8 and moves it up by 10% of dm.heightPixels, with the same
     * 10-degree rotationX tilt and return.
     */
    class WindowsInAs extends BaseAnimatorSet {
        @Override
        public void setAnimation(View view) {
            ObjectAnimator rotationY = ObjectAnimator.ofFloat(view,"rotationX", 10, 0).setDuration(150);
            rotationY.setStartDelay(200);
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", 1, 0.8f).setDuration(350),
                    ObjectAnimator.ofFloat(view, "scaleY", 1, 0.8f).setDuration(350),
                    ObjectAnimator.ofFloat(view, "rotationX", 0,10).setDuration(200),
                    rotationY,
                    ObjectAnimator.ofFloat(view, "translationY", 0,-dm.heightPixels*0.1f).setDuration(350)

            );
        }
    }

    private BaseAnimatorSet windowInAs;

    @Override
    protected BaseAnimatorSet getWindowInAs() {
        // Created on first request and reused afterward, so every show or dismiss shares one
        // instance.
        if (windowInAs == null) {
            windowInAs = new WindowsInAs();
        }
        return windowInAs;
    }

    private BaseAnimatorSet windowOutAs;

    @Override
    protected BaseAnimatorSet getWindowOutAs() {
        // Lazily created and cached in the same way as windowInAs.
        if (windowOutAs == null) {
            windowOutAs = new WindowsOutAs();
        }
        return windowOutAs;
    }
}
