/*
 * Exercises the invoice screens against the session server, with each test starting from paid
 * orders made by InvoiceSession.paidOrder. Screens are opened with InvoiceSession.start. Results
 * passed between activities are read or injected through Robolectric's activity shadows, and the
 * server's stored invoice is checked through InvoiceSession.invoice. The issue helper creates an
 * invoice straight through RequestClient, so the records, detail, re-send and re-invoice tests
 * start from an invoice that already exists. Where a screen loads data, the tests wait with until,
 * untilShown or dialogAfter before asserting.
 */
package com.renteto.parents.x.invoice;

import static com.renteto.parents.x.StartScreens.confirm;
import static com.renteto.parents.x.StartScreens.holds;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.shows;
import static com.renteto.parents.x.StartScreens.untilShown;
import static com.renteto.parents.x.invoice.InvoiceSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.InvoiceDetailParams;
import com.renteto.parents.api.params.InvoiceParams;
import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.api.response.InvoiceDetailResponse;
import com.renteto.parents.api.response.InvoiceResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.presenter.ReInvoicePresenter;
import com.renteto.parents.x.invoice.ui.ImagesDisplayActivity;
import com.renteto.parents.x.invoice.ui.InvoiceActivity;
import com.renteto.parents.x.invoice.ui.InvoiceCoursesActivity;
import com.renteto.parents.x.invoice.ui.InvoiceDetailActivity;
import com.renteto.parents.x.invoice.ui.InvoiceRecordsActivity;
import com.renteto.parents.x.invoice.ui.InvoiceSuccessActivity;
import com.renteto.parents.x.invoice.ui.ReInvoiceActivity;
import com.renteto.parents.x.invoice.utils.SpinnerLikePopupWindow;
import com.renteto.parents.x.widget.XEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Invoices: paid courses chosen with the filter, an invoice filled in and issued, the records and
 * one invoice's detail with its image, an invoice sent again to another e-mail, a failed one made
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {

    /**
     * Each test starts with the seed parent logged in and runs against a fresh session server.
     */
    @Rule
    public final TestRule session = InvoiceSession.rule();

    @Test
    public void paidCoursesAreChosenWithTheCampusFilter() {
        // Two paid orders are made, one per goods id. Only the order for goods 502 is kept,
        // because its course is the one chosen after the campus filter changes.
        InvoiceSession.paidOrder("501");
        String futian = InvoiceSession.paidOrder("502");
        // The course picker lists the courses of the child whose id is given as STUDENT_ID, here
        // the seed child "1".
        InvoiceCoursesActivity screen = InvoiceSession.start(InvoiceCoursesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceCoursesActivity.class).putExtra("STUDENT_ID", "1"));
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        // The first campus shown lists the course of goods 501. Waiting for it ensures the list
        // has loaded before the empty-choice check.
        untilShown(list, "少儿创意美术长期班");
        // nothing chosen yet
        screen.findViewById(R.id.invoiceCoursesOk).performClick();
        assertEquals("请选择要开票的课程", ShadowToast.getTextOfLatestToast());

        ((AppCompatSpinner) screen.findViewById(R.id.campusSpinner)).setSelection(1);
        untilShown(list, "暑期素描短期班");
        // Choosing the only row sets the total to that course's amount. The select-all box then
        // reads checked, clicking it clears the total to 0.00, and clicking it again restores
        // 1280.00.
        row(list, 0).performClick();
        TextView total = screen.findViewById(R.id.totalSelectedCoins);
        assertEquals("合计：¥1280.00", total.getText().toString());
        CheckBox all = screen.findViewById(R.id.all);
        assertTrue(all.isChecked());
        all.performClick();
        assertEquals("合计：¥0.00", total.getText().toString());
        all.performClick();
        assertEquals("合计：¥1280.00", total.getText().toString());

        screen.findViewById(R.id.invoiceCoursesOk).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // The picker closes with result code 4098. This is the same code the invoice form is fed
        // when it receives chosen courses.
        assertEquals(4098, shadow.getResultCode());
        ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> chosen = shadow.getResultIntent().getParcelableArrayListExtra("INVOICE_COURSES");
        // Sub-order ids are the order id, an underscore and the goods id. For example, if
        // paidOrder returned "X", the chosen course is "X_502".
        assertEquals(futian + "_502", chosen.get(0).sub_order_id);
    }

    @Test
    public void anInvoiceIsFilledInAndIssued() {
        String order = InvoiceSession.paidOrder("501");
        InvoiceActivity screen = InvoiceSession.start(InvoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class));
        // Builds the child that the child picker would return, so the form can be filled without
        // opening that picker.
        StudentsResponse.Student child = new StudentsResponse.Student();
        child.id = "1";
        child.name = "王小明";
        // Clicking the selector starts the picker for a result. The test answers that started
        // intent directly with result code 34 and the SELECTED_CHILD extra.
        screen.findViewById(R.id.childSelector).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 34,
                new Intent().putExtra("SELECTED_CHILD", child));
        InvoiceCoursesResponse.Result.InvoiceCourse course = new InvoiceCoursesResponse.Result.InvoiceCourse();
        course.sub_order_id = order + "_501";
        course.goods_name = "少儿创意美术长期班";
        course.amount = "2880.00";
        // The course selector is answered the same way, with code 4098 and a one-course list under
        // INVOICE_COURSES.
        screen.findViewById(R.id.courseSelector).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 4098,
                new Intent().putParcelableArrayListExtra("INVOICE_COURSES", new ArrayList<>(Collections.singletonList(course))));
        // The invoice header is filled with the chosen child's name, and the total comes from the
        // course amount. Here "2880.00" is shown as ¥2880.0 on this form.
        assertEquals("王小明", ((TextView) screen.findViewById(R.id.invoiceHeader)).getText().toString());
        assertEquals("¥2880.0", ((TextView) screen.findViewById(R.id.totalCoins)).getText().toString());

        XEditText email = screen.findViewById(R.id.email);
        // An address with no dot after the "@" part is refused with a toast, and nothing is sent.
        email.setText("mama@example");
        screen.findViewById(R.id.invoiceOk).performClick();
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        email.setText("mama@example.com");
        screen.findViewById(R.id.invoiceOk).performClick();
        confirm();

        // The success screen receives the total and the new invoice's id. On the server, the
        // stored invoice has status "1".
        Intent success = InvoiceSession.opened(screen, InvoiceSuccessActivity.class);
        assertEquals("2880.00", success.getStringExtra("INVOICE_TOTAL_COINS"));
        assertEquals("1", InvoiceSession.invoice(success.getStringExtra("INVOICE_ID")).get("status").getAsString());
        // The only invoice this test makes is kept under id "1". It holds the valid address typed
        // last, not the refused one.
        assertEquals("mama@example.com", InvoiceSession.invoice("1").get("email").getAsString());
    }

    @Test
    public void theRecordsOpenAnInvoiceAndItsImage() {
        // The records screen needs an invoice to list, so one is issued beforehand through the
        // API.
        issue(InvoiceSession.paidOrder("501"), "501");
        InvoiceRecordsActivity records = InvoiceSession.start(InvoiceRecordsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceRecordsActivity.class));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // Waits for the single issued invoice to appear as a row before clicking it.
        until(holds(list, 1));
        row(list, 0).performClick();

        InvoiceDetailActivity detail = InvoiceSession.next(records, InvoiceDetailActivity.class);
        // The detail loads from the server, so the test waits for the course name before reading
        // the other fields.
        until(shows(detail, R.id.invoiceCourseName, "少儿创意美术长期班"));
        assertEquals("王小明", ((TextView) detail.findViewById(R.id.invoiceHeaderContent)).getText().toString());
        // issue() made the invoice with type "2", which the detail shows under this page name.
        assertEquals("电子发票", ((TextView) detail.findViewById(R.id.invoicePageName)).getText().toString());
        detail.findViewById(R.id.tv_invoice_display).performClick();

        ImagesDisplayActivity image = InvoiceSession.next(detail, ImagesDisplayActivity.class);
        // The invoice has one image, so the indicator reads first of one.
        assertEquals("1/1", ((TextView) image.findViewById(R.id.indicator)).getText().toString());

        // a record without an id opens nothing
        InvoiceDetailActivity none = InvoiceSession.start(InvoiceDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailActivity.class));
        // Without an INVOICE_ID extra, the detail screen finishes at once and explains why in a
        // toast.
        assertTrue(none.isFinishing());
        assertEquals("开票记录有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInvoiceIsSentAgainToAnotherEmail() {
        String id = issue(InvoiceSession.paidOrder("501"), "501");
        InvoiceDetailActivity detail = InvoiceSession.start(InvoiceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailActivity.class).putExtra("INVOICE_ID", id));
        until(shows(detail, R.id.invoiceCourseName, "少儿创意美术长期班"));
        // the first mail is still on its way
        detail.findViewById(R.id.resendInvoice).performClick();
        // Any showing tip dialog will do here, since no earlier dialog needs to be skipped. The
        // server still counts the first mail as recent, so a restriction tip is expected.
        Dialog restrict = InvoiceSession.dialogAfter(null);
        assertEquals("发票邮件正在发送中,请1分钟后再试", ((TextView) restrict.findViewById(R.id.tipMsg)).getText().toString());
        // While the restriction applies, no re-send screen is started.
        assertNull(shadowOf(detail).getNextStartedActivity());
        restrict.dismiss();

        // Moves the stored send time two minutes (120,000 ms) into the past, which is beyond the
        // one-minute wait the tip asks for, so a second click is allowed.
        InvoiceSession.invoice(id).addProperty("email_sent_at", System.currentTimeMillis() - 120_000L);
        detail.findViewById(R.id.resendInvoice).performClick();
        ReInvoiceActivity resend = InvoiceSession.next(detail, ReInvoiceActivity.class);
        XEditText email = resend.findViewById(R.id.email);
        // The re-send screen starts from the invoice's stored address and total.
        assertEquals("mama@example.com", email.getText().toString());
        assertEquals("¥2880.00", ((TextView) resend.findViewById(R.id.totalCoins)).getText().toString());
        email.setText("papa@example.com");
        resend.findViewById(R.id.reInvoiceOk).performClick();
        // The submit raises a confirmation dialog, and its right button sends.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.rightButton).performClick();

        // Passing the confirmation dialog makes the wait skip it. Only the result tip that follows
        // counts.
        Dialog sent = InvoiceSession.dialogAfter(confirm);
        assertEquals("发票已重新发送至您的邮箱，请注意查收", ((TextView) sent.findViewById(R.id.tipMsg)).getText().toString());
        // The server now keeps the new address for that invoice.
        assertEquals("papa@example.com", InvoiceSession.invoice(id).get("email").getAsString());
    }

    @Test
    public void aFailedInvoiceIsMadeAgainWithItsPhone() {
        String id = issue(InvoiceSession.paidOrder("501"), "501");
        // the invoicing failed, so its course is free for the new one
        InvoiceSession.invoice(id).addProperty("status", "4");
        // Fetches the detail through the API in the same form the re-invoice screen receives it,
        // and passes it in as the INVOICE_DETAIL extra.
        InvoiceDetailResponse.Result detail = InvoiceSession.await(RequestClient.loadInvoiceDetail(
                new InvoiceDetailParams.Builder().parentId("1").recordId(id).build())).result;
        ReInvoiceActivity screen = InvoiceSession.start(ReInvoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReInvoiceActivity.class).putExtra("INVOICE_DETAIL", detail));
        // The presenter is driven directly, with the screen attached as its view, so that the
        // outcome of reSendInvoice reaches the screen and opens the success screen.
        ReInvoicePresenter presenter = new ReInvoicePresenter();
        presenter.attachView(screen);
        presenter.reSendInvoice(detail, "mama@example.com");

        Intent success = InvoiceSession.opened(screen, InvoiceSuccessActivity.class);
        // The new invoice keeps the phone number of the failed one's detail, which was the number
        // given to issue().
        assertEquals("13800138000", InvoiceSession.invoice(success.getStringExtra("INVOICE_ID")).get("phone").getAsString());
    }

    @Test
    public void theSpinnerPopupShowsUnderItsAnchor() {
        InvoiceActivity screen = InvoiceSession.start(InvoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class));
        // The popup is built with two items and a width of 300, and is anchored under the form's
        // submit button.
        SpinnerLikePopupWindow<String> spinner = new SpinnerLikePopupWindow<>(screen, Arrays.asList("2017年", "2018年"), 300);
        spinner.showAsDropDown(screen.findViewById(R.id.invoiceOk));
        // Showing is polled because the popup may not report isShowing until the main looper runs.
        until(spinner::isShowing);
        assertEquals(300, spinner.getWidth());
    }

    @Test
    public void theImageIsNotSavedWithoutMountedStorage() {
        String id = issue(InvoiceSession.paidOrder("501"), "501");
        InvoiceDetailActivity detail = InvoiceSession.start(InvoiceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailActivity.class).putExtra("INVOICE_ID", id));
        until(shows(detail, R.id.invoiceCourseName, "少儿创意美术长期班"));
        // Storage permissions are granted so the permission check does not stop the save. That
        // leaves the unmounted storage state as the only condition in play.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);

        detail.findViewById(R.id.tv_invoice_download).performClick();
        // With storage unmounted, clicking download shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** An electronic invoice of the seed child for a course of a paid order, made as InvoicePresenter makes it. */
    static String issue(String order, String goodsId) {
        // The course is identified only by its sub-order id, in the order_goods form that the
        // course picker returns.
        InvoiceCoursesResponse.Result.InvoiceCourse course = new InvoiceCoursesResponse.Result.InvoiceCourse();
        course.sub_order_id = order + "_" + goodsId;
        // Makes the invoice for the seed parent and child with the same fields the form would
        // send, and waits for the response.
        InvoiceResponse made = InvoiceSession.await(RequestClient.invoice(new InvoiceParams.Builder().parentId("1")
                .platformId("f7a3d19f52d6c5ab7841c7b82f03805a").studentId("1").phone("13800138000").email("mama@example.com")
                .type("2").header("王小明").addCourses(Collections.singletonList(course)).markPerson().build()));
        // A failed request fails the test here, before any caller relies on the invoice id.
        assertTrue(made.status);
        return made.result.invoice_id;
    }
}
