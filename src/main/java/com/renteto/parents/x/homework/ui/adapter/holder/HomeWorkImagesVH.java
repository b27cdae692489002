/*
 * Holds one image tile's views and its model, and load switches the tile between the add-tile look
 * and the image look by the model's type. The adapter sets model before calling load, since load
 * reads it at once. Each branch sets the visibility of both overlay views, because holders are
 * reused for both kinds of tile.
 */
package com.renteto.parents.x.homework.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.adapter.HomeWorkImagesAdapter;
import com.renteto.parents.x.ui.homepage.base.MyViewHolder;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class HomeWorkImagesVH extends MyViewHolder {

    @Bind(R.id.homeWorkImage)
    ImageView homeWorkImage;
    public HomeWorkImagesAdapter.ImagesHomeWork model;
    @Bind(R.id.homeworkAdd)
    public LinearLayout homeworkAdd;
    @Bind(R.id.homeWorkDelete)
    public ImageView homeWorkDelete;

    public HomeWorkImagesVH(View itemView) {
        super(itemView);
    }


    @Override
    public void load(Context context) {
        // The ADD tile hides the delete icon and fills the image with a flat color resource in
        // place of a picture.
        if (model.getType() == HomeWorkImagesAdapter.Type.ADD) {
            homeworkAdd.setVisibility(View.VISIBLE);
            homeWorkDelete.setVisibility(View.GONE);
            homeWorkImage.setImageResource(R.color.color_f0eff5);
        } else {
            homeworkAdd.setVisibility(View.GONE);
            if (model.isCandelete()){
                homeWorkDelete.setVisibility(View.VISIBLE);
            }else {
                homeWorkDelete.setVisibility(View.GONE);
            }
            // Network sources go through GlideUtil with one placeholder and error image; other
            // sources are treated as file paths, so src must not be null here, as new File(null)
            // throws NullPointerException.
            if (model.isNetType()) {
                GlideUtil.load(ParentApplication.getContext(),model.getSrc(),homeWorkImage,new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));
            }else {
                File image = new File(model.getSrc());
                Glide.with(ParentApplication.getContext()).load(image).into(homeWorkImage);
            }
        }
    }
}
