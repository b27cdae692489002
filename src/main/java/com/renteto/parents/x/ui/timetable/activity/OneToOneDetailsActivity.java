/*
 * Shows one course's detail page, lets the user pick a price option or a custom count from 1 to
 * 999, shows the computed price and submits an order. onViewCreated reads the course id, builds
 * two grid adapters, registers listeners and asks the presenter to load details. The presenter
 * reports back through showDetails, showShouKeModel, showKeShi, showFun, showCalculate,
 * showSubmitOrder and showCodeError. diyInt holds the custom count and is clamped by setNum. The
 * text watcher and the keyboard listener both write to it. mNum, mResult, mStudentNum and subId
 * are filled by presenter callbacks, and the enter button submits only once all four are set. The
 * header bar fades in as the page scrolls, and a layout listener watches for the soft keyboard.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.timetable.adapter.SelectKeShiAdapter;
import com.renteto.parents.x.ui.timetable.adapter.ShouKeModelAdapter;
import com.renteto.parents.x.ui.timetable.presenter.OneToOneDetailsPresenter;
import com.renteto.parents.x.ui.timetable.view.OneToOneDetailsView;
import com.renteto.parents.x.utils.Check;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.util.List;

/**
 * The activity is both the MVP view the presenter calls back into and the listener for the scroll
 * view. Fields marked with Bind are filled by the generated binder before onViewCreated runs.
 */
public class OneToOneDetailsActivity extends BaseMvpActivity<OneToOneDetailsView, OneToOneDetailsPresenter>
        implements OneToOneDetailsView, GradationScrollView.ScrollViewListener {
    @Bind(R.id.iv_head_img)
    ImageView iv_head_img;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.oFlowLayout)
    FlowLayout oFlowLayout;
    @Bind(R.id.goumai)
    TextView goumai;
    @Bind(R.id.jie)
    TextView jie;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.enter)
    TextView enter;
    @Bind(R.id.showKeModel)
    RecyclerView showKeModel;
    @Bind(R.id.selectKeShi)
    RecyclerView selectKeShi;
    @Bind(R.id.rl_head_menu)
    RelativeLayout rl_head_menu;
    @Bind(R.id.sv_course_detail)
    GradationScrollView sv_course_detail;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.zidingyi)
    View zidingyi;
    /**
     * zdy is not bound; initView looks it up inside zidingyi, and it must be set before
     * setListener attaches its click handler.
     */
    TextView zdy;
    @Bind(R.id.jiajian)
    LinearLayout jiajian;
    @Bind(R.id.left)
    View left;
    @Bind(R.id.right)
    View right;
    @Bind(R.id.num)
    EditText num;
    /**
     * Extra key written by startFrom and read back in initView.
     */
    public static final String ONETOONEID = "oneToOneId";
    String oneToOneId;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(R.id.tv_course_title)
    TextView tv_course_title;
    /**
     * Custom count; setNum keeps it within 1 to 999.
     */
    int diyInt = 1;
    /**
     * These four are set by showCalculate and showFun and stay null until then. The enter click
     * checks all of them.
     */
    BigDecimal mNum = null;
    String mResult = null;
    String mStudentNum = null;
    String subId = null;
    // 跳转逻辑
    public static void startFrom(Activity context, String oneToOneId) {
        Intent intent = new Intent(context, OneToOneDetailsActivity.class);
        intent.putExtra(ONETOONEID, oneToOneId);
        LauncherManager.launcher.launch(context, intent);
    }

    public static void startFrom(Fragment source, String oneToOneId) {
        // The fragment's context is cast to Activity, so the fragment must be hosted by an
        // Activity.
        startFrom((Activity) source.getContext(), oneToOneId);
    }

    /**
     * Scroll distance over which the header background fades from transparent to opaque; initView
     * sets it.
     */
    private int height;

    @Override
    protected void onViewCreated() {
        // initView must run first because it reads oneToOneId, creates the adapters and finds zdy,
        // all of which setListener and loadDetails rely on.
        initView();
        setListener();
        _presenter.loadDetails(oneToOneId);
    }

    private void setListener() {
        sv_course_detail.setScrollViewListener(this);
        zdy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the custom count, which resets it to 1 and recalculates, then clears
                // any selection in the preset grid.
                setDIY(true);
                selectKeShiAdapter.cleanClick();
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setNum clamps the result, so tapping left at 1 stays at 1, and tapping right at
                // 999 stays at 999.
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text sets the count to 1 without rewriting the field; the keyboard
                // listener later writes "1" back when the keyboard closes. Typing "1500" sets 999,
                // and setNum rewrites the text. That re-runs this watcher with 999, which is in
                // range and goes to the presenter. "0" becomes 1 in the same way.
                String num = s.toString();
                if (num == null || num.isEmpty()) {
                    diyInt = 1;
                    _presenter.showCalculate(diyInt);
                } else {
                    int number = Integer.valueOf(num);
                    if (number > 0 && number <= 999) {
                        diyInt = number;
                        _presenter.showCalculate(diyInt);
                    } else {
                        if (number > 999) {
                            diyInt = 999;
                            setNum();
                        } else {
                            diyInt = 1;
                            setNum();
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        // The header image spans the screen width at a 751:450 ratio. For example, a width of 1080
        // gives 1080*450/751 = 647 with integer division.
        ViewGroup.LayoutParams params = iv_head_img.getLayoutParams();
        Activity activity = visitActivity();
        params.width = Utils.getWidth(activity);
        params.height = params.width * 450 / 751;
        iv_head_img.setLayoutParams(params);
        // With a width of 1080, the fade distance is 1080*280/750 = 403.
        height = params.width * 280 / 750;
        oneToOneId = getIntent().getStringExtra(ONETOONEID);
        // mutate gives this view its own copy of the drawable, so zero alpha does not change other
        // users of the same resource. The bar starts fully transparent.
        rl_head_menu.getBackground().mutate().setAlpha(0);
        selectKeShiAdapter = new SelectKeShiAdapter(_presenter, visitActivity());
        // Both option grids use four columns.
        selectKeShi.setLayoutManager(new GridLayoutManager(visitActivity(), 4));
        selectKeShi.setHasFixedSize(true);
        selectKeShi.setAdapter(selectKeShiAdapter);
        shouKeModelAdapter = new ShouKeModelAdapter(_presenter, visitActivity());
        showKeModel.setLayoutManager(new GridLayoutManager(visitActivity(), 4));
        showKeModel.setHasFixedSize(true);
        showKeModel.setAdapter(shouKeModelAdapter);
        zdy = (TextView) zidingyi.findViewById(R.id.itemOneToOne);
        // zdy's label is fixed here in code instead of in the layout.
        zdy.setText("自定义");
        // Registers the global layout listener that tracks keyboard visibility; onDestroy removes
        // it.
        checkKeyboard();
    }

    /**
     * true shows the stepper and marks zdy selected, and false hides the stepper. Both paths reset
     * the count to 1 and recalculate through setNum, which also sets the stepper background for a
     * count of 1.
     */
    private void setDIY(boolean bool) {
        if (bool) {
            jiajian.setBackgroundResource(R.mipmap.jiajian_ok);
            zdy.setSelected(bool);
            jiajian.setVisibility(View.VISIBLE);
        } else {
            zdy.setSelected(bool);
            jiajian.setVisibility(View.GONE);
        }
        diyInt = 1;
        setNum();
    }

    /**
     * Clamps diyInt to 1 to 999 and picks the stepper background, with a separate image at the
     * lower bound. It then writes the text, which re-triggers the text watcher, and sends the
     * count to the presenter.
     */
    private void setNum() {
        if (diyInt <= 1) {
            diyInt = 1;
        }
        if (diyInt >= 999) {
            diyInt = 999;
        }
        if (diyInt <= 1) {
            jiajian.setBackgroundResource(R.mipmap.jiajian_left_error);
        } else {
            jiajian.setBackgroundResource(R.mipmap.jiajian_ok);
        }
        String s = String.valueOf(diyInt);
        num.setText(s);
        // Places the cursor after the new digits so further typing appends.
        num.setSelection(s.length());
        _presenter.showCalculate(diyInt);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_to_one_details;
    }

    @Override
    protected OneToOneDetailsPresenter createPresenter() {
        return new OneToOneDetailsPresenter();
    }

    @Override
    public void showDetails(final OtoGoodsDetailsResponse.Result model) {
        // The same fallback image is used while loading and on error.
        GlideUtil.load(ParentApplication.getContext(), model.oto_photo, iv_head_img, new RequestOptions().placeholder(R.mipmap.one_to_one_big_pic).error(R.mipmap.one_to_one_big_pic));
        title.setText(model.oto_name);
        tv_course_title.setText(model.oto_name);
        String[] tag = model.lable.toArray(new String[model.lable.size()]);
        // Existing tags are removed first, so a repeated callback does not duplicate them.
        oFlowLayout.removeAllViews();
        for (String t : tag) {
            TextView tabTV = (TextView) View.inflate(visitActivity(), R.layout.refund_reason_text_one, null);
            tabTV.setText(t);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each tag gets a 5dp right margin and a 6dp bottom margin as spacing inside the flow
            // layout.
            textParams.rightMargin = Utils.dp2px(visitActivity(), 5);
            textParams.bottomMargin = Utils.dp2px(visitActivity(), 6);
            tabTV.setLayoutParams(textParams);
            oFlowLayout.addView(tabTV);
        }
        // The listener is attached here because it needs model.oto_id. Until details arrive, taps
        // on enter do nothing from this class.
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any of the four values is still null, the click is ignored. Otherwise a
                // logged-out user is sent to login instead of submitting.
                if (Check.checkNotNulls(subId, mStudentNum, mNum, mResult)) {
                    if (RenteToParent.hasLogined()) {
                        _presenter.getSumitOrder(model.oto_id, subId, mStudentNum, mNum.toString(), mResult);
                    }else {
                        LoginActivity.startFrom(OneToOneDetailsActivity.this, null);
                    }
                }
            }
        });
    }

    ShouKeModelAdapter shouKeModelAdapter;

    @Override
    public void showShouKeModel(List<OtoGoodsDetailsResponse.Result.PriceSystem> model) {
        shouKeModelAdapter.refresh(model);
    }

    SelectKeShiAdapter selectKeShiAdapter;

    @Override
    public void showKeShi(List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> shouKe) {
        // Picking a preset list leaves custom mode and reveals the bottom bar.
        setDIY(false);
        bottom.setVisibility(View.VISIBLE);
        selectKeShiAdapter.refresh(shouKe);
    }

    @Override
    public void clearDIY() {
        setDIY(false);
    }

    /**
     * Null inputs are ignored. Unparsable numbers are caught, leaving the stored values and labels
     * unchanged.
     */
    @Override
    public void showCalculate(String money, String jies) {
        if (money == null || jies == null)
            return;
        try {
            BigDecimal priceL = new BigDecimal(money);
            BigDecimal jieL = new BigDecimal(jies);
            // Rounds half-up to two places. For example, "12.5" times "3" gives 37.5, shown as
            // "37.50".
            String result = priceL.multiply(jieL).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            // The parsed second argument and the product are kept for the order submission.
            mNum = jieL;
            mResult = result;
            count.setText("¥" + result);
            jie.setText(money);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFun(String student_num, String id) {
        // Stored for the enter click, which passes both to the presenter.
        mStudentNum = student_num;
        subId = id;
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Below height the alpha is 255*y/height. For example, with height 403 and y 200, the
        // ratio is about 0.496 and the alpha is 126. At or above the top the bar is transparent;
        // past height it is opaque white, the course title appears and the back icon changes.
        if (y <= 0) {   //设置标题的背景颜色
            int x2 = 0;
            rl_head_menu.setBackgroundColor(Color.argb(x2, 255, 255, 255));
            tv_course_title.setVisibility(View.GONE);
            iv_back.setImageResource(R.mipmap.org_back);
        } else if (y > 0 && y <= height) { //滑动距离不超过height时，背景颜色透明度渐变
            float scale = (float) y / height;
            float x3 = 255 * scale;
            rl_head_menu.setBackgroundColor(Color.argb((int) x3, 255, 255, 255));
            tv_course_title.setVisibility(View.GONE);
            iv_back.setImageResource(R.mipmap.org_back);
        } else {    //滑动到banner下面设置普通颜色
            int x255 = 255;
            rl_head_menu.setBackgroundColor(Color.argb(x255, 255, 255, 255));
            iv_back.setImageResource(R.mipmap.back_red);
            tv_course_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the activity itself.
     */
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View v) {
        // Only the back arrow is routed here, through the generated binder's listener.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showSubmitOrder(OtoSubmitResponse.ResultBean response) {
        // Opens the order screen with the presenter's submit result.
        OtoSubOrderActivity.startFrom(visitActivity(), response);
    }

    /**
     * Kept so onDestroy can remove the same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener check_onGloba = null;

    /**
     * Treats the keyboard as shown when the visible frame is under 80% of the decor view's height.
     * For example, 1200 visible out of 1920 gives 0.625, which counts as shown. It acts only when
     * that state differs from check_laast.
     */
    public void checkKeyboard() {
        final View decorView = getWindow().getDecorView();
        check_onGloba = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHight = rect.bottom - rect.top;
                int hight = decorView.getHeight();
                boolean visible = ((double) displayHight / hight) < 0.8;
                if (visible != check_laast) {
                    // On keyboard close with an empty field, the count is restored to 1 and
                    // written back.
                    if (!visible && (num.getText().toString() == null || num.getText().toString().equals(""))) {
                        diyInt = 1;
                        setNum();
                    }
                    if (visible) {
                        // Posted so the scroll and focus run after the current layout pass,
                        // bringing the count field into view above the keyboard.
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                sv_course_detail.fullScroll(View.FOCUS_DOWN);
                                num.requestFocus();
                            }
                        });
                    }
                }
                // Updated on every layout pass so that only the next change triggers the handling
                // above.
                check_laast = visible;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(check_onGloba);
    }

    /**
     * Last known keyboard state; it starts as hidden.
     */
    private boolean check_laast = false;

    @Override
    public void showCodeError(String errorCode) {
        // Only this error code opens the dialog; any other code is ignored here.
        if (TextUtils.equals("API_GOODS_456", errorCode)) {
            displayErrorDialog();
        }
    }

    public void displayErrorDialog() {
        // The dialog has a single confirm button and ignores outside touches. Confirming dismisses
        // it and closes the activity.
        SimpleTipDialog dialog = new SimpleTipDialog.Builder().attach(visitActivity())
                .tipMsg("课程有误请返回重新选择!")
                .title("提示")
                .rightButtonText("确定")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dlg) {
                    }

                    @Override
                    public void onRightClick(DialogInterface dlg) {
                        dlg.dismiss();
                        finish();
                    }

                    @Override
                    public void onDismiss(DialogInterface dlg) {
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed with the newer call from Jelly Bean on and the older deprecated
        // name below that.
        if (check_onGloba != null) {
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(check_onGloba);
            } else {
                decorView.getViewTreeObserver().removeGlobalOnLayoutListener(check_onGloba);
            }
        }
    }

    private Handler handler;

    /**
     * Created lazily on the main looper and reused, so posted runnables run on the UI thread.
     */
    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        return handler;
    }
}
