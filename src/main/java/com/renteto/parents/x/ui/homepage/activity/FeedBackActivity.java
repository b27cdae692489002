/*
 * Lets a user write feedback, attach up to six pictures from the gallery or the camera, and submit
 * both through the presenter. Tapping the grid's add cell opens a chooser dialog that starts one
 * of the two pickers. Both pickers return through onActivityResult under
 * PictureConfig.CHOOSE_REQUEST, and that result replaces selectList and refreshes the grid
 * adapter. Submitting is throttled, needs either text or at least one picture, and asks for
 * confirmation before processingDialog and the presenter's uploadFile run. The presenter reports
 * back through uploadSuccess, showToastMsg or displayErrorPage.
 */
package com.renteto.parents.x.ui.homepage.activity;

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
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.BaseTakePhotoAvtivity;
import com.renteto.parents.x.homework.ui.adapter.FullyGridLayoutManager;
import com.renteto.parents.x.homework.ui.adapter.GridImageAdapter;
import com.renteto.parents.x.ui.homepage.presenter.FeedBackPresenter;
import com.renteto.parents.x.ui.homepage.view.FeedBackView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.selectdialog.BaseNoticeWindow;
import com.renteto.parents.x.widget.selectdialog.SelectDialog;
import com.renteto.parents.x.widget.selectdialog.model.SelectModel;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.jakewharton.rxbinding.view.RxView;
import com.jph.takephoto.model.TResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class FeedBackActivity extends BaseTakePhotoAvtivity<FeedBackView, FeedBackPresenter> implements FeedBackView {
    @Bind(R.id.homeworkPhoto)
    RecyclerView recyclerView;
    @Bind(R.id.commentContentBox)
    EditText commentContentBox;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.scroller)
    FixedScrollView scroller;
    /**
     * Holds the same list object as selectList until onActivityResult replaces both, so the
     * adapter's list is what gets uploaded.
     */
    private GridImageAdapter adapter;
    /**
     * Set on each submit tap and read again when the confirm button is pressed, so the upload
     * sends the text trimmed at the moment of the tap.
     */
    private String answer;
    @Bind(R.id.tvCommit)
    TextView tvCommit;
    private SelectDialog<SelectModel> chooseDialog;
    private int themeId = R.style.picture_default_style;
    /**
     * Caps both the grid's add cell and the gallery picker at six pictures.
     */
    private int maxSelectNum = 6;

    public FeedBackActivity() {
    }

    public static void startFrom(Activity context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected void onViewCreated() {
        initView();
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // This guard keeps a tap on the grid from calling selectList.get while the list is
                // empty.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FeedBackActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FeedBackActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(FeedBackActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Request code 5 ties this request to the two annotated handlers below; they must keep the
     * same code.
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
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 5)
    public void onLocationPermissionGranted() {

    }

    @PermissionDenied(requestCode = 5)
    public void onLocationPermissionDenied(String info) {
        toastMsg(R.string.toast_error_record_permission_denied);
    }

    @Override
    public void takeSuccess(TResult result) {

    }


    /**
     * Asks for permissions first, then sets up a four-column grid that shares selectList with the
     * adapter, and finally wires the submit button.
     */
    public void initView() {
        requestRecordPermissions();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The add-picture listener is a field initializer, so it already exists when the adapter
        // is built here.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        initListener();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    /**
     * The chooser's rows; they are added only when the dialog is first built, so repeated taps do
     * not add duplicate rows.
     */
    List<SelectModel> list = new ArrayList<>();
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The dialog is built once and reused on later taps.
            if (chooseDialog == null) {
                SelectModel camera = new SelectModel(0, "相机");
                SelectModel photo = new SelectModel(1, "从相册选择");
                list.add(camera);
                list.add(photo);
                chooseDialog = new SelectDialog.Builder<SelectModel>(FeedBackActivity.this)
                        .setDataList(list)
                        .setButtonColor(ContextCompat.getColor(FeedBackActivity.this, R.color.color_037cff))
                        .setButtonSize(14)
                        .setLastButtonSize(14)
                        .setTitleText("图片选择")
                        .build();
            }
            // The listener is set again on each tap, replacing the previous one. Row id 0 opens
            // the camera picker and id 1 the gallery picker.
            chooseDialog.setButtonListener(new BaseNoticeWindow.OnButtonListener<SelectModel>() {
                @Override
                public void onSureListener(View v, SelectModel selectModel) {
                    if (selectModel.getId() == 0) {
                        photo();
                    }
                    if (selectModel.getId() == 1) {
                        takePhotoLib();
                    }
                }

                @Override
                public void onDiscardListener(View v) {

                }

                @Override
                public void onDismissListener(View v, int nType) {

                }
            });
            // The dialog is anchored to the window's root view.
            chooseDialog.show(getWindow().getDecorView());
        }
    };
    /**
     * Replaced, not modified, when a picker returns, so the adapter must receive the new reference
     * (see onActivityResult).
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * RxExt.clickThrottle drops rapid repeat taps, and addViewSubscription keeps the subscription
     * tied to this screen.
     */
    protected void initListener() {
        addViewSubscription(RxView.clicks(tvCommit).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        answer = commentContentBox.getText().toString().trim();
                        List<LocalMedia> mediaList = adapter.getList();
                        // Submit is blocked only when both are missing: whitespace-only text with
                        // no pictures is rejected, but pictures with no text pass.
                        if (TextUtils.isEmpty(answer) && mediaList.isEmpty()) {
                            toastMsg("请输入反馈内容");
                            return;
                        }
                        // Nothing is sent yet; the upload starts only from the confirm button of
                        // this dialog.
                        displayUploadDialog();
                    }
                }));
    }

    /**
     * Hides the form and shows the error page in its place.
     */
    @Override
    public void displayErrorPage() {
        scroller.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayEmptyPage() {

    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a different result code and leave the current selection
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //返回结果
                    selectList = PictureSelector.obtainMultipleResult(data);
                    Collections.sort(selectList);
                    for (LocalMedia localMedia : selectList) {
                        Log.i("feedback:getPath-----》", localMedia.getPath());
                    }
                    // setList is needed because selectList now points to a new list that the
                    // adapter does not yet hold.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();

                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Gallery picker, limited to maxSelectNum. It passes the current selection in via
     * selectionMedia and returns under CHOOSE_REQUEST.
     */
    public void takePhotoLib() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoQuality(0)// 视频录制质量 0 or 1
                .recordVideoSecond(30)//视频秒数录制
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Camera picker. Its result arrives under the same CHOOSE_REQUEST code as the gallery picker,
     * so onActivityResult handles both alike.
     */
    @Override
    public void photo() {
        PictureSelector.create(this)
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
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoQuality(0)// 视频录制质量 0 or 1
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Canceling the dialog by touching outside is off, so the user must pick a button.
     */
    public void displayUploadDialog() {
        SimpleTipDialog dialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("确定提交反馈意见?")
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
                        // The progress dialog is shown before the upload call so it is already
                        // visible while the upload runs.
                        processingDialog();
                        // Uploads the adapter's current list together with the text saved at the
                        // last submit tap.
                        _presenter.uploadFile(answer, adapter.getList());
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).create();
        dialog.show();
    }

    /**
     * Closes the screen after a successful submit, so the feedback cannot be sent twice from the
     * same form.
     */
    @Override
    public void uploadSuccess() {
        toastMsg("提交成功");
        finish();
    }

    @Override
    public void showToastMsg(String msg) {
        toastMsg(msg);
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

}
