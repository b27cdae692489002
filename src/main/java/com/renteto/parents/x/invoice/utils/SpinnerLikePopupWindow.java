/*
 * Drops a list of items below an anchor view, like a spinner, and reports the tapped item to a
 * listener. The first showAsDropDown call sets the adapter and measures the list on a later
 * main-loop turn. It then sizes the window to the list height, capped at half the value
 * Utils.getHeight gives for the activity. It sets isDisplayed and calls itself again, so that call
 * and every later one go straight to the base popup. Each row shows the item's toString text.
 */
package com.renteto.parents.x.invoice.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class SpinnerLikePopupWindow<T> extends BasePopupWindow {
    private ListView spinnerLists;
    private List<T> datas;
    /**
     * Width in pixels applied to the window once the list has been measured.
     */
    private int displayWidth;
    /**
     * False until the first measurement finishes; from then on showAsDropDown skips measuring and
     * shows the popup directly.
     */
    private boolean isDisplayed = false;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;

    public SpinnerLikePopupWindow(Activity baseActivity, List<T> datas, int displayWidth) {
        super(baseActivity);
        this.datas = datas;
        this.displayWidth = displayWidth;
    }

    @Override
    protected int getWindowWidth() {
        return 0;
    }

    @Override
    protected int getWindowHeight() {
        return 0;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_spinner_like;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener onSpinnerItemSelectedListener) {
        this.onSpinnerItemSelectedListener = onSpinnerItemSelectedListener;
    }

    @Override
    protected void onViewCreated(View view) {
        spinnerLists = (ListView) view.findViewById(R.id.spinnerLists);
        spinnerLists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads the item from the adapter at the tapped position; the unchecked cast
                // assumes the list holds the T items given in the constructor.
                T data = (T) parent.getAdapter().getItem(position);
                // Selecting an item reports it and then dismisses; with no listener set, a tap
                // neither reports nor closes the popup.
                if (onSpinnerItemSelectedListener != null) {
                    onSpinnerItemSelectedListener.onItemSelected(data, position);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void showAsDropDown(final View anchor) {
        if (!isDisplayed) {
            putLayoutInOrder(anchor);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    private void putLayoutInOrder(final View anchor) {
        // The adapter is built from datas only here, on the first show, so later shows keep the
        // list from that time.
        spinnerLists.setAdapter(new SpinnerLikeAdapter<>(datas));
        // Posting on the anchor, which is on screen, defers measuring to the next turn of the main
        // loop; the list is not attached until the popup shows, so its own post would never run.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                int totalHeight = InternalUtils.getAbsListViewHeight(spinnerLists, 1, 0);
                // The height is the smaller of half the activity height and the measured list
                // height, e.g. with 1920 as the height the cap is 960, so a 600 px list gets 600
                // and a 1500 px list gets 960.
                int maxDisplayHeight = Utils.getHeight(baseActivity) / 2;
                if (maxDisplayHeight > totalHeight) {
                    maxDisplayHeight = totalHeight;
                }
                setHeight(maxDisplayHeight);
                setWidth(displayWidth);
                isDisplayed = true;
                // isDisplayed is already true here, so this re-entry goes to the base
                // showAsDropDown instead of measuring again.
                showAsDropDown(anchor);
            }
        });
    }

    public static class SpinnerLikeAdapter<T> extends SimpleAdapter<T, SpinnerLikeItemVH<T>> {

        public SpinnerLikeAdapter(List<T> dataList) {
            super(dataList);
        }

        @Override
        protected SpinnerLikeItemVH<T> createViewHolder(LayoutInflater inflater, int viewType) {
            return new SpinnerLikeItemVH<>(inflater.inflate(R.layout.widget_spinner_item, null));
        }

        @Override
        protected void onBindViewHolder(SpinnerLikeItemVH<T> vh, int position) {
            vh.bind(getItem(position), position);
        }
    }

    public static class SpinnerLikeItemVH<T> extends SimpleViewHolder<T> {
        private TextView itemName;

        public SpinnerLikeItemVH(View itemView) {
            super(itemView);
            itemName = (TextView) viewBy(R.id.spinnerItemName);
        }

        @Override
        public void bind(T data, int position) {
            // Any item type works as long as its toString gives the text to show.
            itemName.setText(data.toString());
        }
    }

    public interface OnSpinnerItemSelectedListener<T> {
        void onItemSelected(T data, int position);
    }
}
