package com.renteto.parents.x.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 输入框:文字变化通过 OnTextChangeListener 通知,getNonSeparatorText 取去掉分隔符后的文字
 */
public class XEditText extends AppCompatEditText {
    /**
     * 显示时插在文字中的分隔符;本控件不插入分隔符,去除的是用户输入的空格
     */
    private static final String SEPARATOR = " ";
    private OnTextChangeListener onTextChangeListener;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

    public String getNonSeparatorText() {
        return getText() == null ? "" : getText().toString().replace(SEPARATOR, "");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    public interface OnTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    /**
     * 只需关心 afterTextChanged 时用它
     */
    public static abstract class OnTextChangeListenerImpl implements OnTextChangeListener {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
