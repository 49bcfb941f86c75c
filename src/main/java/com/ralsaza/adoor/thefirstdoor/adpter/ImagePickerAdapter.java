/*
 * Shows picked images in a RecyclerView, with an add tile after them while fewer than maxImgCount
 * items are held. setImages copies the given list, appends an empty ImageItem as the tile when
 * there is room, and refreshes; getImages returns the images without that tile. Each holder
 * records the position it was bound to, or -1 for the tile. On a click the holder first calls the
 * optional listener, then sends the handler 1000 for the delete icon or 2000 for the image, with
 * the position in the message data.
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

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private int maxImgCount;               //允许选择图片最大数
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;         //图片集合
    private OnRecyclerViewItemClickListener listener;
    /**
     * True when the last element of mData is the add-tile placeholder; getImages and bind rely on
     * it.
     */
    private boolean isAdded;
    private int clickPosition = 0;
    /**
     * Receives the delete (1000) and image (2000) messages and must be non-null before any icon is
     * tapped.
     */
    private Handler mHandler;

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount, Handler handler) {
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
            // The count checked is that of the copied images alone. For example, with maxImgCount
            // 9, three images give four items including the tile, and nine images give exactly
            // nine with no tile.
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * With the tile present it returns a new list of all but the last element; otherwise it
     * returns mData itself, so the caller's changes reach the adapter.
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
        // Inflating against the parent without attaching gives the item the RecyclerView's layout
        // params.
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
         * The position reported on click; it shadows the adapter's field of the same name.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            Imgdelete = (ImageView) itemView.findViewById(R.id.Imgdelete);
        }

        public void bind(int position) {
            clickPosition = position;
            // All three views share this holder as click listener, and onClick tells them apart by
            // view id.
            itemView.setOnClickListener(this);
            Imgdelete.setOnClickListener(this);
            iv_img.setOnClickListener(this);

            ImageItem item = mData.get(position);
            // The last item is the add tile only while isAdded. It shows the upload icon, hides
            // delete and reports -1.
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
            // The listener hears every click first, including taps on the row itself, with -1 for
            // the add tile.
            if (listener != null) listener.onItemClick(v, clickPosition);

            // A delete tap posts what=1000 with the position under the "position" key. A tap on
            // the row outside both icons sends no message.
            if (v.getId() == R.id.Imgdelete) {
                Message msg = new Message();
                msg.what = 1000;
                Bundle bundle = new Bundle();
                bundle.putInt("position", clickPosition);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
            // An image tap posts what=2000, so on the add tile the receiver gets position -1.
            if (v.getId() == R.id.iv_img) {
                Message msg = new Message();
                msg.what = 2000;
                Bundle bundle = new Bundle();
                bundle.putInt("position", clickPosition);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
    }

}
