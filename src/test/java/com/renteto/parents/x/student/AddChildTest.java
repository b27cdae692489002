package com.renteto.parents.x.student;

import static com.renteto.parents.x.StartScreens.text;
import static com.renteto.parents.x.student.StudentScreens.answer;
import static com.renteto.parents.x.student.StudentScreens.clickRow;
import static com.renteto.parents.x.student.StudentScreens.await;
import static com.renteto.parents.x.student.StudentScreens.field;
import static com.renteto.parents.x.student.StudentScreens.latestPopup;
import static com.renteto.parents.x.student.StudentScreens.launched;
import static com.renteto.parents.x.student.StudentScreens.opened;
import static com.renteto.parents.x.student.StudentScreens.pickAvatar;
import static com.renteto.parents.x.student.StudentScreens.pickDate;
import static com.renteto.parents.x.student.StudentScreens.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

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
        StudentScreens.end();
    }

    @Test
    public void aChildAddedAtFirstLoginBecomesTheCurrentChild() throws Exception {
        LoginResponse login = StudentScreens.newParent();
        final AddChildActivity add = firstAdd();
        pickAvatar(add);

        add.findViewById(R.id.childNameContainer).performClick();
        EditChildNameActivity name = opened(add, EditChildNameActivity.class);
        ((EditText) name.findViewById(R.id.childName)).setText("李小花");
        name.findViewById(R.id.save).performClick();
        answer(add, name);

        add.findViewById(R.id.childSexContainer).performClick();
        View sex = latestPopup().getContentView();
        sex.findViewById(R.id.femaleSelector).performClick();
        sex.findViewById(R.id.ok).performClick();

        add.findViewById(R.id.childBirthdayContainer).performClick();
        pickDate(2018, 9, 1);

        add.findViewById(R.id.childGradeContainer).performClick();
        final GradeSelectActivity grade = opened(add, GradeSelectActivity.class);
        clickRow(grade, "三年级");
        answer(add, grade);

        add.findViewById(R.id.childSchoolContainer).performClick();
        ChildSchoolsActivity school = opened(add, ChildSchoolsActivity.class);
        clickRow(school, "深圳市福田区实验小学");
        answer(add, school);

        assertEquals("李小花", text(add, R.id.childName));
        assertEquals("女", text(add, R.id.childSex));
        assertEquals("2018-09-01", text(add, R.id.personBirthday));
        add.findViewById(R.id.addChild).performClick();
        await(add::isFinishing);

        assertEquals(MainActivity.class.getName(), launched(add).getComponent().getClassName());
        JsonObject child = server().state.find("students", "parent_id", login.result.parent.getId());
        assertEquals(field(child, "id"), SpsActions.getStudent().student_id);
        assertEquals("李小花", SpsActions.getStudent().student_name);
        assertEquals("李小花", field(child, "student_name"));
        assertEquals("2", field(child, "sex"));
        assertEquals("2018-09-01", field(child, "birthday"));
        assertEquals("三年级", field(child, "student_school_grade_name"));
        assertEquals("2003", field(child, "student_school_id"));
        assertEquals("1", field(child, "is_default"));
        assertTrue(field(child, "student_avatar").startsWith("data:image/jpeg;base64,"));
    }

    @Test
    public void aChildWithoutANameIsRefused() throws Exception {
        LoginResponse login = StudentScreens.newParent();
        AddChildActivity add = firstAdd();
        pickAvatar(add);

        add.findViewById(R.id.addChild).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(add.getString(R.string.toast_empty_child_name), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertNull(server().state.find("students", "parent_id", login.result.parent.getId()));
    }

    /** The add-child screen as the login flow opens it for a parent without children. */
    private static AddChildActivity firstAdd() {
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        AddChildActivity.startFrom(login, true);
        return StudentScreens.start(AddChildActivity.class, launched(login));
    }
}
