/*
 * Lists collected artworks in sections. Each DataBean in allTagList is one section whose header
 * shows its upload_date, and each entry of its content_work list is one item showing the image at
 * file_path. setData replaces the list and refreshes, after which the SectionedRecyclerViewAdapter
 * base asks for counts and holders through the overrides here. Tapping an item reports that work,
 * its section and position, and every path in its section to the listener set by
 * setOnItemClickListener.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.ArtDescHolder;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.ArtHeaderHolder;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.coding.qzy.baselibrary.widget.sectioned_adapter.SectionedRecyclerViewAdapter;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ArtCollectAdapter extends SectionedRecyclerViewAdapter<ArtHeaderHolder, ArtDescHolder, RecyclerView.ViewHolder> {
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Per-section flag read when a header is bound to choose between its two labels; a section
	 * with no entry reads as false and gets the second label.
	 */
	private SparseBooleanArray mBooleanMap;
	public List<ArtCollectionResponse.ResultBean.DataBean> allTagList;
	public ArtCollectAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mBooleanMap = new SparseBooleanArray();
	}
	public void setData(List<ArtCollectionResponse.ResultBean.DataBean> allTagList){
		this.allTagList=allTagList;
		notifyDataSetChanged();
	}
	@Override
	protected int getSectionCount() {
		// Zero sections whenever DataUtils.isEmpty reports the list empty; otherwise one section
		// per DataBean.
		return DataUtils.isEmpty(allTagList) ? 0 : allTagList.size();
	}

	@Override
	protected int getItemCountForSection(int section) {
		// Requires the section's content_work to be non-null; its size is the number of items
		// under that header.
		int count = allTagList.get(section).content_work.size();
		return count;
	}

	@Override
	protected boolean hasFooterInSection(int section) {
		return false;
	}

	@Override
	protected ArtHeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
		return new ArtHeaderHolder(
				mInflater.inflate(R.layout.art_title_item, parent, false));
	}

	@Override
	protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
		return null;
	}

	@Override
	protected ArtDescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		return new ArtDescHolder(
				mInflater.inflate(R.layout.art_collection_item, parent, false));
	}

	@Override
	protected void onBindSectionHeaderViewHolder(ArtHeaderHolder holder, int section) {
		holder.titleView.setText(allTagList.get(section).upload_date);
		holder.openView.setText(mBooleanMap.get(section) ? "关闭" : "展开");
	}

	@Override
	protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
	}

	@Override
	protected void onBindItemViewHolder(ArtDescHolder holder, final int section, final int position) {
		String path = allTagList.get(section).content_work.get(position).file_path;
		final ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean tagInfo = allTagList.get(section).content_work.get(position);
		// If the image fails to load, the default logo mipmap is shown instead.
		GlideUtil.load(mContext,path,holder.iv_art,new RequestOptions().error(R.mipmap.ic_campus_logo_default0));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each tap builds a new list of every work's file_path in this section, in order,
				// so position indexes the tapped work within it. For a section of three works,
				// tapping the second passes position 1 with three paths. The listener must be set
				// before any tap, because it is called without a null check.
				photos=new ArrayList<>();
				for(ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean bean:allTagList.get(section).content_work){
					photos.add(bean.file_path);
				}
				onItemClickListener.onItemClick(tagInfo,section, position,photos);
			}
		});
	}

	private ArrayList<String> photos;


	private OnItemClickListener onItemClickListener;
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
	public interface OnItemClickListener {
		void onItemClick(ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean tagInfo,int section, int position,ArrayList<String> photos);
	}
}
