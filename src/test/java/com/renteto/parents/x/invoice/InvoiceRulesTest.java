/*
 * Checks the invoicing rules through the screens. On my invoices, pressing back raises a reminder
 * only while some paid course has no invoice; once that course is issued, back closes the screen.
 * The new-invoice form refuses to submit without a child and offers no courses while the parent
 * has no child to invoice. After an invoice exists, the form prefills the child and e-mail from
 * it, still requires a header that is not blank, and requires courses to be chosen again.
 */
package com.renteto.parents.x.invoice;

import static com.renteto.parents.x.invoice.InvoiceSession.shows;
import static com.renteto.parents.x.invoice.InvoiceSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.ui.InvoiceActivity;
import com.renteto.parents.x.invoice.ui.MyInvoicesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What invoicing rests on: a course invoiced is no longer offered (my invoices stops reminding of
 * it), and a new invoice starts from the last one, checked field by field before it goes out.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceRulesTest {

    /**
     * Each test starts logged in against a fresh session server.
     */
    @Rule
    public final TestRule session = InvoiceSession.rule();

    @Test
    public void myInvoicesRemindsOnlyOfCoursesNotYetInvoiced() {
        // One paid course without an invoice makes the first back press raise the reminder.
        String order = InvoiceSession.paidOrder("501");
        MyInvoicesActivity screen = myInvoices();
        // The reminder is the dialog whose right button offers to go and invoice.
        back(screen);
        Dialog remind = InvoiceSession.dialogAfter(null);
        assertEquals("去开票", ((TextView) remind.findViewById(R.id.rightButton)).getText().toString());
        remind.dismiss();

        // Once that course is invoiced, nothing is left to remind of, so back closes my invoices.
        InvoiceJobsTest.issue(order, "501");
        screen = myInvoices();
        back(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBackKeyOnMyInvoicesRemindsAndKeepsTheScreen() {
        InvoiceSession.paidOrder("501");
        MyInvoicesActivity screen = myInvoices();
        // Sends a full down-and-up back key through dispatchKeyEvent. The reminder still shows and
        // the screen does not finish.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(InvoiceSession.dialogAfter(null).isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aNewInvoiceStartsFromTheLastOneAndIsChecked() {
        // Before any paid order, submitting asks for a child. The course selector refuses because
        // no child can be invoiced.
        ActivityController<InvoiceActivity> first = Robolectric.buildActivity(InvoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)).setup();
        first.get().findViewById(R.id.invoiceOk).performClick();
        assertEquals("请选择开票学员", ShadowToast.getTextOfLatestToast());
        first.get().findViewById(R.id.courseSelector).performClick();
        assertEquals("暂无可开票的孩子", ShadowToast.getTextOfLatestToast());
        // The first form is destroyed before the second is started.
        first.destroy();

        // With an invoice issued, the new form fills the child and e-mail from it.
        InvoiceJobsTest.issue(InvoiceSession.paidOrder("501"), "501");
        final InvoiceActivity screen = InvoiceSession.start(InvoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class));
        // Prefilling is waited for, since it arrives after the screen loads.
        until(shows(screen, R.id.childName, "王小明"));
        assertEquals("mama@example.com", ((TextView) screen.findViewById(R.id.email)).getText().toString());
        ((TextView) screen.findViewById(R.id.invoiceHeader)).setText("  ");
        screen.findViewById(R.id.invoiceOk).performClick();
        assertEquals("请填写正确的发票抬头", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.invoiceHeader)).setText("王芳");
        // A proper header gets past that check and reaches the course check.
        screen.findViewById(R.id.invoiceOk).performClick();
        // the course of the last invoice is not chosen again by itself
        assertEquals("请选择开票课程", ShadowToast.getTextOfLatestToast());
    }

    private static void back(MyInvoicesActivity screen) {
        // Calls onKeyDown directly, so only the down handling runs, with no dispatch or key-up.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** My invoices, once it knows whether courses wait for an invoice. */
    private static MyInvoicesActivity myInvoices() {
        // Starts my invoices with PARCELABLE_ARGUMENTS set to a telephone string.
        MyInvoicesActivity screen = InvoiceSession.start(MyInvoicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInvoicesActivity.class).putExtra("PARCELABLE_ARGUMENTS", "0755-88886601"));
        // Returns only once the latest dialog has closed, which tells the test that the screen has
        // finished checking for courses that still wait for an invoice.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }
}
