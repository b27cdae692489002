/*
 * Builds a full-screen selection window in code: a dimmed backdrop holding a centered panel with a
 * title bar, one button per item of a list and a trailing cancel button. The Builder collects the
 * title, colors, text sizes and list. Its build() passes them to the constructor, which copies
 * them and builds every view at once in init(). Button taps and backdrop taps go to mListener,
 * which is held by the base class. Each path then ends in Dismiss(), which reports a reason code
 * before closing the window.
 */
package com.renteto.parents.x.widget.selectdialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.selectdialog.model.SelectModel;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog<T extends SelectModel> extends BaseNoticeWindow implements View.OnClickListener {


    private Context mContext;
    private List<T> mDataList = new ArrayList<>(0);
    private String mTitleText = null;
    /**
     * These -1 values are replaced in the constructor by the Builder's values. The Builder starts
     * from the same -1 defaults.
     */
    private int mTitleBackgroundColor = -1;
    private int mTitleTextColor = -1;
    private int mButtonColor = -1;
    private int mTitleTextSize;
    private int mButtonSize;
    private int mLastButtonSize;
    /**
     * Holds each button init() creates, in order: the item buttons first, then the cancel button.
     * setAllButtonTextColor and setAllButtonStyle restyle all of them.
     */
    private ArrayList<Button> buttonList = new ArrayList<>();

    /**
     * All views are built here, so every Builder setting must be made before build().
     */
    public SelectDialog(Builder builder) {
        mContext = builder.mContext;
        mTitleText = builder.mTitleText;
        mTitleBackgroundColor = builder.mTitleBackgroundColor;
        mTitleTextColor = builder.mTitleTextColor;
        mButtonColor = builder.mButtonColor;
        mDataList = builder.mDataList;
        mTitleTextSize = builder.mTitleTextSize;
        mButtonSize = builder.mButtonSize;
        mLastButtonSize = builder.mLastButtonSize;
        init();
    }


    TextView titleTextView;
    LinearLayout layout;

    private void init() {
        // With a null list no views are built and no content is set.
        if (mDataList == null) return;

        // The title bar is 44dp tall and uses a fixed resource color for its background.
        LayoutParams ltop = new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dip2px(mContext, 44));
        titleTextView = new TextView(mContext);
        titleTextView.setLayoutParams(ltop);
        titleTextView.setBackgroundColor(getColor(R.color.select_dialog_topbar));
        titleTextView.setTextColor(mTitleTextColor);
        titleTextView.setText(mTitleText);
        titleTextView.setTextSize(mTitleTextSize);
        titleTextView.setGravity(Gravity.CENTER);
        layout = new LinearLayout(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The panel is inset 50dp on each side of the screen width.
        params.leftMargin = ViewUtils.dip2px(mContext, 50);
        params.rightMargin = ViewUtils.dip2px(mContext, 50);
        layout.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER);

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(getColor(R.color.select_dialog_white));

        layout.addView(titleTextView);

        // One LayoutParams instance is shared by all buttons: 44dp tall with 15dp side insets.
        final LayoutParams lBtn = new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dip2px(mContext, 44));
        lBtn.leftMargin = ViewUtils.dip2px(mContext, 15);
        lBtn.rightMargin = ViewUtils.dip2px(mContext, 15);

        final LinearLayout ly = new LinearLayout(mContext);
        // The backdrop is as tall as the display, so the centered panel floats over a dimmed full
        // screen.
        LayoutParams lb = new LayoutParams(LayoutParams.MATCH_PARENT, mContext.getResources().getDisplayMetrics().heightPixels);
        ly.setLayoutParams(lb);
        ly.setGravity(Gravity.CENTER);
        ly.setOrientation(LinearLayout.VERTICAL);
        ly.setBackgroundColor(getColor(R.color.select_dialog_alpha50));

        LayoutParams ledit = new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dip2px(mContext, 1));
        ledit.leftMargin = ViewUtils.dip2px(mContext, 15);
        ledit.rightMargin = ViewUtils.dip2px(mContext, 15);
        // For example, 3 items give 4 loop passes: indexes 0 to 2 are item buttons and index 3 is
        // cancel.
        final int size = mDataList.size();

        // one button per item, plus a trailing cancel button
        for (int i = 0; i < size + 1; i++) {
            Button tDiscardBtn = new Button(mContext);
            buttonList.add(tDiscardBtn);
            tDiscardBtn.setLayoutParams(lBtn);
            tDiscardBtn.setGravity(Gravity.CENTER);

            // The last pass builds the cancel button. It gets no tag, and that is how the click
            // handler tells it apart.
            if (i == size) {
                tDiscardBtn.setText("取消");
                tDiscardBtn.setTextSize(mLastButtonSize);
                tDiscardBtn.setBackgroundColor(getColor(R.color.select_dialog_white));
                tDiscardBtn.setTextColor(getColor(R.color.select_dialog_topbar));
            } else {
                tDiscardBtn.setText(mDataList.get(i).getTitle());
                tDiscardBtn.setTextSize(mButtonSize);
                tDiscardBtn.setBackgroundColor(getColor(R.color.select_dialog_white));
                tDiscardBtn.setTextColor(mButtonColor);
                // The tag marks an item button. Its value is the item's index.
                tDiscardBtn.setTag(i);
            }
            // A final copy of the loop index, so the anonymous listener can look up the item it
            // belongs to.
            final int mtag = i;
            tDiscardBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    // With no listener the window just closes, and no dismiss reason is reported.
                    if (mListener == null) {
                        dismiss();
                    } else {
                        // Tagged item buttons hand back the chosen model; the untagged cancel
                        // button reports a discard.
                        if (v.getTag() != null) {// 返回object
                            mListener.onSureListener(v, mDataList.get(mtag));
                        } else {
                            mListener.onDiscardListener(v);
                        }
                        // Reason 2 means the window closed from a button tap.
                        Dismiss(v, 2);
                    }
                }
            });
            tDiscardBtn.setGravity(Gravity.CENTER);
            TextView line = new TextView(mContext);
            line.setBackgroundColor(getColor(R.color.select_dialog_line));
            line.setLayoutParams(ledit);
            layout.addView(tDiscardBtn);
            // A 1dp separator follows every item button but not the cancel button. With 3 items
            // that makes 3 separators, the last sitting just above cancel.
            if (i != size) {
                layout.addView(line);
            }

        }

        ly.addView(layout);

        setContentView(ly);
        // The window is sized to the whole display, so the backdrop can catch taps anywhere around
        // the panel.
        setWidth(mContext.getResources().getDisplayMetrics().widthPixels);
        setHeight(mContext.getResources().getDisplayMetrics().heightPixels);
        setOutsideTouchable(true);
        ly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Reason 1 means the window closed from a tap on the dimmed backdrop.
                Dismiss(arg0, 1);
            }
        });

    }

    /**
     * Runs init() again from the stored fields. This builds a new view tree, sets it as content
     * and appends the new buttons to buttonList.
     */
    public void refesh() {
        init();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The listener is told the reason before the window closes. It receives 1 for a backdrop tap
     * and 2 for a button tap.
     */
    private void Dismiss(View contentView, int tag) {
        if (mListener != null) {
            mListener.onDismissListener(contentView, tag);
        }
        this.dismiss();
    }


    /**
     * mContext must be an Activity or the cast throws. While that Activity is finishing, the
     * window is not shown.
     */
    public void show(View parent) {
        if (!((Activity) mContext).isFinishing()) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }


    /**
     * The argument goes straight to setTextColor, so it must be a resolved color value, not a
     * resource id.
     */
    public void setAllButtonTextColor(int colorId) {
        for (Button button : buttonList) {
            button.setTextColor(colorId);
        }
    }

    /**
     * Applies a fixed 14sp size, a white background and a resource text color to every button,
     * cancel included. This overrides the Builder's sizes and colors.
     */
    public void setAllButtonStyle() {
        for (Button button : buttonList) {
            button.setTextSize(14);
            button.setBackgroundColor(getColor(R.color.select_dialog_white));
            button.setTextColor(getColor(R.color.select_dialog_text_10));
        }
    }

    /**
     * Resolves a color resource id to its color value through the dialog's context.
     */
    private int getColor(@ColorRes int id) {
        return ContextCompat.getColor(mContext, id);
    }

    /**
     * Needs the title view built by init(), which only happens when the list was non-null.
     */
    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public static class Builder<T extends SelectModel> {
        Context mContext;
        List<T> mDataList;
        String mTitleText = null;
        int mTitleBackgroundColor = -1;
        int mTitleTextColor = -1;
        int mButtonColor = -1;
        /**
         * Text sizes default to 18 for the title, 14 for items and 17 for cancel. They are passed
         * to setTextSize as given.
         */
        int mTitleTextSize = 18;
        int mButtonSize = 14;
        int mLastButtonSize = 17;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Builds the views at once through the constructor, so later Builder calls have no effect
         * on this dialog.
         */
        public SelectDialog build() {
            return new SelectDialog(this);
        }

        public Builder setTitleText(String title) {
            if (TextUtils.isEmpty(title)) {
                // A null or empty title keeps the title unset and the chain going.
                return this;
            }
            this.mTitleText = title;
            return this;
        }

        public Builder setTitleBackground(int colorResId) {
            this.mTitleBackgroundColor = colorResId;
            return this;
        }

        /**
         * Despite the parameter name, this value is passed directly to setTextColor and must be a
         * color value. setButtonColor is used the same way.
         */
        public Builder setTitleTextColor(int colorResId) {
            this.mTitleTextColor = colorResId;
            return this;
        }

        public Builder setTitleTextSize(int textSize) {
            this.mTitleTextSize = textSize;
            return this;
        }

        public Builder setButtonColor(int buttonColor) {
            this.mButtonColor = buttonColor;
            return this;
        }

        public Builder setButtonSize(int buttonSize) {
            this.mButtonSize = buttonSize;
            return this;
        }

        public Builder setLastButtonSize(int buttonSize) {
            this.mLastButtonSize = buttonSize;
            return this;
        }

        /**
         * Without a list, build() yields a dialog with no content.
         */
        public Builder setDataList(List<T> list) {
            this.mDataList = list;
            return this;
        }
    }
}
