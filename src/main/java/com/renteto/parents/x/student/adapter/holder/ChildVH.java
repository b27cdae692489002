/*
 * Renders one student row: avatar, name, a school-class line, the student number, and a tag with a
 * check icon showing whether the student is the default account. An is_default equal to "1" gives
 * the filled tag drawable with white text; any other value, null included, gives the outlined
 * drawable with theme-coloured text. The delete button reports the student id to a listener set
 * from outside.
 */
package com.renteto.parents.x.student.adapter.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.utils.background.drawable.DrawableCreator;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildVH extends SimpleViewHolder<StudentsResponse.Student> {
	/**
	 * Field initializers run after super(itemView) returns, so each lookup happens once per
	 * holder.
	 */
	CircleImageView childHead = viewBy(R.id.childHead);
	TextView childName = viewBy(R.id.childName);
	TextView tvStuNo = viewBy(R.id.tvStuNo);
	TextView tvStuClass = viewBy(R.id.tvStuClass);
	TextView delete = viewBy(R.id.delete);
	public TextView defaultChildTag = viewBy(R.id.defaultChildTag);
	public ImageView defaultChildTagChecker = viewBy(R.id.defaultChildTagChecker);

	public void setListener(OnDeleteStudentListener listener) {
		this.listener = listener;
	}

	public OnDeleteStudentListener listener;

	public ChildVH(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(final StudentsResponse.Student student, int position) {
		// The default child image serves as both placeholder and error image, so a recycled row
		// does not show another student's avatar while loading.
		GlideUtil.load(ParentApplication.getContext(), student.avatar, childHead, new RequestOptions()
				.placeholder(R.mipmap.ic_default_child)
				.error(R.mipmap.ic_default_child));
		childName.setText(student.name);
		// Joins the three names with no separator, e.g. "A", "B", "C" gives "ABC"; a null part is
		// written as "null".
		tvStuClass.setText(student.student_school_name + student.student_school_grade_name +
				student.student_school_class_name);
		tvStuNo.setText("NO:" + student.student_num);
		// Calling equals on the literal keeps this null-safe.
		if ("1".equals(student.is_default)) {
			//默认账号
			bind(true);
			defaultChildTag.setText("当前登录");
			defaultChildTag.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.white));
			defaultChildTagChecker.setImageResource(R.mipmap.ic_selected);
			defaultChildTag.setBackground(giftDraw);
		} else {
			bind(false);
			defaultChildTag.setText("点击切换");
			defaultChildTag.setTextColor(ParentApplication.getContext().getResources().getColor(R.color.themeColor));
			defaultChildTagChecker.setImageResource(R.mipmap.ic_unselected);
			defaultChildTag.setBackground(giftUnDraw);
		}
		// A fresh listener on each bind means a recycled row deletes the student it now shows.
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, the tap is ignored.
				if (listener != null) {
					listener.deleteStu(student.id);
				}
			}
		});
	}

	/**
	 * Built per holder instance; stroke width 2 is passed as is, while the corner radii are
	 * converted from dp.
	 */
	private final Drawable giftUnDraw = new DrawableCreator.Builder()
			.setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(), 20),
					DisplayUtil.dip2px(ParentApplication.getContext(), 0),
					DisplayUtil.dip2px(ParentApplication.getContext(), 20),
					DisplayUtil.dip2px(ParentApplication.getContext(), 0))
			.setStrokeColor(Color.parseColor("#00b38a"))
			.setSolidColor(Color.parseColor("#ffffff"))
			.setStrokeWidth(2)
			.build();

	private final Drawable giftDraw = new DrawableCreator.Builder()
			.setCornersRadius(DisplayUtil.dip2px(ParentApplication.getContext(), 20),
					DisplayUtil.dip2px(ParentApplication.getContext(), 0),
					DisplayUtil.dip2px(ParentApplication.getContext(), 20),
					DisplayUtil.dip2px(ParentApplication.getContext(), 0))
			.setStrokeColor(Color.parseColor("#00b38a"))
			.setSolidColor(Color.parseColor("#00b38a"))
			.build();

	public void bind(boolean isSelected) {
		if (isSelected) {
			defaultChildTagChecker.setImageResource(R.mipmap.ic_selected);
		} else {
			defaultChildTagChecker.setImageResource(R.mipmap.ic_unselected);
		}
	}

	public interface OnDeleteStudentListener {
		void deleteStu(String studentId);
	}
}
