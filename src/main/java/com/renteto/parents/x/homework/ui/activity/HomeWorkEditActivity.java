/*
 * Shows one homework task to a parent and lets them submit an answer made of text, picked media
 * and a voice recording. startFrom packs a work type and a HomeWork into the intent, and
 * onViewCreated reads them, builds the two grids and asks the presenter for the task details,
 * which are displayed by refreshWorkDetails or replaced by an error page in displayErrorPage.
 * Media picked through PictureSelector comes back in onActivityResult and replaces selectList,
 * which the answer grid shows, while the recorder fills audioFile and audioLength. The toolbar's
 * right button validates these, asks for confirmation and passes everything to the presenter's
 * uploadFile; uploadSuccess then posts a WorkUploadSuccessEvent and closes the screen.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.event.WorkUploadSuccessEvent;
import com.renteto.parents.x.homework.presenter.HomeWorkEditPresenter;
import com.renteto.parents.x.homework.ui.adapter.FullyGridLayoutManager;
import com.renteto.parents.x.homework.ui.adapter.GridImageAdapter;
import com.renteto.parents.x.homework.ui.adapter.HomeWorkDetailAdapter;
import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.homework.view.HomeWorkEditView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.utils.oss.UOSS;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.record.RecordReaderVoiceView;
import com.renteto.parents.x.widget.record.RecordVoiceView;
import com.renteto.parents.x.widget.selectdialog.BaseNoticeWindow;
import com.renteto.parents.x.widget.selectdialog.SelectDialog;
import com.renteto.parents.x.widget.selectdialog.model.SelectModel;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jph.takephoto.model.TResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * 作业
 */

public class HomeWorkEditActivity extends BaseTakePhotoAvtivity<HomeWorkEditView, HomeWorkEditPresenter> implements HomeWorkEditView {
    @Bind(R.id.recycleViewWork)
    RecyclerView recycleViewWork;
    @Bind(R.id.homeworkPhoto)
    RecyclerView recyclerView;
    @Bind(R.id.commentContentBox)
    EditText commentContentBox;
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
    @Bind(R.id.commitView)
    LinearLayout commitView;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.scroller)
    FixedScrollView scroller;
    @Bind(R.id.recordView)
    RecordVoiceView recordView;
    @Bind(R.id.askReaderView)
    RecordReaderVoiceView askReaderView;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;


    /**
     * Extra keys shared by startFrom and onViewCreated; both sides must use these same constants.
     */
    private static final String WORKTYPE = "WORKTYPE";
    private static final String HOMEWORK = "HOMEWORK";

    private String workType;
    /**
     * Read from the HOMEWORK extra. Its id and student_id are used both to load the task details
     * and to upload the answer.
     */
    private ChildWorkResponse.ResultBean.HomeWork homeWork;
    private HomeWorkDetailAdapter workDetailAdapter;
    /**
     * Image URLs of the task shown in recycleViewWork. refreshWorkDetails replaces it with the
     * response's list, and the same list is handed to the photo viewer, so a grid position is an
     * index into this list.
     */
    private List<String> workPhotos = new ArrayList<>();


    /**
     * Entry point for this screen. onViewCreated dereferences the HOMEWORK extra immediately, so
     * work must not be null.
     */
    public static void startFrom(Activity activity, String workType, ChildWorkResponse.ResultBean.HomeWork work) {
        Intent intent = new Intent(activity, HomeWorkEditActivity.class);
        intent.putExtra(WORKTYPE, workType);
        intent.putExtra(HOMEWORK, work);
        LauncherManager.launcher.launch(activity, intent);
    }


    @Override
    protected void onViewCreated() {
        workType = getIntent().getStringExtra(WORKTYPE);
        homeWork = getIntent().getParcelableExtra(HOMEWORK);
        // initView must run before the listener calls below, because it creates both
        // workDetailAdapter and adapter.
        initView();
        _presenter.getHomeWorkDetail(homeWork.id, homeWork.student_id);

        workDetailAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                // Opens the viewer on the whole workPhotos list at the tapped index. When the task
                // has a video, its thumbnail is element 0, so tapping position 0 opens that image.
                WorkPhotoViewActivity.startFrom(visitActivity(), workPhotos, position);
            }
        });
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against an empty selection. The tapped position is used directly as an
                // index into selectList, which is the same list object the grid adapter displays.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The picture type string is mapped to a media kind. Kinds other than the
                    // three handled here do nothing; three are needed because takePhotoLib's ofAll
                    // gallery can return images, video and audio.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(HomeWorkEditActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(HomeWorkEditActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(HomeWorkEditActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

    }

    /**
     * Requests the RECORD_STORAGE_WRITE_READ group under request code 5. The same code is on the
     * granted and denied handlers below, which are chosen by that code when the result comes back.
     */
    private void requestRecordPermissions() {
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.RECORD_STORAGE_WRITE_READ)
                .requestCode(5)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to PermissionDispatcher; without this forwarding neither
        // annotated handler is reached.
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 5)
    public void onLocationPermissionGranted() {
    }

    @PermissionDenied(requestCode = 5)
    public void onLocationPermissionDenied(String deninedPermissions) {
        // A denial only shows a toast; the screen stays open.
        toastMsg(R.string.toast_error_record_permission_denied);
    }

    public void initView() {
        // Runs once per initView, which onViewCreated calls once.
        requestRecordPermissions();
        toolbar.getRightTextButton().setTextColor(getResources().getColor(R.color.white));
        // Answer media grid with four columns, backed by selectList and capped at maxSelectNum
        // (9), the same cap the pickers use. onAddPicClickListener is a field initialiser, so it
        // is already set when this runs.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(HomeWorkEditActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(HomeWorkEditActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);

        // Task image grid with three columns. Nested scrolling is turned off, so this grid does
        // not scroll on its own.
        GridLayoutManager workGridLayoutManager = new GridLayoutManager(visitActivity(), 3);
        recycleViewWork.setLayoutManager(workGridLayoutManager);
        recycleViewWork.setNestedScrollingEnabled(false);
        workDetailAdapter = new HomeWorkDetailAdapter();
        recycleViewWork.setAdapter(workDetailAdapter);

        this.initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_edit;
    }

    @Override
    protected HomeWorkEditPresenter createPresenter() {
        return new HomeWorkEditPresenter();
    }

    protected void initListener() {
        // Clicks on the right toolbar button pass through RxExt.clickThrottle before validation,
        // and the subscription is registered through addViewSubscription.
        addViewSubscription(RxView.clicks(toolbar.getRightTextButton()).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Read at click time and trimmed, so an answer of only spaces counts as empty.
                // displayUploadDialog later sends this stored value.
                answer = commentContentBox.getText().toString().trim();
                List<LocalMedia> mediaList = adapter.getList();
                // The checks run in order. An active recording blocks submission first; after
                // that, at least one of text, picked media or a finished recording is required.
                // For example, empty text and no media with a recorded file still reaches the
                // dialog.
                if (recordView.isRecoreing()) {
                    toastMsg("录音中,请结束录音后提交");
                } else if (TextUtils.isEmpty(answer) && mediaList.isEmpty() && audioFile == null) {
                    toastMsg("请输入作业内容");
                } else {
                    displayUploadDialog();
                }
            }
        }));


        recordView.setRecordVoiceListener(new RecordVoiceView.RecordVoiceListener() {
            @Override
            public void onFinishRecord(long audioDuration, String audioLength, String path) {
                // Only a finished recording sets these, so audioFile stays null until then, and
                // both the submit check and uploadFile see that null. The field needs the
                // qualified name because the String parameter audioLength shadows it; the long
                // audioDuration is what gets stored.
                audioFile = path;
                HomeWorkEditActivity.this.audioLength = audioDuration;
            }
        });
    }


    @Override
    public void refreshWorkDetails(ChildWorkDetailsResponse.ResultBean.WorkDetail response) {
        // Reverses displayErrorPage by showing the details and hiding the empty page.
        scroller.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The response's list is used as it is and then modified below, so the adapter and the
        // photo viewer share one list.
        workPhotos = response.imgs;
        GlideUtil.load(ParentApplication.getContext(), response.avatar, teacherPhoto, new RequestOptions().placeholder(R.mipmap.ic_default_teacher).error(R.mipmap.ic_default_teacher));
        teacherName.setText(response.teacher_name);
        workDate.setText(response.created);
        deadLine.setText("截止时间：" + response.deadline);
        workText.setText(response.content);
        classTime.setText("课程课次：" + response.lesson);
        if (response.video != null) {
            // video.duration must be a decimal string, because it is parsed with Long.parseLong.
            // The video thumbnail is inserted at the front, so imgs [a, b] becomes [thumb, a, b].
            workDetailAdapter.setVideoDuration(Long.parseLong(response.video.duration));
            workPhotos.add(0, UOSS.getInstance().getVideoImage(response.video.url));
        }
        if (response.audio != null) {
            // The voice player is visible only when the task has audio.
            askReaderView.setLength(response.audio.duration);
            askReaderView.setPath(response.audio.url, StorageType.TYPE_AUDIO, askReaderView, this);
            askReaderView.setVisibility(View.VISIBLE);
        } else {
            askReaderView.setVisibility(View.GONE);
        }

        // The grid is refreshed once, after the optional thumbnail has been added.
        workDetailAdapter.refresh(workPhotos);
    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayEmptyPage() {

    }

    @Override
    public void displayErrorPage() {
        // Hides the details and shows the error form of the empty page; a later refreshWorkDetails
        // call undoes this.
        scroller.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {

    }


    /**
     * Picker settings and answer media state. Each picker result in onActivityResult replaces
     * selectList rather than mutating it.
     */
    private int themeId = R.style.picture_default_style;
    private int maxSelectNum = 9;
    private GridImageAdapter adapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Builds the source chooser on the first tap and reuses it afterwards. The button listener is
     * set again on every tap, just before show.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (chooseDialog == null) {
                SelectModel camera = new SelectModel(0, "相机");
                SelectModel photo = new SelectModel(1, "从相册选择");

                // These entries are added only inside the null check, so the list receives them
                // once. The ids 0 and 1 are the values onSureListener tests.
                list.add(camera);
                list.add(photo);

                chooseDialog = new SelectDialog.Builder<SelectModel>(HomeWorkEditActivity.this)
                        .setDataList(list)
                        .setButtonColor(ContextCompat.getColor(HomeWorkEditActivity.this, R.color.color_037cff))
                        .setButtonSize(14)
                        .setLastButtonSize(14)
                        .setTitleText("图片选择")
                        .build();
            }

            chooseDialog.setButtonListener(new BaseNoticeWindow.OnButtonListener() {
                @Override
                public void onSureListener(View v, SelectModel selectModel) {
                    // Id 0 opens the camera through photo() and id 1 opens the gallery through
                    // takePhotoLib(). Both return through onActivityResult with CHOOSE_REQUEST.
                    if (selectModel.getId() == 0) {
                        HomeWorkEditActivity.this.photo();
                    }
                    if (selectModel.getId() == 1) {
                        HomeWorkEditActivity.this.takePhotoLib();
                    }
                }

                @Override
                public void onDiscardListener(View v) {

                }

                @Override
                public void onDismissListener(View v, int nType) {

                }
            });

            chooseDialog.show(getWindow().getDecorView());
        }
    };
    private SelectDialog<SelectModel> chooseDialog;
    List<SelectModel> list = new ArrayList<SelectModel>();

    @Override
    protected void onPause() {
        super.onPause();
        // Stops both players whenever the screen leaves the foreground.
        askReaderView.stopPlay();
        recordView.stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binder's unbind sets this field to null, so it is checked before destory is called.
        if (askReaderView != null) {
            askReaderView.destory();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful CHOOSE_REQUEST results are handled; any other result code leaves the
        // current selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Sorted by LocalMedia's natural ordering before it is shown.
                    Collections.sort(selectList);
                    for (LocalMedia media : selectList) {
                        Log.i("qzy:getPath-----》", media.getPath());
                    }
                    // The adapter still holds the previous list object, so the new one must be
                    // passed in before notifying. This keeps selectList and the adapter's list as
                    // the same object, which the preview click depends on.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {

    }

    /**
     * Gallery picker for images, video and audio. It allows up to maxSelectNum items and starts
     * from the current selection.
     */
    public void takePhotoLib() {
        PictureSelector.create(HomeWorkEditActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoQuality(0)// 视频录制质量 0 or 1
                .recordVideoSecond(30)//视频秒数录制
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void photo() {
        PictureSelector.create(HomeWorkEditActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoQuality(0)// 视频录制质量 0 or 1
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Submission state. answer is set on each submit click, while audioFile and audioLength come
     * from the recorder and remain null and 0 when nothing was recorded.
     */
    private String answer;
    private String audioFile = null;
    private long audioLength = 0;

    public void displayUploadDialog() {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("确定提交作业答案?")
                .title("提示")
                .leftButtonText("取消")
                .rightButtonText("确定")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        // The processing dialog appears before the upload is requested. homeWork
                        // supplies the ids, and adapter.getList() is the current selectList.
                        processingDialog();
                        _presenter.uploadFile(answer, homeWork.student_id, homeWork.id, adapter.getList(), audioFile, audioLength);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void uploadSuccess() {
        toastMsg("作业提交成功");
        // The event carries the workType read from the intent extras; the screen then closes.
        RxBus.post(new WorkUploadSuccessEvent(workType));
        finish();
    }

    @Override
    public void showToastMsg(String msg) {
        toastMsg(msg);
    }
}
