/*
 * Binds one school from a school-search response into a list row by writing its name into the
 * single text view looked up when the holder is created.
 */
package com.renteto.parents.x.student.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class SchoolVH extends SimpleViewHolder<ChildSchoolsResponse.Result.School> {
    private TextView name = viewBy(R.id.name);

    public SchoolVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ChildSchoolsResponse.Result.School data, int position) {
        name.setText(data.name);
    }
}
