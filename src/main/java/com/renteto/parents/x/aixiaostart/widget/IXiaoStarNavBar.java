/*
 * Bottom navigation bar with three tabs: message, service and mine. Each tab is a LinearLayout
 * container plus a VectorCompatTextView, and both share one click listener. A click checks that
 * tab's text view, recolours all three through changeStatus and reports the tab to the
 * NavBarActionCallBack. A touch listener on the containers locks the other tabs while one is
 * pressed. Attaching the callback selects the service tab at once, and showMessRedIXiao draws the
 * unread badge from MessageEvent.msgnum.
 */
package com.renteto.parents.x.aixiaostart.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.callback.NavBarActionCallBack;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.widget.svgText.VectorCompatTextView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;

public class IXiaoStarNavBar extends LinearLayout {

    @Bind(R.id.message)
    LinearLayout message;

    @Bind(R.id.mine)
    LinearLayout mine;

    @Bind(R.id.service)
    LinearLayout service;

    @Bind(R.id.vectorCompatMessage)
    VectorCompatTextView vectorCompatMessage;

    @Bind(R.id.vectorCompatMine)
    VectorCompatTextView vectorCompatMine;

    @Bind(R.id.vectorCompatService)
    VectorCompatTextView vectorCompatService;

    @Bind(R.id.tv_message_count_ixiao)
    TextView tv_message_count_ixiao;

    private NavBarActionCallBack listener;
    /**
     * R.id.homePage is none of the six views wired to clickListener, so the first click always
     * passes the repeat check.
     */
    private int lastClickedId = R.id.homePage;
    /**
     * This is true from a container's ACTION_DOWN until its ACTION_UP or ACTION_CANCEL, so
     * repeated events neither re-lock nor re-unlock.
     */
    private boolean isStillKeep = false;

    MainActivity mainActivity;

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Only containers carry this listener, so v.getId() is a container id. Returning false leaves
     * the event to normal handling, which still fires clickListener on release.
     */
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!isStillKeep) {
                        isStillKeep = true;
                        // Every tab except the pressed container becomes unclickable, so no other
                        // tab can start while this one is held.
                        setButtonsClickableStatus(v.getId(), false);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (isStillKeep) {
                        isStillKeep = false;
                        // -1 matches no case in setButtonsClickableStatus, so all six views simply
                        // become clickable again. ACTION_UP falls through into default, which only
                        // breaks.
                        setButtonsClickableStatus(-1, true);
                    }
                default:
                    break;
            }
            return false;
        }
    };

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A repeat click on the id stored in lastClickedId does nothing. A container and its
            // text view have different ids, so tapping one and then the other of the same tab
            // still passes.
            if (listener != null && lastClickedId != v.getId()) {
                unCheckAllButtons();
                switch (v.getId()) {
                    case R.id.vectorCompatMessage:
                    case R.id.message:
                        // onMessage runs unless login is required and the user is not logged in.
                        // In that case, login type "1" opens LoginActivity, "3" opens
                        // PwdLoginActivity, and any other type opens nothing. mainActivity is the
                        // start point, so setMainActivity should be called before this path.
                        if (!(AppInitialize.initLoginRequire()
                                && RenteToParent.hasLogined() == false)) {
                            listener.onMessage();
                        } else {
                            if ("1".equals(AppConfig.getLoginType())) {
                                LoginActivity.startFrom(mainActivity, null);
                            } else if ("3".equals(AppConfig.getLoginType())) {
                                PwdLoginActivity.startFrom(mainActivity, null);
                            }
                        }
                        break;
                    case R.id.vectorCompatService:
                    case R.id.service:
                        listener.onService();
                        break;
                    case R.id.mine:
                    case R.id.vectorCompatMine:
                        listener.onMine();
                        break;
                    default:
                        break;
                }
                // These lines run even on the login path, so the message tab shows as checked and
                // last clicked without onMessage having been called.
                checkButton(v.getId());
                changeStatus();
                lastClickedId = v.getId();
            }
        }
    };

    public IXiaoStarNavBar(Context context) {
        super(context, null);
    }

    public IXiaoStarNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing attachToRoot as true puts the layout's children directly in this LinearLayout,
        // where ButterKnife.bind(this) later finds them. The one-argument constructor inflates
        // nothing.
        LayoutInflater.from(context).inflate(R.layout.widget_navbar_ixiaostar, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because every following line uses a bound field. The starting
        // state is the service tab checked and coloured.
        ButterKnife.bind(this);
        unCheckAllButtons();
        vectorCompatService.setChecked(true);

        changeStatus();

        vectorCompatMessage.setDrawableTopCompat(R.drawable.navbar_message_button_selector);
        vectorCompatService.setDrawableTopCompat(R.drawable.navbar_discover_button_selector);
        vectorCompatMine.setDrawableTopCompat(R.drawable.navbar_mine_button_selector);
        message.setOnClickListener(clickListener);
        mine.setOnClickListener(clickListener);
        service.setOnClickListener(clickListener);
        vectorCompatMessage.setOnClickListener(clickListener);
        vectorCompatService.setOnClickListener(clickListener);
        vectorCompatMine.setOnClickListener(clickListener);
        message.setOnTouchListener(touchListener);
        service.setOnTouchListener(touchListener);
        mine.setOnTouchListener(touchListener);

    }

    /**
     * The badge reads the shared static count. For example, null or any value up to 0 hides it, 5
     * shows "5", and 12 shows "9+".
     */
    public void showMessRedIXiao() {
        if (MessageEvent.msgnum != null) {
            if (MessageEvent.msgnum > 0) {
                if (MessageEvent.msgnum > 9) {
                    tv_message_count_ixiao.setText("9+");
                } else {
                    tv_message_count_ixiao.setText(MessageEvent.msgnum+"");
                }
                tv_message_count_ixiao.setVisibility(View.VISIBLE);
            } else {
                tv_message_count_ixiao.setVisibility(View.GONE);
            }
        } else {
            tv_message_count_ixiao.setVisibility(View.GONE);
        }
    }

    /**
     * All six views are set to clickable, then the view whose id is clickableId is forced back to
     * clickable. Only container ids match a case, so any other id, such as -1, leaves all six at
     * the given value.
     */
    private void setButtonsClickableStatus(int clickableId, boolean clickable) {
        message.setClickable(clickable);
        mine.setClickable(clickable);
        service.setClickable(clickable);
        vectorCompatMessage.setClickable(clickable);
        vectorCompatService.setClickable(clickable);
        vectorCompatMine.setClickable(clickable);
        switch (clickableId) {
            case R.id.message:
                message.setClickable(true);
                break;
            case R.id.mine:
                mine.setClickable(true);
                break;
            case R.id.service:
                service.setClickable(true);
                break;
            default:
                break;
        }
    }

    /**
     * This reads only the checked flags, so it must follow any checkButton or unCheckAllButtons
     * call to keep the text colours in step.
     */
    public void changeStatus() {  //按选中状态设置按钮颜色
        if (vectorCompatMessage.isChecked()) {
            vectorCompatMessage.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        } else {
            vectorCompatMessage.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.color_d6d6d6));
        }
        if (vectorCompatService.isChecked()) {
            vectorCompatService.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        } else {
            vectorCompatService.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.color_d6d6d6));
        }
        if (vectorCompatMine.isChecked()) {
            vectorCompatMine.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        } else {
            vectorCompatMine.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.color_d6d6d6));
        }
    }

    private void unCheckAllButtons() {
        vectorCompatMessage.setChecked(false);
        vectorCompatService.setChecked(false);
        vectorCompatMine.setChecked(false);
    }

    /**
     * Either the container id or the text view id of a tab checks that tab's text view, which is
     * the flag changeStatus reads. An unknown id checks nothing.
     */
    private void checkButton(int id) {
        switch (id) {
            case R.id.vectorCompatMessage:
            case R.id.message:
                vectorCompatMessage.setChecked(true);
                break;
            case R.id.vectorCompatService:
            case R.id.service:
                vectorCompatService.setChecked(true);
                break;
            case R.id.vectorCompatMine:
            case R.id.mine:
                vectorCompatMine.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Storing a non-null callback fires onService during this call, so the receiver must already
     * be ready for it. Passing null just clears the callback.
     */
    public void setOnNavBarActionListener(NavBarActionCallBack listener) {
        this.listener = listener;
        autoPostHomePageActionAfterListenerAttached();
    }

    /**
     * lastClickedId is left unchanged here, so a later tap on the service tab passes the repeat
     * check and calls onService again.
     */
    private void autoPostHomePageActionAfterListenerAttached() {
        if (listener != null) {
            unCheckAllButtons();
            checkButton(R.id.service);
            changeStatus();
            listener.onService();
        }
    }

}
