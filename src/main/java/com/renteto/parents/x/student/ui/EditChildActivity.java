/*
 * Lets a parent view and edit one child's profile. The child arrives as a parcelable under "CHILD"
 * and is cloned into a working copy, newStudent, whose fields fill the labeled rows. Some rows
 * edit in place through pickers and popups. These compare the choice with the baseline copy,
 * oldStudent, and send only changed values to the presenter. Other rows open sub-screens, and
 * their results come back through onActivityResult and then setSuccessResult, which stores summary
 * fields locally, broadcasts a change event and calls refresh() so the baseline catches up with
 * the working copy.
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

import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeStudentEvent;
import com.renteto.parents.x.homework.ui.activity.BaseTakePhotoAvtivity;
import com.renteto.parents.x.student.presenter.EditChildPresenter;
import com.renteto.parents.x.student.utils.GRADES_OPTS;
import com.renteto.parents.x.student.utils.RelationFactory;
import com.renteto.parents.x.student.view.EditChildView;
import com.renteto.parents.x.ui.mine.activity.HopeArtProvinceActivity;
import com.renteto.parents.x.ui.mine.view.PhotoSelectorPopupWindow;
import com.renteto.parents.x.ui.mine.widget.adapter.Relation;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;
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

public class EditChildActivity extends BaseTakePhotoAvtivity<EditChildView, EditChildPresenter> implements EditChildView {
    private static final String TAG = "EditChildActivity";
    CircleImageView childHead;
    TextView childName;
    TextView childSex;
    TextView personBirthday;
    TextView childRelation;
    TextView childSchool;
    TextView childGrade;
    TextView phone;
    TextView guardian;
    TextView childClass;
    TextView details;
    TextView childAddress;

    /**
     * Each popup or picker below is built on first use and then reused; takePhoto holds the
     * capture helper from the base class once a photo is first taken.
     */
    private RelationSelectorPopupWindow relationSelectorPopupWindow;
    private SexSelectorPopupWindow sexSelectorPopupWindow;
    private OptionsPickerView<String> gradesPickersWindow;
    private PhotoSelectorPopupWindow photoSelectorPopupWindow;
    private TimePickerView timePickerView;
    private TakePhoto takePhoto;

    /**
     * Baseline snapshot for the change checks: the birthday, sex, relation and default handlers
     * only call the presenter when the choice differs from this copy. refresh() replaces it with a
     * clone of newStudent, and its id is the one sent with each update.
     */
    private StudentsResponse.Student oldStudent;
    /**
     * Working copy that collects edits; refresh() draws the screen from it, and sub-screens are
     * launched with it, so they see pending changes.
     */
    private StudentsResponse.Student newStudent;

    /**
     * One listener serves all rows and picks the action by view id; the rows are wired to it at
     * the end of onViewCreated.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.childHeadContainer) {
                displayPhotoSelectorWindow(v);
            }
            if (v.getId() == R.id.childNameContainer) {
                EditChildNameActivity.startFrom(visitActivity(), newStudent);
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
            if (v.getId() == R.id.childSchoolContainer) {
                ChildSchoolsActivity.startFrom(visitActivity(), newStudent);
            }
            if (v.getId() == R.id.childGradeContainer) {
                GradeSelectActivity.startFrom(visitActivity(), GradeSelectActivity.GRADETYPE, newStudent);
            }
            if (v.getId() == R.id.childClassContainer) {
                GradeSelectActivity.startFrom(visitActivity(), GradeSelectActivity.CLASSTYPE, newStudent);
            }
            if (v.getId() == R.id.phoneContainer) {
                EditChildPhoneActivity.startFrom(visitActivity(), newStudent);
            }
            if (v.getId() == R.id.guardianContainer) {
                EditChildGuardianActivity.startFrom(visitActivity(), newStudent);
            }
            if (v.getId() == R.id.childAddressContainer) {
                HopeArtProvinceActivity.startFrom(visitActivity());
            }
            if (v.getId() == R.id.addressDetailContainer) {
                EditChildDetailsActivity.startFrom(visitActivity(), newStudent);
            }
            if (v.getId() == R.id.addDefaultChild) {
                // Only a child whose baseline is not already "1" goes to the presenter, so tapping
                // an existing default does nothing; the working copy is flagged before the call.
                if (!"1".equals(oldStudent.is_default)) {
                    newStudent.is_default = "1";
                    _presenter.setDefault(oldStudent.id);
                }
            }
        }
    };

    /**
     * Last gallery selection; it is passed back into the picker as preselected media and replaced
     * by each gallery result in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Parcels the child under "CHILD", the key onViewCreated reads, and starts this screen for a
     * result under REQUEST_CODE_EDIT_CHILD so the caller can see RESULT_CODE_EDIT_CHILD_SUCCESS
     * set by setSuccessResult.
     */
    public static void startFrom(Activity source, StudentsResponse.Student student) {
        Intent intent = new Intent(source, EditChildActivity.class);
        BundleBuilder builder = new BundleBuilder().addParcelable("CHILD", student);
        builder.wrapperTo(intent);
        source.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD);
    }


    @Override
    protected EditChildPresenter createPresenter() {
        return new EditChildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_child;
    }

    @Override
    protected void onViewCreated() {
        childHead = (CircleImageView) findViewById(R.id.childHead);
        childName = (TextView) findViewById(R.id.childName);
        childSex = (TextView) findViewById(R.id.childSex);
        personBirthday = (TextView) findViewById(R.id.personBirthday);
        childRelation = (TextView) findViewById(R.id.childRelation);
        childSchool = (TextView) findViewById(R.id.childSchool);
        childGrade = (TextView) findViewById(R.id.childGrade);
        phone = (TextView) findViewById(R.id.phone);
        guardian = (TextView) findViewById(R.id.guardian);
        childClass = (TextView) findViewById(R.id.childClass);
        details = (TextView) findViewById(R.id.details);
        childAddress = (TextView) findViewById(R.id.childAddress);
        oldStudent = getIntent().getParcelableExtra("CHILD");
        // Without a child there is nothing to edit, so the screen shows an error and closes before
        // any row is wired.
        if (oldStudent == null) {
            toastMsg(R.string.toast_error_child);
            finish();
            return;
        }
        // Edits go to a separate clone so the baseline stays unchanged for comparisons; if cloning
        // throws, the screen falls back to an empty student.
        try {
            newStudent = oldStudent.clone();
        } catch (Exception e) {
            newStudent = new StudentsResponse.Student();
        }

        timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setCyclic(false);
        // Only the last 30 years up to the current year can be picked: in year N the wheel spans
        // N−30 through N.
        timePickerView.setRange(Calendar.getInstance().get(Calendar.YEAR) - 30, Calendar.getInstance().get(Calendar.YEAR));
        timePickerView.setTime(DateFormatter.format(oldStudent.birthday, DateFormatter.Formatter.yyyy_MM_dd));
        timePickerView.setTitle("选择生日");
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String newDate = DateFormatter.format(date, DateFormatter.Formatter.yyyy_MM_dd);
                // The picked date is formatted as yyyy-MM-dd and compared as a string with the
                // baseline, so picking the same day again sends nothing; the label changes later,
                // when refresh() runs.
                if (!newDate.equals(oldStudent.birthday)) {
                    newStudent.birthday = newDate;
                    _presenter.updateBirthday(oldStudent.id, newDate);
                }
            }
        });
        // refresh() runs before the listeners are attached and also makes oldStudent a clone of
        // newStudent, so the baseline starts equal to the working copy.
        refresh();
        findViewById(R.id.childHeadContainer).setOnClickListener(clickListener);
        findViewById(R.id.childNameContainer).setOnClickListener(clickListener);
        findViewById(R.id.childSexContainer).setOnClickListener(clickListener);
        findViewById(R.id.childBirthdayContainer).setOnClickListener(clickListener);
        findViewById(R.id.childRelationContainer).setOnClickListener(clickListener);
        findViewById(R.id.addDefaultChild).setOnClickListener(clickListener);
        findViewById(R.id.childSchoolContainer).setOnClickListener(clickListener);
        findViewById(R.id.childGradeContainer).setOnClickListener(clickListener);
        findViewById(R.id.phoneContainer).setOnClickListener(clickListener);
        findViewById(R.id.guardianContainer).setOnClickListener(clickListener);
        findViewById(R.id.childClassContainer).setOnClickListener(clickListener);
        findViewById(R.id.childAddressContainer).setOnClickListener(clickListener);
        findViewById(R.id.addressDetailContainer).setOnClickListener(clickListener);
    }

    /**
     * Redraws every row from newStudent, then clones it into oldStudent, making the current edits
     * the new baseline that the picker and popup handlers compare against.
     */
    private void refresh() {
        //头像
        GlideUtil.load(ParentApplication.getContext(), newStudent.avatar, childHead, new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));
        //姓名
        childName.setText(newStudent.name);
        //性别
        childSex.setText("1".equals(newStudent.sex) ? "男" : "女");
        //生日
        personBirthday.setText(newStudent.birthday);
        //关系
        try {
            // relation is stored as a numeric string; a null or non-numeric value makes
            // Integer.valueOf throw NumberFormatException, and the row shows the "other" label
            // instead.
            childRelation.setText(RelationFactory.getRelationShip(Integer.valueOf(newStudent.relation)));
        } catch (NumberFormatException e) {
            childRelation.setText("其他");
        }
        //历史数据
        try {
            // If cloning fails, the stack trace is printed and the previous baseline is kept.
            oldStudent = newStudent.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        //学校
        childSchool.setText(newStudent.student_school_name);
        //电话
        phone.setText(newStudent.telephone);
        //年级
        childGrade.setText(newStudent.student_school_grade_name);
        //监护人
        guardian.setText(newStudent.contacter);
        //班级
        childClass.setText(newStudent.student_school_class_name);
        //地址详情
        details.setText(newStudent.address);
        //地址
        childAddress.setText(newStudent.area_name);

    }

    private void displayRelationSelectorPopupWindow(View takePhotoView) {
        // The relation popup takes its initial selection from the baseline only when it is first
        // built; later openings reuse it without resetting that selection.
        if (relationSelectorPopupWindow == null) {
            relationSelectorPopupWindow = new RelationSelectorPopupWindow(visitActivity(), new RelationSelectorPopupWindow.RelationSelectedDelegate() {
                @Override
                public void onRelationSelected(Relation relation) {
                    // Relation codes are ints compared as strings with the stored value, e.g. code
                    // 3 becomes "3"; only a different code updates the working copy and goes to
                    // the presenter.
                    if (!("" + relation.getCode()).equals(oldStudent.relation)) {
                        newStudent.relation = "" + relation.getCode();
                        _presenter.updateRelationShip(oldStudent.id, "" + relation.getCode());
                    }
                }
            }, RelationFactory.createRelationByCode(oldStudent.relation));
        }
        // The show call is skipped while the popup is already visible, so a second tap does not
        // show it again.
        if (!relationSelectorPopupWindow.isShowing()) {
            relationSelectorPopupWindow.showAtLocation(takePhotoView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Both popup actions end in displayPhotos: the camera path through takeSuccess, the gallery
     * path through onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void displayPhotoSelectorWindow(View takePhotoView) {
        if (photoSelectorPopupWindow == null) {
            photoSelectorPopupWindow = new PhotoSelectorPopupWindow(visitActivity(), new PhotoSelectorPopupWindow.OnPhotoSelectorActionDelegate() {
                @Override
                public void takePhoto() {
                    photo();
                }

                @Override
                public void openAlbum() {
                    // Opens the gallery for one image with a square crop and compression;
                    // selectList preselects the previous pick.
                    PictureSelector.create(EditChildActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .isCamera(false)
                            .isZoomAnim(true)
                            .enableCrop(true).compress(true).synOrAsy(true)
                            .glideOverride(160, 160).withAspectRatio(1,1)
                            .hideBottomControls(true).isGif(false)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(false).showCropFrame(true).showCropGrid(true)
                            .openClickSound(false).selectionMedia(selectList)
                            .minimumCompressSize(100).forResult(PictureConfig.CHOOSE_REQUEST);
                }
            });
        }
        if (!photoSelectorPopupWindow.isShowing()) {
            photoSelectorPopupWindow.showAtLocation(takePhotoView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Prepares a capture file, applies the compression and gallery options to the TakePhoto
     * helper, then starts camera capture with an 800 by 800 crop; the outcome returns through
     * takeSuccess, takeCancel or takeFail.
     */
    public void photo() {
        takePhoto = getTakePhoto();
        // The millisecond timestamp gives each capture its own file name under a temp folder of
        // external storage.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        // The temp folder may not exist yet, and the capture file needs its parent directory in
        // place.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        configCompress(takePhoto);// 设置压缩图片大小
        configTakePhotoOption(takePhoto);// 使用自带相册
        getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
    }

    /**
     * Asks for an 800 by 800 output using TakePhoto's own crop screen.
     */
    private CropOptions getCropOptions() {
        int height = 800;
        int width = 800;
        boolean withWonCrop = true;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    // 压缩参数
    private void configCompress(TakePhoto takePhoto) {
        // Compression target of at most 100 * 1024 = 102400 bytes and 800 pixels, with the raw
        // file kept as well.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024).setMaxPixel(800)
                .enableReserveRaw(true).create();
        takePhoto.onEnableCompress(config, false);// 设置为需要压缩
    }

    // 使用TakePhoto自带相册
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void displaySexSelectorPopupWindow(View takePhotoView) {
        if (sexSelectorPopupWindow == null) {
            // The popup starts at Male when the baseline sex is "1" and at Female for any other
            // value, including null, matching how refresh() labels the row.
            sexSelectorPopupWindow = new SexSelectorPopupWindow(visitActivity(), "1".equals(oldStudent.sex) ? SexSelectorPopupWindow.Sex.Male : SexSelectorPopupWindow.Sex.Female, new SexSelectorPopupWindow.SexChangedDelegate() {
                @Override
                public void onChanged(SexSelectorPopupWindow.Sex sex) {
                    // Only a code that differs from the baseline is stored in the working copy and
                    // sent to the presenter.
                    if (!("" + sex.getCode()).equals(oldStudent.sex)) {
                        newStudent.sex = "" + sex.getCode();
                        _presenter.updateSex(oldStudent.id, "" + sex.getCode());
                    }
                }
            });
        }
        if (!sexSelectorPopupWindow.isShowing()) {
            // Unlike the relation popup, the selection is reset from the baseline on every
            // opening, so it reflects changes accepted since the popup was built.
            sexSelectorPopupWindow.setSex("1".equals(oldStudent.sex) ? SexSelectorPopupWindow.Sex.Male : SexSelectorPopupWindow.Sex.Female);
            sexSelectorPopupWindow.showAtLocation(takePhotoView, Gravity.CENTER, 0, 0);
        }
    }

    private void displayBirthdayView() {
        timePickerView.show();
    }

    private void displayPhotos(String photo) {
        // An empty or null path is ignored; otherwise the local file path becomes the working
        // avatar and is passed to updateAvatar with the child's id.
        if (!TextUtils.isEmpty(photo)) {
            newStudent.avatar = photo;
            _presenter.updateAvatar(oldStudent.id, photo);
        }
    }

    /**
     * 选择年级
     */
    private void displayGradesPickerWindow() {
        if (gradesPickersWindow == null) {
            gradesPickersWindow = new OptionsPickerView<>(this);
            gradesPickersWindow.setPicker(GRADES_OPTS.getLevel0(), GRADES_OPTS.getLevel1(), true);
            gradesPickersWindow.setCyclic(false);
            gradesPickersWindow.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    String newGrade = GRADES_OPTS.getGradeName(options1, option2);
                    newStudent.grade = newGrade;
                    _presenter.updateChildGrade(oldStudent.id, newGrade);
                }
            });
        }
        gradesPickersWindow.show();
    }

    @Override
    public void providerArea(AreaResponse.AreaBean.Province province,
                             AreaResponse.AreaBean.Province.City city,
                             AreaResponse.AreaBean.Province.City.County county) {
        // Missing levels become empty strings, so a null province with city X and county Y gives
        // "-X-Y". The same joined text is shown and stored, while the three ids, also empty for
        // missing levels, go to the presenter.
        String mProvince = province == null ? "" : province.name;
        String mCity = city == null ? "" : city.name;
        String mCounty = county == null ? "" : county.name;
        childAddress.setText(mProvince + "-" + mCity + "-" + mCounty);
        newStudent.area_name = mProvince + "-" + mCity + "-" + mCounty;
        _presenter.editChildArea(oldStudent.id, province == null ? "" : province.id,
                city == null ? "" : city.id, county == null ? "" : county.id);
    }

    @Override
    public void takeSuccess(TResult result) {
        Logger.BnhLogger.logger.i(TAG, "success");
        // The compressed image path, not the original capture, is used as the avatar.
        displayPhotos(result.getImage().getCompressPath());
    }

    /**
     * Cancel and failure only log after the base class handling, and the profile is left
     * unchanged.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
        Logger.BnhLogger.logger.i(TAG, "cancel");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Logger.BnhLogger.logger.i(TAG, "Result: %s  Fail: %s", result, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case matches a sub-screen's request code; accepted results copy the returned value
        // into both the row and the working copy, then call setSuccessResult.
        switch (requestCode) {
            case Constants.REQUEST_CODE_EDIT_CHILD_NAME: {
                // This case checks only that data is present, not the result code.
                if (data != null) {
                    String newName = data.getStringExtra("CHILD_NAME");
                    childName.setText(newName);
                    newStudent.name = newName;
                    setSuccessResult();
                }
                break;
            }
            case Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS: {
                // The success code matches the one EditChildDetailsActivity sets when it finishes
                // with "CHILD_DETAILS".
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS_SUCCESS && data != null) {
                    String childDetails = data.getStringExtra("CHILD_DETAILS");
                    newStudent.address = childDetails;
                    details.setText(childDetails);
                    setSuccessResult();
                }
                break;
            }
            case Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL: {
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS && data != null) {
                    String newSchool = data.getStringExtra("CHILD_SCHOOL");
                    String newSchoolId = data.getStringExtra("CHILD_SCHOOL_ID");
                    childSchool.setText(newSchool);
                    newStudent.student_school_id = newSchoolId;
                    newStudent.student_school_name = newSchool;
                    setSuccessResult();
                }
                break;
            }
            case Constants.REQUEST_CODE_EDIT_CHILD_PHONE: {
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_PHONE_SUCCESS && data != null) {
                    String newPhone = data.getStringExtra("CHILD_PHONE");
                    phone.setText(newPhone);
                    newStudent.telephone = newPhone;
                    setSuccessResult();
                }
                break;
            }
            case Constants.REQUEST_CODE_EDIT_CHILD_GUARDIAN_NAME: {
                if (resultCode == Constants.RESULT_CODE_EDIT_CHILD_GUARDIAN_NAME_SUCCESS && data != null) {
                    String newGuardianName = data.getStringExtra("CHILD_GUARDIAN_NAME");
                    guardian.setText(newGuardianName);
                    newStudent.contacter = newGuardianName;
                    setSuccessResult();
                }
                break;
            }
            case Constants.REQUEST_CODE_EDIT_CHILD_GRADE: {
                // The grade and class screens share one request code, so the result code tells
                // which field changed.
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_GRADE_SUCCESS) {
                    if (data != null) {
                        String grade = data.getStringExtra("CHILD_GRADE");
                        String gradeId = data.getStringExtra("CHILD_GRADE_ID");
                        childGrade.setText(grade);
                        newStudent.student_school_grade_name = grade;
                    }
                } else if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS) {
                    if (data != null) {
                        String cClass = data.getStringExtra("CHILD_CLASS");
                        String cClassId = data.getStringExtra("CHILD_CLASS_ID");
                        childClass.setText(cClass);
                        newStudent.student_school_class_name = cClass;
                    }
                }
                // setSuccessResult runs for either success code even when data was null; that
                // still redraws the rows and resets the baseline.
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_GRADE_SUCCESS || resultCode == Constants.REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS) {
                    setSuccessResult();
                }
                break;
            }

            case PictureConfig.CHOOSE_REQUEST: {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // Each returned item's compressed path goes through displayPhotos; with single
                // selection set in openAlbum there is normally one item.
                for (LocalMedia media : selectList) {
                    displayPhotos(media.getCompressPath());
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Part of the view contract; in this activity it is called after each accepted sub-screen
     * result.
     */
    @Override
    public void setSuccessResult() {
        // Saves the child's id, name, avatar, age and student number locally, then posts a
        // ChangeStudentEvent so screens listening on the bus can reload.
        SpsActions.saveStudent(newStudent.id, newStudent.name, newStudent.avatar, newStudent.age, newStudent.student_num);
        RxBus.post(new ChangeStudentEvent());
        // Redraws the rows and makes newStudent the new baseline.
        refresh();
        // The screen stays open; the caller receives RESULT_CODE_EDIT_CHILD_SUCCESS once it
        // closes.
        setResult(Constants.RESULT_CODE_EDIT_CHILD_SUCCESS);
    }
}
