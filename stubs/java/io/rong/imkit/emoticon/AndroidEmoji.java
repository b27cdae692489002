// Stand-in for RongCloud IMKit AndroidEmoji.
package io.rong.imkit.emoticon;

import android.text.Spannable;

/**
 * The kit swaps emoji characters for its own emoji images; this stand-in has no emoji image set,
 * so the text keeps the emoji characters and the system font draws them.
 */
public class AndroidEmoji {

    public static void ensure(Spannable spannable) {
        // The system font already draws the emoji characters; nothing is replaced.
    }
}
