/*
 * Shows one feature entry with an icon, a name and a second text line, FunctionDescribe. bind
 * chooses how the icon is loaded from imgType: a resource looked up through ViewUtils.getResource,
 * or img_path loaded directly, with category_default as placeholder and error image in both cases.
 * setIconView can attach a drawable to the left of any TextView, sized to the drawable's minimum
 * width and height.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class FunctionViewHolder extends SimpleViewHolder<FunctionSetResponse.ResultBean.PageFunction> {
    @Bind(R.id.iv_function)
    ImageView iv_function;
    @Bind(R.id.functionName)
    TextView functionName;
    @Bind(R.id.FunctionDescribe)
    TextView FunctionDescribe;

    public FunctionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);


    }

    /**
     * setCompoundDrawables uses the drawable's current bounds, so setBounds must run first or the
     * icon would not show.
     */
    public void setIconView(TextView view, int drawble) {
        Drawable drawable1 =
                ParentApplication.getContext().getResources().getDrawable(drawble);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        view.setCompoundDrawables(drawable1, null, null, null);
    }


    @Override
    public void bind(FunctionSetResponse.ResultBean.PageFunction pageFunction, int position) {
        // Only imgType exactly "1" takes the resource path; a null or empty imgType goes to the
        // direct load of img_path.
        if (!TextUtils.isEmpty(pageFunction.imgType) && pageFunction.imgType.equals("1")) {
            // The value from ViewUtils.getResource is parsed with Integer.valueOf, which throws on
            // a non-numeric result.
            GlideUtil.load(ParentApplication.getContext(), Integer.valueOf(ViewUtils.getResource(ParentApplication.getContext(), pageFunction.img_path)), iv_function, new RequestOptions().placeholder(R.mipmap.category_default).error(R.mipmap.category_default));
        } else {
            GlideUtil.load(ParentApplication.getContext(), pageFunction.img_path, iv_function, new RequestOptions().placeholder(R.mipmap.category_default).error(R.mipmap.category_default));
        }
        functionName.setText(pageFunction.name);
        FunctionDescribe.setText(pageFunction.name);
    }
}
