/*
 * Tests pay-card binding and unbinding against the timetable session's fake server. The binding
 * test fills the card form, picks the first card kind and first offers an ID number one digit
 * short. The refused tap produces a toast, and then a correct 18-character number gets an SMS code
 * sent. The code the server records for the phone is typed back, and the saved pay_cards record is
 * checked. The unbinding test hands the manager screen two cards, deletes the first and checks
 * both the list and the server.
 */
package com.renteto.parents.x.ui.timetable;

import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.type;
import static com.renteto.parents.x.StartScreens.withText;
import static com.renteto.parents.x.ui.timetable.TimetableSession.finishing;
import static com.renteto.parents.x.ui.timetable.TimetableSession.holds;
import static com.renteto.parents.x.ui.timetable.TimetableSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.AddNewCardActivity;
import com.renteto.parents.x.ui.timetable.activity.EditPayCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Pay cards: one bound with the bank's SMS code (a wrong id number refused first), and one of two
 * unbound from the card manager.
 */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {

    @Rule
    public final TestRule session = TimetableSession.rule();

    @Test
    public void aCardIsBoundWithTheBanksSmsCode() {
        final AddNewCardActivity screen = Robolectric.buildActivity(AddNewCardActivity.class).setup().get();
        type(screen, R.id.card_num, "6225880112345678");
        type(screen, R.id.card_name, "王芳");
        type(screen, R.id.card_phone, "13800138000");
        screen.findViewById(R.id.card_kind).performClick();
        TimetableSession.chooseItem(0);
        // This ID has 17 digits, one short of the 18 the message asks for, so sending the code is
        // refused.
        type(screen, R.id.card_id, "44030519850601002");
        screen.findViewById(R.id.verifyCodeSender).performClick();
        assertEquals("请输入正确的18位数或者有数字和字母组合的18位身份证号", ShadowToast.getTextOfLatestToast());

        // Adding the final digit makes the 18-character number that passes.
        type(screen, R.id.card_id, "440305198506010023");
        TimetableSession.idle(1100);
        screen.findViewById(R.id.verifyCodeSender).performClick();
        // The SMS code is taken from what the fake server recorded for this phone, so the test
        // never needs to know its value.
        until(() -> TimetableSession.server.sentCode("13800138000") != null);
        TimetableSession.idle(300);
        type(screen, R.id.verifyCode, TimetableSession.server.sentCode("13800138000"));
        screen.findViewById(R.id.tvCommit).performClick();

        until(finishing(screen));
        // The server stores the card number masked to its first four and last four digits:
        // 6225880112345678 becomes 6225****5678.
        JsonObject card = TimetableSession.record("pay_cards", "acctno", "6225****5678");
        assertNotNull(card);
        // The test never enters 招商银行, so this value is the bank name the server attaches to the
        // card.
        assertEquals("招商银行", card.get("bankname").getAsString());
        assertEquals("1", card.get("parent_id").getAsString());
    }

    @Test
    public void aCardIsUnbound() {
        // The cards are passed in the PARAMS extra, so the screen starts with these two without
        // loading any.
        ArrayList<PayCardResponse.ResultBean.PayCard> cards = new ArrayList<>();
        cards.add(card("A0001", "6222****1234", "招商银行"));
        cards.add(card("A0002", "6225****5678", "建设银行"));
        final EditPayCardActivity screen = TimetableSession.start(EditPayCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPayCardActivity.class).putParcelableArrayListExtra("PARAMS", cards));
        final RecyclerView list = screen.findViewById(R.id.swipe_target);
        // Tapping the first row shows the 删除 option, which the next line finds by its text in the
        // window.
        row(list, 0).performClick();

        withText(screen.getWindow().getDecorView(), "删除").performClick();

        // the other card is left on the screen
        until(holds(list, 1));
        // The one row left is the second card, checked by its masked number label.
        assertNotNull(withText(row(list, 0), "卡号：6225****5678"));
        // The first card's agreeid has no server record left, so the delete reached the server and
        // not just the list.
        assertNull(TimetableSession.record("pay_cards", "agreeid", "A0001"));
    }

    /**
     * Fills in only the three fields the card manager needs: agreeid, acctno and bankname.
     */
    private static PayCardResponse.ResultBean.PayCard card(String agreeid, String acctno, String bankname) {
        PayCardResponse.ResultBean.PayCard card = new PayCardResponse.ResultBean.PayCard();
        card.agreeid = agreeid;
        card.acctno = acctno;
        card.bankname = bankname;
        return card;
    }
}
