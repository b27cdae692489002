/*
 * Tests the child editing screen, driven through its pickers and editor screens, against the stub
 * server. Each test first puts a new parent and one child on the server with newChild. It then
 * opens the child from my children with editFromMyChildren. The child object that newChild returns
 * is the one added to the server's students table, so the assertions read the saved values
 * straight from it. The screen text is checked separately through text(). The @After teardown
 * clears the shared session and the stored current child between tests.
 */
package com.renteto.parents.x.student;

import static com.renteto.parents.x.StartScreens.search;
import static com.renteto.parents.x.student.StudentScreens.answer;
import static com.renteto.parents.x.student.StudentScreens.child;
import static com.renteto.parents.x.student.StudentScreens.choose;
import static com.renteto.parents.x.student.StudentScreens.click;
import static com.renteto.parents.x.student.StudentScreens.clickItem;
import static com.renteto.parents.x.student.StudentScreens.clickRow;
import static com.renteto.parents.x.student.StudentScreens.field;
import static com.renteto.parents.x.student.StudentScreens.holds;
import static com.renteto.parents.x.student.StudentScreens.next;
import static com.renteto.parents.x.student.StudentScreens.opened;
import static com.renteto.parents.x.student.StudentScreens.pickDate;
import static com.renteto.parents.x.student.StudentScreens.pickPhoto;
import static com.renteto.parents.x.student.StudentScreens.popup;
import static com.renteto.parents.x.student.StudentScreens.shows;
import static com.renteto.parents.x.student.StudentScreens.text;
import static com.renteto.parents.x.student.StudentScreens.type;
import static com.renteto.parents.x.student.StudentScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.renteto.parents.api.response.AreaResponse.AreaBean.Province;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.AreaChangeEvent;
import com.renteto.parents.x.student.ui.ChildSchoolsActivity;
import com.renteto.parents.x.student.ui.EditChildActivity;
import com.renteto.parents.x.student.ui.EditChildDetailsActivity;
import com.renteto.parents.x.student.ui.EditChildGuardianActivity;
import com.renteto.parents.x.student.ui.EditChildNameActivity;
import com.renteto.parents.x.student.ui.EditChildPhoneActivity;
import com.renteto.parents.x.student.ui.GradeSelectActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.ui.mine.activity.HopeArtProvinceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A child opened from my children and edited field by field, each change saved on the server at
 * once; its school searched and chosen, its grade and class chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class EditChildTest {

    /**
     * StudentScreens.end runs the shared teardown and then also forgets the stored current child,
     * so the next test starts with none.
     */
    @After
    public void end() {
        StudentScreens.end();
    }

    /**
     * Each row that opens its own editor goes through fillIn. Sex and relation use a popup,
     * birthday a date dialog, avatar a photo pick, and address an area event. Every change is
     * awaited on the screen or on the server before the next one starts.
     */
    @Test
    public void eachFieldIsEditedAndSaved() throws Exception {
        // Kept so the saved fields can be read back from the server's own record once every edit
        // is done.
        final JsonObject child = newChild();
        final EditChildActivity edit = editFromMyChildren();

        fillIn(edit, R.id.childNameContainer, EditChildNameActivity.class, R.id.childName, "王大明");
        fillIn(edit, R.id.phoneContainer, EditChildPhoneActivity.class, R.id.childPhone, "13712345678");
        fillIn(edit, R.id.guardianContainer, EditChildGuardianActivity.class, R.id.childGuardian, "王大伟");
        fillIn(edit, R.id.addressDetailContainer, EditChildDetailsActivity.class, R.id.childAddressDetails, "福田路8号");

        // The sex popup saves only after ok, and the row then shows the label of the chosen
        // option.
        click(edit.findViewById(R.id.childSexContainer));
        View sex = popup().getContentView();
        click(sex.findViewById(R.id.femaleSelector));
        click(sex.findViewById(R.id.ok));
        until(shows(edit, R.id.childSex, "女"));

        click(edit.findViewById(R.id.childRelationContainer));
        View relation = popup().getContentView();
        // The second relation in the popup's list, position 1, shows as "父亲" and is stored as
        // relation "2" (asserted below).
        clickItem((ListView) relation.findViewById(R.id.relations), 1);
        click(relation.findViewById(R.id.ok));
        until(shows(edit, R.id.childRelation, "父亲"));

        click(edit.findViewById(R.id.childBirthdayContainer));
        // Month 2 comes back on the screen as "02", so the date shows zero-padded year-month-day.
        pickDate(2015, 2, 3);
        until(shows(edit, R.id.personBirthday, "2015-02-03"));

        pickPhoto(edit, R.id.childHeadContainer);
        // The avatar goes to the server as a base64 JPEG data URI, not as a file path, so the test
        // waits for that prefix.
        until(() -> field(child, "student_avatar").startsWith("data:image/jpeg;base64,"));

        // Tapping the address row only opens the province picker, so the test checks that it
        // opened and then posts the picker's result itself.
        click(edit.findViewById(R.id.childAddressContainer));
        assertNotNull(opened(edit, HopeArtProvinceActivity.class));
        // what the province / city / county picker hands on
        Province province = new Province();
        province.id = "440000";
        Province.City city = new Province.City();
        city.id = "440300";
        Province.City.County county = new Province.City.County();
        county.id = "440305";
        // The edit screen takes the area from this bus event. The server then stores area_name
        // joined with hyphens from the three ids; the wait below expects the three names for these
        // ids.
        RxBus.post(new AreaChangeEvent(province, city, county));
        until(() -> "广东省-深圳市-南山区".equals(field(child, "area_name")));

        assertEquals("王大明", field(child, "student_name"));
        assertEquals("13712345678", field(child, "telephone"));
        assertEquals("王大伟", field(child, "contacter"));
        assertEquals("福田路8号", field(child, "address"));
        // Choosing the female option saved sex "2"; the child was created with "1".
        assertEquals("2", field(child, "sex"));
        assertEquals("2", field(child, "relation"));
        assertEquals("2015-02-03", field(child, "birthday"));
        assertEquals("王大明", text(edit, R.id.childName));
        // The edit screen is expected to have set result code 16 for my children, which opened it.
        assertEquals(16, shadowOf(edit).getResultCode());
    }

    /**
     * Neither a save with the name unchanged nor a save with only spaces may reach the server, and
     * each gets its own toast.
     */
    @Test
    public void aBlankOrUnchangedNameIsNotSent() throws Exception {
        JsonObject child = newChild();
        EditChildActivity edit = editFromMyChildren();
        click(edit.findViewById(R.id.childNameContainer));
        EditChildNameActivity name = next(edit, EditChildNameActivity.class);

        // The editor opens holding the current name, so saving at once counts as no change.
        click(name.findViewById(R.id.save));
        assertEquals(name.getString(R.string.toast_nothing_changed), ShadowToast.getTextOfLatestToast());
        // Two spaces count as blank, so the name is trimmed before it is checked.
        type(name, R.id.childName, "  ");
        click(name.findViewById(R.id.save));
        assertEquals(name.getString(R.string.toast_empty_child_name), ShadowToast.getTextOfLatestToast());

        // Both refusals leave the editor open, and the name on the server is still the one
        // newChild gave.
        assertFalse(name.isFinishing());
        assertEquals("刘小宝", field(child, "student_name"));
    }

    @Test
    public void aSchoolIsSearchedAndChosen() throws Exception {
        JsonObject child = newChild();
        EditChildActivity edit = editFromMyChildren();
        ChildSchoolsActivity schools = schools(edit);
        ListView list = (ListView) schools.findViewById(R.id.swipe_target);

        // The search narrows the six listed schools to the two whose names match, and the row is
        // then picked by its text.
        search(schools, "南山");
        until(holds(list, 2));
        clickRow(list, "深圳市南山区外国语学校");
        // answer hands the picker's result back to the edit screen, which saves the new school id
        // and name on the server.
        answer(edit, schools);

        assertEquals("2002", field(child, "student_school_id"));
        assertEquals("深圳市南山区外国语学校", field(child, "student_school_name"));
        assertEquals("深圳市南山区外国语学校", text(edit, R.id.childSchool));
    }

    /**
     * Row 0 is the school newChild stored for the child. Picking it again must toast that nothing
     * changed and keep the picker open.
     */
    @Test
    public void theChildsOwnSchoolChosenAgainChangesNothing() throws Exception {
        newChild();
        ChildSchoolsActivity schools = schools(editFromMyChildren());

        clickItem((ListView) schools.findViewById(R.id.swipe_target), 0);

        assertEquals(schools.getString(R.string.toast_nothing_changed), ShadowToast.getTextOfLatestToast());
        assertFalse(schools.isFinishing());
    }

    /**
     * Grade and class come from the same picker screen, opened from different rows.
     */
    @Test
    public void aGradeAndAClassAreChosen() throws Exception {
        JsonObject child = newChild();
        EditChildActivity edit = editFromMyChildren();

        choose(edit, R.id.childGradeContainer, GradeSelectActivity.class, "四年级");
        choose(edit, R.id.childClassContainer, GradeSelectActivity.class, "三班");

        // The grade name maps to grade id 15 and the class name to class id 33 on the server. The
        // edit screen shows both names.
        assertEquals("15", field(child, "student_school_grade_id"));
        assertEquals("四年级", field(child, "student_school_grade_name"));
        assertEquals("33", field(child, "student_school_class_id"));
        assertEquals("四年级", text(edit, R.id.childGrade));
        assertEquals("三班", text(edit, R.id.childClass));
    }

    /** A parent whose one child (current, at the first school) the tests edit. */
    private static JsonObject newChild() {
        // A fresh phone per call, so each test gets a new parent with no children but the one
        // added next.
        LoginResponse login = StudentScreens.newParent();
        JsonObject child = child(login.result.parent.getId(), "刘小宝", "1");
        // The child starts at school 2001, so the picker's own-school test and the school-change
        // test have a known current school.
        child.addProperty("student_school_id", "2001");
        child.addProperty("student_school_name", "深圳市南山区第一实验小学");
        return child;
    }

    /** The school picker opened from the child, once it lists the six schools. */
    private static ChildSchoolsActivity schools(EditChildActivity edit) {
        // The picker loads its list after it opens, so it is only returned once all six rows are
        // there. Tests can then search or tap without racing the load.
        click(edit.findViewById(R.id.childSchoolContainer));
        ChildSchoolsActivity schools = next(edit, ChildSchoolsActivity.class);
        until(holds(schools.findViewById(R.id.swipe_target), 6));
        return schools;
    }

    /** Taps the only child in my children, which opens it for editing. */
    private static EditChildActivity editFromMyChildren() throws Exception {
        // My children is started with an empty intent of its own class. It loads from the server,
        // and the test waits for its one row before tapping.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyChildrenActivity.class);
        MyChildrenActivity children = StudentScreens.start(MyChildrenActivity.class, intent);
        ListView list = (ListView) children.findViewById(R.id.childrenList);
        until(holds(list, 1));
        clickItem(list, 0);
        return next(children, EditChildActivity.class);
    }

    /** Opens the field's editor from its row, types the value and saves it. */
    private static void fillIn(EditChildActivity edit, int row, Class<? extends Activity> editor, int input, String value) throws Exception {
        click(edit.findViewById(row));
        Activity screen = next(edit, editor);
        type(screen, input, value);
        click(screen.findViewById(R.id.save));
        answer(edit, screen);
    }
}
