/*
 * Collects a new child's profile on a form screen and submits it through the presenter. Each row
 * opens a picker, popup or edit screen. The chosen value is written both into the shared
 * AddStudentParams.Builder and into the matching TextView, so the builder holds everything that
 * will be sent. Birthday, sex, relation and avatar come back through in-window callbacks, and the
 * other fields come back through onActivityResult, keyed by request code. Tapping addChild hands
 * the builder to the presenter. setSuccessResult then either opens the main screen or returns a
 * result code, depending on the flag read from the launch intent.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.params.AddStudentParams;
import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.BaseTakePhotoAvtivity;
import com.renteto.parents.x.student.presenter.AddChildPresenter;
import com.renteto.parents.x.student.utils.GRADES_OPTS;
import com.renteto.parents.x.student.utils.RelationFactory;
import com.renteto.parents.x.student.view.AddChildView;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.mine.activity.HopeArtProvinceActivity;
import com.renteto.parents.x.ui.mine.view.PhotoSelectorPopupWindow;
import com.renteto.parents.x.ui.mine.widget.adapter.Relation;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bigkoo.pickerview.OptionsPickerView;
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

public class AddChildActivity extends BaseTakePhotoAvtivity<AddChildView, AddChildPresenter> implements AddChildView {
    public static final int REQUEST_CODE = 17;
    CircleImageView childHead;
    TextView childName;
    TextView childSex;
    TextView personBirthday;
    TextView childRelation;
    TextView childSchool;
    TextView childGrade;
    TextView phone;
    TextView guardian;
    TextView details;
    TextView childClass;
    TextView childAddress;
    /**
     * Read from the "ISFIRSTADD" extra in onViewCreated. setSuccessResult uses it to choose
     * between opening MainActivity and returning a result to the caller.
     */
    private boolean isFirstAdd = false;   //是否首次添加


    /**
     * Built eagerly in onViewCreated. The popups below are instead created on their first tap and
     * then reused.
     */
    private TimePickerView timePickerView;
    private PhotoSelectorPopupWindow photoSelectorPopupWindow;
    private SexSelectorPopupWindow sexSelectorPopupWindow;
    private OptionsPickerView<String> gradesPickersWindow;
    private RelationSelectorPopupWindow relationSelectorPopupWindow;
    @Override
    public boolean providerIsFirst() {
        return isFirstAdd;
    }

    /**
     * Every selection callback and result handler writes into this one builder. addChild submits
     * it as it stands, so fields the user never set keep whatever the builder holds by default.
     */
    private AddStudentParams.Builder params = new AddStudentParams.Builder();

    /**
     * The extra key must match the one read in onViewCreated, or the flag silently falls back to
     * false.
     */
    public static void startFrom(Activity context, boolean isFirstAdd) {
        Intent intent = new Intent(context, AddChildActivity.class);
        intent.putExtra("ISFIRSTADD", isFirstAdd);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected AddChildPresenter createPresenter() {
        return new AddChildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_child;
    }

    @Override
    protected void onViewCreated() {
        // A missing extra yields false. That is the case for startForResultFrom, which sets no
        // extra.
        isFirstAdd = getIntent().getBooleanExtra("ISFIRSTADD", false);
        childHead = (CircleImageView) findViewById(R.id.childHead);
        childName = (TextView) findViewById(R.id.childName);
        childSex = (TextView) findViewById(R.id.childSex);
        personBirthday = (TextView) findViewById(R.id.personBirthday);
        childRelation = (TextView) findViewById(R.id.childRelation);
        childSchool = (TextView) findViewById(R.id.childSchool);
        childGrade = (TextView) findViewById(R.id.childGrade);
        phone = (TextView) findViewById(R.id.phone);
        guardian = (TextView) findViewById(R.id.guardian);
        details = (TextView) findViewById(R.id.details);
        childGrade = (TextView) findViewById(R.id.childGrade);
        childClass = (TextView) findViewById(R.id.childClass);
        childAddress = (TextView) findViewById(R.id.childAddress);

        timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setCyclic(false);
        // The year range runs from 30 years before the current year up to the current year. For a
        // current year Y the wheel spans Y-30 through Y, so no future year can be picked.
        timePickerView.setRange(Calendar.getInstance().get(Calendar.YEAR) - 30, Calendar.getInstance().get(Calendar.YEAR));
        // Opens on today's date, which is the top of the allowed range.
        timePickerView.setTime(new Date());
        timePickerView.setTitle("选择生日");
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The builder and the label receive the same yyyy_MM_dd string, so what is shown
                // is exactly what is submitted.
                params.birthday(DateFormatter.format(date, DateFormatter.Formatter.yyyy_MM_dd));
                personBirthday.setText(DateFormatter.format(date, DateFormatter.Formatter.yyyy_MM_dd));
            }
        });
        // All rows share one listener, which dispatches on the tapped view's id.
        findViewById(R.id.childHeadContainer).setOnClickListener(clickListener);
        findViewById(R.id.childNameContainer).setOnClickListener(clickListener);
        findViewById(R.id.childSexContainer).setOnClickListener(clickListener);
        findViewById(R.id.childBirthdayContainer).setOnClickListener(clickListener);
        findViewById(R.id.childRelationContainer).setOnClickListener(clickListener);
        findViewById(R.id.addChild).setOnClickListener(clickListener);
        findViewById(R.id.childSchoolContainer).setOnClickListener(clickListener);
        findViewById(R.id.childGradeContainer).setOnClickListener(clickListener);
        findViewById(R.id.phoneContainer).setOnClickListener(clickListener);
        findViewById(R.id.guardianContainer).setOnClickListener(clickListener);
        findViewById(R.id.childClassContainer).setOnClickListener(clickListener);
        findViewById(R.id.childAddressContainer).setOnClickListener(clickListener);
        findViewById(R.id.addressDetailContainer).setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The checks are independent ifs rather than else-ifs. A view has a single id, so each
            // tap runs at most one branch.
            if (v.getId() == R.id.childHeadContainer) {
                displayPhotoSelectorWindow(v);
            }
            if (v.getId() == R.id.childNameContainer) {
                EditChildNameActivity.startFrom(visitActivity(), true);
            }

            if (v.getId() == R.id.details) {
                EditChildDetailsActivity.startFrom(visitActivity(), true);
            }
            if (v.getId() == R.id.childSexContainer) {
                displaySexSelectorPopupWindow(v);
            }
            if (v.getId() == R.id.childBirthdayContainer) {
                displayBirthdayView();
            }
            if (v.getId() == R.id.childRelationContainer) {
                displayRelationSelectorPopupWindow(v);
            }

            if (v.getId() == R.id.addChild) {
                // Submits the builder exactly as filled so far. Any required-field checks are left
                // to the presenter.
                _presenter.addChild(params);
            }
            if (v.getId() == R.id.childSchoolContainer) {
                ChildSchoolsActivity.startFrom(visitActivity(), true);
            }
            if (v.getId() == R.id.phoneContainer) {
                EditChildPhoneActivity.startFrom(visitActivity(), true);
            }
            if (v.getId() == R.id.guardianContainer) {
                EditChildGuardianActivity.startFrom(visitActivity(), true);
            }
            if (v.getId() == R.id.childAddressContainer) {
                HopeArtProvinceActivity.startFrom(visitActivity());
            }
            if (v.getId() == R.id.addressDetailContainer) {
                // The address-detail row opens the same editor as the details branch. Its result
                // is handled in onActivityResult.
                EditChildDetailsActivity.startFrom(visitActivity(), true);
            }
            if (v.getId() == R.id.childGradeContainer) {
                // Grade and class share GradeSelectActivity and differ by the type and code
                // passed. onActivityResult tells them apart by result code inside the grade
                // request case.
                GradeSelectActivity.startFrom(visitActivity(), Constants.REQUEST_CODE_EDIT_CHILD_GRADE_SUCCESS, GradeSelectActivity.GRADETYPE, true);
            }
            if (v.getId() == R.id.childClassContainer) {
                GradeSelectActivity.startFrom(visitActivity(), Constants.REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS, GradeSelectActivity.CLASSTYPE, true);
            }
        }
    };

    private void displayRelationSelectorPopupWindow(View parent) {
        // Created once, with the relation for code 1 as the initial selection. Later taps reuse
        // the same window, so it keeps its last state.
        if (relationSelectorPopupWindow == null) {
            relationSelectorPopupWindow = new RelationSelectorPopupWindow(visitActivity(), new RelationSelectorPopupWindow.RelationSelectedDelegate() {
                @Override
                public void onRelationSelected(Relation relation) {
                    // The numeric relation code is stored as a string by concatenation, while the
                    // label shows the readable name.
                    params.relation("" + relation.getCode());
                    childRelation.setText(relation.getName());
                }
            }, RelationFactory.createRelationByCode(1));
        }
        // The isShowing guard stops a second tap from re-showing a popup that is already open.
        if (!relationSelectorPopupWindow.isShowing()) {
            relationSelectorPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Passed to the album as the preselection and replaced by the album's result in
     * onActivityResult, so reopening the album shows the last pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private void displayPhotoSelectorWindow(View parent) {
        if (photoSelectorPopupWindow == null) {
            photoSelectorPopupWindow = new PhotoSelectorPopupWindow(visitActivity(),
                    new PhotoSelectorPopupWindow.OnPhotoSelectorActionDelegate() {
                        @Override
                        public void takePhoto() {
                            photo();
                        }

                        @Override
                        public void openAlbum() {
                            // Opens a single-image gallery with square cropping and compression.
                            // The result arrives in onActivityResult under
                            // PictureConfig.CHOOSE_REQUEST.
                            PictureSelector.create(AddChildActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .theme(R.style.picture_default_style)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .previewImage(true)
                                    .isCamera(false)
                                    .isZoomAnim(true)
                                    .enableCrop(true)
                                    .compress(true)
                                    .synOrAsy(true)
                                    .glideOverride(160, 160)
                                    .withAspectRatio(1, 1)
                                    .hideBottomControls(true)
                                    .isGif(false)
                                    .freeStyleCropEnabled(true)
                                    .circleDimmedLayer(false)
                                    .showCropFrame(true)
                                    .showCropGrid(true)
                                    .openClickSound(false)
                                    .selectionMedia(selectList)
                                    .minimumCompressSize(100)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    });
        }
        if (!photoSelectorPopupWindow.isShowing()) {
            photoSelectorPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private TakePhoto takePhoto;

    /**
     * 拍照
     */
    public void photo() {
        // Each capture writes to a new file under temp on external storage, named by the current
        // millisecond time. Compression and photo options are configured before capture starts,
        // and the cropped result is delivered to takeSuccess.
        takePhoto = getTakePhoto();
        //创建存储文件夹
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // The temp folder may not exist yet, so it is created first. Otherwise the capture would
        // have nowhere to write.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        //调用系统回调裁剪照片
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
    }


    /**
     * Switches TakePhoto to its own gallery rather than the system one. It must run before the
     * pick call in photo.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);//使用自带相册
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * Requests an 800 by 800 output using the library's own crop tool. Setting both sides to 800
     * gives a square avatar for both capture and album.
     */
    private CropOptions getCropOptions() {
        boolean withWonCrop = true;//使用自己裁剪
        int height = 800;
        int width = 800;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withWonCrop);
        //无论使用拍照还是相册，都可调用自带的裁剪工具
        return builder.create();
    }


    /**
     * 限制压缩<br>
     * 设置自带的压缩工具
     */
    private void configCompress(TakePhoto takePhoto) {
        // Caps the compressed image at 100 * 1024 = 102400 bytes and 800 pixels. enableReserveRaw
        // keeps the uncompressed original alongside the compressed copy.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, false);
    }

    private void displaySexSelectorPopupWindow(View parent) {
        // Built once, with Male as the starting option. The delegate writes the chosen sex into
        // both the builder and the label.
        if (sexSelectorPopupWindow == null) {
            sexSelectorPopupWindow = new SexSelectorPopupWindow(visitActivity(),
                    SexSelectorPopupWindow.Sex.Male,
                    new SexSelectorPopupWindow.SexChangedDelegate() {
                        @Override
                        public void onChanged(SexSelectorPopupWindow.Sex sex) {
                            // The sex code is stored as a string, and the label shows the sex's
                            // tag text.
                            params.sex("" + sex.getCode());
                            childSex.setText(sex.getTag());
                        }
                    });
        }
        if (!sexSelectorPopupWindow.isShowing()) {
            // Resets the selection to Male every time the popup opens. The wheel therefore never
            // starts at a previously chosen value, although the builder keeps that value until the
            // user picks again.
            sexSelectorPopupWindow.setSex(SexSelectorPopupWindow.Sex.Male);
            sexSelectorPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * The picker is built once in onViewCreated, so showing it again keeps the last scrolled
     * position.
     */
    private void displayBirthdayView() {
        timePickerView.show();
    }

    private void displayGradesPickerWindow() {
        // A two-level picker built from GRADES_OPTS. The two selected indices are mapped back to
        // one grade name, which is stored as the grade and shown in the grade label.
        if (gradesPickersWindow == null) {
            gradesPickersWindow = new OptionsPickerView<>(this);
            gradesPickersWindow.setPicker(GRADES_OPTS.getLevel0(), GRADES_OPTS.getLevel1(), true);
            gradesPickersWindow.setCyclic(false);
            gradesPickersWindow.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    params.grade(GRADES_OPTS.getGradeName(options1, option2));
                childGrade.setText(GRADES_OPTS.getGradeName(options1, option2));
                }
            });
        }
        gradesPickersWindow.show();
    }


    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed path, not the raw capture, for both the preview and the submitted
        // avatar.
        displayPhotos(result.getImage().getCompressPath());
    }

    private void displayPhotos(final String photoPath) {
        // TextUtils.isEmpty also treats null as empty. A result without a compressed path
        // therefore leaves the current avatar and builder value unchanged.
        if (!TextUtils.isEmpty(photoPath)) {
            // Posted to the UI thread because it touches the avatar ImageView.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The builder records the local file path, not a URL.
                    params.avatar(photoPath);
                    GlideUtil.load(ParentApplication.getContext(), "file://" + photoPath, childHead,
                            new RequestOptions()
                                    .error(R.mipmap.ic_default_child));
                }
            });
        }
    }

    /**
     * Sets no ISFIRSTADD extra, so isFirstAdd is false. Success then returns
     * RESULT_CODE_ADD_CHILD_SUCCESS to the source under REQUEST_CODE_ADD_CHILD.
     */
    public static void startForResultFrom(Activity source) {
        Intent intent = new Intent(source, AddChildActivity.class);
        source.startActivityForResult(intent, Constants.REQUEST_CODE_ADD_CHILD);
    }


    @Override
    public void providerArea(AreaResponse.AreaBean.Province province, AreaResponse.AreaBean.Province.City city, AreaResponse.AreaBean.Province.City.County county) {
        // A null level becomes an empty string in both name and id. For example, a province with
        // no city or county shows as the province name followed by "--".
        String mProvince = province == null ? "" : province.name;
        String mCity = city == null ? "" : city.name;
        String mCounty = county == null ? "" : county.name;
        childAddress.setText(mProvince + "-" + mCity + "-" + mCounty);
        params.provinceId(province == null ? "" : province.id);
        params.cityId(city == null ? "" : city.id);
        params.countyId(county == null ? "" : county.id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each edit case accepts only its own success result code and non-null data. A cancelled
        // editor therefore leaves the form and builder untouched.
        switch (requestCode) {
            case Constants.REQUEST_CODE_EDIT_CHILD_NAME:
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_NAME_SUCCESS) {
                    if (data != null) {
                        String newName = data.getStringExtra("CHILD_NAME");
                        params.name(newName);
                        childName.setText(newName);
                    }
                }
                break;
            case Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS:
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS_SUCCESS) {
                    if (data != null) {
                        // The address detail goes into the builder's address field and the details
                        // label.
                        String childDetails = data.getStringExtra("CHILD_DETAILS");
                        params.address(childDetails);
                        details.setText(childDetails);
                    }
                }
                break;
            // The school name and id are stored together, so the id always belongs to the name on
            // screen.
            case Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL:
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS) {
                    if (data != null) {
                        String newSchool = data.getStringExtra("CHILD_SCHOOL");
                        String newSchoolId = data.getStringExtra("CHILD_SCHOOL_ID");
                        params.studentSchoolName(newSchool);
                        params.studentSchoolId(newSchoolId);
                        childSchool.setText(newSchool);
                    }
                }
                break;
            case Constants.REQUEST_CODE_EDIT_CHILD_PHONE:
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_PHONE_SUCCESS) {
                    if (data != null) {
                        String newPhone = data.getStringExtra("CHILD_PHONE");
                        params.telephone(newPhone);
                        phone.setText(newPhone);
                    }
                }
                break;
            // The guardian name is stored as the contacter in the builder.
            case Constants.REQUEST_CODE_EDIT_CHILD_GUARDIAN_NAME:
                if (resultCode == Constants.RESULT_CODE_EDIT_CHILD_GUARDIAN_NAME_SUCCESS) {
                    if (data != null) {
                        String newGuardianName = data.getStringExtra("CHILD_GUARDIAN_NAME");
                        params.contacter(newGuardianName);
                        guardian.setText(newGuardianName);
                    }
                }
                break;
            // Grade and class both return here. The result code decides whether the grade id or
            // the class id is set, and only the id reaches the builder while the name goes to the
            // label.
            case Constants.REQUEST_CODE_EDIT_CHILD_GRADE:
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_GRADE_SUCCESS) {
                    if (data != null) {
                        String grade = data.getStringExtra("CHILD_GRADE");
                        String childGradeId = data.getStringExtra("CHILD_GRADE_ID");
                        params.studentSchoolGradeId(childGradeId);
                        childGrade.setText(grade);
                    }
                } else if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS) {
                    if (data != null) {
                        String cClass = data.getStringExtra("CHILD_CLASS");
                        String childClassId = data.getStringExtra("CHILD_CLASS_ID");
                        params.studentSchoolClassId(childClassId);
                        childClass.setText(cClass);
                    }
                }
                break;
            // Writes the same school name, school id and school label as the school case.
            // Whichever of the two screens returns last decides the submitted school.
            case Constants.REQUEST_CODE_EDIT_CHILD_DETAILS:
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_DETAILS_SUCCESS) {
                    if (data != null) {
                        String newSchool = data.getStringExtra("CHILD_DETAILS");
                        String newSchoolId = data.getStringExtra("CHILD_DETAILS_ID");
                        params.studentSchoolName(newSchool);
                        params.studentSchoolId(newSchoolId);
                        childSchool.setText(newSchool);
                    }
                }
                break;
            // This case has no result-code check. The album result replaces selectList, and each
            // entry's compressed path goes through displayPhotos, so the last entry decides the
            // avatar.
            case PictureConfig.CHOOSE_REQUEST:
                // 图片、视频、音频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media :
                        selectList) {
                    displayPhotos(media.getCompressPath());
                }
                break;
        }
    }

    @Override
    public void setSuccessResult() {
        if (isFirstAdd) {
            LauncherManager.launcher.launchThenExit(visitActivity(), MainActivity.class);
        } else {
            setResult(Constants.RESULT_CODE_ADD_CHILD_SUCCESS);
            finish();
        }
    }
}
