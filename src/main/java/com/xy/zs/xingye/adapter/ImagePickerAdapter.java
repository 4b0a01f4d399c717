/*
 * Shows picked images as thumbnails with delete buttons, plus a trailing add tile while fewer than
 * maxImgCount images are held. setImages copies the incoming list and appends an empty ImageItem
 * as that tile, noting this in isAdded; getImages strips the tile again. Each holder decides in
 * bind whether it is the tile, and it reports clicks to the listener with clickPosition, which is
 * -1 for the tile.
 */
package com.xy.zs.xingye.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.xy.zs.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;

    private List<ImageItem> mData;
    private int maxImgCount;
    /**
     * True when the last element of mData is the placeholder tile rather than a real image.
     */
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onItemDelClick(View view, int position);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        // maxImgCount must be assigned before setImages runs, because it decides whether the tile
        // is added.
        setImages(data);
    }


    /**
     * When the tile is present, a new list without the last element is returned; otherwise the
     * internal list itself is returned.
     */
    public List<ImageItem> getImages() {
        //由于图片未选满时，最后一张显示添加图片,因此这个方法返回真正的已选图片
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    /**
     * 设置数据集
     *
     * @param data
     */
    public void setImages(List<ImageItem> data) {
        this.mData = new ArrayList<>(data);
        // getItemCount already counts the copied list here. For example, with maxImgCount 9 and 3
        // images, 3 < 9, so the tile is appended and 4 items show; with 9 images no tile is added.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private ImageView iv_delete;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }

        public void bind(int position) {
            iv_img.setOnClickListener(this);
            iv_delete.setOnClickListener(this);
            ImageItem imageItem = mData.get(position);
            // Only the final position can be the tile, and only while isAdded is set.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.selector_image_add);
                // A position of -1 tells the listener that the add tile was tapped rather than an
                // existing image.
                clickPosition = -1;
                iv_delete.setVisibility(View.GONE);
            } else {
                iv_delete.setVisibility(View.VISIBLE);
                Log.d("shj--", imageItem.path);
                // The context given to the constructor must be an Activity, or this cast throws.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, imageItem.path, iv_img, 0, 0);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            // Image taps and delete taps both carry the position stored by the last bind, so the
            // listener acts on the item this holder currently shows.
            switch (v.getId()) {
                case R.id.iv_img:
                    if (listener != null)
                        listener.onItemClick(v, clickPosition);
                    break;
                case R.id.iv_delete:
                    if (listener != null)
                        listener.onItemDelClick(v, clickPosition);
                    break;
            }

        }
    }
}
