/*
 * A tappable row that shows a text and an arrow image, and opens a popup list of strings just
 * below itself. Picking an entry writes it into the text, closes the popup and passes the index
 * and string to an optional listener. setItemsData stores the list and discards any popup already
 * built. The next tap inflates the popup and wraps the list in the inner adapter, which also
 * stores the list in mData for onItemClick. The arrow turns to 180 degrees about the X axis while
 * the popup is open and back to 0 when it closes, and until a list is given, taps do nothing.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

public class XCDropDownListView extends LinearLayout implements AdapterView.OnItemClickListener {

    private PopupWindow popupWindow = null;
    /**
     * Holds whatever setItemsData last received; while it is null, showPopWindow builds no popup.
     */
    private List<String> dataList;//要显示的文本数据
    private TextView editText;
    private ImageView anchor;

    public interface OnSpinnerItemClickListener {
        public void onSpinnerItemClicked(int position, String itemString);
    }

    private OnSpinnerItemClickListener mSpannerItemListener;//item选中监听
    /**
     * Written only by the adapter's constructor, so it is the same list the open popup shows and
     * onItemClick can index it by row position.
     */
    private List<String> mData;//显示的文本数据 (private)

    /**
     * The other two constructors chain here, so the layout is inflated exactly once whichever one
     * the framework calls.
     */
    public XCDropDownListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public XCDropDownListView(Context context) {
        this(context, null);
    }

    public XCDropDownListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        // attachToRoot is true, so the inflated children become children of this LinearLayout and
        // the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.dropdownlist_view, this, true);
        editText = ((TextView) findViewById(R.id.text));
        anchor = ((ImageView) findViewById(R.id.anchor));
        // The listener is on the whole view, so a tap anywhere on the row, not only on the arrow,
        // opens the popup.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
    }

    private void showPopWindow() {
        // The popup and its adapter are built on the first tap while dataList is non-null.
        // Each setItemsData call drops the popup so the next tap rebuilds it with the new list.
        if (popupWindow == null) {
            View popupWindowView = LayoutInflater.from(getContext()).inflate(R.layout.dropdownlist_popupwindow, null, false);
            ListView listView = (ListView) popupWindowView.findViewById(R.id.listView);
            if (dataList != null) {
                listView.setAdapter(new XCDropDownListAdapter(dataList));
                listView.setOnItemClickListener(this);
                // Both sizes are WRAP_CONTENT, so the popup is sized by the list rows rather than
                // by this view's width.
                popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                popupWindow.setOutsideTouchable(true);
                // Focusable and outside-touchable let a touch outside the popup or the Back key
                // dismiss it, which runs the dismiss listener below.
                popupWindow.setFocusable(true);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Runs on every dismissal, whether it comes from an item pick or an
                        // outside touch, so the arrow always turns back to 0.
                        ObjectAnimator.ofFloat(anchor, "rotationX", 0f).setDuration(300).start();
                    }
                });
            }
        }
        //没有数据时弹窗未创建，不显示
        if (popupWindow == null) {
            return;
        }
        ObjectAnimator.ofFloat(anchor, "rotationX", 180f).setDuration(300).start();
        // The popup's top-left corner is placed at this view's bottom-left corner.
        popupWindow.showAsDropDown(this);
    }

    private void closePopWindow() {
        popupWindow.dismiss();
    }

    /**
     * For example, setItemsData(A) and a tap show A; setItemsData(B) then dismisses and nulls the
     * popup, so the next tap builds a new adapter and mData becomes B.
     */
    public void setItemsData(List<String> list) {
        dataList = list;
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Changes only the shown text; it neither selects a list entry nor calls the listener.
     */
    public void setItemsText(String text){
        editText.setText(text);
    }


    public void setSpinnerItemListener(OnSpinnerItemClickListener mSpannerItemListener) {
        this.mSpannerItemListener = mSpannerItemListener;
    }

    /**
     * The text is set and the popup closed before the listener runs, so the listener sees the
     * final state. Closing also triggers the arrow animation back to 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String value = mData.get(position);
        editText.setText(value);
        closePopWindow();
        if (mSpannerItemListener != null) {
            mSpannerItemListener.onSpinnerItemClicked(position, value);
        }
    }

    /**
     * Cached in each row's tag so a recycled row skips findViewById.
     */
    private static class ListItemView {
        View divider;
        TextView tv;
    }

    /**
     * This is an inner class so its constructor can write the outer mData, which getCount and
     * getView then read.
     */
    class XCDropDownListAdapter extends BaseAdapter {

        public XCDropDownListAdapter(List<String> data) {
            XCDropDownListView.this.mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the index boxed as an Integer, not the string at that index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListItemView listItemView;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dropdown_list_item,
                        null);
                listItemView = new ListItemView();
                listItemView.tv = (TextView) convertView.findViewById(R.id.tv);
                listItemView.divider = convertView.findViewById(R.id.divider);
                convertView.setTag(listItemView);
            } else {
                listItemView = (ListItemView) convertView.getTag();
            }
            listItemView.tv.setText(mData.get(position).toString());
            //如果显示的text是最后一行，则设置divider不可见
            if (position == getCount() - 1) {
                listItemView.divider.setVisibility(View.GONE);
            } else {
                listItemView.divider.setVisibility(View.VISIBLE);
            }
            return convertView;

        }
    }
}
