/*
 * Checks, under Robolectric with a bare Application, that formatting a phrase with a "{}"
 * separator drops the braces and gives the braced parts the inner colour.
 */
package com.renteto.parents.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The coloured price phrases.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColorPhraseUtilsTest {

    @Test
    public void thePartBetweenTheSeparatorsTakesTheInnerColour() {
        Spanned text = (Spanned) ColorPhraseUtils.from("共{3}门课程 ,合计：{￥120}")
                .withSeparator("{}").innerColor(Color.RED).outerColor(Color.GRAY).format();

        // Both brace pairs are gone from the text, so span offsets below count in the stripped
        // string.
        assertEquals("共3门课程 ,合计：￥120", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Four spans are expected, and the checks below fix spans 1 and 3 as the inner-coloured
        // braced parts.
        assertEquals(4, spans.length);
        assertEquals(Color.RED, spans[1].getForegroundColor());
        assertEquals("3", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        // The last span is red and ends exactly at the text's length, so a braced part that closes
        // the phrase is coloured up to its final character.
        assertTrue(spans[3].getForegroundColor() == Color.RED && text.getSpanEnd(spans[3]) == text.length());
    }
}
