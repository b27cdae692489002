/*
 * Lists course comments, showing each GoodsComment from the constructor's list in a GoodsCommentVH
 * built from the widget_goods_comment layout.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.GoodsCommentVH;

import java.util.List;

/**
 * 课程评价
 */
public class GoodsCommentsAdapter extends SimpleAdapter<GoodsCommentsResponse.Result.GoodsComment,GoodsCommentVH> {
    public GoodsCommentsAdapter(List<GoodsCommentsResponse.Result.GoodsComment> goodsComments) {
        super(goodsComments);
    }

    @Override
    protected GoodsCommentVH createViewHolder(LayoutInflater layoutInflater, int i) {
        // Inflated with a null parent, so no layout params from the list are applied to the root.
        return new GoodsCommentVH(layoutInflater.inflate(R.layout.widget_goods_comment,null));
    }

    @Override
    protected void onBindViewHolder(GoodsCommentVH goodsCommentVH, int i) {
           // Hands the item at i and its index to the holder's bind.
           goodsCommentVH.bind(getItem(i),i);
    }
}
