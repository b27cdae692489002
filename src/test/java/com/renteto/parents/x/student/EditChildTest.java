package com.renteto.parents.x.student;

import static com.renteto.parents.x.StartScreens.text;
import static com.renteto.parents.x.student.StudentScreens.answer;
import static com.renteto.parents.x.student.StudentScreens.await;
import static com.renteto.parents.x.student.StudentScreens.child;
import static com.renteto.parents.x.student.StudentScreens.clickRow;
import static com.renteto.parents.x.student.StudentScreens.field;
import static com.renteto.parents.x.student.StudentScreens.latestPopup;
import static com.renteto.parents.x.student.StudentScreens.launched;
import static com.renteto.parents.x.student.StudentScreens.opened;
import static com.renteto.parents.x.student.StudentScreens.pickAvatar;
import static com.renteto.parents.x.student.StudentScreens.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

    @After
    public void end() {
        StudentScreens.end();
    }

    @Test
    public void eachFieldIsEditedAndSaved() throws Exception {
        final JsonObject child = newChild();
        final EditChildActivity edit = editFromMyChildren();

        fillIn(edit, R.id.childNameContainer, EditChildNameActivity.class, R.id.childName, "王大明");
        fillIn(edit, R.id.phoneContainer, EditChildPhoneActivity.class, R.id.childPhone, "13712345678");
        fillIn(edit, R.id.guardianContainer, EditChildGuardianActivity.class, R.id.childGuardian, "王大伟");
        fillIn(edit, R.id.addressDetailContainer, EditChildDetailsActivity.class, R.id.childAddressDetails, "福田路8号");

        edit.findViewById(R.id.childSexContainer).performClick();
        View sex = latestPopup().getContentView();
        sex.findViewById(R.id.femaleSelector).performClick();
        sex.findViewById(R.id.ok).performClick();
        await(() -> "女".equals(text(edit, R.id.childSex)));

        edit.findViewById(R.id.childRelationContainer).performClick();
        View relation = latestPopup().getContentView();
        ListView relations = (ListView) relation.findViewById(R.id.relations);
        relations.performItemClick(relations.getAdapter().getView(1, null, relations), 1, 1);
        relation.findViewById(R.id.ok).performClick();
        await(() -> "父亲".equals(text(edit, R.id.childRelation)));

        edit.findViewById(R.id.childBirthdayContainer).performClick();
        pickDate(2015, 2, 3);
        await(() -> "2015-02-03".equals(text(edit, R.id.personBirthday)));

        pickAvatar(edit);
        await(() -> field(child, "student_avatar").startsWith("data:image/jpeg;base64,"));

        edit.findViewById(R.id.childAddressContainer).performClick();
        assertEquals(HopeArtProvinceActivity.class.getName(), launched(edit).getComponent().getClassName());
        // what the province / city / county picker hands on
        Province province = new Province();
        province.id = "440000";
        Province.City city = new Province.City();
        city.id = "440300";
        Province.City.County county = new Province.City.County();
        county.id = "440305";
        RxBus.post(new AreaChangeEvent(province, city, county));
        await(() -> "广东省-深圳市-南山区".equals(field(child, "area_name")));

        assertEquals("王大明", field(child, "student_name"));
        assertEquals("13712345678", field(child, "telephone"));
        assertEquals("王大伟", field(child, "contacter"));
        assertEquals("福田路8号", field(child, "address"));
        assertEquals("2", field(child, "sex"));
        assertEquals("2", field(child, "relation"));
        assertEquals("2015-02-03", field(child, "birthday"));
        assertEquals("王大明", text(edit, R.id.childName));
        assertEquals(16, shadowOf(edit).getResultCode());
    }

    @Test
    public void aBlankOrUnchangedNameIsNotSent() throws Exception {
        JsonObject child = newChild();
        EditChildActivity edit = editFromMyChildren();
        edit.findViewById(R.id.childNameContainer).performClick();
        EditChildNameActivity name = opened(edit, EditChildNameActivity.class);

        name.findViewById(R.id.save).performClick();
        assertEquals(name.getString(R.string.toast_nothing_changed), ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.childName)).setText("  ");
        name.findViewById(R.id.save).performClick();
        assertEquals(name.getString(R.string.toast_empty_child_name), ShadowToast.getTextOfLatestToast());

        assertFalse(name.isFinishing());
        assertEquals("刘小宝", field(child, "student_name"));
    }

    @Test
    public void aSchoolIsSearchedAndChosen() throws Exception {
        JsonObject child = newChild();
        EditChildActivity edit = editFromMyChildren();
        edit.findViewById(R.id.childSchoolContainer).performClick();
        final ChildSchoolsActivity schools = opened(edit, ChildSchoolsActivity.class);
        final ListView list = (ListView) schools.findViewById(R.id.swipe_target);
        await(() -> list.getAdapter() != null && list.getCount() == 6);

        EditText inputBox = (EditText) schools.findViewById(R.id.inputBox);
        inputBox.setText("南山");
        inputBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> list.getCount() == 2);
        clickRow(schools, "深圳市南山区外国语学校");
        answer(edit, schools);

        assertEquals("2002", field(child, "student_school_id"));
        assertEquals("深圳市南山区外国语学校", field(child, "student_school_name"));
        assertEquals("深圳市南山区外国语学校", text(edit, R.id.childSchool));
    }

    @Test
    public void theChildsOwnSchoolChosenAgainChangesNothing() throws Exception {
        newChild();
        EditChildActivity edit = editFromMyChildren();
        edit.findViewById(R.id.childSchoolContainer).performClick();
        ChildSchoolsActivity schools = opened(edit, ChildSchoolsActivity.class);
        ListView list = (ListView) schools.findViewById(R.id.swipe_target);
        await(() -> list.getAdapter() != null && list.getCount() == 6);

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        assertEquals(schools.getString(R.string.toast_nothing_changed), ShadowToast.getTextOfLatestToast());
        assertFalse(schools.isFinishing());
    }

    @Test
    public void aGradeAndAClassAreChosen() throws Exception {
        JsonObject child = newChild();
        EditChildActivity edit = editFromMyChildren();

        edit.findViewById(R.id.childGradeContainer).performClick();
        GradeSelectActivity grades = opened(edit, GradeSelectActivity.class);
        clickRow(grades, "四年级");
        answer(edit, grades);
        edit.findViewById(R.id.childClassContainer).performClick();
        GradeSelectActivity classes = opened(edit, GradeSelectActivity.class);
        clickRow(classes, "三班");
        answer(edit, classes);

        assertEquals("15", field(child, "student_school_grade_id"));
        assertEquals("四年级", field(child, "student_school_grade_name"));
        assertEquals("33", field(child, "student_school_class_id"));
        assertEquals("四年级", text(edit, R.id.childGrade));
        assertEquals("三班", text(edit, R.id.childClass));
    }

    /** A parent whose one child (current, at the first school) the tests edit. */
    private static JsonObject newChild() {
        LoginResponse login = StudentScreens.newParent();
        JsonObject child = child(login.result.parent.getId(), "刘小宝", "1");
        child.addProperty("student_school_id", "2001");
        child.addProperty("student_school_name", "深圳市南山区第一实验小学");
        return child;
    }

    /** Taps the only child in my children, which opens it for editing. */
    private static EditChildActivity editFromMyChildren() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyChildrenActivity.class);
        MyChildrenActivity children = StudentScreens.start(MyChildrenActivity.class, intent);
        final ListView list = (ListView) children.findViewById(R.id.childrenList);
        await(() -> list.getAdapter() != null && list.getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return opened(children, EditChildActivity.class);
    }

    /** Opens the field's editor from its row, types the value and saves it. */
    private static void fillIn(EditChildActivity edit, int row, Class<? extends Activity> editor, int input, String value) throws Exception {
        edit.findViewById(row).performClick();
        final Activity screen = opened(edit, editor);
        ((EditText) screen.findViewById(input)).setText(value);
        screen.findViewById(R.id.save).performClick();
        await(screen::isFinishing);
        answer(edit, screen);
    }
}
