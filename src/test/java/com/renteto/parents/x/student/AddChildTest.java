/*
 * Walks through the add-child screen a first login opens. A new parent is made on the session
 * server, and a plain activity starts the add-child screen. Each field is filled through its own
 * picker: a sub-screen for the name, a popup for sex, a date picker, and list screens for grade
 * and school. Saving opens the main screen, finishes the add screen, and stores the child both on
 * the server and as the local current student. A second case shows that a child without a name is
 * refused and nothing is stored. There is no session rule, so StudentScreens.end runs after each
 * test.
 */
package com.renteto.parents.x.student;

import static com.renteto.parents.x.student.StudentScreens.answer;
import static com.renteto.parents.x.student.StudentScreens.choose;
import static com.renteto.parents.x.student.StudentScreens.click;
import static com.renteto.parents.x.student.StudentScreens.field;
import static com.renteto.parents.x.student.StudentScreens.next;
import static com.renteto.parents.x.student.StudentScreens.opened;
import static com.renteto.parents.x.student.StudentScreens.pickDate;
import static com.renteto.parents.x.student.StudentScreens.pickPhoto;
import static com.renteto.parents.x.student.StudentScreens.popup;
import static com.renteto.parents.x.student.StudentScreens.server;
import static com.renteto.parents.x.student.StudentScreens.text;
import static com.renteto.parents.x.student.StudentScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.student.ui.ChildSchoolsActivity;
import com.renteto.parents.x.student.ui.EditChildNameActivity;
import com.renteto.parents.x.student.ui.GradeSelectActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The add-child step of a first login: the child's fields picked one by one, then saved as the
 * parent's current child.
 */
@RunWith(RobolectricTestRunner.class)
public class AddChildTest {

    @After
    public void end() {
        // Tears the screens and server state down after each test, since this class uses no rule.
        StudentScreens.end();
    }

    @Test
    public void aChildAddedAtFirstLoginBecomesTheCurrentChild() throws Exception {
        // The returned login holds the new parent's id, which is later used to find the child on
        // the server.
        LoginResponse login = StudentScreens.newParent();
        final AddChildActivity add = firstAdd();
        // A photo is picked first in both tests, so in the refusal test the missing name is the
        // only gap.
        pickPhoto(add, R.id.childHeadContainer);

        click(add.findViewById(R.id.childNameContainer));
        // The name is typed on its own screen. answer then passes that screen's result back to the
        // add screen.
        EditChildNameActivity name = next(add, EditChildNameActivity.class);
        type(name, R.id.childName, "李小花");
        click(name.findViewById(R.id.save));
        answer(add, name);

        click(add.findViewById(R.id.childSexContainer));
        // Sex is chosen in a popup, whose female option and OK button both sit in its content
        // view.
        View sex = popup().getContentView();
        click(sex.findViewById(R.id.femaleSelector));
        click(sex.findViewById(R.id.ok));

        click(add.findViewById(R.id.childBirthdayContainer));
        // The date is given with its month as displayed, so 2018, 9, 1 shows as 2018-09-01.
        pickDate(2018, 9, 1);

        // choose opens the given list screen from the field's container and picks the entry with
        // that text.
        choose(add, R.id.childGradeContainer, GradeSelectActivity.class, "三年级");
        choose(add, R.id.childSchoolContainer, ChildSchoolsActivity.class, "深圳市福田区实验小学");

        assertEquals("李小花", text(add, R.id.childName));
        assertEquals("女", text(add, R.id.childSex));
        assertEquals("2018-09-01", text(add, R.id.personBirthday));
        click(add.findViewById(R.id.addChild));

        // Saving opens the main screen and finishes the add screen.
        assertNotNull(opened(add, MainActivity.class));
        assertTrue(add.isFinishing());
        // The saved child is found on the server by the new parent's id.
        JsonObject child = server().state.find("students", "parent_id", login.result.parent.getId());
        // The local current student is the saved child, with matching id and name.
        assertEquals(field(child, "id"), SpsActions.getStudent().student_id);
        assertEquals("李小花", SpsActions.getStudent().student_name);
        assertEquals("李小花", field(child, "student_name"));
        // On the server, female is stored as "2", the chosen school as id "2003", and the child as
        // the default with "1".
        assertEquals("2", field(child, "sex"));
        assertEquals("2018-09-01", field(child, "birthday"));
        assertEquals("三年级", field(child, "student_school_grade_name"));
        assertEquals("2003", field(child, "student_school_id"));
        assertEquals("1", field(child, "is_default"));
        // The picked photo is stored as a base64 JPEG data URI.
        assertTrue(field(child, "student_avatar").startsWith("data:image/jpeg;base64,"));
    }

    @Test
    public void aChildWithoutANameIsRefused() throws Exception {
        LoginResponse login = StudentScreens.newParent();
        AddChildActivity add = firstAdd();
        pickPhoto(add, R.id.childHeadContainer);

        click(add.findViewById(R.id.addChild));

        // Saving without a name shows the empty-name toast and keeps the screen open. No student
        // is stored for the parent.
        assertEquals(add.getString(R.string.toast_empty_child_name), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertNull(server().state.find("students", "parent_id", login.result.parent.getId()));
    }

    /** The add-child screen as the login flow opens it for a parent without children. */
    private static AddChildActivity firstAdd() {
        // A bare activity serves as the screen that starts the add-child flow.
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the add-child screen from that activity with the boolean flag set to true. next
        // then returns the screen that was started.
        AddChildActivity.startFrom(login, true);
        return next(login, AddChildActivity.class);
    }
}
