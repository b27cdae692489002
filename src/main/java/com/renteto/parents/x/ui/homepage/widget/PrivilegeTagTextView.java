/*
 * Renders a privilege price tag as text inside a thin rounded outline, with the text and the
 * outline sharing one color. setPrivilegeTag sets the label, picks a color from the name when the
 * tag carries none, and applies it to both the text and a custom background drawable. Later calls
 * reuse that drawable. A static factory builds tag views with a fixed style, margins and padding
 * for a horizontal LinearLayout.
 */
package com.renteto.parents.x.ui.homepage.widget;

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

public class PrivilegeTagTextView extends AppCompatTextView {
    /**
     * Every constructor applies the sample tag, so a new view already shows text and an outline
     * before real data is set.
     */
    public PrivilegeTagTextView(Context context) {
        super(context);
        setPrivilegeTag(GoodsResponse.Result.Goods.PrivilegePriceTag.sample());
    }

    public PrivilegeTagTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPrivilegeTag(GoodsResponse.Result.Goods.PrivilegePriceTag.sample());
    }

    public PrivilegeTagTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPrivilegeTag(GoodsResponse.Result.Goods.PrivilegePriceTag.sample());
    }

    /**
     * When bkg_color is empty, the derived color is written back into the passed tag, so a second
     * call with the same tag finds it filled. Color.parseColor throws IllegalArgumentException on
     * a malformed value.
     */
    public void setPrivilegeTag(GoodsResponse.Result.Goods.PrivilegePriceTag tag) {
        setText(tag.name);
        if (TextUtils.isEmpty(tag.bkg_color)) tag.bkg_color = colorBy(tag.name);
        setTextColor(Color.parseColor(tag.bkg_color));
        setBackgroundColorStr(tag.bkg_color);
    }

    /**
     * Defaults to "#db3731". A name containing 团 gives "#f36337", one containing 抢 keeps the
     * default, and a null name also gives the default. 团 is checked first, so a name with both
     * characters gets "#f36337".
     */
    public static String colorBy(String name) {
        String colStr ="#db3731";
        if (name != null) {
            if (name.contains("团")) {
                colStr = "#f36337";
            } else if (name.contains("抢")) {
                colStr = "#db3731";
            }
        }
        return colStr;
    }

    /**
     * Reuses an existing outline drawable and only changes its paint color; otherwise it installs
     * a new one.
     */
    private void setBackgroundColorStr(String color) {
        if (getBackground() instanceof PrivilegeBackgroundDrawable) {
            PrivilegeBackgroundDrawable bkgDrawable = (PrivilegeBackgroundDrawable) getBackground();
            bkgDrawable.setColor(Color.parseColor(color));
        } else {
            setBackgroundDrawable(new PrivilegeBackgroundDrawable(Color.parseColor(color)));
        }
    }

    /**
     * One shared factory instance for every caller of getFactory.
     */
    private static PrivilegeTextViewFactory factory = new PrivilegeTextViewFactoryImpl();

    /**
     * Outline-only background: the paint uses STROKE, so the inside is left unpainted and the text
     * shows through.
     */
    private static class PrivilegeBackgroundDrawable extends Drawable {
        private Paint paint = new Paint();
        private RectF rect;

        public PrivilegeBackgroundDrawable(int color ) {
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Corners use a fixed radius of 10 pixels on both axes, not scaled by density.
            canvas.drawRoundRect(rect, 10, 10, paint);
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            super.setBounds(left, top, right, bottom);
            if (rect == null) {
                rect = new RectF(left, top, right, bottom);
            } else {
                rect.set(left, top, right, bottom);
            }
        }

        /**
         * Alpha and color filters are ignored; the paint keeps its own color.
         */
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

        /**
         * Reported as translucent since only the outline is painted.
         */
        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public static PrivilegeTextViewFactory getFactory() {
        return factory;
    }

    private static class PrivilegeTextViewFactoryImpl implements PrivilegeTextViewFactory {
        @Override
        public PrivilegeTagTextView create(Context context, GoodsResponse.Result.Goods.Privilege privilege) {
            PrivilegeTagTextView ptv = new PrivilegeTagTextView(context);
            ptv.setTextAppearance(context, R.style.AutoGoodsTagItemTextStyle);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.rightMargin = Utils.dp2px(context,5);
            ptv.setLayoutParams(param);
            ptv.setPadding(Utils.dp2px(context,2),0,Utils.dp2px(context,2),0);
            return ptv;
        }
    }

    /**
     * Lets callers get styled tag views through getFactory rather than building and styling them
     * themselves.
     */
    public interface PrivilegeTextViewFactory {
        PrivilegeTagTextView create(Context context, GoodsResponse.Result.Goods.Privilege privilege);
    }
}
