/*
 * PopupWindow base that only stores an OnButtonListener for subclasses to call on an item choice,
 * a cancel or a dismissal.
 */
package com.renteto.parents.x.widget.selectdialog;

import android.view.View;
import android.widget.PopupWindow;

import com.renteto.parents.x.widget.selectdialog.model.SelectModel;

/**
 * 选择弹窗的基类:持有按钮回调
 */
public class BaseNoticeWindow extends PopupWindow {
    /**
     * Raw-typed listener; it stays null until setButtonListener is called.
     */
    protected OnButtonListener mListener;

    public void setButtonListener(OnButtonListener listener) {
        this.mListener = listener;
    }

    public interface OnButtonListener<T extends SelectModel> {
        /**
         * 点了某一项
         */
        void onSureListener(View v, T t);

        /**
         * 点了取消
         */
        void onDiscardListener(View v);

        /**
         * 弹窗关闭:nType 1 点了背景,2 点了按钮
         */
        void onDismissListener(View v, int nType);
    }
}
