/*
 * Lets the user choose an order status, a lesson type and optionally one child, then reports all
 * three to a FilterOkDelegate when OK is tapped. Button clicks and grid taps only change
 * highlights and the selected fields; nothing is sent until OK, which dismisses the popup first.
 * Reset is deferred through isResetReady: it clears highlights at once, and the selected values
 * are zeroed by OK or by the next pick. Each show re-reads the current status from
 * RequestOrderStatusHolder and creates the child adapter the first time, so showAtLocation must
 * run before refresh.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.source.RequestOrderStatusHolder;
import com.renteto.parents.x.ui.mine.widget.adapter.OrderFilterChildrenAdapter;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

/**
 * Selections persist across dismiss and re-show except selectedOrderStatus, which showAtLocation
 * overwrites each time.
 */
public class OrderStatusFilterPopupWindow extends BasePopupWindow {
    @Bind(R.id.childrenGrid)
    GridView childrenGrid;
    @Bind(R.id.childrenTag)
    TextView childrenTag;
    @Bind(R.id.all)
    TextView all;
    @Bind(R.id.paying)
    TextView paying;
    @Bind(R.id.paid)
    TextView paid;
    @Bind(R.id.evaluation)
    TextView evaluation;
    @Bind(R.id.turned)
    TextView turned;
    @Bind(R.id.exited)
    TextView exited;
    @Bind(R.id.canceled)
    TextView canceled;
    @Bind(R.id.exiting)
    TextView exiting;
    @Bind(R.id.lesson)
    TextView lesson;
    @Bind(R.id.oto)
    TextView oto;
    @Bind(R.id.allLesson)
    TextView allLesson;
    /**
     * Created on the first showAtLocation; null before that.
     */
    private OrderFilterChildrenAdapter filterChildrenAdapter;
    /**
     * Status code sent to onFilter; 0 comes from the all button, and the other codes from the
     * status buttons in onClick.
     */
    private int selectedOrderStatus = 0;
    /**
     * 0 for allLesson, 1 for lesson, 2 for oto, as set by the matching buttons.
     */
    private int selectedLessonType = 0;
    private FilterOkDelegate filterOkDelegate;
    /**
     * Reset sets this and OK or the next pick clears it. Reset only changes the highlights, and OK
     * or the next pick then turns the flag into zeroed selections.
     */
    private boolean isResetReady = false;
    /**
     * Compared by reference with adapter items, so a second tap on the same object deselects it.
     */
    private StudentsResponse.Student selectedChild;
    private List<StudentsResponse.Student> children;

    /**
     * children may be null or empty; the first showAtLocation then hides the child tag and grid.
     */
    public OrderStatusFilterPopupWindow(Activity baseActivity, List<StudentsResponse.Student> children, FilterOkDelegate filterOkDelegate) {
        super(baseActivity);
        this.children = children;
        this.filterOkDelegate = filterOkDelegate;
    }


    @Override
    protected int getWindowWidth() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_order_status_filter;
    }

    /**
     * Does nothing for a null or empty list, keeping the old children and visibility. It needs
     * filterChildrenAdapter, so it must come after the first showAtLocation.
     */
    public void refresh(List<StudentsResponse.Student> children) {
        if (children != null && children.size() != 0) {
            this.children = children;
            childrenTag.setVisibility(View.VISIBLE);
            childrenGrid.setVisibility(View.VISIBLE);
            filterChildrenAdapter.refresh(children);
        }
    }

    @Override
    protected void onViewCreated(View contentView) {
        // Binds the fields to the inflated content before the grid listener is set, since
        // childrenGrid is null until then.
        ButterKnife.bind(this, contentView);
        childrenGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Applying a pending reset first makes the pick start from a clean state. If child
                // A was selected, then reset, then A tapped, A is selected again rather than
                // deselected, because selectedChild is already null.
                applyPendingReset();
                if (selectedChild == filterChildrenAdapter.getItem(position)) {
                    selectedChild = null;
                } else {
                    selectedChild = filterChildrenAdapter.getItem(position);
                }
                // Passes null when the tap deselected, so the adapter can clear its highlight.
                filterChildrenAdapter.setSelectedChildren(selectedChild);
            }
        });
    }

    @OnClick({R.id.all, R.id.oto, R.id.lesson, R.id.allLesson,R.id.paying, R.id.paid, R.id.evaluation, R.id.turned, R.id.exited, R.id.canceled, R.id.exiting,
            R.id.ok, R.id.reset})
    public void onClick(View view) {
        // OK and reset skip this: launchFilter applies the reset itself, and reset is what sets
        // the flag.
        if (view.getId() != R.id.ok && view.getId() != R.id.reset) {
            applyPendingReset();
        }
        switch (view.getId()) {
            // Status buttons are exclusive: each clears all eight status highlights, then sets its
            // own highlight and code. These codes must match the ones showAtLocation maps back
            // from RequestOrderStatusHolder.currentStatus, so both switches have to change
            // together.
            case R.id.all:
                refreshAllToUnChecked();
                all.setSelected(true);
                selectedOrderStatus = 0;
                break;
            case R.id.ok:
                launchFilter();
                // Cleared after launchFilter, which has already used the flag to send zeroed
                // values.
                isResetReady = false;
                break;
            case R.id.reset:
                // Clears highlights only. The selected status, lesson type and child keep their
                // values until OK or the next pick, which zeroes them.
                filterChildrenAdapter.clearSelected();
                refreshAllToUnChecked();
                refreshLessonTypeUnChecked();
                isResetReady = true;
                break;
            // Lesson-type buttons are exclusive among themselves and leave the status highlights
            // alone.
            case R.id.allLesson:
                refreshLessonTypeUnChecked();
                allLesson.setSelected(true);
                selectedLessonType = 0;
                break;
            case R.id.lesson:
                refreshLessonTypeUnChecked();
                lesson.setSelected(true);
                selectedLessonType = 1;
                break;
            case R.id.oto:
                refreshLessonTypeUnChecked();
                oto.setSelected(true);
                selectedLessonType = 2;
                break;
            case R.id.paying:
                refreshAllToUnChecked();
                paying.setSelected(true);
                selectedOrderStatus = 2;
                break;
            case R.id.paid:
                refreshAllToUnChecked();
                paid.setSelected(true);
                selectedOrderStatus = 1;
                break;
            case R.id.evaluation:
                refreshAllToUnChecked();
                evaluation.setSelected(true);
                selectedOrderStatus = 7;
                break;
            case R.id.turned:
                refreshAllToUnChecked();
                turned.setSelected(true);
                selectedOrderStatus = 8;
                break;
            case R.id.exited:
                refreshAllToUnChecked();
                exited.setSelected(true);
                selectedOrderStatus = 3;
                break;
            case R.id.canceled:
                refreshAllToUnChecked();
                canceled.setSelected(true);
                selectedOrderStatus = 4;
                break;
            case R.id.exiting:
                refreshAllToUnChecked();
                exiting.setSelected(true);
                selectedOrderStatus = 6;
                break;
        }
    }

    private void launchFilter() {
        // Example: reset, then OK with no other pick, sends (null, 0, 0) even though the fields
        // still held earlier values.
        if (isResetReady) {
            selectedOrderStatus = 0;
            selectedLessonType = 0;
            selectedChild = null;
        }
        // With no delegate the popup stays open and nothing is reported, though a pending reset
        // has still been applied above.
        if (filterOkDelegate != null) {
            dismiss();
            filterOkDelegate.onFilter(selectedChild, selectedOrderStatus, selectedLessonType);
        }
    }

    /**
     * Zeroes the three selections once and clears the flag, so later picks in the same session are
     * not undone.
     */
    private void applyPendingReset() {
        if (isResetReady) {
            selectedOrderStatus = 0;
            selectedLessonType = 0;
            selectedChild = null;
            isResetReady = false;
        }
    }

    /**
     * Clears the eight status highlights only; lesson-type highlights are kept.
     */
    private void refreshAllToUnChecked() {
        all.setSelected(false);
        paid.setSelected(false);
        paying.setSelected(false);
        evaluation.setSelected(false);
        turned.setSelected(false);
        exited.setSelected(false);
        canceled.setSelected(false);
        exiting.setSelected(false);
    }

    private void refreshLessonTypeUnChecked() {
        oto.setSelected(false);
        lesson.setSelected(false);
        allLesson.setSelected(false);
    }

    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.PhotoSelectorPopupWindowAnimStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Pairs with Utils.becomeDark in showAtLocation, so whatever dismisses the popup
                // undoes what that call did.
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The adapter is built only once. Child visibility is decided from children at the first
        // show, and later lists arrive through refresh.
        if (childrenGrid.getAdapter() == null) {
            if (children != null && children.size() != 0) {
                childrenTag.setVisibility(View.VISIBLE);
                childrenGrid.setVisibility(View.VISIBLE);
            } else {
                childrenTag.setVisibility(View.GONE);
                childrenGrid.setVisibility(View.GONE);
            }
            filterChildrenAdapter = new OrderFilterChildrenAdapter(children);
            childrenGrid.setAdapter(filterChildrenAdapter);
        }
        refreshAllToUnChecked();
        // Highlights the status currently applied, not the last unconfirmed pick. A code with no
        // case here leaves every status button unhighlighted, because they were all just cleared.
        switch (RequestOrderStatusHolder.currentStatus) {
            case 0:
                all.setSelected(true);
                break;
            case 1:
                paid.setSelected(true);
                break;
            case 2:
                paying.setSelected(true);
                break;
            case 3:
                exited.setSelected(true);
                break;
            case 4:
                canceled.setSelected(true);
                break;
            case 6:
                exiting.setSelected(true);
                break;
            case 7:
                evaluation.setSelected(true);
                break;
            case 8:
                turned.setSelected(true);
            default:
                break;
        }
        // Example: the user picked paid (1) and closed without OK; if currentStatus is still 2,
        // the next show highlights paying and selectedOrderStatus becomes 2 again.
        selectedOrderStatus = RequestOrderStatusHolder.currentStatus;
        // selectedChild is kept across shows, so the last chosen child is highlighted again.
        filterChildrenAdapter.setSelectedChildren(selectedChild);
        Utils.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Replaces the delegate given to the constructor; with null, OK neither dismisses nor reports.
     */
    public void setFilterOkDelegate(FilterOkDelegate filterOkDelegate) {
        this.filterOkDelegate = filterOkDelegate;
    }

    public interface FilterOkDelegate {
        void onFilter(StudentsResponse.Student child, int orderStatus, int lessonType);
    }
}
