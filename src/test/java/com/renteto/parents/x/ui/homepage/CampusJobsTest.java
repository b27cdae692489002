/*
 * Drives the campus lists, a campus's page, its map screen, the branch-campus index and search,
 * and the home-route web pages under Robolectric. The list tests start from
 * SearchFilter.Builder().buildToCampus() and wait on row counts that narrow step by step: 10 on
 * the first page, 11 after loading more, 5 for 福田区, and 3 for 书法 within it. The campus-page test
 * follows each tap into the image pager and the map screen, and reads the map object's private
 * fields through field() to reach the marker, listener and info window the app gave it. Both
 * branch-campus tests check that the pick is stored as the current city and that the screen
 * answers with result 2.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.holds;
import static com.renteto.parents.x.StartScreens.idle;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.page;
import static com.renteto.parents.x.StartScreens.pageCalls;
import static com.renteto.parents.x.StartScreens.popup;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.search;
import static com.renteto.parents.x.StartScreens.start;
import static com.renteto.parents.x.StartScreens.until;
import static com.renteto.parents.x.StartScreens.untilRows;
import static com.renteto.parents.x.StartScreens.untilShown;
import static com.renteto.parents.x.StartScreens.url;
import static com.renteto.parents.x.StartScreens.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.ui.homepage.activity.BranchCampusActivity;
import com.renteto.parents.x.ui.homepage.activity.BranchCampusImageActivity;
import com.renteto.parents.x.ui.homepage.activity.BranchCampusSearchActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusLocationActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusSearchListFirstTempletActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusSearchListFirstTempletNewActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusSearchWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.MediasActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailWebActivity;
import com.renteto.parents.x.ui.homepage.adapter.CampusBannerAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.fragment.CampusCoursePageFragment;
import com.renteto.parents.x.ui.homepage.fragment.CampusTeacherPageFragment;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Campuses: the city's campuses listed, paged and filtered by district and category; a campus's
 * page with its images, courses and teachers; its place on the map; the index of branch campuses
 * and their search; the web pages of the home route.
 */
@RunWith(RobolectricTestRunner.class)
public class CampusJobsTest {

    /**
     * Every test in the class runs inside this rule. The counts, names and ids asserted below come
     * from the session it sets up.
     */
    @Rule
    public final TestRule session = StartScreens.rule();

    @Test
    public void theCitysCampusesArePagedAndFilteredByDistrict() {
        // The list screen reads its search filter from the SEARCH_FILTER extra, and the builder's
        // default is used here.
        CampusSearchListFirstTempletActivity screen = start(CampusSearchListFirstTempletActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCampus()));
        ListView campuses = (ListView) screen.findViewById(R.id.swipe_target);
        // The first page shows 10 campuses.
        until(holds(campuses, 10));

        ((SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Setting loading-more on the swipe layout requests the next page, which adds one campus
        // to make 11.
        until(holds(campuses, 11));

        // The district popup opens from the location filter's holder.
        screen.findViewById(R.id.locationFilterHolder).performClick();
        ListView districts = (ListView) popup().getContentView().findViewById(R.id.level0Region);
        // row 0 is the whole city, then 南山区 and 福田区
        districts.performItemClick(null, 2, 2);
        // After the district pick, five campuses remain. Each has 福田区 in its address, and the
        // filter label shows the district name.
        until(holds(campuses, 5));
        for (int i = 0; i < 5; i++) {
            assertTrue(((SearchCampusResponse.Result.Campus) campuses.getAdapter().getItem(i)).address.contains("福田区"));
        }
        assertEquals("福田区", ((TextView) screen.findViewById(R.id.locationFilter)).getText().toString());

        // then the campuses of 福田区 that teach 书法 (all of it, the first group under it)
        screen.findViewById(R.id.categoryFilterHolder).performClick();
        // Both category levels are lists inside the same popup. Row 2 of level 0 picks the group,
        // and row 0 of level 1 picks the first entry under it.
        View categories = popup().getContentView();
        ((ListView) categories.findViewById(R.id.level0Categories)).performItemClick(null, 2, 2);
        ((ListView) categories.findViewById(R.id.level1Categories)).performItemClick(null, 0, 0);
        // The district filter stays on while the category is added, so 3 campuses teach 书法 in 福田区.
        until(holds(campuses, 3));
        assertEquals("书法", ((TextView) screen.findViewById(R.id.categoryFilter)).getText().toString());
    }

    @Test
    public void eachCampusOfTheTwoColumnListShowsACampusLogo() {
        // This two-column variant is started with the same default filter.
        CampusSearchListFirstTempletNewActivity screen = start(CampusSearchListFirstTempletNewActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCampus()));
        RecyclerView campuses = (RecyclerView) screen.findViewById(R.id.swipe_target);
        // the header and the first page of 10
        until(holds(campuses, 11));
        // the second campus takes the second of the default logos, not the layout's first one
        ImageView logo = (ImageView) row(campuses, 2).findViewById(R.id.logo);
        // getCreatedFromResId gives the resource the drawable was made from, which must be
        // ic_campus_logo_default1.
        assertEquals(R.mipmap.ic_campus_logo_default1, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aNameNoCampusHasShowsTheEmptyPage() {
        CampusSearchListFirstTempletActivity screen = start(CampusSearchListFirstTempletActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCampus()));
        // The name is typed only after the first page is in, so an empty result comes from the
        // name and not from an unfinished load.
        until(holds((ListView) screen.findViewById(R.id.swipe_target), 10));

        ((EditText) screen.findViewById(R.id.search)).setText("北京");
        // Setting the text is enough to start the search. With no match, the empty page shows and
        // the swipe layout is hidden.
        until(visible(screen.findViewById(R.id.emptyPage)));
        assertEquals(View.GONE, screen.findViewById(R.id.swipeToLoadLayout).getVisibility());
    }

    @Test
    public void aCampusShowsItsImagesCoursesTeachersAndPlace() throws Exception {
        final CampusDetailActivity screen = start(CampusDetailActivity.class, new Intent().putExtra("CAMPUS_ID", "1"));
        View root = screen.findViewById(android.R.id.content);
        // The address is the signal that the campus has loaded, so the checks after it can read
        // the rest of the page.
        untilShown(root, "深圳市南山区科技园路1号");
        // The search hint is hint_campus_search filled with the campus name.
        assertEquals(screen.getString(R.string.hint_campus_search, "南山校区"), ((EditText) screen.findViewById(R.id.search)).getHint().toString());
        // the courses its course tab lists (not its exams, camps and matches)
        assertEquals("4门课程", ((TextView) screen.findViewById(R.id.courseCounter)).getText().toString());
        // getFactCount on the banner adapter is expected to be 2, one per banner image.
        assertEquals(2, ((CampusBannerAdapter) ((ViewPager) screen.findViewById(R.id.campusBanner)).getAdapter()).getFactCount());

        // the second image of the campus's media (a video stands between them)
        RecyclerView medias = (RecyclerView) screen.findViewById(R.id.medias);
        // The list scrolls first so that row 2 has a view to click.
        medias.scrollToPosition(2);
        row(medias, 2).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call reads the next
        // activity started.
        Intent images = shadowOf(screen).getNextStartedActivity();
        assertEquals(BranchCampusImageActivity.class.getName(), images.getComponent().getClassName());
        // Only the 2 images are passed, with the video left out, so the third media row becomes
        // index 1 among them.
        assertEquals(2, images.getParcelableArrayListExtra("CAMPUS_MEDIA_IMAGES").size());
        assertEquals(1, images.getIntExtra("CAMPUS_MEDIA_IMAGES_INDEX", -1));
        // The pager is built from that same intent. For index 1 of 2, its indicator reads 2/2.
        BranchCampusImageActivity pager = Robolectric.buildActivity(BranchCampusImageActivity.class, images).setup().get();
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());

        screen.findViewById(R.id.mediaVisitor).performClick();
        assertEquals(MediasActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Tab 1 lists 4 courses and tab 2 lists 2 teachers. untilRows waits on the list inside the
        // fragment of each page.
        ViewPager tabs = (ViewPager) screen.findViewById(R.id.contents);
        tabs.setCurrentItem(1);
        untilRows(screen, CampusCoursePageFragment.class, R.id.swipe_target, 4);
        tabs.setCurrentItem(2);
        untilRows(screen, CampusTeacherPageFragment.class, R.id.swipe_target, 2);

        tabs.setCurrentItem(0);
        // The location button opens the map screen, which is then built from the intent it
        // started.
        screen.findViewById(R.id.locationVisitor).performClick();
        Intent place = shadowOf(screen).getNextStartedActivity();
        assertEquals(CampusLocationActivity.class.getName(), place.getComponent().getClassName());
        CampusLocationActivity map = Robolectric.buildActivity(CampusLocationActivity.class, place).setup().get();
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.map)).getMap();
        // The map keeps the markers the app added in its private markers list, and the first one
        // is the campus.
        Marker marker = (Marker) ((List<?>) field(baiduMap, "markers")).get(0);
        // The campus coordinates are compared with a tolerance of 1e-6 degrees.
        assertEquals(22.5405, marker.getPosition().latitude, 1e-6);
        assertEquals(113.9344, marker.getPosition().longitude, 1e-6);
        // the user taps the campus's marker: its address shows over it
        ((BaiduMap.OnMarkerClickListener) field(baiduMap, "markerClickListener")).onMarkerClick(marker);
        // The info window's view is reached through its private image and view fields, and it must
        // show the campus address.
        View bubble = (View) field(field(field(baiduMap, "infoWindow"), "image"), "view");
        assertEquals("深圳市南山区科技园路1号", ((TextView) bubble.findViewById(R.id.address)).getText().toString());
    }


    @Test
    public void aBranchCampusPickedFromTheIndexIsStored() {
        // The index screen needs no extras; it lists the campuses of the current merchant.
        BranchCampusActivity screen = Robolectric.buildActivity(BranchCampusActivity.class).setup().get();
        final RecyclerView campuses = (RecyclerView) screen.findViewById(R.id.swipe_target);
        // the header and the merchant's twelve campuses
        until(() -> campuses.getAdapter().getItemCount() == 13 && campuses.findViewHolderForAdapterPosition(1) != null);
        // N on the index bar brings 南山校区, the seventh campus (row 7 under the header), to the top
        View bar = screen.findViewById(R.id.side_bar);
        // The bar is treated as 27 equal slots. A touch at 13.5 slot heights lands in the middle
        // of slot 13, counting from 0.
        float letterHeight = bar.getHeight() / 27f;
        // A single ACTION_DOWN at x 5 is enough for the bar to move the list.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letterHeight * 13.5f, 0));
        // The 100 ms idle lets the scroll finish before the first visible position is read.
        idle(100);
        assertEquals(7, ((LinearLayoutManager) campuses.getLayoutManager()).findFirstVisibleItemPosition());

        // 福田校区 is the first campus of F, after 车公庙校区 of C
        campuses.scrollToPosition(0);
        // Row 2 is the second campus under the header.
        row(campuses, 2).performClick();
        // The pick is saved as the current city, and the screen answers with result code 2, the
        // same code the city picker uses.
        assertEquals("福田校区", SpsActions.getCurrentCity().getName());
        assertEquals(2, shadowOf(screen).getResultCode());
    }

    @Test
    public void aBranchCampusFoundByNameIsStored() {
        BranchCampusSearchActivity screen = Robolectric.buildActivity(BranchCampusSearchActivity.class).setup().get();
        ListView campuses = (ListView) screen.findViewById(R.id.swipe_target);
        // All 12 campuses show before any search.
        until(holds(campuses, 12));
        // The name 蛇口 is searched for, and only one campus matches it.
        search(screen, "蛇口");
        until(holds(campuses, 1));
        // There is no header in this list, so position 0 is the one match.
        campuses.performItemClick(null, 0, 0);
        assertEquals("蛇口校区", SpsActions.getCurrentCity().getName());
        assertEquals(2, shadowOf(screen).getResultCode());
    }

    @Test
    public void theCampusListPageOfTheHomeRouteOpensACampusItsTeacherAndCourse() {
        // The web list is started with the default filter.
        CampusSearchWebViewActivity list = start(CampusSearchWebViewActivity.class,
                new Intent().putExtra("SEARCH_FILTER", new SearchFilter.Builder().buildToCampus()));
        // The filter's city id 1 must appear in the page URL. On failure, the URL itself is the
        // assertion message.
        assertTrue(url(list), url(list).contains("city_id=1"));

        // the page asks for the campus it lists, then that page for one of its teachers
        pageCalls(page(list), "toSchoolDetailMain", "campus_id=1");
        Intent campus = shadowOf(list).getNextStartedActivity();
        assertEquals(CampusDetailWebViewActivity.class.getName(), campus.getComponent().getClassName());
        // The campus page is built from the intent the bridge call started.
        CampusDetailWebViewActivity detail = Robolectric.buildActivity(CampusDetailWebViewActivity.class, campus).setup().get();
        // The argument passed to the bridge reaches the detail URL unchanged, as page_param.
        assertTrue(url(detail).contains("page_param=campus_id=1"));
        // A teacher call with teacher_id=301 must start the teacher's web page.
        pageCalls(page(detail), "toTeacherDetailIntroduce", "teacher_id=301");
        assertEquals(TeacherDetailWebActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // a course of the campus, opened by its goods id alone
        pageCalls(page(detail), "toClassDetail", "{\"goods_id\":\"501\"}");
        // Only goods_id is taken from the JSON, and it ends up in the course page's URL as id=501.
        assertTrue(url(next(detail, CourseDetailWebActivity.class)).contains("&id=501"));
    }

    /** A field of a map stand-in object, which keeps what the app gave it. */
    static Object field(Object owner, String name) throws Exception {
        // The assert fails at once on a null owner, so a broken link in a chained lookup is
        // reported at the step where it broke.
        assertNotNull(owner);
        // getDeclaredField searches only the owner's own class, so a field inherited from a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        // Access is opened so that private fields can be read.
        field.setAccessible(true);
        return field.get(owner);
    }
}
