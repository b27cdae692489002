/*
 * Checks the campus media screen against the data served in the test session. Each test opens the
 * screen with `medias` for a campus id. It then either clicks grid rows and reads the intent each
 * click starts, or waits for the empty page to appear.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.start;
import static com.renteto.parents.x.StartScreens.until;
import static com.renteto.parents.x.StartScreens.visible;
import static com.renteto.parents.x.StartScreens.waitForStart;
import static com.renteto.parents.x.ui.homepage.CoursesScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.homepage.activity.BranchCampusImageActivity;
import com.renteto.parents.x.ui.homepage.activity.MediasActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A campus's pictures and videos: a picture opens among the campus's pictures alone, a video in a
 * player.
 */
@RunWith(RobolectricTestRunner.class)
public class MediasJobsTest {

    /**
     * Every test here runs inside this rule. The counts and the file name expected below are those
     * of campus "1" and campus "2" as this session serves them.
     */
    @Rule
    public final TestRule session = StartScreens.rule();

    /**
     * Every screen in this file is started only through this helper, with the campus id under the
     * "CAMPUS_ID" extra.
     */
    private static MediasActivity medias(String campusId) {
        return start(MediasActivity.class, new Intent().putExtra("CAMPUS_ID", campusId));
    }

    @Test
    public void aPictureOpensAmongThePicturesAndAVideoInAPlayer() {
        MediasActivity medias = medias("1");
        // a picture, a video, a picture
        RecyclerView grid = rows(medias, R.id.swipe_target, 3);

        // Row 2 is the second picture. Its intent carries only the two pictures, and the index is
        // its place among them. So index 1 follows from row 0 being index 0, with the video in row
        // 1 not counted.
        row(grid, 2).performClick();
        Intent pictures = waitForStart(medias);
        assertEquals(BranchCampusImageActivity.class.getName(), pictures.getComponent().getClassName());
        List<CampusDetailResponse.Result.Media> shown = pictures.getParcelableArrayListExtra("CAMPUS_MEDIA_IMAGES");
        assertEquals(2, shown.size());
        assertEquals(1, pictures.getIntExtra("CAMPUS_MEDIA_IMAGES_INDEX", -1));

        row(grid, 1).performClick();
        Intent video = waitForStart(medias);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("video/*", video.getType());
        assertTrue(video.getData().toString().endsWith("nanshan_show.mp4"));
    }

    @Test
    public void aCampusWithoutPicturesShowsTheEmptyPage() {
        // Campus "2" has no media. The test waits for the empty page to become visible, then
        // requires the refresh layout to be gone, so both views must switch together.
        MediasActivity medias = medias("2");
        until(visible(medias.findViewById(R.id.emptyPage)));
        assertEquals(View.GONE, medias.findViewById(R.id.swipeToLoadLayout).getVisibility());
    }
}
