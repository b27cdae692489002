/*
 * Builds rectangular GradientDrawable backgrounds, either from settings made in code through
 * Builder or from the bl_* attributes of a layout through fromAttributes, which feeds those values
 * into a Builder. A gradient, when set, is drawn instead of the solid colour. Corners and stroke
 * are applied on top of either.
 */
package com.coding.qzy.baselibrary.utils.background.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.renteto.parents.x.R;

/**
 * 代码或布局属性生成背景：圆角、填充色、描边、渐变。
 */
public class DrawableCreator {

    public static class Builder {
        private float[] mCornerRadii;
        /**
         * Boxed so that null can mean no fill was set; any colour that was set, even 0, is then
         * applied.
         */
        private Integer mSolidColor;
        private int mStrokeColor;
        private float mStrokeWidth;
        private int[] mGradientColors;

        public Builder setCornersRadius(float radius) {
            return setCornersRadius(radius, radius, radius, radius);
        }

        /**
         * Each corner on its own: bottom left, bottom right, top left, top right.
         */
        public Builder setCornersRadius(float bottomLeftRadius, float bottomRightRadius, float topLeftRadius, float topRightRadius) {
            // GradientDrawable wants eight values, an x and a y radius per corner, in the order
            // top left, top right, bottom right, bottom left, and each radius fills both slots of
            // its corner; setCornersRadius(8) makes all eight 8.
            mCornerRadii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
            return this;
        }

        public Builder setSolidColor(int color) {
            mSolidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            mStrokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            mStrokeWidth = width;
            return this;
        }

        /**
         * Left-to-right gradient; it takes the place of the solid colour.
         */
        public Builder setGradientColor(int startColor, int endColor) {
            mGradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (mGradientColors != null) {
                drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                drawable.setColors(mGradientColors);
            } else if (mSolidColor != null) {
                drawable.setColor(mSolidColor);
            }
            if (mCornerRadii != null) {
                drawable.setCornerRadii(mCornerRadii);
            }
            // A stroke is drawn only for a positive width, and the float width is rounded to whole
            // pixels, so 1.4 becomes 1 and 1.5 becomes 2.
            if (mStrokeWidth > 0) {
                drawable.setStroke(Math.round(mStrokeWidth), mStrokeColor);
            }
            return drawable;
        }
    }

    /**
     * The background the bl_* attributes of a BL view describe, or null when it sets none of them.
     */
    public static Drawable fromAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BLBackground);
        try {
            // Counts only the BLBackground attributes that the view's attributes set, so a view
            // without any keeps its own background.
            if (a.getIndexCount() == 0) {
                return null;
            }
            Builder builder = new Builder();
            if (a.hasValue(R.styleable.BLBackground_bl_corners_radius)) {
                builder.setCornersRadius(a.getDimension(R.styleable.BLBackground_bl_corners_radius, 0));
            }
            if (a.hasValue(R.styleable.BLBackground_bl_solid_color)) {
                builder.setSolidColor(a.getColor(R.styleable.BLBackground_bl_solid_color, 0));
            }
            // Stroke colour and width are read whether set or not; a missing width reads as 0, so
            // build() draws no stroke.
            builder.setStrokeColor(a.getColor(R.styleable.BLBackground_bl_stroke_color, 0));
            builder.setStrokeWidth(a.getDimension(R.styleable.BLBackground_bl_stroke_width, 0));
            return builder.build();
        } finally {
            // Recycled in finally so the TypedArray is released on the early return and on
            // exceptions too.
            a.recycle();
        }
    }
}
