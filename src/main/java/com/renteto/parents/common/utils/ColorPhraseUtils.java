/*
 * A small builder: from() takes the pattern, and the setters change the separators and colours and
 * return the same object for chaining. format() walks the pattern once to build the coloured text.
 * The defaults are '{' and '}', with red inside and black outside.
 */
package com.renteto.parents.common.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a phrase: text between the two separator characters gets innerColor, the rest
 * outerColor, and the separators are dropped. from("共{3}门").withSeparator("{}") marks "3".
 */
public class ColorPhraseUtils {
    private final CharSequence pattern;
    private char start = '{';
    private char end = '}';
    private int innerColor = Color.RED;
    private int outerColor = Color.BLACK;

    private ColorPhraseUtils(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static ColorPhraseUtils from(CharSequence pattern) {
        return new ColorPhraseUtils(pattern);
    }

    public ColorPhraseUtils withSeparator(String separator) {
        // Exactly two characters are needed: the first opens a coloured part and the second closes
        // it.
        if (separator == null || separator.length() != 2) {
            throw new IllegalArgumentException("separator must be two characters");
        }
        start = separator.charAt(0);
        end = separator.charAt(1);
        return this;
    }

    public ColorPhraseUtils innerColor(int color) {
        innerColor = color;
        return this;
    }

    public ColorPhraseUtils outerColor(int color) {
        outerColor = color;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (pattern == null) return builder;
        boolean inner = false;
        int from = 0;
        // The loop runs one step past the end so that the text after the last separator is
        // appended too.
        for (int i = 0; i <= pattern.length(); i++) {
            boolean last = i == pattern.length();
            char c = last ? 0 : pattern.charAt(i);
            // A start seen inside a coloured part, or an end seen outside one, stays ordinary
            // text. For "共{3}门", "共" is appended black at i=1, "3" red at i=3 and "门" black at
            // i=5.
            if (last || (!inner && c == start) || (inner && c == end)) {
                append(builder, pattern.subSequence(from, i), inner ? innerColor : outerColor);
                // At the end, text after an unclosed start is appended with innerColor.
                inner = !last && !inner;
                from = i + 1;
            }
        }
        return builder;
    }

    private static void append(SpannableStringBuilder builder, CharSequence part, int color) {
        // Empty parts, such as the one between two adjacent separators, add no span.
        if (part.length() == 0) return;
        int at = builder.length();
        builder.append(part);
        builder.setSpan(new ForegroundColorSpan(color), at, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
