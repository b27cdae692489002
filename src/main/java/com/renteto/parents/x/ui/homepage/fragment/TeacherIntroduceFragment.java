/*
 * Shows a teacher's introduction, campus, style labels and subjects in a fragment whose view is
 * set up lazily. When that lazy setup runs, it reads the teacher id from the arguments and asks
 * the presenter for the detail. The presenter answers through fillTeacherDetail, which hands the
 * result to the host context and fills the four bound text views. Becoming visible again reloads
 * the detail, but only once a view and an id exist.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.TeacherIntroducePresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherIntroduceView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;

//教师简介
public class TeacherIntroduceFragment
        extends BaseMvpLazyFragment<TeacherIntroduceView, TeacherIntroducePresenter>
        implements TeacherIntroduceView {

    private String teacherId;//老师的id

    private TeacherDetailCallback callback;

    public interface TeacherDetailCallback {
        void onDetailLoaded(final TeacherDetailResponse.Result result);
    }

    @Bind(R.id.introduce)
    TextView introduce;//简介
    @Bind(R.id.campusName)
    TextView campusName;//分校名称
    @Bind(R.id.tags)
    TextView tags;//教学风格
    @Bind(R.id.teachingCourse)
    TextView teachingCourse;//授课科目

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to implement TeacherDetailCallback; any other host
        // throws ClassCastException at attach time.
        callback = (TeacherDetailCallback) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_introduce;
    }

    @Override
    protected TeacherIntroducePresenter createPresenter() {
        return new TeacherIntroducePresenter();
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // With no arguments or no TEACHER_ID entry, teacherId stays null, and
            // loadTeacherDetail is still called with that null.
            teacherId = getArguments().getString("TEACHER_ID", null);
        }
        _presenter.loadTeacherDetail(teacherId);
    }

    @Override
    public void fillTeacherDetail(final TeacherDetailResponse.Result result) {
        // The host is notified before the views are filled. result must be non-null, because its
        // fields are read directly.
        if (callback != null) callback.onDetailLoaded(result);
        this.campusName.setText(result.campus_name);
        this.introduce.setText(TextUtils.isEmpty(result.intro) ? "无" : result.intro);

        // Subjects come from goods_label, and each one is followed by two spaces, including the
        // last: [a, b] gives "a  b  ". A null or empty list shows the placeholder string resource.
        if (result.goods_label != null && result.goods_label.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : result.goods_label) {
                stringBuilder.append(s).append("  ");
            }
            this.teachingCourse.setText(stringBuilder.toString());
        } else {
            this.teachingCourse.setText(R.string.text_no_class_placeholder);
        }

        if (result.label != null && result.label.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            // Style labels are joined with 、 and get no trailing separator: [a, b, c] gives a、b、c,
            // and a single label stays as it is.
            for (int i = 0; i < result.label.size(); i++) {
                String s = result.label.get(i);
                if (i == result.label.size() - 1) {
                    stringBuilder.append(s);
                } else {
                    stringBuilder.append(s).append("、");
                }
            }
            this.tags.setText(stringBuilder.toString());
        } else {
            this.tags.setText("无");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists there is nothing to fill, and the lazy setup does the first load.
        // A null id skips the reload.
        if (getView() == null) return;
        if (isVisibleToUser && teacherId != null) _presenter.loadTeacherDetail(teacherId);
    }
}
