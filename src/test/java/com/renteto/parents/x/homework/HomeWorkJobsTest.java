/*
 * Drives the homework screens under Robolectric against the stub server that StartScreens exposes.
 * Each test either adds rows to or reads rows from the server's JSON tables, starts an activity
 * with the extras that activity reads, and waits with until or untilShown for the asynchronous
 * loads. It then acts through clicks, popups and hand-delivered activity results. The listing test
 * adds its rows before the activity starts, so the first load can see them. Every edit test goes
 * through openEdit, results are checked in the homework_answers and oss_objects tables through
 * answerOf, and picture writes the image files handed to the picker.
 */
package com.renteto.parents.x.homework;

import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.confirm;
import static com.renteto.parents.x.StartScreens.finishing;
import static com.renteto.parents.x.StartScreens.layOut;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.popup;
import static com.renteto.parents.x.StartScreens.start;
import static com.renteto.parents.x.StartScreens.texts;
import static com.renteto.parents.x.StartScreens.until;
import static com.renteto.parents.x.StartScreens.untilShown;
import static com.renteto.parents.x.StartScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.homework.ui.activity.HomeWorkCommitedDetailsActivity;
import com.renteto.parents.x.homework.ui.activity.HomeWorkEditActivity;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.homework.ui.activity.WorkPhotoViewActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Homework: the child's homework listed by state (and by child), an answer handed in with text and
 * two pictures picked from files and uploaded to the object storage (empty work refused), and the
 * handed-in work's details with its photos viewed large.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkJobsTest {

    /**
     * Each test runs inside the session rule StartScreens builds, and the tables read through
     * StartScreens.server.state belong to that session.
     */
    @Rule
    public final TestRule session = StartScreens.rule();

    @Test
    public void homeworkIsListedByStateAndChild() {
        // a second child of the parent, with new homework of its own
        JsonObject child = new JsonObject();
        // The new child row is linked to parent 1 and gets id 90, which the homework row below
        // points at through student_id.
        child.addProperty("id", "90");
        child.addProperty("parent_id", "1");
        child.addProperty("student_name", "王小红");
        StartScreens.server.state.table("students").add(child);
        // This homework belongs to the new child and has a deadline still ahead, so the test
        // expects it on the page whose WORKTYPE argument is 1.
        JsonObject homework = new JsonObject();
        homework.addProperty("id", "90");
        homework.addProperty("student_id", "90");
        homework.addProperty("lesson", "舞蹈启蒙班 第3课次");
        homework.addProperty("created", "2026-12-16 18:00");
        homework.addProperty("start", "2026-12-16");
        homework.addProperty("deadline", "2099-12-31");
        StartScreens.server.state.table("homeworks").add(homework);

        // The CURRENTPAGE extra is passed as 0. The pages themselves are looked up by their
        // fragment's WORKTYPE argument, not by pager index.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyChildWorkActivity.class).putExtra("CURRENTPAGE", 0);
        final MyChildWorkActivity activity = start(MyChildWorkActivity.class, intent);
        // The wait ends only when the homework added above appears, which proves the first load
        // read rows inserted before the activity started.
        untilShown(page(activity, "1"), "舞蹈启蒙班 第3课次");
        // Page 1 must hold the twelfth-lesson homework and must not hold the eleventh, so each
        // page lists only part of the rows.
        assertTrue(texts(page(activity, "1")).contains("钢琴基础班 第12课次"));
        assertFalse(texts(page(activity, "1")).contains("钢琴基础班 第11课次"));

        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.myChildWorkPager)).setCurrentItem(2);
        // Moving the pager to index 2 brings up the page keyed by work type 3, which is expected
        // to show a teacher's remark on marked work.
        untilShown(page(activity, "3"), "评语：画得很认真，中央C找得准确！");

        // picking one child leaves only its homework
        click(activity.findViewById(R.id.tvRightButton));
        // The child picker opens as a popup, and its content is laid out by hand before a name
        // inside it is clicked.
        View popup = popup().getContentView();
        layOut(popup);
        click(withText(popup, "王小明"));
        // Picking a child puts that child's name on the toolbar's right button. Page 1 then
        // reloads asynchronously, which is why the drop of the other child's homework is awaited
        // rather than checked at once.
        assertEquals("王小明", ((TextView) activity.findViewById(R.id.tvRightButton)).getText().toString());
        until(() -> !texts(page(activity, "1")).contains("舞蹈启蒙班 第3课次"));
        untilShown(page(activity, "1"), "钢琴基础班 第12课次");
    }

    @Test
    public void answerWithTextAndTwoPicturesIsUploadedAndHandedIn() throws Exception {
        final HomeWorkEditActivity edit = openEdit();
        ((EditText) edit.findViewById(R.id.commentContentBox)).setText("练了三遍，照片在下面");
        // At first the photo grid has a single cell. Tapping it offers a popup whose album choice
        // launches the system picker.
        final RecyclerView grid = (RecyclerView) edit.findViewById(R.id.homeworkPhoto);
        until(() -> grid.getChildCount() == 1);
        click(grid.getChildAt(0));
        click(withText(popup().getContentView(), "从相册选择"));

        // The picker is started for a result with ACTION_GET_CONTENT. The test answers it by hand
        // with two file URIs in ClipData, the way a multi-select picker returns them.
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture("score.png", Color.RED)));
        clip.addItem(new ClipData.Item(Uri.fromFile(picture("piano.png", Color.BLUE))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        // Three cells mean the two picked pictures plus the cell that adds more.
        until(() -> grid.getChildCount() == 3);

        // Submitting asks for confirmation. Once confirmed, the screen finishes after the upload
        // and the hand-in, and then shows the success toast.
        click(((ToolbarWrapper) edit.findViewById(R.id.toolbar)).getRightTextButton());
        confirm();
        until(finishing(edit));
        assertEquals("作业提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject answer = answerOf("1");
        assertEquals("练了三遍，照片在下面", answer.get("content").getAsString());
        // Exactly two image keys are stored with the answer, each under the homework images prefix
        // of the object storage.
        JsonArray keys = answer.getAsJsonArray("imgs");
        assertEquals(2, keys.size());
        for (JsonElement key : keys) {
            assertTrue(key.getAsString().startsWith("OnLine/images/homework/"));
        }
        // This counts every object in the storage table after the upload, not only the two
        // pictures uploaded here.
        assertEquals(5, StartScreens.server.state.table("oss_objects").size());
    }

    @Test
    public void emptyAnswerIsRefused() {
        HomeWorkEditActivity edit = openEdit();
        // The dialog record is cleared here, so a null latest dialog afterwards proves the empty
        // submit opened no confirmation.
        ShadowDialog.reset();
        ((ToolbarWrapper) edit.findViewById(R.id.toolbar)).getRightTextButton().performClick();

        assertEquals("请输入作业内容", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // No answer row exists for homework 1, so nothing was handed in.
        assertNull(answerOf("1"));
    }

    @Test
    public void answerOfTextAloneIsHandedIn() {
        final HomeWorkEditActivity edit = openEdit();
        // The intent carries only ids, so the creation time shown here must come from what the
        // screen loaded from the server.
        assertTrue(texts(edit.findViewById(android.R.id.content)).contains("2026-12-15 18:00"));
        ((EditText) edit.findViewById(R.id.commentContentBox)).setText("三遍都练完了");
        click(((ToolbarWrapper) edit.findViewById(R.id.toolbar)).getRightTextButton());
        confirm();
        until(finishing(edit));
        assertEquals("三遍都练完了", answerOf("1").get("content").getAsString());
    }

    @Test
    public void markedWorkShowsItsDetailsAndPhotosLarge() {
        // Only the id, the student and the name are filled in. The waits below show that the
        // details screen loads the rest itself.
        ChildWorkResponse.ResultBean.HomeWork work = new ChildWorkResponse.ResultBean.HomeWork();
        work.id = "3";
        work.student_id = "1";
        work.student_name = "王小明";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWorkCommitedDetailsActivity.class)
                .putExtra("WORKTYPE", "3").putExtra("HOMEWORK", work);
        HomeWorkCommitedDetailsActivity details = start(HomeWorkCommitedDetailsActivity.class, intent);
        View content = details.findViewById(android.R.id.content);
        untilShown(content, "画得很认真，中央C找得准确！");
        assertTrue(texts(content).contains("键盘画好了，中央C涂了红色。"));
        assertTrue(texts(content).contains("截止时间：2026-12-05"));

        final RecyclerView answers = (RecyclerView) details.findViewById(R.id.recycleViewAnswer);
        // The single answer photo opens the viewer at position 1 of 1. Its PHOTOES extra holds a
        // full address that ends in the stored object key.
        until(() -> answers.getChildCount() == 1);
        click(answers.getChildAt(0));
        WorkPhotoViewActivity photos = next(details, WorkPhotoViewActivity.class);
        assertEquals("1/1", ((TextView) photos.findViewById(R.id.pointTips)).getText().toString());
        assertTrue(((java.util.List<?>) photos.getIntent().getSerializableExtra("PHOTOES")).get(0).toString()
                .endsWith("/examplebrand/OnLine/images/homework/seed_answer_2.png"));
    }

    /**
     * Opens the edit screen for homework 1 of student 1 with WORKTYPE 1. It returns only after the
     * task text is on screen, so callers act on loaded content.
     */
    private static HomeWorkEditActivity openEdit() {
        ChildWorkResponse.ResultBean.HomeWork work = new ChildWorkResponse.ResultBean.HomeWork();
        work.id = "1";
        work.student_id = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWorkEditActivity.class)
                .putExtra("WORKTYPE", "1").putExtra("HOMEWORK", work);
        HomeWorkEditActivity edit = start(HomeWorkEditActivity.class, intent);
        untilShown(edit.findViewById(android.R.id.content), "练习《小星星》三遍，拍下琴谱和练琴的照片上传。");
        return edit;
    }

    /** The list page of the work type. */
    private static View page(MyChildWorkActivity activity, String workType) {
        // Scans the fragments the manager currently holds. A page that has not been created yet is
        // not found, and the test fails with an AssertionError instead of getting null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && workType.equals(fragment.getArguments().getString("WORKTYPE"))) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + workType);
    }

    /**
     * Scans homework_answers in order and returns the first row whose homework_id equals the given
     * id as a string. It returns null when no row matches, which emptyAnswerIsRefused checks for.
     */
    private static JsonObject answerOf(String homeworkId) {
        for (JsonElement element : StartScreens.server.state.table("homework_answers")) {
            if (homeworkId.equals(element.getAsJsonObject().get("homework_id").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A picture file as the file picker would hand it over. */
    private static File picture(String name, int color) throws Exception {
        // Makes a 64 by 48 bitmap in one colour and writes it as a PNG at quality 100 into the app
        // cache. Each name gives its own file, so the two calls give the picker two distinct URIs.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
