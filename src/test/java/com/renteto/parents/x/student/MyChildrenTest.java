/*
 * Tests the my children list against children put straight on the server. children() creates a new
 * parent with two children, the first marked default on the server and stored locally as the
 * current child. It then waits until the list shows both rows. The fields first and second keep
 * those server records so the assertions can read their saved flags and ids. One test switches the
 * current child, and the other tries to delete the current child and then deletes the other one.
 */
package com.renteto.parents.x.student;

import static com.renteto.parents.x.student.StudentScreens.child;
import static com.renteto.parents.x.student.StudentScreens.click;
import static com.renteto.parents.x.student.StudentScreens.field;
import static com.renteto.parents.x.student.StudentScreens.holds;
import static com.renteto.parents.x.student.StudentScreens.row;
import static com.renteto.parents.x.student.StudentScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My children, as the mine tab opens it: the parent's children listed, one of them made the
 * current child, and the current child kept from deletion.
 */
@RunWith(RobolectricTestRunner.class)
public class MyChildrenTest {

    /**
     * Also clears the stored current child, which children() sets through SpsActions.
     */
    @After
    public void end() {
        StudentScreens.end();
    }

    /**
     * Set on each call of children(); they are the records held in the server's students table, so
     * later server changes show through them.
     */
    private JsonObject first;
    private JsonObject second;

    @Test
    public void theChildrenAreListedAndTheCurrentOneSwitched() {
        ListView list = children();

        assertEquals("张二", rowText(list, 1, R.id.childName));
        assertEquals("点击切换", rowText(list, 1, R.id.defaultChildTag));
        // The tag on a child that is not current reads "点击切换" and acts as the switch button. Once
        // the switch is saved, the stored current child becomes the second child.
        click(row(list, 1).findViewById(R.id.defaultChildTag));
        until(() -> field(second, "id").equals(SpsActions.getStudent().student_id));

        assertEquals("张二", SpsActions.getStudent().student_name);
        // The switch moves the default flag on the server from the first child to the second, and
        // the two row tags swap text.
        assertEquals("1", field(second, "is_default"));
        assertEquals("0", field(first, "is_default"));
        assertEquals("当前登录", rowText(list, 1, R.id.defaultChildTag));
        assertEquals("点击切换", rowText(list, 0, R.id.defaultChildTag));
    }

    @Test
    public void theCurrentChildIsNotDeletedButAnotherIs() {
        ListView list = children();

        // The left dialog button confirms the delete. For the current child, row 0, the app
        // refuses with a toast instead of calling the server.
        click(row(list, 0).findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.leftButton));
        assertEquals("不能删除当前学员", ShadowToast.getTextOfLatestToast());

        // Deleting the other child removes it from the list and from the server's students table.
        click(row(list, 1).findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.leftButton));
        until(holds(list, 1));
        assertEquals("张一", rowText(list, 0, R.id.childName));
        assertNull(StudentScreens.server().state.find("students", "id", field(second, "id")));
    }

    /** A new parent's two children (the first the current one) in my children. */
    private ListView children() {
        LoginResponse login = StudentScreens.newParent();
        first = child(login.result.parent.getId(), "张一", "1");
        second = child(login.result.parent.getId(), "张二", "0");
        // Marks the first child as current locally, matching its default flag on the server, so
        // the list tags it as the current one.
        SpsActions.saveStudent(field(first, "id"), "张一", "", "", "");
        ListView list = (ListView) StudentScreens.start(MyChildrenActivity.class, new Intent()).findViewById(R.id.childrenList);
        until(holds(list, 2));
        return list;
    }

    /**
     * Reads a text view inside the list row at the given position.
     */
    private static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
