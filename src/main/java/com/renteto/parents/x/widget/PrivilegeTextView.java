/*
 * Renders a goods privilege as a tag: its name becomes the text and its background is a
 * round-cornered fill in the privilege's colour. When the privilege has no colour, colorBy picks
 * one from characters in the name, and it is written back onto the privilege. The background
 * drawable is created once per view and only recoloured afterwards. A shared static factory builds
 * tag views with preset text style, margin and padding for a LinearLayout.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;

public class PrivilegeTextView extends AppCompatTextView {

    private static PrivilegeTextViewFactory factory = new PrivilegeTextViewFactoryImpl();

    public PrivilegeTextView(Context context) {
        super(context);
    }

    public PrivilegeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivilegeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPrivilege(GoodsResponse.Result.Goods.Privilege privilege) {
        setText(privilege.name);
        // The derived colour is stored into privilege.bkg_color, so the caller's object keeps it
        // and later calls with the same object skip colorBy.
        if (TextUtils.isEmpty(privilege.bkg_color)) {
            privilege.bkg_color = colorBy(privilege.name);
        }
        setBackgroundColorStr(privilege.bkg_color);
    }

    /**
     * Checks run in order, so a name containing several marker characters gets the colour of the
     * first one tested; a null name, or one with none of them, gets the same colour as the last
     * case.
     */
    public static String colorBy(String name) {
        if (name != null) {
            if (name.contains("折")) {
                return "#eab629";
            } else if (name.contains("减")) {
                return "#f36337";
            } else if (name.contains("连")) {
                return "#f99630";
            } else if (name.contains("套")) {
                return "#fe514b";
            }
        }
        return "#fe514b";
    }

    private void setBackgroundColorStr(String color) {
        // An existing PrivilegeBackgroundDrawable is only recoloured, so rebinding the view to
        // another privilege allocates nothing. Color.parseColor throws IllegalArgumentException
        // for a string that is neither a #-prefixed hex colour nor a known colour name.
        if (getBackground() instanceof PrivilegeBackgroundDrawable) {
            PrivilegeBackgroundDrawable bkgDrawable = (PrivilegeBackgroundDrawable) getBackground();
            bkgDrawable.setColor(Color.parseColor(color));
        } else {
            setBackgroundDrawable(new PrivilegeBackgroundDrawable(Color.parseColor(color)));
        }
    }


    private static class PrivilegeBackgroundDrawable extends Drawable {
        private Paint paint = new Paint();
        private RectF rect;

        public PrivilegeBackgroundDrawable(int color) {
            paint.setColor(color);
            paint.setAntiAlias(true);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // The 10 corner radius is in raw pixels, not scaled by screen density.
            canvas.drawRoundRect(rect, 10f, 10f, paint);
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            super.setBounds(left, top, right, bottom);
            // rect is created on the first call and updated in place afterwards, so draw uses the
            // bounds last set.
            if (rect == null) {
                rect = new RectF(left, top, right, bottom);
            } else {
                rect.set(left, top, right, bottom);
            }
        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        public void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // Translucent because the rounded corners leave pixels of the bounds undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }

    public static PrivilegeTextViewFactory getFactory() {
        return factory;
    }

    public interface PrivilegeTextViewFactory {
        PrivilegeTextView create(Context context, GoodsResponse.Result.Goods.Privilege privilege);
    }

    private static class PrivilegeTextViewFactoryImpl implements PrivilegeTextViewFactory {

        @Override
        public PrivilegeTextView create(Context context, GoodsResponse.Result.Goods.Privilege privilege) {
            PrivilegeTextView ptv = new PrivilegeTextView(context);
            // The tag gets the AutoGoodsTagItemTextStyle appearance, wrap-content LinearLayout
            // params with a 5dp right margin between tags, and 2dp of horizontal padding.
            ptv.setTextAppearance(context, R.style.AutoGoodsTagItemTextStyle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = Utils.dp2px(context, 5);
            ptv.setLayoutParams(params);
            ptv.setPadding(Utils.dp2px(context, 2), 0, Utils.dp2px(context, 2), 0);
            return ptv;
        }
    }

}
