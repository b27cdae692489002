/*
 * Bottom dialog that shows a product's discount activities in the dialog_activities layout, dimmed
 * to 0.5. bindView looks up the views, routes clicks to onClick, and fills the package,
 * cash-reduction and discount sections from the list in a single pass. The close icon dismisses
 * the dialog. The package row only notifies the listener and leaves the dialog open.
 */
package com.renteto.parents.x.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesDialog extends BaseBottomDialog implements View.OnClickListener {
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
     * Must be called before bindView runs. The list is read only once there, so setting it
     * afterward does not refresh the views.
     */
    public void setList(List<GoodsDetailResponse.Result.DiscountActive> list) {
        this.list = list;
    }

    /**
     * Defaults to an empty list, so the sections stay as the layout defines them if setList is
     * never called.
     */
    List<GoodsDetailResponse.Result.DiscountActive> list = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_activities;
    }

    @Override
    public void bindView(View v) {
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
        // llReduce and llDisCount also send their clicks to onClick, but no switch case matches
        // their ids, so those clicks do nothing.
        llReduce.setOnClickListener(this);
        llDisCount.setOnClickListener(this);
        llPackage.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // Same mapping as in ActiveDialog: an empty type fills the info text, types 1 and 3 are
        // ignored, and types 2, 4 and 5 show their rows with tags on rounded colour backgrounds. A
        // later entry of the same type overwrites an earlier one.
        for (GoodsDetailResponse.Result.DiscountActive discountActive : list) {
            if (TextUtils.isEmpty(discountActive.type)) {//折扣活动说明信息
                // Literal backslash-n sequences in the message become line breaks.
                tvDiscountInfo.setText(discountActive.msg.replace("\\n", "\n"));
            } else if ("1".equals(discountActive.type)) {
            } else if ("2".equals(discountActive.type)) {//套餐活动
                llPackage.setVisibility(View.VISIBLE);
                tvPackageMsg.setText(discountActive.msg);
                //带圆角的背景
                GradientDrawable gd = new GradientDrawable();
                // An unparsable colour string makes Color.parseColor throw
                // IllegalArgumentException, which stops the rest of the binding.
                int color = Color.parseColor(discountActive.colour);
                gd.setColor(color);
                // The radius is in pixels, not dp.
                gd.setCornerRadius(4);
                tvPackageIcon.setText(discountActive.tag);
                tvPackageIcon.setBackgroundDrawable(gd);
            } else if ("3".equals(discountActive.type)) {
            } else if ("4".equals(discountActive.type)) {//立减现金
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            // Unlike ActiveDialog, the dialog stays open after the package callback.
            case R.id.llPackage:
                if (listener != null)
                    listener.onPackageClick();
                break;
        }
    }

    OnPackageListener listener;

    @Override
    public float getDimAmount() {
        // The background behind the dialog is dimmed to half opacity.
        return 0.5f;
    }

    public interface OnPackageListener {
        void onPackageClick();
    }

    public void setListener(OnPackageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
