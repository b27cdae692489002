/*
 * Collects a bank card's details, requests an SMS verification code, and then signs the card
 * through AddCardPresenter. Sending the code calls addPayCard; the presenter answers through
 * displayAddPayCard, which stores thpinfo. The commit button refuses to call signPayCard until
 * thpinfo is non-empty, so the code request must succeed before binding can work. The card-type
 * dialog sets acct_type and shows or hides the two extra fields. A successful sign posts
 * RefreshCardEvent on RxBus and closes the screen.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.PayCardCodeResponse;
import com.renteto.parents.api.response.SignPayCardResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.RefreshCardEvent;
import com.renteto.parents.x.ui.mine.presenter.AddCardPresenter;
import com.renteto.parents.x.ui.mine.view.AddCardView;
import com.renteto.parents.x.utils.RegexUtils;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.coding.qzy.baselibrary.utils.background.view.BLTextView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class AddNewCardActivity extends BaseMvpStatusActivity<AddCardView, AddCardPresenter> implements AddCardView {
    /**
     * Non-private so that AddNewCardActivity$$ViewBinder can assign these fields directly in bind
     * and null them in unbind.
     */
    @Bind(R.id.card_num) EditText cardNum;
    @Bind(R.id.card_phone) EditText card_phone;
    @Bind(R.id.verifyCode) EditText verifyCode;
    @Bind(R.id.verifyCodeSender) SecondsView verifyCodeSender;
    @Bind(R.id.tvCommit) BLTextView tvCommit;
    @Bind(R.id.card_id) EditText card_id;
    @Bind(R.id.card_kind) TextView card_kind;
    @Bind(R.id.card_name) EditText card_name;
    @Bind(R.id.card_last)
    EditText card_last;
    @Bind(R.id.card_validity)
    EditText card_validity;
    @Bind(R.id.view_card_last)
    LinearLayout view_card_last;
    @Bind(R.id.view_card_validity)
    LinearLayout view_card_validity;

    /**
    *卡号
    */
    private String cardNumStr;
    /**
    * 手机号
    */
    private String cardPhoneStr;
    /**
     * 身份证号码
     */
    private String cardIdStr;
    /**
     * 验证码
     */
    private String smsCodeStr;
    /**
     * 持卡人姓名
     */
    private String cardName;
    /**
     * 安全码
     */
    private String cardLast;
    /**
     *卡号后四位
     */
    private String cardValidity;
    /**
     * 卡类型
     */
    private String acct_type;
    /**
     * 获取验证码后返回的信息，绑卡时提交
     */
    private String thpinfo;

    /**
     * Opens this screen through LauncherManager with no extras, because every value it needs is
     * entered on the screen itself.
     */
    public static void startFrom(Activity context){
        Intent intent=new Intent(context,AddNewCardActivity.class);
        LauncherManager.launcher.launch(context,intent);
    }

    @Override
    protected AddCardPresenter createPresenter() {
        return new AddCardPresenter();
    }

    @Override
    protected void onViewCreated() {
        // The commit handler rereads every input on each tap, so edits made after the code was
        // sent are the values submitted.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                cardNumStr = cardNum.getText().toString().trim();
                cardPhoneStr = card_phone.getText().toString().trim();
                cardIdStr = card_id.getText().toString().trim();
                //短信验证码
                smsCodeStr = verifyCode.getText().toString().trim();

                cardName=card_name.getText().toString().trim();
                cardLast=card_last.getText().toString().trim();
                cardValidity = card_validity.getText().toString().trim();

                // Checks run in a fixed order and stop at the first failure with a single toast,
                // so nothing is sent. For example, a filled card number with an empty phone shows
                // only the number-and-phone message, even when the name is also empty.
                if (TextUtils.isEmpty(cardNumStr) || TextUtils.isEmpty(cardPhoneStr)) {
                    toastMsg("请输入卡号和手机号");
                }else if(TextUtils.isEmpty(cardName)){
                    toastMsg("请输入开卡人姓名");
                }else if(TextUtils.isEmpty(acct_type)){
                    toastMsg("请选择卡类型");
                }else if (!RegexUtils.isIDCard(cardIdStr)) {
                    toastMsg("请输入正确的18位数或者有数字和字母组合的18位身份证号");
                }else if (TextUtils.isEmpty(smsCodeStr)) {
                    toastMsg("请先获取验证码");
                }else if(TextUtils.isEmpty(thpinfo)){
                    toastMsg("信息有误请重新获取验证码");
                }else {
                    // Only acct_type "02", set by choosing the second dialog item, requires
                    // cardLast and cardValidity. Any other type submits them as they are, which
                    // may be empty strings.
                    if (acct_type.equals("02")){
                        if (TextUtils.isEmpty(cardLast)){
                            toastMsg("请输入安全码");
                        }else if(TextUtils.isEmpty(cardValidity)){
                            toastMsg("请输入卡号后四位 ");
                        }else {
                            _presenter.signPayCard(cardNumStr,acct_type,cardPhoneStr, cardIdStr, cardName,smsCodeStr,thpinfo,cardLast,cardValidity);
                        }
                    }else {
                        _presenter.signPayCard(cardNumStr,acct_type,cardPhoneStr, cardIdStr, cardName, smsCodeStr,thpinfo,cardLast,cardValidity);
                    }
                }
            }
        });

        //选择卡类型
        card_kind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListDialog();
            }
        });

        //发送验证码
        _presenter.addSubscription(RxView.clicks(verifyCodeSender)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    // Runs once for each tap on verifyCodeSender that passes throttleFirst: a tap
                    // less than one second after an accepted tap is dropped, which keeps a double
                    // tap from sending two code requests. The subscription is handed to the
                    // presenter through addSubscription.
                    @Override
                    public void call(Void aVoid) {

                        cardNumStr = cardNum.getText().toString().trim();
                        cardPhoneStr = card_phone.getText().toString().trim();
                        cardIdStr = card_id.getText().toString().trim();
                        smsCodeStr = verifyCodeSender.getText().toString().trim();
                        cardName=card_name.getText().toString().trim();
                        cardLast=card_last.getText().toString().trim();
                        cardValidity = card_validity.getText().toString().trim();

                        if ("02".equals(acct_type)){

                        }

                        // The same validation order as the commit button, minus the SMS-code and
                        // thpinfo checks, since those only exist after this step.
                        if (TextUtils.isEmpty(cardNum.getText().toString().trim()) || TextUtils.isEmpty(card_phone.getText().toString().trim())) {
                            toastMsg("请输入卡号和手机号");
                        } else if(TextUtils.isEmpty(cardName)){
                            toastMsg("请输入开卡人姓名");
                        }else if(TextUtils.isEmpty(acct_type)){
                            toastMsg("请选择卡类型");
                        }else if (!RegexUtils.isIDCard(cardIdStr)) {
                            toastMsg("请输入正确的18位数或者有数字和字母组合的18位身份证号");
                        }else {
                            if (acct_type.equals("02")){
                                if (TextUtils.isEmpty(cardLast)){
                                    toastMsg("请输入安全码");
                                }else if(TextUtils.isEmpty(cardValidity)){
                                    toastMsg("请输入卡号后四位 ");
                                }else {
                                    _presenter.addPayCard(cardNumStr,acct_type,cardPhoneStr, cardIdStr, cardName,cardLast,cardValidity);
                                    // The countdown on SecondsView starts only after addPayCard
                                    // has been called. A tap that fails validation leaves the
                                    // sender as it was.
                                    verifyCodeSender.start();
                                }
                            }else {
                                _presenter.addPayCard(cardNumStr,acct_type,cardPhoneStr, cardIdStr, cardName,cardLast,cardValidity);
                                verifyCodeSender.start();
                            }
                        }
                    }
                }));
        }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_cards;
    }

    /**
     * Builds a fresh dialog on every tap of card_kind. A choice overwrites acct_type and the field
     * visibility each time, so switching back to the first item hides the extra fields again.
     */
    private void itemListDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(visitActivity());
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("选择卡类型");

        final String[] items= new String[] {"借记卡","信用卡"};
        // Passing -1 leaves no item pre-checked, even when a type was chosen earlier.
        builder.setSingleChoiceItems(items,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 gives acct_type "00" and hides the two extra rows; item 1 gives "02" and
                // shows them. The which value indexes items directly for the label shown in
                // card_kind.
                if (0==which){
                    acct_type="00";
                    view_card_last.setVisibility(View.GONE);
                    view_card_validity.setVisibility(View.GONE);
                }else if (1==which){
                    acct_type="02";
                    view_card_last.setVisibility(View.VISIBLE);
                    view_card_validity.setVisibility(View.VISIBLE);
                }
                card_kind.setText(items[which]);
                dialog.dismiss();
            }
        });
        builder.show();

    }

    @Override
    protected void onRetryClick() {
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("添加银行卡");
    }

    @Override
    public void displayAddPayCard(PayCardCodeResponse.ResultBean response) {
        // Stores the value returned by the code request. The commit button sends it back in
        // signPayCard, and a second code request replaces it.
        thpinfo=response.getThpinfo();
    }

    @Override
    public void displaySignPayCard(SignPayCardResponse response) {
        // Only a true status posts RefreshCardEvent, shows the success toast and finishes the
        // screen. On false, this method leaves the screen open with the user's input intact.
        if(response.status){
            RxBus.post(new RefreshCardEvent());
            toastMsg("绑定银行卡成功");
            finish();
        }
    }
}
