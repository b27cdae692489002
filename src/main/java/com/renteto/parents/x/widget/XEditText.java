/*
 * Wraps the support EditText so that one replaceable OnTextChangeListener receives all three
 * TextWatcher callbacks. They pass unchanged through a single watcher that is added in the
 * constructor, and with no listener set they do nothing.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 输入框:文字变化通过 OnTextChangeListener 通知
 */
public class XEditText extends AppCompatEditText {
    /**
     * Read on every callback, so setting or clearing it takes effect at the next edit.
     */
    private OnTextChangeListener onTextChangeListener;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text set by the super constructor, such as from the layout's text attribute, arrives
        // before this watcher is added and is not reported.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (onTextChangeListener != null) onTextChangeListener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChangeListener != null) onTextChangeListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangeListener != null) onTextChangeListener.afterTextChanged(s);
            }
        });
    }

    /**
     * 不含显示用分隔符的文字;本控件显示时不插入分隔符,所以就是输入的原文
     */
    public String getNonSeparatorText() {
        // Returns an empty string instead of null when there is no text.
        return getText() == null ? "" : getText().toString();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    /**
     * Same signatures as TextWatcher, so the arguments pass through unchanged.
     */
    public interface OnTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    /**
     * 只需关心 afterTextChanged 时用它
     */
    public static abstract class OnTextChangeListenerImpl implements OnTextChangeListener {
        /**
         * Empty bodies; afterTextChanged stays abstract for the subclass to write.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
