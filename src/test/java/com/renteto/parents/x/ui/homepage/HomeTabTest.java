/*
 * Tests the home tab of MainActivity under Robolectric on a fixed 360x640dp xhdpi screen, so which
 * course rows are laid out depends on that size. The first test reads the banner dots, the
 * recommended courses and the campus name. It then clicks the banner page in view through
 * currentPage, picks another campus in BranchCampusActivity, and checks that the courses reload.
 * Other tests remove the server's banners to get the bundled one, and render HomeFunctionAdapter
 * rows directly to check the homework badge. Two presenters are driven against
 * java.lang.reflect.Proxy views that only capture the banner list.
 */
package com.renteto.parents.x.ui.homepage;

import static com.renteto.parents.x.StartScreens.answer;
import static com.renteto.parents.x.StartScreens.click;
import static com.renteto.parents.x.StartScreens.idle;
import static com.renteto.parents.x.StartScreens.next;
import static com.renteto.parents.x.StartScreens.row;
import static com.renteto.parents.x.StartScreens.texts;
import static com.renteto.parents.x.StartScreens.until;
import static com.renteto.parents.x.StartScreens.untilShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.FunctionSetResponse.ResultBean.PageFunction;
import com.renteto.parents.x.R;
import com.renteto.parents.x.StartScreens;
import com.renteto.parents.x.compat.contract.IXiaoStarHomeContract;
import com.renteto.parents.x.compat.presenter.IXiaoStarHomePresenter;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.homepage.activity.BranchCampusActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.HomeFunctionAdapter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home tab of the main screen: the merchant's banners and the courses recommended in the
 * current city from the server, a banner opening its page, and a campus of another city picked
 * reloading the courses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabTest {

    @Rule
    public final TestRule session = StartScreens.rule();

    @Test
    public void theHomeTabShowsBannersAndTheCitysCoursesAndReloadsForAnotherCity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final LinearLayout dots = (LinearLayout) main.findViewById(R.id.autoScrollDotsContainer);
        // Three dots, one for each of the three banners the server holds.
        until(() -> dots.getChildCount() == 3);
        // the campus stored at login stands for its city, 深圳市
        View list = main.findViewById(R.id.recyclerView);
        untilShown(list, "少儿创意美术长期班");
        // as the course's page shows it: its lesson time and 24 places less the 6 taken
        assertTrue(texts(list).contains("时间：每周六 14:00-15:30"));
        assertTrue(texts(list).contains("剩余:18"));
        // and the city's second course, below the screen's bottom
        assertTrue(texts(list).contains("暑期素描短期班"));
        // This course belongs to the other city and appears only after the campus change below.
        assertFalse(texts(list).contains("国画启蒙长期班"));
        assertEquals("南山校区", ((TextView) main.findViewById(R.id.city)).getText().toString());

        // Clearing the started activities first makes getNextStartedActivity return the banner's
        // intent, not one started during setup.
        shadowOf(main).clearNextStartedActivities();
        // currentPage picks the banner page actually in view, since the pager also keeps
        // neighbouring pages as children.
        currentPage((ViewPager) main.findViewById(R.id.banner)).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebClientActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("暑期美术集训营", page.getStringExtra("TITLE"));
        // Only the end of the URL is compared, which leaves the host out of the test.
        assertTrue(page.getStringExtra("WEB_PAGE_URL").endsWith("/view/Activity/summer.html"));

        click(main.findViewById(R.id.city));
        BranchCampusActivity campuses = next(main, BranchCampusActivity.class);
        // the parent picks 天河校区 of 广州市 (the tenth campus, by its index letter T)
        row(CoursesScreens.rows(campuses, R.id.swipe_target, 13), 10).performClick();
        // answer passes the picked campus back to main, and the reload follows from it.
        answer(main, campuses);

        // Waits for the new city's course, then checks that the old one is gone, proving the list
        // was replaced rather than added to.
        untilShown(list, "国画启蒙长期班");
        assertFalse(texts(list).contains("少儿创意美术长期班"));
        assertEquals("天河校区", ((TextView) main.findViewById(R.id.city)).getText().toString());
    }

    @Test
    public void aMerchantWithoutBannersGetsTheBundledOneWhichOpensNothing() {
        // Three removals at index 0 empty the three banners the server starts with.
        StartScreens.server.state.table("home_banners").remove(0);
        StartScreens.server.state.table("home_banners").remove(0);
        StartScreens.server.state.table("home_banners").remove(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final LinearLayout dots = (LinearLayout) main.findViewById(R.id.autoScrollDotsContainer);
        untilShown(main.findViewById(R.id.recyclerView), "少儿创意美术长期班");
        // One dot: the bundled banner takes the place of the server's banners.
        until(() -> dots.getChildCount() == 1);
        shadowOf(main).clearNextStartedActivities();

        currentPage((ViewPager) main.findViewById(R.id.banner)).performClick();
        // A short idle gives the click time to start something before the test checks that nothing
        // was started.
        idle(100);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aNoticeShowsTheRedBadgeOfItsFunctionOnly() {
        // Two functions, audition at position 0 and homework at position 1.
        HomeFunctionAdapter functions = new HomeFunctionAdapter(Arrays.asList(
                new PageFunction("试听", "", Constants.AuditionAction, ""),
                new PageFunction("作业", "", Constants.HomeWorkAction, "")));
        // The homework notice lights only the row whose action is Constants.HomeWorkAction.
        functions.setHomeWorkNotice(true);
        // getView needs a parent, and a plain FrameLayout serves; a null convertView makes each
        // row inflate fresh.
        FrameLayout grid = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals(View.GONE, functions.getView(0, null, grid).findViewById(R.id.red).getVisibility());
        assertEquals(View.VISIBLE, functions.getView(1, null, grid).findViewById(R.id.red).getVisibility());
    }

    @Test
    public void theIXiaoStarHomeShowsTheMerchantsBanners() {
        // A one-element array lets the lambda record the list, since a local it captures must be
        // effectively final.
        final List<?>[] banners = new List<?>[1];
        IXiaoStarHomePresenter home = IXiaoStarHomePresenter.newInstance();
        // The view is a dynamic proxy: every call returns null, and only displayBanner stores its
        // argument.
        home.attachMV((IXiaoStarHomeContract.IXiaoStarHomeView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IXiaoStarHomeContract.IXiaoStarHomeView.class}, (view, method, args) -> {
                    if (method.getName().equals("displayBanner")) banners[0] = (List<?>) args[0];
                    return null;
                }));
        home.loadHomeBanner();
        // The banners arrive asynchronously, so the wait ends once displayBanner has been called;
        // three matches the server's table.
        until(() -> banners[0] != null);
        assertEquals(3, banners[0].size());
    }

    @Test
    public void theHomeSloganRequestHandsTheMerchantsBannersToTheView() {
        final List<?>[] banners = new List<?>[1];
        HomePagePresenter home = new HomePagePresenter();
        home.attachView((HomePageView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HomePageView.class}, (view, method, args) -> {
                    if (method.getName().equals("fillBanner")) banners[0] = (List<?>) args[0];
                    return null;
                }));
        // The slogan request is what delivers the banner list to fillBanner here.
        home.getHomeSlogan();
        until(() -> banners[0] != null);
        assertEquals(3, banners[0].size());
    }

    /** The page of the pager in view. */
    private static View currentPage(final ViewPager pager) {
        // Rescans the children on each try: a laid-out child whose left edge equals the pager's
        // scrollX is the page in view, so at scrollX 0 the child at left 0 is chosen.
        final View[] page = new View[1];
        until(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (child.getWidth() > 0 && child.getLeft() == pager.getScrollX()) page[0] = child;
            }
            return page[0] != null;
        });
        return page[0];
    }
}
