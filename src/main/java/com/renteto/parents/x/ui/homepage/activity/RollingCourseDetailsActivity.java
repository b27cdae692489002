/*
 * Shows one rolling course, lets the user choose how many lessons to buy and submits that count as
 * an order. onViewCreated sizes the header, wires the listeners and asks the presenter for the
 * details. The presenter then calls showDetails, which fills the views and preselects the first
 * lesson tag. The lesson count lives in diyInt and is set by the tags, the custom stepper (left,
 * right and the num field) and a keyboard watcher, with changes priced by showCalculate against
 * unit_price. Tapping enter sends courseID and diyInt through the presenter, whose callbacks
 * either open the sub-order screen or show an error dialog.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.RollingDetailResponse;
import com.renteto.parents.api.response.RollingSubmitResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.presenter.RollingDetailPresenter;
import com.renteto.parents.x.ui.homepage.view.RollingDetailView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;
import com.renteto.parents.x.widget.flowlayout.TagAdapter;
import com.renteto.parents.x.widget.flowlayout.TagFlowLayout;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

public class RollingCourseDetailsActivity extends BaseMvpActivity<RollingDetailView, RollingDetailPresenter> implements RollingDetailView, GradationScrollView.ScrollViewListener {
    /**
     * Set in initView to the screen width times 280/750, e.g. 403 for a 1080-pixel-wide screen.
     */
    private int height;
    /**
     * courseID comes from the loaded details and is sent with the order; rollingId comes from the
     * launching intent and is used to load the details.
     */
    private String courseID, rollingId;
    @Bind(R.id.iv_head_img)
    ImageView iv_head_img;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rl_head_menu)
    RelativeLayout rl_head_menu;
    @Bind(R.id.tv_course_title)
    TextView tv_course_title;
    @Bind(R.id.sv_course_detail)
    GradationScrollView sv_course_detail;
    @Bind(R.id.zidingyi)
    View zidingyi;
    @Bind(R.id.num)
    EditText num;
    /**
     * check_onGloba is the keyboard watcher installed by checkKeyboard, and check_laast is the
     * keyboard state it saw on its previous layout pass, so it acts only when that state flips.
     */
    private ViewTreeObserver.OnGlobalLayoutListener check_onGloba = null;
    private boolean check_laast = false;
    @Bind(R.id.jie)
    TextView jie;
    @Bind(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.jiajian)
    LinearLayout jiajian;
    @Bind(R.id.left)
    View left;
    @Bind(R.id.right)
    View right;
    /**
     * Each entry is a lesson count as a decimal string, parsed with Integer.parseInt when its tag
     * is chosen.
     */
    public List<String> lessons;
    /**
     * Stays null until showDetails runs, and showCalculate prints nothing while it is null.
     */
    public String unit_price;
    @Bind(R.id.enter)
    TextView enter;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    private String result;

    public static final String ROLLINGID = "RollingId";

    /**
     * The id travels under ROLLINGID, the same key initView reads it back from.
     */
    public static void startFrom(Activity context, String rollingId) {
        Intent intent = new Intent(context, RollingCourseDetailsActivity.class);
        intent.putExtra(ROLLINGID, rollingId);
        LauncherManager.launcher.launch(context, intent);
    }

    /**
     * initView has to run first: it assigns zdy, which setDIY and setListener use, and reads
     * rollingId, which the load request needs. setDIY here already calls setNum, but with
     * unit_price still null no total is shown yet.
     */
    @Override
    protected void onViewCreated() {
        initView();
        setDIY(false);
        setListener();
        _presenter.loadDetails(rollingId);
    }

    public void setListener() {
        addViewSubscription(RxView.clicks(enter)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A user who is not logged in is sent to the login screen and no order is
                        // made.
                        if(RenteToParent.hasLogined()) {
                            boolean isSubmit = false;
                            // diyInt is 0 only after every tag has been deselected; in that case a
                            // toast asks the user to choose lessons first.
                            if (diyInt > 0) isSubmit = true;
                            if (isSubmit) {
                                _presenter.getSumitOrder(courseID, "" + diyInt);
                            } else {
                                toastMsg("请您先选择要购买的课时");
                            }
                        }else{
                            LoginActivity.startFrom(visitActivity(),null);
                        }
                    }
                }));
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // setDIY resets diyInt to 1 and hides the stepper, so it must come before the
                // tag's count is stored, or that count would be overwritten.
                setDIY(false);
                diyInt = Integer.parseInt(lessons.get(position));
                showCalculate(unit_price, lessons.get(position));
                return true;
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty selection sets the count to 0, which the enter handler refuses.
                if (selectPosSet.isEmpty()) {
                    diyInt = 0;
                }
            }
        });

        zdy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the custom stepper at a count of 1 and rebuilds the tag adapter to
                // drop the tag selection.
                setDIY(true);
                cleanCheck();
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setNum clamps the result, so pressing left at 1 gives 0, which is raised back to
                // 1.
                diyInt--;
                setNum();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyInt++;
                setNum();
            }
        });
        num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setNum writes back into num and so fires this method again; the clamped value
                // then falls inside 1 to 999 and the loop stops. For example, typing 1200 sets
                // 999, setNum shows "999", and the second pass only recomputes the total. Typing 0
                // becomes 1. An empty field prices one lesson but leaves the text empty until the
                // keyboard closes.
                String str = s.toString();
                if (str != null && !str.isEmpty()) {
                    int m = Integer.valueOf(str);
                    if (m > 0 && m <= 999) {
                        diyInt = m;
                        showCalculate(unit_price, diyInt + "");
                    } else if (m > 999) {
                        diyInt = 999;
                        setNum();
                    } else {
                        diyInt = 1;
                        setNum();
                    }
                } else {
                    diyInt = 1;
                    showCalculate(unit_price, diyInt + "");
                }
            }
        });
    }

    private void cleanCheck() {
        // Unlike the adapter in showDetails, this one overrides no setSelected, so no tag is
        // preselected.
        flowLayout.setAdapter(new TagAdapter<String>(lessons) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(visitActivity()).inflate(R.layout.tag_textview, flowLayout, false);
                tv.setText(s + "课时");
                return tv;
            }
        });
    }

    /**
     * The label inside the zidingyi item, found and titled in initView.
     */
    TextView zdy;


    /**
     * Either way the count goes back to 1 through setNum, so switching between tags and custom
     * mode never keeps the old count.
     */
    private void setDIY(boolean select) {
        if (select) {
            jiajian.setBackgroundResource(R.mipmap.jiajian_ok);
            zdy.setSelected(select);
            jiajian.setVisibility(View.VISIBLE);
        } else {
            zdy.setSelected(select);
            jiajian.setVisibility(View.GONE);
        }
        diyInt = 1;
        setNum();
    }

    private void initView() {
        ViewGroup.LayoutParams bannerParams = iv_head_img.getLayoutParams();
        bannerParams.width = Utils.getWidth(visitActivity());
        // Keeps the banner at 751:450; a 1080-pixel screen gives 1080 * 450 / 751 = 647 after
        // integer division.
        bannerParams.height = bannerParams.width * 450 / 751;
        iv_head_img.setLayoutParams(bannerParams);
        height = bannerParams.width * 280 / 750;
        rollingId = getIntent().getStringExtra(ROLLINGID);
        // mutate lets the alpha change apply to this header's drawable without altering others
        // loaded from the same resource.
        rl_head_menu.getBackground().mutate().setAlpha(0);
        zdy = (TextView) zidingyi.findViewById(R.id.itemOneToOne);
        zdy.setText("自定义");
        checkKeyboard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rolling_course_details;
    }

    @Override
    protected RollingDetailPresenter createPresenter() {
        return new RollingDetailPresenter();
    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                // ACTION_DIAL only fills in the dialer with the number; the user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppInitialize.initContactPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    private Handler handler;

    /**
     * Created on first use and bound to the main looper, so posted work runs on the UI thread.
     */
    protected final Handler getHandler() {
        if (this.handler == null) {
            this.handler = new Handler(this.getMainLooper());
        }

        return this.handler;
    }

    public void checkKeyboard() {
        final View decorView = getWindow().getDecorView();
        check_onGloba = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // For example, a 1920-pixel window with 1100 pixels visible gives 0.57, which
                // counts as the keyboard being shown.
                int displayHight = rect.bottom - rect.top;
                int hight = decorView.getHeight();
                // keyboard is treated as shown when less than 80% of the window is visible
                boolean visible = ((double) displayHight / hight) < 0.8;

                if (visible != check_laast) {

                    // When the keyboard closes on an empty field, the count is restored to 1 and
                    // written back into it.
                    if (!visible && (num.getText().toString() == null || num.getText().toString().equals(""))) {//为隐藏
                        diyInt = 1;
                        setNum();
                    }
                    if (visible) {
                        // Posted so the scroll and focus happen after the current layout pass,
                        // bringing the num field into view above the keyboard.
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                sv_course_detail.fullScroll(View.FOCUS_DOWN);
                                num.requestFocus();
                            }
                        });

                    }
                }
                check_laast = visible;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(check_onGloba);
    }

    /**
     * Lesson count for the order: 0 after all tags are deselected, while setNum and the num
     * watcher keep it between 1 and 999.
     */
    int diyInt = 1;

    private void setNum() {
        if (diyInt <= 1) diyInt = 1;
        if (diyInt >= 999)
            diyInt = 999;
        if (diyInt <= 1) {
            jiajian.setBackgroundResource(R.mipmap.jiajian_left_error);
        } else {
            jiajian.setBackgroundResource(R.mipmap.jiajian_ok);
        }

        String text = String.valueOf(diyInt);
        // setText fires the num watcher, which recomputes the total as well.
        num.setText(text);
        // The cursor is moved to the end so further typing appends to the shown number.
        num.setSelection(text.length());
        showCalculate(unit_price, diyInt + "");
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    @Override
    public void showDetails(RollingDetailResponse.RollingDetail m) {
        // The same placeholder image is used while loading and on failure.
        GlideUtil.load(ParentApplication.getContext(), m.course_imgs, iv_head_img, new RequestOptions().placeholder(R.mipmap.one_to_one_big_pic).error(R.mipmap.one_to_one_big_pic));
        courseID = m.course_id;
        title.setText(m.course_name);
        tv_course_title.setText(m.course_name);
        unit_price = m.unit_price;
        jie.setText(m.unit_price);
        lessons = m.lessons;
        bottom.setVisibility(View.VISIBLE);
        // Preselects only the first tag, with its count and total; later taps go through onTagClick.
        flowLayout.setAdapter(new TagAdapter<String>(lessons) {
            @Override
            public boolean setSelected(int position, String s) {
                if (position == 0) {
                    diyInt = Integer.parseInt(s);
                    showCalculate(unit_price, s);
                }
                return position == 0;
            }

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(visitActivity()).inflate(R.layout.tag_textview, flowLayout, false);
                tv.setText(s + "课时");
                return tv;
            }
        });

    }

    /**
     * Multiplies the unit price by the lesson count and rounds half up to two places, e.g. "12.5"
     * × "3" shows ¥37.50 and "0.125" × "1" shows ¥0.13. If either string is null or not a number,
     * the previous total stays on screen.
     */
    public void showCalculate(String jie, String num) {
        if (jie != null && num != null) {
            try {
                BigDecimal unit_price = new BigDecimal(jie);
                BigDecimal end_class_hour = new BigDecimal(num);
                result = unit_price.multiply(end_class_hour).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                count.setText("¥" + result);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void showRollingOrder(RollingSubmitResponse.RollingOrder response) {
        // Opens the sub-order screen with the order the presenter returned.
        RollingSubOrderActivity.startFrom(visitActivity(), response);
    }

    @Override
    public void showCodeError(String errorCode) {
        // Only this one code brings up the dialog; any other code is ignored here.
        if (TextUtils.equals("API_GOODS_456", errorCode)) {
            displayErrorDialog();
        }
    }

    public void displayErrorDialog() {
        // Its single right button closes both the dialog and this screen.
        SimpleTipDialog dialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("课程有误请返回重新选择!")
                .title("提示")
                .rightButtonText("确定")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(final DialogInterface dialog) {
                    }

                    @Override
                    public void onRightClick(final DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .create();
        dialog.show();
    }

}
