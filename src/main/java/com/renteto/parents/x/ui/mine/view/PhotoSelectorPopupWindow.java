/*
 * Bottom sheet with take-photo, open-album and cancel buttons. Showing it dims the activity by
 * half first, and the dismiss listener set in otherAttrs restores the activity. Every button
 * closes the sheet first; take-photo and open-album then call the matching delegate method.
 */
package com.renteto.parents.x.ui.mine.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

/**
 * Bottom sheet that lets the user take a new photo or pick one from the album; the choice goes to
 * the delegate and the sheet closes.
 */
public class PhotoSelectorPopupWindow extends BasePopupWindow {

    /**
     * Receives the user's choice after the sheet has closed.
     */
    public interface OnPhotoSelectorActionDelegate {
        void takePhoto();

        void openAlbum();
    }

    private OnPhotoSelectorActionDelegate delegate;

    public PhotoSelectorPopupWindow(Activity baseActivity, OnPhotoSelectorActionDelegate delegate) {
        super(baseActivity);
        this.delegate = delegate;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_photo_selector;
    }

    @Override
    protected void onViewCreated(View contentView) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first runs the dismiss listener, which restores the activity before
                // the delegate starts its work.
                dismiss();
                if (view.getId() == R.id.takePhoto) {
                    delegate.takePhoto();
                } else if (view.getId() == R.id.openAlbum) {
                    delegate.openAlbum();
                }
            }
        };
        contentView.findViewById(R.id.takePhoto).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.openAlbum).setOnClickListener(onClickListener);
        // Cancel matches neither id above, so it only closes the sheet.
        contentView.findViewById(R.id.cancel).setOnClickListener(onClickListener);
    }

    @Override
    protected void otherAttrs() {
        // The base attributes are set first, and the animation and dismiss listener are added on
        // top.
        super.otherAttrs();
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims before showing; the dismiss listener undoes it however the sheet closes.
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }
}
