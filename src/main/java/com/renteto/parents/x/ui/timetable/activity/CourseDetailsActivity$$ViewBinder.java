/*
 * Connects a CourseDetailsActivity instance to its inflated layout. bind looks up each view by
 * resource ID, casts it to the declared type of the matching field and stores it. For fourteen of
 * those views it also installs a click listener that forwards to the activity's single onViewClick
 * handler, which then dispatches on the view's ID. unbind later clears the same fields in the same
 * order. bind must run before any activity code reads these fields; a missing or wrongly typed
 * view throws at that view, leaving every later field unassigned.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

/**
 * The type parameter lets this binder serve any subclass of the activity, since it only touches
 * fields and the onViewClick method declared on CourseDetailsActivity.
 */
public class CourseDetailsActivity$$ViewBinder<T extends CourseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, passed unchanged to every lookup. Each lookup also
   * carries a readable description that ButterKnife puts into its exception message when the ID is
   * absent or the cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its lookup and
    // before view is reassigned, so every listener lands on the view just found.
    View view;
    // findRequiredView throws rather than returning null when the ID is not in the layout. The
    // description names both the field and the click handler that depend on this view.
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClick'");
    // castView converts to the field's declared type, ImageView here. A layout that put a
    // different widget under this ID fails at bind time rather than at first use.
    target.iv_menu = finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable it posted after the previous click. In ButterKnife that flag is shared by all such
    // listeners, so a fast double tap across two of these views reaches onViewClick only once. For
    // iv_menu, onViewClick either shows a toast when no campus phone is loaded or starts the
    // CALL_PHONE permission path.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is the final bind parameter captured by the listener, so the click reaches the
          // bound activity even after unbind has cleared its fields.
          target.onViewClick(p0);
        }
      });
    // sv_course_detail gets no click listener here. setListener registers the activity as its
    // scroll listener, which drives the header fade in onScrollChanged.
    view = finder.findRequiredView(source, R.id.sv_course_detail, "field 'sv_course_detail'");
    target.sv_course_detail = finder.castView(view, R.id.sv_course_detail, "field 'sv_course_detail'");
    // A click on iv_scroll_top makes onViewClick scroll sv_course_detail back to 0,0.
    view = finder.findRequiredView(source, R.id.iv_scroll_top, "field 'iv_scroll_top' and method 'onViewClick'");
    target.iv_scroll_top = finder.castView(view, R.id.iv_scroll_top, "field 'iv_scroll_top'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // iv_head_img is resized to screen width in initView and loaded in refreshCourseDetails, which
    // also fills the name and price TextViews that follow.
    view = finder.findRequiredView(source, R.id.iv_head_img, "field 'iv_head_img'");
    target.iv_head_img = finder.castView(view, R.id.iv_head_img, "field 'iv_head_img'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tv_course_name'");
    target.tv_course_name = finder.castView(view, R.id.tv_course_name, "field 'tv_course_name'");
    view = finder.findRequiredView(source, R.id.tv_course_price, "field 'tv_course_price'");
    target.tv_course_price = finder.castView(view, R.id.tv_course_price, "field 'tv_course_price'");
    view = finder.findRequiredView(source, R.id.tv_course_school_price, "field 'tv_course_school_price'");
    target.tv_course_school_price = finder.castView(view, R.id.tv_course_school_price, "field 'tv_course_school_price'");
    // castView checks this view against LinearLayout, the declared type of rlDisCountPlan.
    // onViewClick opens the discount rule dialog only after a discount plan ID has been loaded.
    view = finder.findRequiredView(source, R.id.rlDisCountPlan, "field 'rlDisCountPlan' and method 'onViewClick'");
    target.rlDisCountPlan = finder.castView(view, R.id.rlDisCountPlan, "field 'rlDisCountPlan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // These three feature labels are shown or hidden one by one in refreshCourseDetails, together
    // with their container llActivies, which is bound near the end.
    view = finder.findRequiredView(source, R.id.tv_moment_quit, "field 'tv_moment_quit'");
    target.tv_moment_quit = finder.castView(view, R.id.tv_moment_quit, "field 'tv_moment_quit'");
    view = finder.findRequiredView(source, R.id.tv_moment_join, "field 'tv_moment_join'");
    target.tv_moment_join = finder.castView(view, R.id.tv_moment_join, "field 'tv_moment_join'");
    view = finder.findRequiredView(source, R.id.tv_free_listen, "field 'tv_free_listen'");
    target.tv_free_listen = finder.castView(view, R.id.tv_free_listen, "field 'tv_free_listen'");
    // tv_signup_count and tv_browse_count are plain text targets; refreshCourseDetails writes the
    // remaining places and the view count into them.
    view = finder.findRequiredView(source, R.id.tv_signup_count, "field 'tv_signup_count'");
    target.tv_signup_count = finder.castView(view, R.id.tv_signup_count, "field 'tv_signup_count'");
    view = finder.findRequiredView(source, R.id.tv_browse_count, "field 'tv_browse_count'");
    target.tv_browse_count = finder.castView(view, R.id.tv_browse_count, "field 'tv_browse_count'");
    view = finder.findRequiredView(source, R.id.tv_campus_name, "field 'tv_campus_name'");
    target.tv_campus_name = finder.castView(view, R.id.tv_campus_name, "field 'tv_campus_name'");
    view = finder.findRequiredView(source, R.id.tv_adaptive_population, "field 'tv_adaptive_population'");
    target.tv_adaptive_population = finder.castView(view, R.id.tv_adaptive_population, "field 'tv_adaptive_population'");
    view = finder.findRequiredView(source, R.id.tv_teaching_target, "field 'tv_teaching_target'");
    target.tv_teaching_target = finder.castView(view, R.id.tv_teaching_target, "field 'tv_teaching_target'");
    view = finder.findRequiredView(source, R.id.tv_course_highlight, "field 'tv_course_highlight'");
    target.tv_course_highlight = finder.castView(view, R.id.tv_course_highlight, "field 'tv_course_highlight'");
    // tv_teacher_name is clickable, but onViewClick opens the teacher page only once a non-empty
    // teacher_id has been loaded.
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tv_teacher_name' and method 'onViewClick'");
    target.tv_teacher_name = finder.castView(view, R.id.tv_teacher_name, "field 'tv_teacher_name'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // The address text opens the campus location screen only when campus ID, address, longitude
    // and latitude are all non-empty.
    view = finder.findRequiredView(source, R.id.tv_course_address_detail, "field 'tv_course_address_detail' and method 'onViewClick'");
    target.tv_course_address_detail = finder.castView(view, R.id.tv_course_address_detail, "field 'tv_course_address_detail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_course_order_detail, "field 'tv_course_order_detail'");
    target.tv_course_order_detail = finder.castView(view, R.id.tv_course_order_detail, "field 'tv_course_order_detail'");
    // Both program rows open a web page with the loaded text. refreshCourseDetails hides a row
    // whenever its text is empty.
    view = finder.findRequiredView(source, R.id.rl_teaching_program, "field 'rl_teaching_program' and method 'onViewClick'");
    target.rl_teaching_program = finder.castView(view, R.id.rl_teaching_program, "field 'rl_teaching_program'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_recruitment_program, "field 'rl_recruitment_program' and method 'onViewClick'");
    target.rl_recruitment_program = finder.castView(view, R.id.rl_recruitment_program, "field 'rl_recruitment_program'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // A click on rlLessonPlan shows the lesson order dialog, and only when at least one lesson has
    // been loaded.
    view = finder.findRequiredView(source, R.id.rlLessonPlan, "field 'rlLessonPlan' and method 'onViewClick'");
    target.rlLessonPlan = finder.castView(view, R.id.rlLessonPlan, "field 'rlLessonPlan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // iv_shopping_car gets no listener here. setListener attaches a throttled Rx click stream to
    // it, and initView anchors the cart count badge on it.
    view = finder.findRequiredView(source, R.id.iv_shopping_car, "field 'iv_shopping_car'");
    target.iv_shopping_car = finder.castView(view, R.id.iv_shopping_car, "field 'iv_shopping_car'");
    // rl_head_menu is the header whose background alpha onScrollChanged sets from the scroll
    // offset.
    view = finder.findRequiredView(source, R.id.rl_head_menu, "field 'rl_head_menu'");
    target.rl_head_menu = finder.castView(view, R.id.rl_head_menu, "field 'rl_head_menu'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tv_comment_count'");
    target.tv_comment_count = finder.castView(view, R.id.tv_comment_count, "field 'tv_comment_count'");
    // fillCampusComments shows or hides rl_comment1 and rl_comment2 depending on whether 0, 1 or 2
    // comment rows arrive.
    view = finder.findRequiredView(source, R.id.rl_comment2, "field 'rl_comment2'");
    target.rl_comment2 = finder.castView(view, R.id.rl_comment2, "field 'rl_comment2'");
    view = finder.findRequiredView(source, R.id.rl_comment1, "field 'rl_comment1'");
    target.rl_comment1 = finder.castView(view, R.id.rl_comment1, "field 'rl_comment1'");
    // A click on tv_watch_comment opens the full comment list for the loaded campus ID and this
    // goods ID.
    view = finder.findRequiredView(source, R.id.tv_watch_comment, "field 'tv_watch_comment' and method 'onViewClick'");
    target.tv_watch_comment = finder.castView(view, R.id.tv_watch_comment, "field 'tv_watch_comment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // A click on iv_back finishes the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // A click on rl_subscribe opens the audition request screen for this goods ID and course name.
    view = finder.findRequiredView(source, R.id.rl_subscribe, "field 'rl_subscribe' and method 'onViewClick'");
    target.rl_subscribe = finder.castView(view, R.id.rl_subscribe, "field 'rl_subscribe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Like iv_shopping_car, rl_add_shoppingcar gets its click handling from setListener instead,
    // including the login check.
    view = finder.findRequiredView(source, R.id.rl_add_shoppingcar, "field 'rl_add_shoppingcar'");
    target.rl_add_shoppingcar = finder.castView(view, R.id.rl_add_shoppingcar, "field 'rl_add_shoppingcar'");
    // A click on rl_sign_up goes to order submission when the user is logged in, and to login
    // otherwise.
    view = finder.findRequiredView(source, R.id.rl_sign_up, "field 'rl_sign_up' and method 'onViewClick'");
    target.rl_sign_up = finder.castView(view, R.id.rl_sign_up, "field 'rl_sign_up'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // iv_course_state and the sign-up and cart labels are passed to the status-specific CourseItem
    // in refreshCourseDetails.
    view = finder.findRequiredView(source, R.id.iv_course_state, "field 'iv_course_state'");
    target.iv_course_state = finder.castView(view, R.id.iv_course_state, "field 'iv_course_state'");
    view = finder.findRequiredView(source, R.id.rl_watch_comment, "field 'rl_watch_comment'");
    target.rl_watch_comment = finder.castView(view, R.id.rl_watch_comment, "field 'rl_watch_comment'");
    // A click on the campus row opens campus details with the loaded campus_id.
    view = finder.findRequiredView(source, R.id.rl_belone_campus, "field 'rl_belone_campus' and method 'onViewClick'");
    target.rl_belone_campus = finder.castView(view, R.id.rl_belone_campus, "field 'rl_belone_campus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_add_shopcar, "field 'tv_add_shopcar'");
    target.tv_add_shopcar = finder.castView(view, R.id.tv_add_shopcar, "field 'tv_add_shopcar'");
    // fillCampusComments fills the first set of reviewer views from rows.get(0), and the set bound
    // from reviewerHead2 on from rows.get(1).
    view = finder.findRequiredView(source, R.id.reviewerHead, "field 'reviewerHead'");
    target.reviewerHead = finder.castView(view, R.id.reviewerHead, "field 'reviewerHead'");
    view = finder.findRequiredView(source, R.id.reviewerName, "field 'reviewerName'");
    target.reviewerName = finder.castView(view, R.id.reviewerName, "field 'reviewerName'");
    view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
    view = finder.findRequiredView(source, R.id.starLevelBar, "field 'starLevelBar'");
    target.starLevelBar = finder.castView(view, R.id.starLevelBar, "field 'starLevelBar'");
    view = finder.findRequiredView(source, R.id.commentContent, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.commentContent, "field 'commentContent'");
    view = finder.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up'");
    target.tv_sign_up = finder.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'");
    view = finder.findRequiredView(source, R.id.reviewerHead2, "field 'reviewerHead2'");
    target.reviewerHead2 = finder.castView(view, R.id.reviewerHead2, "field 'reviewerHead2'");
    view = finder.findRequiredView(source, R.id.reviewerName2, "field 'reviewerName2'");
    target.reviewerName2 = finder.castView(view, R.id.reviewerName2, "field 'reviewerName2'");
    view = finder.findRequiredView(source, R.id.commentDate2, "field 'commentDate2'");
    target.commentDate2 = finder.castView(view, R.id.commentDate2, "field 'commentDate2'");
    view = finder.findRequiredView(source, R.id.starLevelBar2, "field 'starLevelBar2'");
    target.starLevelBar2 = finder.castView(view, R.id.starLevelBar2, "field 'starLevelBar2'");
    view = finder.findRequiredView(source, R.id.commentContent2, "field 'commentContent2'");
    target.commentContent2 = finder.castView(view, R.id.commentContent2, "field 'commentContent2'");
    // tv_course_title is hidden on each resume and shown by onScrollChanged once the scroll passes
    // the fade height.
    view = finder.findRequiredView(source, R.id.tv_course_title, "field 'tv_course_title'");
    target.tv_course_title = finder.castView(view, R.id.tv_course_title, "field 'tv_course_title'");
    // A click on rlPackage shows the activity dialog, which is created on the first click and
    // reused afterwards.
    view = finder.findRequiredView(source, R.id.rlPackage, "field 'rlPackage' and method 'onViewClick'");
    target.rlPackage = finder.castView(view, R.id.rlPackage, "field 'rlPackage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // The remaining views form the promotion section. refreshCourseDetails sets the time, discount
    // icon and message, and the parent of rlRootLayout is the anchor view handed to the activity
    // dialog.
    view = finder.findRequiredView(source, R.id.tvActiveTime, "field 'tvActiveTime'");
    target.tvActiveTime = finder.castView(view, R.id.tvActiveTime, "field 'tvActiveTime'");
    view = finder.findRequiredView(source, R.id.tvDisCountIcon, "field 'tvDisCountIcon'");
    target.tvDisCountIcon = finder.castView(view, R.id.tvDisCountIcon, "field 'tvDisCountIcon'");
    view = finder.findRequiredView(source, R.id.ivDiscountTip, "field 'ivDiscountTip'");
    target.ivDiscountTip = finder.castView(view, R.id.ivDiscountTip, "field 'ivDiscountTip'");
    view = finder.findRequiredView(source, R.id.tvDiscountMsg, "field 'tvDiscountMsg'");
    target.tvDiscountMsg = finder.castView(view, R.id.tvDiscountMsg, "field 'tvDiscountMsg'");
    view = finder.findRequiredView(source, R.id.rlRootLayout, "field 'rlRootLayout'");
    target.rlRootLayout = finder.castView(view, R.id.rlRootLayout, "field 'rlRootLayout'");
    view = finder.findRequiredView(source, R.id.llActivies, "field 'llActivies'");
    target.llActivies = finder.castView(view, R.id.llActivies, "field 'llActivies'");
    view = finder.findRequiredView(source, R.id.llActiveTime, "field 'llActiveTime'");
    target.llActiveTime = finder.castView(view, R.id.llActiveTime, "field 'llActiveTime'");
  }

  /**
   * unbind only clears the field references. The click listeners set in bind stay on the views and
   * still point at the target.
   */
  @Override
  public void unbind(T target) {
    // From here on, any activity code that reads these fields sees null, so such code must not run
    // after unbind.
    target.iv_menu = null;
    target.sv_course_detail = null;
    target.iv_scroll_top = null;
    target.iv_head_img = null;
    target.tv_course_name = null;
    target.tv_course_price = null;
    target.tv_course_school_price = null;
    target.rlDisCountPlan = null;
    target.tv_moment_quit = null;
    target.tv_moment_join = null;
    target.tv_free_listen = null;
    target.tv_signup_count = null;
    target.tv_browse_count = null;
    target.tv_campus_name = null;
    target.tv_adaptive_population = null;
    target.tv_teaching_target = null;
    target.tv_course_highlight = null;
    target.tv_teacher_name = null;
    target.tv_course_address_detail = null;
    target.tv_course_order_detail = null;
    target.rl_teaching_program = null;
    target.rl_recruitment_program = null;
    target.rlLessonPlan = null;
    target.iv_shopping_car = null;
    target.rl_head_menu = null;
    target.tv_comment_count = null;
    target.rl_comment2 = null;
    target.rl_comment1 = null;
    target.tv_watch_comment = null;
    target.iv_back = null;
    target.rl_subscribe = null;
    target.rl_add_shoppingcar = null;
    target.rl_sign_up = null;
    target.iv_course_state = null;
    target.rl_watch_comment = null;
    target.rl_belone_campus = null;
    target.tv_add_shopcar = null;
    target.reviewerHead = null;
    target.reviewerName = null;
    target.commentDate = null;
    target.starLevelBar = null;
    target.commentContent = null;
    target.tv_sign_up = null;
    target.reviewerHead2 = null;
    target.reviewerName2 = null;
    target.commentDate2 = null;
    target.starLevelBar2 = null;
    target.commentContent2 = null;
    target.tv_course_title = null;
    target.rlPackage = null;
    target.tvActiveTime = null;
    target.tvDisCountIcon = null;
    target.ivDiscountTip = null;
    target.tvDiscountMsg = null;
    target.rlRootLayout = null;
    target.llActivies = null;
    target.llActiveTime = null;
  }
}
