/*
 * Profile screen that shows the signed-in user's cached details and routes each row to its editor.
 * Rows for name, real name, address and trade open other screens, while sex and birthday use
 * popups. The avatar row offers camera capture through TakePhoto or gallery picking through
 * PictureSelector, and both paths end in displayPhotos, which hands a non-empty compressed path to
 * the presenter. Rows are redrawn in onResume and in refreshPerson, but the phone number is set
 * only once, after the layout is created.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.BaseTakePhotoAvtivity;
import com.renteto.parents.x.student.ui.SexSelectorPopupWindow;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.presenter.PersonInfoPresenter;
import com.renteto.parents.x.ui.mine.view.PersonInfoView;
import com.renteto.parents.x.ui.mine.view.PhotoSelectorPopupWindow;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.request.RequestOptions;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Profile screen. Every field shows the cached values in RenteToParent, and edits go through the
 * presenter, which calls refreshPerson so the fields are redrawn.
 */
public class PersonInfoActivity extends BaseTakePhotoAvtivity<PersonInfoView, PersonInfoPresenter> implements PersonInfoView {
    @Bind(R.id.personHead)
    CircleImageView personHead;
    @Bind(R.id.personName)
    TextView personName;
    @Bind(R.id.personRealName)
    TextView personRealName;
    @Bind(R.id.personSex)
    TextView personSex;
    @Bind(R.id.personBirthday)
    TextView personBirthday;
    @Bind(R.id.personAddress)
    TextView personAddress;
    @Bind(R.id.personTrade)
    TextView personTrade;
    @Bind(R.id.mobilePhone)
    TextView mobilePhone;

    /**
     * Assigned only when the camera action runs; the gallery action never touches it.
     */
    private TakePhoto takePhoto;                            //拍照
    /**
     * Both popups are built lazily on the first tap and then reused for the rest of the activity's
     * life.
     */
    private PhotoSelectorPopupWindow photoSelectorPopupWindow;
    private SexSelectorPopupWindow sexSelectorPopupWindow;

    /**
     * Built once in onViewCreated, so its year range and starting date reflect the moment the
     * screen opened.
     */
    private TimePickerView timePickerView;                 //时间选择
    /**
     * Holds the last gallery result; it is passed back to the picker as the preselected list and
     * replaced by each successful CHOOSE_REQUEST result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    //=====================================================================
    //                               life circle
    //=====================================================================

    public static void startFrom(Activity source) {
        // A logged-in user goes straight to this screen. Otherwise the login screen is opened with
        // a target that names this class and carries the caller's class name as its argument, and
        // the next step is left to LoginActivity.
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(source, PersonInfoActivity.class);
            source.startActivity(intent);
        } else {
            LoginActivity.Target<String> target = new LoginActivity.Target<>();
            target.arguments = source.getClass().getName();
            target.target = PersonInfoActivity.class;
            LoginActivity.startFrom(source, target);
        }
    }

    @Override
    protected PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void onViewCreated() {
        // The picker is built here, before any click can reach onClick, because
        // displayTimePickerWindow calls show on it directly.
        initTimePic();
        // displayPersonInfo does not set the phone number, so it is read only here and is not
        // refreshed on resume.
        mobilePhone.setText(RenteToParent.phone());
    }

    private void initTimePic() {
        timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        // 控制时间范围
        timePickerView.setCyclic(false);
        // Years run from 1900 to the current year, so a future year cannot be chosen; with
        // setCyclic(false) the wheels stop at these ends instead of wrapping.
        timePickerView.setRange(1900, Calendar.getInstance().get(Calendar.YEAR));
        // The picker starts on the cached birthday, parsed with the yyyy_MM_dd formatter. If
        // parsing throws for any reason, such as a missing or differently shaped value, it starts
        // on today instead.
        try {
            timePickerView.setTime(DateFormatter.format(RenteToParent.birthday(), DateFormatter.Formatter.yyyy_MM_dd));
        } catch (Exception e) {
            timePickerView.setTime(new Date());
        }
        timePickerView.setTitle("选择生日");
        timePickerView.setCancelable(true);
        //时间选择后回调
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The label is not changed here; it shows the new date only when displayPersonInfo
                // runs again.
                _presenter.updateUserBirthday(date);
            }
        });
    }

    private void displayPersonInfo() {
        GlideUtil.load(ParentApplication.getContext(), RenteToParent.avatar(), personHead,new RequestOptions().error(R.mipmap.user_avatar));
        personName.setText(RenteToParent.userName());
        personRealName.setText(RenteToParent.name());
        // Only sex code 1 shows the first label, and every other value shows the second, matching
        // the Male/Female choice made for the sex popup.
        personSex.setText(RenteToParent.sex() == 1 ? "男" : "女");
        personBirthday.setText(RenteToParent.birthday());
        personAddress.setText(RenteToParent.address());
        personTrade.setText(RenteToParent.industry());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on every resume picks up values changed while an editor screen was on top.
        displayPersonInfo();
    }

    @OnClick({R.id.personHeadContainer, R.id.personNameContainer, R.id.personRealNameContainer,
            R.id.personSexContainer, R.id.personBirthdayContainer, R.id.personAddressContainer,
            R.id.personTradeContainer})
    public void onClick(View view) {
        // Each case matches a container id wired in the view binder; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.personHeadContainer:
                displayPhotoSelectorWindow(view);
                break;
            case R.id.personNameContainer:
                EditUserNameActivity.startFrom(this);
                break;
            case R.id.personRealNameContainer:
                EditRealNameActivity.startFrom(this);
                break;
            case R.id.personSexContainer:
                displaySexSelectorPopupWindow(view);
                break;
            case R.id.personBirthdayContainer:
                displayTimePickerWindow();
                break;
            case R.id.personAddressContainer:
                ProvinceSelectorActivity.startFrom(this);
                break;
            case R.id.personTradeContainer:
                TradesActivity.startFrom(this);
                break;
        }
    }

    /*
    * 时间选择器
    * */
    private void displayTimePickerWindow() {
        timePickerView.show();
    }

    /*
    * 性别PopupWindow
    * */
    private void displaySexSelectorPopupWindow(View view) {
        if (sexSelectorPopupWindow == null) {
            // The popup is created once with the sex cached at that moment, and its delegate
            // forwards each change to the presenter.
            sexSelectorPopupWindow = new SexSelectorPopupWindow(visitActivity(), RenteToParent.sex() == 1 ? SexSelectorPopupWindow.Sex.Male : SexSelectorPopupWindow.Sex.Female, new SexSelectorPopupWindow.SexChangedDelegate() {
                @Override
                public void onChanged(SexSelectorPopupWindow.Sex sex) {
                    _presenter.updateUserSex(sex);
                }
            });
        }
        // Because the popup is reused, setSex resets it to the cached value each time it opens,
        // rather than keeping its state from the last opening. A tap while it is already showing
        // is ignored.
        if (!sexSelectorPopupWindow.isShowing()) {
            sexSelectorPopupWindow.setSex(RenteToParent.sex() == 1 ? SexSelectorPopupWindow.Sex.Male : SexSelectorPopupWindow.Sex.Female);
            sexSelectorPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }


    /*
    * 相册选择PopupWindow
    * */
    private void displayPhotoSelectorWindow(View parentView) {
        if (photoSelectorPopupWindow == null) {
            photoSelectorPopupWindow = new PhotoSelectorPopupWindow(visitActivity(), new PhotoSelectorPopupWindow.OnPhotoSelectorActionDelegate() {

                @Override
                public void takePhoto() {
                    takePhoto = getTakePhoto();
                    // Each capture gets a new file under a temp folder on external storage, named
                    // by the current time in milliseconds. The folder is created first if it is
                    // missing, since the camera writes to this Uri.
                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    Uri imageUri = Uri.fromFile(file);
                    configCompress(takePhoto);//压缩配置
                    configTakePhotoOption(takePhoto);//图片配置
                    // Capture is cropped to 800 by 800 through getCropOptions, and its result
                    // arrives in takeSuccess rather than in onActivityResult.
                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
                }

                @Override
                public void openAlbum() {
                    // Gallery picking takes a single image, crops it 1:1 and compresses it,
                    // skipping compression below 100 kb. The result comes back through
                    // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                    PictureSelector
                            .create(PersonInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())//只选图片
                            .theme(R.style.picture_default_style)//主题样式设置
                            .selectionMode(PictureConfig.SINGLE)//单选
                            .previewImage(true)//是否可预览图片 true or false
                            .isCamera(false)//是否显示拍照按钮 true or false
                            .isZoomAnim(true)//图片列表点击 缩放效果
                            .enableCrop(true)//是否裁剪 true or false
                            .compress(true)//是否压缩 true or false
                            .synOrAsy(true)//同步true或异步false 压缩
                            .glideOverride(160, 160)// glide 加载宽高
                            .withAspectRatio(1, 1)//裁剪比例 1:1
                            .hideBottomControls(true)//是否隐藏uCrop工具栏 true or false
                            .isGif(false)// 是否显示gif图片 true or false
                            .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                            .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
                            .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
                            .openClickSound(false)// 是否开启点击声音 true or false
                            .selectionMedia(selectList)// 传入已选图片
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            });
        }

        // As with the sex popup, a tap while this popup is open is ignored; it is anchored at the
        // bottom centre relative to parentView.
        if (!photoSelectorPopupWindow.isShowing()) {
            photoSelectorPopupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches the base class first; after that, only successful gallery results
        // are handled here.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The stored list is replaced by the picker's result, and each entry's
                    // compressed path is sent on; an entry without one is dropped in
                    // displayPhotos.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        displayPhotos(media.getCompressPath());
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private CropOptions getCropOptions() {
        int height = 800;
        int width = 800;
        // Output is fixed at 800 by 800, and the crop runs in TakePhoto's own crop screen.
        boolean withWonCrop = true;

        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // maxSize is 102400, which is 100 × 1024. The pixel cap is the larger of width and height,
        // and since both are 800 it is 800.
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        CompressConfig config;

        // enableReserveRaw(true) keeps the uncompressed file alongside the compressed one.
        config = new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(width >= height ? width : height).enableReserveRaw(true).create();

        takePhoto.onEnableCompress(config, false);
    }

    private void displayPhotos(String path) {
        // TextUtils.isEmpty treats null and empty alike, so a capture or pick without a compressed
        // path sends nothing to the presenter.
        if (!TextUtils.isEmpty(path)) {
            _presenter.updateUserHead(path);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Camera results take the same path as gallery results, through their compressed path.
        displayPhotos(result.getImage().getCompressPath());
    }

    @Override
    public void refreshPerson() {
        // Part of PersonInfoView; it redraws every row from the cache except the phone number.
        displayPersonInfo();
    }
}
