/*
 * Lets a parent request an invoice by picking a child, then that child's courses, and entering an
 * email; the phone shown comes from RenteToParent.phone(). On start the presenter loads the last
 * invoice, whose student, email and header prefill the form through fillLastInvoicedInformation.
 * Child and course choices come back through onActivityResult, and each change refreshes the
 * course names, the summed total and the button state. Submitting validates the form, asks the
 * user to confirm the email, calls the presenter and starts a one-second Timer whose ticks reach
 * the main-thread handler, which reopens submission after about ten minutes. A success opens
 * InvoiceSuccessActivity and closes this screen.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.api.response.LastInvoicedInformationResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.Activities;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.presenter.InvoicePresenter;
import com.renteto.parents.x.invoice.utils.InternalUtils;
import com.renteto.parents.x.invoice.view.InvoiceView;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class InvoiceActivity extends BaseMvpActivity<InvoiceView, InvoicePresenter> implements InvoiceView {

    private TextView childName;
    private TextView invoicePhone;
    private RadioButton personal;
    private TextView coursesName;
    private TextView totalCoins;
    private TextView invoiceHeader;
    private XEditText email;
    private Button invoiceOk;
    /**
     * Selected child. It is replaced only when a child with a different id is picked, or built
     * from the last invoice with just an id and a name.
     */
    private StudentsResponse.Student student;
    private ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> invoiceCourses;

    /**
     * Submission gate: true allows a confirmed submit, and it stays false from that submit until
     * the countdown runs out.
     */
    private boolean isSubmit = true;

    /**
     * Seconds left before resubmission is allowed; 600 equals the 10 * 60 the handler restores.
     */
    private int countDown = 600;

    Timer timer;

    TimerTask task;

    /**
     * Created on the main thread with the no-argument constructor, so messages posted by the timer
     * thread are handled there. Each tick sends what = 1. Once countDown drops below 1, for
     * example after the 600th tick takes it from 600 to 0, the handler reopens submission, stops
     * the timer and task, and resets the count to ten minutes.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (countDown < 1) {
                        isSubmit = true;
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (task != null) {
                            task.cancel();
                        }
                        countDown = 10 * 60;
                    }
            }
        }
    };


    /**
     * 进入发票页面
     */
    public static void startFrom(Activity from) {
        Intent intent = new Intent(from, InvoiceActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected InvoicePresenter createPresenter() {
        return new InvoicePresenter();
    }

    @Override
    protected void onViewCreated() {
        childName = (TextView) findViewById(R.id.childName);
        invoicePhone = (TextView) findViewById(R.id.invoicePhone);
        personal = (RadioButton) findViewById(R.id.personal);
        coursesName = (TextView) findViewById(R.id.coursesName);
        totalCoins = (TextView) findViewById(R.id.totalCoins);
        invoiceHeader = (TextView) findViewById(R.id.invoiceHeader);
        email = (XEditText) findViewById(R.id.email);
        invoiceOk = (Button) findViewById(R.id.invoiceOk);

        //选择孩子
        findViewById(R.id.childSelector).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyChildrenActivity.startForResultFrom(visitActivity(), true, student);
            }
        });

        //选择课程
        findViewById(R.id.courseSelector).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Courses are listed per student id, so a child must be picked first.
                if (isStudentSelected()) {
                    InvoiceCoursesActivity.startFrom(visitActivity(), student.id);
                } else {
                    toastMsg(R.string.toast_invoice_child_empty);
                }
            }
        });

        email.setOnTextChangeListener(new XEditText.OnTextChangeListenerImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshInvoiceButtonStatus();
            }
        });

        //确定开票
        invoiceOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitInvoice();
            }
        });
        invoicePhone.setText(RenteToParent.phone());
        refreshInvoiceButtonStatus();
        // The result arrives later through fillLastInvoicedInformation.
        _presenter.loadLastInvoicedInformation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the matching request and result code pairs are handled. Any other return, such as a
        // cancel, leaves the form unchanged.
        if (requestCode == Constants.REQUEST_CODE_SELECTED_CHILD && resultCode == Constants.RESULT_CODE_SELECTED_CHILD_SUCCESS) {
            //选择孩子后返回
            refreshSelectedChildInformation(data);
        } else if (requestCode == Constants.REQUEST_CODE_SELECT_INVOICE_COURSES && resultCode == Constants.RESULT_CODE_INVOICE_COURSES_SELECTED_SUCCESS) {
            //选择课程后返回
            refreshSelectedCourseInformation(data);
        }
    }

    private void refreshSelectedChildInformation(Intent intent) {
        if (intent != null) {
            StudentsResponse.Student newStudent = intent.getParcelableExtra("SELECTED_CHILD");
            if (newStudent != null) {
                // Re-picking the same child keeps the chosen courses. A different id takes a
                // clone, sets the name and header, clears the courses and refreshes the button. If
                // clone throws, the old student stays in place.
                if (student == null || !newStudent.id.equals(student.id)) {
                    try {
                        this.student = newStudent.clone();
                        fillStudentInformation();
                        clearLastInvoiceCoursesInformation();
                        refreshInvoiceButtonStatus();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void fillStudentInformation() {
        if (student != null) {
            invoiceHeader.setText(student.name);
            childName.setText(student.name);
        }
    }

    /**
     * 清空上一个学生的课程信息
     */
    private void clearLastInvoiceCoursesInformation() {
        coursesName.setText("");
        if (invoiceCourses != null) {
            invoiceCourses.clear();
        }
        reComputeAndFillCoursesCoins();
    }

    /**
     * A null or empty list blanks the total rather than showing zero.
     */
    private void reComputeAndFillCoursesCoins() {
        if (invoiceCourses == null || invoiceCourses.size() == 0) {
            totalCoins.setText("");
        } else {
            totalCoins.setText(getString(R.string.text_invoice_coins, totalCoins()));   //总价
        }
    }

    /**
     * Sums every course amount as a float via DataConverter.toFloat and returns its String form;
     * for example, amounts 12.5 and 7.5 give 20.0. Callers only reach it with a non-empty list.
     */
    private String totalCoins() {
        float collect = 0;
        for (InvoiceCoursesResponse.Result.InvoiceCourse invoiceCourse : invoiceCourses) {
            collect = collect + DataConverter.toFloat(invoiceCourse.amount);
        }
        return String.valueOf(collect);
    }

    /**
     * 获取选择的课程信息
     *
     * @param intent 课程选择界面返回的值
     */
    private void refreshSelectedCourseInformation(Intent intent) {
        if (intent != null) {
            // The returned list replaces the old one. If it is missing or empty, the total is
            // blanked but fillSelectedCoursesNames keeps the previous names on screen.
            invoiceCourses = intent.getParcelableArrayListExtra("INVOICE_COURSES");
            fillSelectedCoursesNames();
            reComputeAndFillCoursesCoins();
        }
    }

    private void fillSelectedCoursesNames() {
        if (invoiceCourses != null && invoiceCourses.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (InvoiceCoursesResponse.Result.InvoiceCourse invoiceCourse : invoiceCourses) {
                // Joins names with 、, so Math and Art give Math、Art、, and the trailing separator
                // is trimmed below to Math、Art.
                builder.append(invoiceCourse.goods_name).append("、");
            }
            if (builder.length() > 0) {
                if (builder.toString().endsWith("、")) {
                    builder.deleteCharAt(builder.length() - 1);
                }
            }
            coursesName.setText(builder.toString());
        }
    }

    /**
     * 刷新开票按钮的状态
     */
    private void refreshInvoiceButtonStatus() {
        // Because isEnable starts true, every |= leaves it true and the button ends up enabled
        // whatever the inputs. The actual checks run in verifyErrorMsg when the button is tapped.
        boolean isEnable = true;
        isEnable |= isStudentSelected();
        isEnable |= !TextUtils.isEmpty(email.getNonSeparatorText());
        isEnable |= !isCoursesSelected();
        isEnable |= !isLegalCoins();
        invoiceOk.setEnabled(isEnable);
    }

    private boolean isStudentSelected() {
        return student != null;
    }

    private boolean isEmailAddress(String text) {
        return InternalUtils.isEmail(text);
    }

    private boolean isCoursesSelected() {
        return invoiceCourses != null && invoiceCourses.size() != 0;
    }

    /**
     * Converts the summed amount to whole hundredths by truncation. A total of 0.004 becomes 0 and
     * fails, while 0.5 becomes 50 and passes.
     */
    private boolean isLegalCoins() {
        if (invoiceCourses != null && invoiceCourses.size() != 0) {
            float collect = 0;
            for (InvoiceCoursesResponse.Result.InvoiceCourse invoiceCourse : invoiceCourses) {
                collect = collect + DataConverter.toFloat(invoiceCourse.amount);
            }
            int moneyInDecimal = (int) (100 * collect);
            if (moneyInDecimal > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 验证开票信息后发送开票请求
     */
    private void commitInvoice() {
        String errorMsg = verifyErrorMsg();
        if (errorMsg != null) {
            toastMsg(errorMsg);
        } else {
            displayInvoiceTipDialog();  //确认要开票的邮箱
        }
    }

    /**
     * 验证数据合法性
     */
    private String verifyErrorMsg() {
        // Checks run in this order, and only the first failure's message is returned: child,
        // header, email present, email format, courses. Null means the form can be submitted.
        return !isStudentSelected() ? getString(R.string.toast_empty_invoice_student) :
                !isLegalInvoiceHeader() ? getString(R.string.toast_empty_invoice_header) :
                        TextUtils.isEmpty(email.getNonSeparatorText()) ? getString(R.string.toast_empty_invoice_email) :
                                !isEmailAddress(email.getNonSeparatorText()) ? getString(R.string.toast_error_format_email) :
                                        !isCoursesSelected() ? getString(R.string.toast_empty_invoice_courses) :
                                                null;
    }

    /**
     * 是否合法的抬头
     */
    private boolean isLegalInvoiceHeader() {
        // Whitespace-only headers are rejected because the text is trimmed first.
        return !TextUtils.isEmpty(invoiceHeader.getText().toString().trim());
    }

    /**
     * 显示开票信息确认弹框
     */
    private void displayInvoiceTipDialog() {
        InternalUtils.displayInvoiceTipDialog(visitActivity(), new SimpleTipDialog.SimpleRightClickDelegate() {
            @Override
            public void onRightClick(DialogInterface dialog) {
                dialog.dismiss();
                // The first confirmation closes the gate, starts the countdown and sends the
                // request. Nothing in this class reopens the gate early, so later confirmations
                // within the ten minutes only show the wait message, whether or not the request
                // succeeded.
                if (isSubmit) {
                    isSubmit = false;
                    timer = new Timer();
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            countDown--;
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    };
                    // The first tick comes after one second, then one every second on the Timer's
                    // own thread, which is why the reset work is posted to handler.
                    timer.schedule(task, 1000, 1000);
                    // Invoice type 2, with the header, phone and email as shown in the form and
                    // the selected courses.
                    _presenter.invoice("2", student.id, invoiceHeader.getText().toString(), invoicePhone.getText().toString(),
                            email.getNonSeparatorText(), invoiceCourses);
                } else {
                    toastMsg("发票正在打印，请10分钟后到【开票记录】查看或重新开票");
                }

            }
        }, getString(R.string.dialog_content_msg_confirm_email, email.getNonSeparatorText()));
    }

    /**
     * 填充上次开票信息
     *
     * @param entity 上次开票信息
     */
    @Override
    public void fillLastInvoicedInformation(LastInvoicedInformationResponse entity) {
        //填充学生信息
        student = new StudentsResponse.Student();
        // Only the id and name come from the last invoice, which is enough for isStudentSelected.
        // Courses are not restored, so verifyErrorMsg still requires the user to pick them.
        student.id = entity.result.student_id;
        student.name = entity.result.student_name;
        //填充邮箱
        email.setText(entity.result.email);

        childName.setText(student.name);
        //填充抬头
        String value = TextUtils.isEmpty(entity.result.invoice_title) ? entity.result.student_name : entity.result.invoice_title;
        // The header falls back to the student name when the last invoice had no title.
        invoiceHeader.setText(value);
    }

    @Override
    public void setSuccessResult(String invoiceId, String amount) {
        // Called by the presenter on success. This screen finishes, so back navigation skips the
        // filled form.
        InvoiceSuccessActivity.startFrom(visitActivity(), amount, invoiceId);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Activities.getInstance().remove(this);
        ButterKnife.unbind(this);
        // Cancelling the timer stops further ticks once the screen is gone; the activity was
        // already removed from the Activities registry above.
        if (timer != null) {
            timer.cancel();
        }

    }
}
