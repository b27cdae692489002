/*
 * Shows one homework item with its images, audio, the child's answer and the teacher's comment, in
 * a form chosen by a work type string. startFrom packs the type and the parcelable homework into
 * an Intent, and onViewCreated reads them back. It then sets up the lists and section visibility
 * in initView and asks the presenter for details by homework id and student id. The presenter
 * answers through refreshWorkDetails, which fills the views, or through displayErrorPage, after
 * which onRetryClick repeats the same request. The three audio views are stopped in onPause and
 * released in onDestroy.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.presenter.HomeWorkDetailPresenter;
import com.renteto.parents.x.homework.ui.adapter.HomeWorkDetailAdapter;
import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.homework.view.HomeWorkDetailView;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.utils.oss.UOSS;
import com.renteto.parents.x.widget.record.RecordReaderVoiceView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkCommitedDetailsActivity extends BaseMvpStatusActivity<HomeWorkDetailView, HomeWorkDetailPresenter> implements HomeWorkDetailView {

    @Bind(R.id.recycleViewWork)
    RecyclerView recycleViewWork;
    @Bind(R.id.recycleViewAnswer)
    RecyclerView recycleViewAnswer;
    @Bind(R.id.myAnswer)
    TextView myAnswer;
    @Bind(R.id.teacherComment)
    TextView teacherComment;
    @Bind(R.id.teacherPhoto)
    CircleImageView teacherPhoto;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.workDate)
    TextView workDate;
    @Bind(R.id.workText)
    TextView workText;
    @Bind(R.id.deadLine)
    TextView deadLine;
    @Bind(R.id.classTime)
    TextView classTime;
    @Bind(R.id.commentView)
    LinearLayout commentView;
    @Bind(R.id.commitView)
    LinearLayout commitView;
    @Bind(R.id.answerReaderView)
    RecordReaderVoiceView answerReaderView;
    @Bind(R.id.askReaderView)
    RecordReaderVoiceView askReaderView;
    @Bind(R.id.commentReaderView)
    RecordReaderVoiceView commentReaderView;


    /**
     * Starts empty and is replaced by the response's image list in refreshWorkDetails. The click
     * listeners read the field at tap time, so they open whichever list was set last.
     */
    private List<String> workPhotos = new ArrayList<>();
    private List<String> answerPhotos = new ArrayList<>();
    private List<String> answerUrl;
    private List<String> commentUrl;

    private ChildWorkResponse.ResultBean.HomeWork homeWork;
    private HomeWorkDetailAdapter workDetailAdapter;
    private HomeWorkDetailAdapter answerAdapter;
    private String workType;
    private boolean showAll = false;

    /**
     * The keys "WORKTYPE" and "HOMEWORK" must match the ones read back in onViewCreated. The
     * homework travels as a Parcelable extra.
     */
    public static void startFrom(Activity context, String workType, ChildWorkResponse.ResultBean.HomeWork homeWork) {
        Intent intent = new Intent(context, HomeWorkCommitedDetailsActivity.class);
        intent.putExtra("WORKTYPE", workType);
        intent.putExtra("HOMEWORK", homeWork);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_commited_details;
    }

    @Override
    protected void onViewCreated() {
        // Both switches on workType need a non-null string, so callers must always pass a type.
        workType = getIntent().getStringExtra("WORKTYPE");
        homeWork = getIntent().getParcelableExtra("HOMEWORK");
        // initView creates the two adapters, so it has to run before the click listeners are
        // attached below.
        initView();
        _presenter.getHomeWorkDetail(homeWork.id, homeWork.student_id);
        workDetailAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The position maps straight into workPhotos because that field is the same list
                // the adapter was refreshed with, including a video thumbnail at index 0 when
                // there is one.
                WorkPhotoViewActivity.startFrom(visitActivity(), workPhotos, position);
            }
        });
        answerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                WorkPhotoViewActivity.startFrom(visitActivity(), answerPhotos, position);
            }
        });
    }

    @Override
    protected void initTitleBar() {

    }

    public void initView() {
        // Three question images per row. With nested scrolling off, the grid moves with the
        // enclosing page instead of scrolling on its own.
        recycleViewWork.setLayoutManager(new GridLayoutManager(visitActivity(), 3));
        recycleViewWork.setNestedScrollingEnabled(false);
        recycleViewAnswer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        workDetailAdapter = new HomeWorkDetailAdapter();
        answerAdapter = new HomeWorkDetailAdapter();
        recycleViewWork.setAdapter(workDetailAdapter);
        recycleViewAnswer.setAdapter(answerAdapter);
        // "2" shows the answer section only, "3" adds the teacher comment and titles the page with
        // the student's name, and "4" hides both sections. Any other value leaves the title and
        // visibility as the layout defines them.
        switch (workType) {
            case "2":
                setTitleCenter("孩子作业详情");
                commitView.setVisibility(View.VISIBLE);
                commentView.setVisibility(View.GONE);
                break;
            case "3":
                setTitleCenter(homeWork.student_name);
                commitView.setVisibility(View.VISIBLE);
                commentView.setVisibility(View.VISIBLE);
                break;
            case "4":
                setTitleCenter("老师作业详情");
                commitView.setVisibility(View.GONE);
                commentView.setVisibility(View.GONE);
                break;

        }
    }


    @Override
    public void refreshWorkDetails(ChildWorkDetailsResponse.ResultBean.WorkDetail response, String workType) {
        // Switches the status layout back to content, which also covers a reload after
        // onRetryClick.
        statusLayoutManager.showContent();
        if (null != response.answer_audio) {
            answerReaderView.setLength(response.answer_audio.duration);
            answerReaderView.setPath(response.answer_audio.url, StorageType.TYPE_AUDIO, answerReaderView,this);
            answerReaderView.setVisibility(View.VISIBLE);
        }
        if (null != response.audio) {
            askReaderView.setLength(response.audio.duration);
            askReaderView.setPath(response.audio.url, StorageType.TYPE_AUDIO, askReaderView,this);
            askReaderView.setVisibility(View.VISIBLE);
        }
        if (null != response.comment_audio) {
            commentReaderView.setLength(response.comment_audio.duration);
            commentReaderView.setPath(response.comment_audio.url, StorageType.TYPE_AUDIO, commentReaderView,this);
            commentReaderView.setVisibility(View.VISIBLE);
        }
        // These calls hide every reader whose audio is absent. The blocks above only ever show
        // readers, so without these lines a reader could stay visible with no audio.
        ViewUtils.setVisible(askReaderView, null != response.audio);
        ViewUtils.setVisible(answerReaderView, null != response.answer_audio);
        ViewUtils.setVisible(commentReaderView, null != response.comment_audio);

        // Maps the type string to 0, 1 or 2, or -1 for anything else. Only 0 and 1 fill the answer
        // section, which matches initView hiding that section for "4".
        int type = -1;
        switch (workType) {
            case "2":
                type = 0;
                break;
            case "3":
                type = 1;
                break;
            case "4":
                type = 2;
                break;
        }
        switch (type) {
            case 0:
                myAnswer.setText(response.answer_content);
                answerUrl = response.answer_imgs;
                if (response.answer_video != null) {
                    // The duration string must parse as a decimal long, or Long.parseLong throws
                    // here.
                    answerAdapter.setVideoDuration(Long.parseLong(response.answer_video.duration));
                    // Inserts the video thumbnail at the front of response.answer_imgs itself. For
                    // example, two images plus a video give [thumb, img1, img2], and the adapter
                    // shows the video as item 0.
                    answerUrl.add(0, UOSS.getInstance().getVideoImage(response.answer_video.url));
                }
                answerAdapter.refresh(answerUrl);
                break;
            case 1:
                answerUrl = response.answer_imgs;
                if (response.answer_video != null) {
                    answerAdapter.setVideoDuration(Long.parseLong(response.answer_video.duration));
                    answerUrl.add(0, UOSS.getInstance().getVideoImage(response.answer_video.url));
                }
                answerAdapter.refresh(answerUrl);
                myAnswer.setText(response.answer_content);
                teacherComment.setText(response.comment);
                break;
        }
        // The default teacher icon is shown while the avatar loads and stays if loading fails.
        GlideUtil.load(ParentApplication.getContext(), response.avatar, teacherPhoto, new RequestOptions().placeholder(R.mipmap.ic_default_teacher).error(R.mipmap.ic_default_teacher));
        teacherName.setText(response.teacher_name);
        workDate.setText(response.created);
        // The deadline and the lesson are shown after fixed Chinese labels, in the format the
        // server sends them.
        deadLine.setText("截止时间：" + response.deadline);
        workText.setText(response.content);
        classTime.setText("课程课次：" + response.lesson);
        // answerPhotos is the same list object as answerUrl, so it already holds any answer-video
        // thumbnail at index 0, and tap positions match the adapter items. For type "4" no
        // thumbnail is added.
        answerPhotos = response.answer_imgs;
        workPhotos = response.imgs;
        if (response.video != null) {
            // Changes response.imgs in place, so workPhotos and the adapter share one list whose
            // first item is the video thumbnail.
            workPhotos.add(0, UOSS.getInstance().getVideoImage(response.video.url));
            workDetailAdapter.setVideoDuration(Long.parseLong(response.video.duration));
        }
        workDetailAdapter.refresh(workPhotos);
    }


    @Override
    protected void onRetryClick() {
        // Repeats the request made in onViewCreated with the same homework id and student id.
        _presenter.getHomeWorkDetail(homeWork.id, homeWork.student_id);
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    protected HomeWorkDetailPresenter createPresenter() {
        return new HomeWorkDetailPresenter();
    }

    /**
     * Hands the work type that was read from the Intent to the presenter.
     */
    @Override
    public String provideWokeType() {
        return workType;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping playback here keeps audio from going on while the activity is not in the
        // foreground.
        answerReaderView.stopPlay();
        askReaderView.stopPlay();
        commentReaderView.stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover fields that the binder's unbind may already have set to null.
        if (answerReaderView != null) {
            answerReaderView.destory();
        }
        if (askReaderView != null) {
            askReaderView.destory();
        }
        if (commentReaderView != null) {
            commentReaderView.destory();
        }
    }

}
