/*
 * Shows picked images in a RecyclerView and appends an add tile while fewer than maxImgCount items
 * are held. setImages copies the given list, adds an empty ImageItem as that tile when there is
 * room, and refreshes; getImages returns the list without the tile. Each holder stores its bound
 * position, or -1 for the tile. On a click it first calls the optional listener, then posts 3000
 * for the delete icon or 4000 for the image to the handler given at construction, with the
 * position in a bundle.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.ralsaza.adoor.thefirstdoor.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerTypeAdapter extends RecyclerView.Adapter<ImagePickerTypeAdapter.SelectedPicViewHolder> {

    private int maxImgCount;               //允许选择图片最大数
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;         //图片集合
    private OnRecyclerViewItemClickListener listener;
    /**
     * Marks that mData ends with the placeholder tile; getImages and bind both depend on it.
     */
    private boolean isAdded;
    private int clickPosition = 0;
    /**
     * Receives delete (3000) and image (4000) messages; it must be set before any icon is tapped.
     */
    private Handler mHandler;

    public ImagePickerTypeAdapter(Context context, List<ImageItem> data, int maxImgCount, Handler handler) {
        mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        mHandler = handler;
        setImages(data);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        //未达到最大数时在末尾追加一个添加按钮
        if (getItemCount() < maxImgCount) {
            // The size compared is that of the copied images only. For example, with maxImgCount
            // 6, two images become three items with the tile, and six images stay six with no
            // tile.
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Without the tile this returns mData itself rather than a copy, so edits by the caller change
     * the adapter's list; with the tile it returns a fresh list that drops the last element.
     */
    public List<ImageItem> getImages() {
        if (isAdded){
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        }else{
            return mData;
        }
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the RecyclerView's layout params
        // for the item.
        View view = mInflater.inflate(R.layout.list_item_image, parent, false);
        return new SelectedPicViewHolder(view);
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
        private ImageView Imgdelete;
        /**
         * The value reported on click, shadowing the adapter field of the same name.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            Imgdelete = (ImageView) itemView.findViewById(R.id.Imgdelete);
        }

        public void bind(int position) {
            clickPosition = position;
            // The row, the delete icon and the image all route to this holder, and onClick
            // separates them by view id.
            itemView.setOnClickListener(this);
            Imgdelete.setOnClickListener(this);
            iv_img.setOnClickListener(this);

            ImageItem item = mData.get(position);
            // The final item counts as the add tile only while isAdded. It shows the upload icon,
            // hides delete and reports -1.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.upload);
                clickPosition = -1;
                Imgdelete.setVisibility(View.GONE);
            } else {
                Glide.with(mContext)
                        .load(item.path)
                        .into(iv_img);
                Log.e("path", item.path);
                clickPosition = position;
                Imgdelete.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // The listener is called for every click first, including plain row taps, and gets -1
            // for the add tile.
            if (listener != null) listener.onItemClick(v, clickPosition);

            // A delete tap sends what=3000 with the position under "position". Row taps outside
            // both icons send nothing.
            if (v.getId() == R.id.Imgdelete) {
                Message msg = new Message();
                msg.what = 3000;
                Bundle bundle = new Bundle();
                bundle.putInt("position", clickPosition);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
            // An image tap sends what=4000, so a tap on the add tile delivers position -1.
            if (v.getId() == R.id.iv_img) {
                Message msg = new Message();
                msg.what = 4000;
                Bundle bundle = new Bundle();
                bundle.putInt("position", clickPosition);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
    }

}
