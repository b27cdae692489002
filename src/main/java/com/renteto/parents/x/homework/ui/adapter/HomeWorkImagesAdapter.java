/*
 * Backs a RecyclerView grid of homework image tiles whose list normally ends with one ADD tile,
 * kept there by addData, refresh and clean. Tapping the add tile opens a two-option dialog: option
 * 0 asks a HomeWorkEditView host to take a photo, and option 1 opens the gallery picker under
 * REQUEST_CODE. Tapping an image tile opens a preview of every normal image, and the delete icon
 * removes its tile. The context is cast to Activity for the gallery, dialog and preview paths, so
 * it must be one.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.adapter.holder.HomeWorkImagesVH;
import com.renteto.parents.x.homework.view.HomeWorkEditView;
import com.renteto.parents.x.ui.homepage.base.IAdapterData;
import com.renteto.parents.x.widget.selectdialog.BaseNoticeWindow;
import com.renteto.parents.x.widget.selectdialog.SelectDialog;
import com.renteto.parents.x.widget.selectdialog.model.SelectModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import qzy.knowledge.com.photopicker.PreviewActivity;
import qzy.knowledge.com.photopicker.entry.Image;
import qzy.knowledge.com.photopicker.utils.ImageSelectorUtils;

public class HomeWorkImagesAdapter extends RecyclerView.Adapter<HomeWorkImagesVH> implements IAdapterData<HomeWorkImagesAdapter.ImagesHomeWork> {

    Context mContext;
    /**
     * Shared by binding and every click handler; adapter positions index straight into it.
     */
    List<ImagesHomeWork> mModel = new ArrayList<>();
    boolean mShowImage = true;
    /**
     * Dialog options; their ids 0 and 1 are what onSureListener branches on.
     */
    List<SelectModel> list = new ArrayList<>();

    public HomeWorkImagesAdapter(Context context) {
        this(context,true);
    }

    /**
     * showImage false turns off preview taps on image tiles; the ADD tile is seeded so an empty
     * adapter still shows the add tile.
     */
    public HomeWorkImagesAdapter(Context context,boolean showImage){
        mContext = context;
        mModel.add(new ImagesHomeWork(null, Type.ADD));
        mShowImage = showImage;
        SelectModel camera = new SelectModel(0,"相机");
        SelectModel photo = new SelectModel(1,"从相册选择");
        list.add(camera);
        list.add(photo);
    }

    public List<ImagesHomeWork> getmModel() {
        return mModel;
    }

    @Override
    public HomeWorkImagesVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework_image, parent, false);
        return new HomeWorkImagesVH(contentView);
    }

    @Override
    public void onBindViewHolder(final HomeWorkImagesVH holder, final int position) {
        // The model is set first because load reads it to pick between the add-tile and image
        // layouts.
        holder.model = mModel.get(position);
        holder.load(mContext);
        holder.homeworkAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog<SelectModel> chooseDialog = new SelectDialog.Builder<>(mContext)
                        .setDataList(list)
                        .setButtonColor(ContextCompat.getColor(mContext, R.color.color_037cff))
                        .setButtonSize(14)
                        .setLastButtonSize(14)
                        .setTitleText("图片选择")
                        .build();
                chooseDialog.setButtonListener(new BaseNoticeWindow.OnButtonListener() {
                    @Override
                    public void onDiscardListener(View view) {
                    }
                    @Override
                    public void onSureListener(View view, SelectModel data) {
                        if(data.getId() == 0&&mContext instanceof HomeWorkEditView){
                            ((HomeWorkEditView) mContext).photo();
                        }
                        if(data.getId() == 1){
                            // The limit counts the ADD tile: with 3 images plus the tile, size is
                            // 4 and the picker allows 6 more, which fills the 9 tiles getItemCount
                            // shows.
                            ImageSelectorUtils.openPhoto((Activity) mContext, REQUEST_CODE, false, 10 - mModel.size());
                        }
                    }

                    @Override
                    public void onDismissListener(View view, int nType) {
                    }
                });
                // The dialog is anchored to the activity's decor view, so mContext must be an
                // Activity here.
                chooseDialog.show(((Activity) mContext).getWindow().getDecorView());
            }
        });
        holder.homeWorkDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModel.remove(position);
                notifyItemRemoved(position);
                // Rebinding the tiles after the removed one gives their listeners their new
                // positions.
                notifyItemRangeChanged(position, mModel.size());
            }
        });
        // Clearing the listener stops a recycled holder from keeping a preview listener it got
        // while showing an image.
        if (holder.model.getType() == Type.ADD) {
            holder.itemView.setOnClickListener(null);
        } else {
            if (mShowImage) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only NOMERA entries are previewed; with the ADD tile last, a tile's
                        // adapter position equals its index in this list.
                        ArrayList<Image> images = new ArrayList<>();
                        Iterator<ImagesHomeWork> iterator = mModel.iterator();
                        while (iterator.hasNext()){
                            ImagesHomeWork imagesHomeWork = iterator.next();
                            if (imagesHomeWork.getType()== Type.NOMERA){
                                Image image = new Image(imagesHomeWork.getSrc(), 0L, "", imagesHomeWork.isNetType());
                                images.add(image);
                            }
                        }
                        if (images!=null&&!images.isEmpty()){
                            PreviewActivity.openActivityShowImage((Activity) mContext,images,position);
                        }
                    }
                });
            } else {
                holder.itemView.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the grid at 9: with 9 images plus the ADD tile, size is 10 and the tile at index 9
        // is not shown.
        return mModel.size()<=9?mModel.size():9;
    }

    @Override
    public void addData(List<ImagesHomeWork> data) {
        // Inserts ahead of the last entry, the ADD tile; on an empty list, index -1 makes this
        // throw IndexOutOfBoundsException.
        mModel.addAll(mModel.size() - 1, data);
        notifyDataSetChanged();
    }

    @Override
    public void addData(ImagesHomeWork data) {
        mModel.add(mModel.size() - 1, data);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<ImagesHomeWork> data) {
        if (data != null) {
            // Adopts the caller's list itself and appends the ADD tile to it, so the caller's list
            // gains that entry; null keeps the current list.
            mModel = data;
            mModel.add(new ImagesHomeWork(null, Type.ADD));
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike refresh, appends no ADD tile, so a list without one shows images only; null keeps the
     * current list.
     */
    public void refreshAll(List<ImagesHomeWork> data) {
        if (data != null) {
            mModel = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        // Removes the images and keeps the ADD tile as the only entry.
        mModel.clear();
        mModel.add(new ImagesHomeWork(null, Type.ADD));
        notifyDataSetChanged();
    }

    public enum Type {
        ADD, NOMERA
    }

    /**
     * One tile: src is a local file path, or a source handed to GlideUtil when netType is true;
     * candelete decides whether the delete icon shows. The two-argument constructor leaves netType
     * false and candelete true.
     */
    public static class ImagesHomeWork {
        Type type = Type.NOMERA;
        String src;
        boolean netType = false;
        boolean candelete = true;

        public ImagesHomeWork(String src, Type type) {
            this.src = src;
            this.type = type;
        }

        public ImagesHomeWork(String src, Type type,boolean netType,boolean candelete) {
            this.src = src;
            this.type = type;
            this.netType = netType;
            this.candelete = candelete;
        }

        public boolean isCandelete() {
            return candelete;
        }

        public void setCandelete(boolean candelete) {
            this.candelete = candelete;
        }

        public boolean isNetType() {
            return netType;
        }

        public void setNetType(boolean netType) {
            this.netType = netType;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }
    }

    /**
     * Request code passed to the gallery picker, for the host Activity to match the result.
     */
    public static final int REQUEST_CODE=17;

}
