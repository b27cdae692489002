/*
 * Lists the lessons of one order so the user can pick one to review. startFrom passes the order id
 * and onViewCreated stores it; each onResume or retry then asks the presenter for the order's
 * goods detail. fillCommentGoodsDetail shows the content, builds the header and adapter on the
 * first call, and fills the teacher header and the lesson list. Tapping a lesson row opens
 * CommentOnLessonsActivity with the ids from the result and the chosen lesson.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.CommentCourseSelectAdapter;
import com.renteto.parents.x.ui.mine.presenter.CommentOnLessonsPresenter;
import com.renteto.parents.x.ui.mine.view.CommentOnLessonsView;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CommentCourseSelectActivity extends BaseMvpStatusActivity<CommentOnLessonsView, CommentOnLessonsPresenter>
        implements CommentOnLessonsView {

    @Bind(R.id.lvCourse)
    ListView lvCourse;

    /**
     * The key orderID must match the one read in onViewCreated.
     */
    public static void startFrom(Activity context, String orderId) {
        Intent intent = new Intent(context, CommentCourseSelectActivity.class);
        intent.putExtra("orderID", orderId);
        LauncherManager.launcher.launch(context, intent);
    }


    private String orderId;

    @Override
    protected void onViewCreated() {
        orderId = getIntent().getStringExtra("orderID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again each time the screen comes back to the front, for example
        // after a comment screen closes.
        _presenter.getCommentGoodsDetail(orderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_select;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("我要评价");
    }

    @Override
    protected void onRetryClick() {
        _presenter.getCommentGoodsDetail(orderId);
    }

    @Override
    protected CommentOnLessonsPresenter createPresenter() {
        return new CommentOnLessonsPresenter();
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void enableCommentButton() {

    }

    @Override
    public void setCommentSuccessResult() {

    }

    /**
     * lessons holds the latest list so the click handler can map rows to it; the header views and
     * the adapter are created on the first fill and reused after that.
     */
    private List<CommentGoodsDetailResponse.Result.LessonsBean> lessons;
    ImageView ivCommentPhoto;
    TextView tvCommentName, tvCommentCampus, tvCommentTeacher;
    CommentCourseSelectAdapter adapter;

    @Override
    public void fillCommentGoodsDetail(final CommentGoodsDetailResponse.Result result) {
        statusLayoutManager.showContent();
        lessons = result.lessons;
        // The header is added only once, because calling addHeaderView on every refresh would
        // stack duplicate headers above the list.
        if (adapter == null) {
            View viewHead = View.inflate(visitActivity(), R.layout.comment_select_head, null);
            ivCommentPhoto = (ImageView) viewHead.findViewById(R.id.ivCommentPhoto);
            tvCommentName = (TextView) viewHead.findViewById(R.id.tvCommentName);
            tvCommentCampus = (TextView) viewHead.findViewById(R.id.tvCommentCampus);
            tvCommentTeacher = (TextView) viewHead.findViewById(R.id.tvCommentTeacher);
            adapter = new CommentCourseSelectAdapter(visitActivity());
            lvCourse.addHeaderView(viewHead);
            lvCourse.setAdapter(adapter);
        }

        // The default teacher image shows both while the photo loads and if it fails.
        GlideUtil.load(ParentApplication.getContext(), result.teacher_photo, ivCommentPhoto
                , new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));
        tvCommentName.setText(result.goods_name);
        tvCommentCampus.setText("所属校区：" + result.campus_name);
        tvCommentTeacher.setText("主讲老师：" + result.teacher_name);
        adapter.refresh(lessons);
        // The listener is replaced on each fill so that it captures the newest result's ids.
        lvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position != 0) {
                    // Row positions count the header, so position 1 maps to lessons index 0;
                    // tapping position 3 opens the third lesson.
                    CommentGoodsDetailResponse.Result.LessonsBean lesson = lessons.get(position - 1);
                    CommentOnLessonsActivity.comment(CommentCourseSelectActivity.this, result.order_id, result.goods_id, result.teacher_id, result.campus_id, result.student_id, lesson.lesson_id);
                }
            }
        });
    }
}
