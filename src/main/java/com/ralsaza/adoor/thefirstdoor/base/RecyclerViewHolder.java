/*
 * Wraps a RecyclerView item view so adapters can reach its child views by id and fill them with
 * text, images, visibility and a level badge. Every child lookup goes through getView, which finds
 * a child once and keeps it in a per-holder cache, so the setters share that cache instead of
 * searching the view tree on every bind. The holder also acts as a VerticalMarqueeLayout item
 * click listener, with an empty default that subclasses can override. Network images are handed to
 * the shared ImageLoaderUtil instance. The level badge maps a number from 0 to 77 to a visibility
 * state and a mipmap resource.
 */
package com.ralsaza.adoor.thefirstdoor.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.VerticalMarqueeLayout;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * RecyclerView的ViewHolder封装类
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder implements VerticalMarqueeLayout.OnItemClickListener {

    /**
     * Cache from child view id to the view found under itemView. It lives as long as the holder,
     * which RecyclerView reuses across positions, so each id is normally searched only once in the
     * holder's life.
     */
    private SparseArray<View> arrayView;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        // Sizing is applied to the whole item view once, in the constructor, so a holder that
        // RecyclerView rebinds to many positions is not adjusted again on each bind.
        AutoUtils.autoSize(itemView);
        // The cache must exist before any setter runs, since every one of them reads through
        // getView.
        arrayView = new SparseArray<>();
    }

    /**
     * 通过控件的id获取对应的控件，如果没有则加入array
     * 在给RecyclerView的item的子View设置进行操作的时候，例如设置文字，设置点击事件都可以在你继承本类的子类调用
     */
    public <T extends View> T getView(int itemId) {
        // SparseArray returns null both for an id never seen and for an id whose stored view was
        // null, so an id missing from this item's layout is searched again on every call.
        View mView = arrayView.get(itemId);
        if (mView == null) {
            // Only this item's own subtree is searched, so ids that belong to other items or to
            // the parent screen resolve to null here.
            mView = itemView.findViewById(itemId);
            arrayView.put(itemId, mView);
        }
        // The cast is unchecked and the caller's target type decides it, so a wrong type fails
        // with a ClassCastException where the result is assigned, not inside this method.
        return (T) mView;
    }


    /**
     * 给textview设置文字
     */
    public void setText(int itemId, String text) {
        TextView tv = getView(itemId);
        // An id absent from this item is skipped instead of throwing, so one layout can omit
        // optional text views.
        if (tv != null) {
            tv.setText(text);
        }
    }

    /**
     * 给ImageView是否显示隐藏
     */
    public void setVisibilityImage(int imageId, int flag) {
        ImageView iv = (ImageView) getView(imageId);
        // Only flag 1 shows the image. Any other value, such as 0 or 2, uses GONE, so the view
        // also gives up its layout space.
        if (flag == 1) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置文字是否显示隐藏
     */
    public void setVisibilityText(int textId, int flag) {
        TextView tv = (TextView) getView(textId);
        // Same rule as for images: flag 1 shows the text, and for example flag 0 hides it with
        // GONE, collapsing the space it took in the row.
        if (flag == 1) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置图片
     */
    public void setBitmapImage(int itemId, int pic) {
        ImageView iv = (ImageView) getView(itemId);
        // pic is a drawable or mipmap resource id. As in setText, a view that is not found is
        // skipped.
        if (iv != null) {
            iv.setImageResource(pic);
        }
    }

    /**
     * 加载网络图片
     */
    public void setNetBitmapImage(Context mContext, String imageUrl, int itemId) {
        // The view comes from the same cache, and fetching and display are left to the single
        // shared ImageLoaderUtil instance, which gets the url and that view.
        ImageView iv = (ImageView) getView(itemId);
        ImageLoaderUtil.getInstance().loadImage(imageUrl, iv);
    }

    /**
     * 条目点击回调，默认不做处理
     */
    @Override
    public void onItemClick(final int position) {

    }

    //根据Level值显示等级成绩
    public void selectRank(int level, int itemid) {
        // The badge view comes from the view cache. For example, level 5 first makes the badge
        // visible here and then the switch sets the level5 image.
        ImageView imageView = (ImageView) getView(itemid);
        // Visibility is restored before the switch because cases 1 to 77 only change the image.
        // Without this, a holder reused after a level 0 row would keep its badge hidden.
        if (level >= 1 && level <= 77) {
            imageView.setVisibility(View.VISIBLE);
        }
        // Each level from 1 to 77 maps to the mipmap of the same number. Adding a level needs a
        // new resource, a new case and a wider range check above, or the new level would set an
        // image on a hidden view.
        switch (level) {
            case 0:
                // Level 0 uses INVISIBLE, so the badge keeps its layout space. Levels 1 to 77 make
                // the view visible before their image is set.
                imageView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.level1);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.level2);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.level3);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.level4);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.level5);
                break;
            case 6:
                imageView.setImageResource(R.mipmap.level6);
                break;
            case 7:
                imageView.setImageResource(R.mipmap.level7);
                break;
            case 8:
                imageView.setImageResource(R.mipmap.level8);
                break;
            case 9:
                imageView.setImageResource(R.mipmap.level9);
                break;
            case 10:
                imageView.setImageResource(R.mipmap.level10);
                break;
            case 11:
                imageView.setImageResource(R.mipmap.level11);
                break;
            case 12:
                imageView.setImageResource(R.mipmap.level12);
                break;
            case 13:
                imageView.setImageResource(R.mipmap.level13);
                break;
            case 14:
                imageView.setImageResource(R.mipmap.level14);
                break;
            case 15:
                imageView.setImageResource(R.mipmap.level15);
                break;
            case 16:
                imageView.setImageResource(R.mipmap.level16);
                break;
            case 17:
                imageView.setImageResource(R.mipmap.level17);
                break;
            case 18:
                imageView.setImageResource(R.mipmap.level18);
                break;
            case 19:
                imageView.setImageResource(R.mipmap.level19);
                break;
            case 20:
                imageView.setImageResource(R.mipmap.level20);
                break;
            case 21:
                imageView.setImageResource(R.mipmap.level21);
                break;
            case 22:
                imageView.setImageResource(R.mipmap.level22);
                break;
            case 23:
                imageView.setImageResource(R.mipmap.level23);
                break;
            case 24:
                imageView.setImageResource(R.mipmap.level24);
                break;
            case 25:
                imageView.setImageResource(R.mipmap.level25);
                break;
            case 26:
                imageView.setImageResource(R.mipmap.level26);
                break;
            case 27:
                imageView.setImageResource(R.mipmap.level27);
                break;
            case 28:
                imageView.setImageResource(R.mipmap.level28);
                break;
            case 29:
                imageView.setImageResource(R.mipmap.level29);
                break;
            case 30:
                imageView.setImageResource(R.mipmap.level30);
                break;
            case 31:
                imageView.setImageResource(R.mipmap.level31);
                break;
            case 32:
                imageView.setImageResource(R.mipmap.level32);
                break;
            case 33:
                imageView.setImageResource(R.mipmap.level33);
                break;
            case 34:
                imageView.setImageResource(R.mipmap.level34);
                break;
            case 35:
                imageView.setImageResource(R.mipmap.level35);
                break;
            case 36:
                imageView.setImageResource(R.mipmap.level36);
                break;
            case 37:
                imageView.setImageResource(R.mipmap.level37);
                break;
            case 38:
                imageView.setImageResource(R.mipmap.level38);
                break;
            case 39:
                imageView.setImageResource(R.mipmap.level39);
                break;
            case 40:
                imageView.setImageResource(R.mipmap.level40);
                break;
            case 41:
                imageView.setImageResource(R.mipmap.level41);
                break;
            case 42:
                imageView.setImageResource(R.mipmap.level42);
                break;
            case 43:
                imageView.setImageResource(R.mipmap.level43);
                break;
            case 44:
                imageView.setImageResource(R.mipmap.level44);
                break;
            case 45:
                imageView.setImageResource(R.mipmap.level45);
                break;
            case 46:
                imageView.setImageResource(R.mipmap.level46);
                break;
            case 47:
                imageView.setImageResource(R.mipmap.level47);
                break;
            case 48:
                imageView.setImageResource(R.mipmap.level48);
                break;
            case 49:
                imageView.setImageResource(R.mipmap.level49);
                break;
            case 50:
                imageView.setImageResource(R.mipmap.level50);
                break;
            case 51:
                imageView.setImageResource(R.mipmap.level51);
                break;
            case 52:
                imageView.setImageResource(R.mipmap.level52);
                break;
            case 53:
                imageView.setImageResource(R.mipmap.level53);
                break;
            case 54:
                imageView.setImageResource(R.mipmap.level54);
                break;
            case 55:
                imageView.setImageResource(R.mipmap.level55);
                break;
            case 56:
                imageView.setImageResource(R.mipmap.level56);
                break;
            case 57:
                imageView.setImageResource(R.mipmap.level57);
                break;
            case 58:
                imageView.setImageResource(R.mipmap.level58);
                break;
            case 59:
                imageView.setImageResource(R.mipmap.level59);
                break;
            case 60:
                imageView.setImageResource(R.mipmap.level60);
                break;
            case 61:
                imageView.setImageResource(R.mipmap.level61);
                break;
            case 62:
                imageView.setImageResource(R.mipmap.level62);
                break;
            case 63:
                imageView.setImageResource(R.mipmap.level63);
                break;
            case 64:
                imageView.setImageResource(R.mipmap.level64);
                break;
            case 65:
                imageView.setImageResource(R.mipmap.level65);
                break;
            case 66:
                imageView.setImageResource(R.mipmap.level66);
                break;
            case 67:
                imageView.setImageResource(R.mipmap.level67);
                break;
            case 68:
                imageView.setImageResource(R.mipmap.level68);
                break;
            case 69:
                imageView.setImageResource(R.mipmap.level69);
                break;
            case 70:
                imageView.setImageResource(R.mipmap.level70);
                break;
            case 71:
                imageView.setImageResource(R.mipmap.level71);
                break;
            case 72:
                imageView.setImageResource(R.mipmap.level72);
                break;
            case 73:
                imageView.setImageResource(R.mipmap.level73);
                break;
            case 74:
                imageView.setImageResource(R.mipmap.level74);
                break;
            case 75:
                imageView.setImageResource(R.mipmap.level75);
                break;
            case 76:
                imageView.setImageResource(R.mipmap.level76);
                break;
            case 77:
                imageView.setImageResource(R.mipmap.level77);
                break;
            // Levels below 0 or above 77 land here and change neither visibility nor image, so a
            // recycled holder keeps whatever badge it showed for its previous row.
            default:
                break;
        }
    }
}
