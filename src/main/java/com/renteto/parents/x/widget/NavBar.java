package com.renteto.parents.x.widget;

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
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.callback.NavBarActionCallBack;
import com.renteto.parents.x.ui.enter.activity.HopeArtPwdLoginActivity;
import com.renteto.parents.x.widget.svgText.VectorCompatTextView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;

/**
 * Bottom navigation bar with four tabs. Each tab is a LinearLayout wrapping a
 * VectorCompatTextView, and both share one click listener. Which tab is selected is held in the
 * text views' checked flags, and changeStatus colors them from those flags.
 */
public class NavBar extends LinearLayout {
    @Bind(R.id.homePage)
    LinearLayout homePage;
    @Bind(R.id.message)
    LinearLayout message;
    @Bind(R.id.mine)
    LinearLayout mine;
    @Bind(R.id.mall)
    LinearLayout mall;
    @Bind(R.id.tv_message_count)
    TextView tv_message_count;
    @Bind(R.id.vectorCompatHomePage)
    VectorCompatTextView vectorCompatHomePage;
    @Bind(R.id.vectorCompatMessage)
    VectorCompatTextView vectorCompatMessage;
    @Bind(R.id.vectorCompatMall)
    VectorCompatTextView vectorCompatMall;
    @Bind(R.id.vectorCompatMine)
    VectorCompatTextView vectorCompatMine;

    MainActivity mainActivity;

    /**
     * Id of the tab last acted on. A click whose view id matches it is ignored, so tapping the
     * current tab again fires no callback. It starts at homePage to match the tab checked in
     * onFinishInflate.
     */
    private int lastClickedId = R.id.homePage;
    private NavBarActionCallBack listener;

    public NavBar(Context context) {
        super(context, null);
    }

    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view (attachToRoot true), so ButterKnife.bind in
        // onFinishInflate can find the children here.
        LayoutInflater.from(context).inflate(R.layout.widget_navbar, this, true);
    }

    public void setMainActivity(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before every field use below, or the fields are still null.
        ButterKnife.bind(this);
        // The home tab starts checked and colored before any listener is attached.
        unCheckAllButtons();
        vectorCompatHomePage.setChecked(true);
        changeStatus();
        vectorCompatHomePage.setDrawableTopCompat(R.drawable.ic_homepage_first);
        vectorCompatMall.setDrawableTopCompat(R.drawable.ic_mall_svg);
        vectorCompatMessage.setDrawableTopCompat(R.drawable.ic_message_svg);
        vectorCompatMine.setDrawableTopCompat(R.drawable.ic_mine_first);

        homePage.setOnClickListener(clickListener);
        message.setOnClickListener(clickListener);
        mine.setOnClickListener(clickListener);
        mall.setOnClickListener(clickListener);

        vectorCompatHomePage.setOnClickListener(clickListener);
        vectorCompatMessage.setOnClickListener(clickListener);
        vectorCompatMall.setOnClickListener(clickListener);
        vectorCompatMine.setOnClickListener(clickListener);

        // Touch listeners go only on the four containers, not on the text views.
        homePage.setOnTouchListener(touchListener);
        message.setOnTouchListener(touchListener);
        mall.setOnTouchListener(touchListener);
        mine.setOnTouchListener(touchListener);
    }

    /**
     * Unread badge: null or a count of 0 or less hides it, 1 to 9 shows the number, and anything
     * above 9 shows "9+" (12 shows "9+").
     */
    public void showMessRed(){
        if(MessageEvent.msgnum!=null){
            if(MessageEvent.msgnum>0){
                if(MessageEvent.msgnum>9){
                    tv_message_count.setText("9+");
                }else {
                    tv_message_count.setText(MessageEvent.msgnum.toString());
                }
                tv_message_count.setVisibility(View.VISIBLE);
            }else {
                tv_message_count.setVisibility(View.GONE);
            }

        }else {
            tv_message_count.setVisibility(View.GONE);
        }
    }

    /**
     * True between a container's ACTION_DOWN and its ACTION_UP. While it is set, a down on another
     * tab does not change which tab stays clickable.
     */
    private boolean isStillKeep = false;

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!isStillKeep) {
                        isStillKeep = true;
                        setButtonsClickableStatus(v.getId(), false);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (isStillKeep) {
                        isStillKeep = false;
                        setButtonsClickableStatus(View.NO_ID, true);
                    }
                    break;
                default:
                    break;

            }
            // Returning false leaves the event to the view's own handling, so the click listener
            // still fires.
            return false;
        }
    };

    /**
     * Sets all eight views to the given value, then forces the container matching clickableId back
     * to clickable. With -1 no case matches, so every view keeps the given value.
     */
    private void setButtonsClickableStatus(int clickableId, boolean clickable) {
        homePage.setClickable(clickable);
        message.setClickable(clickable);
        mine.setClickable(clickable);
        mall.setClickable(clickable);
        vectorCompatHomePage.setClickable(clickable);
        vectorCompatMessage.setClickable(clickable);
        vectorCompatMall.setClickable(clickable);
        vectorCompatMine.setClickable(clickable);

        switch (clickableId) {
            case R.id.homePage:
                homePage.setClickable(true);
                break;
            case R.id.message:
                message.setClickable(true);
                break;
            case R.id.mall:
                mall.setClickable(true);
                break;
            case R.id.mine:
                mine.setClickable(true);
                break;
            default:
                break;

        }

    }

    /**
     * Colors each tab's text from its checked flag: themeColor when checked, color_999999
     * otherwise.
     */
    public void changeStatus(){
        if(vectorCompatHomePage.isChecked()){
            vectorCompatHomePage.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        }else {
            vectorCompatHomePage.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.color_999999));
        }
        if(vectorCompatMessage.isChecked()){
            vectorCompatMessage.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        }else {
            vectorCompatMessage.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.color_999999));
        }
        if(vectorCompatMall.isChecked()){
            vectorCompatMall.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        }else {
            vectorCompatMall.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.color_999999));
        }
        if(vectorCompatMine.isChecked()){
            vectorCompatMine.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        }else {
            vectorCompatMine.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.color_999999));
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks are ignored until a listener has been set.
            if (listener != null) {
                if (lastClickedId != v.getId()) {
                    // Order: clear all checks, run the callback, check the clicked tab, recolor,
                    // and only then record the id.
                    unCheckAllButtons();
                    switch (v.getId()) {
                        case R.id.homePage:
                        case R.id.vectorCompatHomePage:
                            listener.onHomePage();
                            break;
                        case R.id.message:
                        case R.id.vectorCompatMessage:
                            // The message tab needs a login. Without one, the login screen is
                            // started from mainActivity, which must already have been set with
                            // setMainActivity.
                            if (!RenteToParent.hasLogined()) {
                                HopeArtPwdLoginActivity.startFrom(mainActivity, null);
                            } else {
                                listener.onMessage();
                            }
                            break;
                        case R.id.mall:
                        case R.id.vectorCompatMall:
                            listener.onMall();
                            break;
                        case R.id.mine:
                        case R.id.vectorCompatMine:
                            listener.onMine();
                            break;
                        default:
                            break;
                    }
                    checkButton(v.getId());
                    changeStatus();
                    lastClickedId = v.getId();
                }
            }
        }
    };

    private void unCheckAllButtons() {
        vectorCompatHomePage.setChecked(false);
        vectorCompatMessage.setChecked(false);
        vectorCompatMall.setChecked(false);
        vectorCompatMine.setChecked(false);
    }

    private void checkButton(int id) {
        switch (id) {
            case R.id.homePage:
            case R.id.vectorCompatHomePage:
                vectorCompatHomePage.setChecked(true);
                break;
            case R.id.message:
            case R.id.vectorCompatMessage:
                vectorCompatMessage.setChecked(true);
                break;
            case R.id.mall:
            case R.id.vectorCompatMall:
                vectorCompatMall.setChecked(true);
                break;
            case R.id.mine:
            case R.id.vectorCompatMine:
                vectorCompatMine.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Setting a non-null listener immediately calls onHomePage, so the host shows the home page as
     * soon as it attaches.
     */
    public void setOnNavBarActionListener(NavBarActionCallBack listener) {
        this.listener = listener;
        autoPostHomePageActionAfterListenerAttached();
    }

    /**
     * Checks the home tab but leaves lastClickedId and the text colors as they are.
     */
    private void autoPostHomePageActionAfterListenerAttached() {
        if (listener != null) {
            checkButton(R.id.homePage);
            listener.onHomePage();
        }
    }

    //回到主页
    public void setHomePageChecked() {
        // Selects a tab from code. Updating lastClickedId means a following tap on this tab is
        // ignored. Neither the listener nor changeStatus is called.
        lastClickedId = R.id.homePage;
        setChecked();
    }

    //消息
    public void setMessagePageChecked() {
        lastClickedId = R.id.message;
        setChecked();
    }

    //我的
    public void setMinePageChecked() {
        lastClickedId = R.id.mine;
        setChecked();
    }

    //商城
    public void setMallPageChecked() {
        lastClickedId = R.id.mall;
        setChecked();
    }

    /**
     * Afterwards exactly one tab is checked, because these callers set lastClickedId to one of the
     * four container ids.
     */
    private void setChecked() {
        unCheckAllButtons();
        checkButton(lastClickedId);
    }
}
