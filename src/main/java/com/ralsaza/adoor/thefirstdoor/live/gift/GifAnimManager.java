/*
 * Plays incoming gifts one at a time as animated views inside the container passed to the
 * constructor. addGift fills a bounded queue, and showGift starts a Handler loop that polls it.
 * For each gift the loop inflates a view tagged with the gift type, loads its image with Glide,
 * scales it in, keeps it for 4 seconds, scales it out and removes it, then polls again 3 seconds
 * later. Images for ordinary gift types come from a gift list cached in preferences and parsed
 * once in the constructor. Every view shares the two scale animations, and delectGift detaches
 * their listeners and drops all pending messages, which stops the loop.
 */
package com.ralsaza.adoor.thefirstdoor.live.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.GiftListEntity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;

import java.util.Timer;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *礼物逻辑管理
 */
public class GifAnimManager {

    private Context cxt;
    private LinearLayout giftCon;

    /**
     * Holds at most 100 pending gifts. It is drained one gift per GET_QUEUE_GIFT cycle.
     */
    private LinkedBlockingQueue<GiftVo> queue;
    private Timer timer;

    /**
     * Message codes for the handler loop: poll the queue, show a polled gift, and animate a view
     * out and remove it.
     */
    private static final int GET_QUEUE_GIFT = 0;
    private static final int SHOW_GIFT_FLAG = 1;
    private static final int REMOVE_GIFT_VIEW = 2;

    /**
     * Every gift view uses these same two instances. setFillAfter keeps a view at its final scale
     * once an animation ends.
     */
    private ScaleAnimation inAnim;
    private ScaleAnimation outAnim;


    /**
     * Parsed gift catalogue that maps a gift type to its image URL. When it is null, ordinary
     * gifts get no image.
     */
    GiftListEntity mGiftListEntity;
    public GifAnimManager(Context cxt, LinearLayout giftCon){
        this.cxt = cxt;
        this.giftCon = giftCon;
        queue = new LinkedBlockingQueue<>(100);
        inAnim = (ScaleAnimation) (AnimationUtils.loadAnimation(cxt, R.anim.gift_show));
        outAnim = (ScaleAnimation) (AnimationUtils.loadAnimation(cxt, R.anim.gift_keep));
        inAnim.setFillAfter(true);
        outAnim.setFillAfter(true);

        // Only a cached response with status "100000" fills mGiftListEntity. Any other status,
        // unparsable JSON or none cached leaves it null.
        try {
            String response = PreferencesUtils.getString(cxt, "mGiftListEntity", "");
            JSONObject dataJson = new JSONObject(response);
            if (dataJson.getString("status").equals("100000")) {
                Gson gson = new Gson();
                mGiftListEntity = gson.fromJson(response, GiftListEntity.class);

            } else {
                // A non-success status shows the server's msg text as a toast. If the msg key is
                // missing, a JSONException is thrown instead.
                ToastMessage.showToast(cxt, dataJson.getString("msg"));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Starts the poll loop 3000 ms later. Each call queues another GET_QUEUE_GIFT, so two calls
     * run two loops side by side.
     */
    public void showGift(){
        handler.sendEmptyMessageDelayed(GET_QUEUE_GIFT, 3000);
    }

    /**
     * Returns false, dropping the gift, once 100 gifts are pending. Otherwise it returns true.
     */
    public boolean addGift(GiftVo vo){
        return queue.offer(vo);
    }

    /**
     * Clears the animation listeners so a running animation posts nothing more. It then removes
     * every pending message and runnable, including a waiting 4000 ms removal, which ends the
     * loop. Gifts already queued stay in the queue.
     */
    public void delectGift(){
        inAnim.setAnimationListener(null);
        outAnim.setAnimationListener(null);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds this manager, and every case below runs on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GET_QUEUE_GIFT:
                    // An empty queue retries in 2500 ms. A gift is handed straight to
                    // SHOW_GIFT_FLAG, and the next poll is scheduled only after a view has
                    // animated out.
                    final GiftVo vo = queue.poll();
                    if(vo == null){
                        handler.sendEmptyMessageDelayed(GET_QUEUE_GIFT, 2500);
                    }else {
                        Message msg1 = new Message();
                        msg1.obj = vo;
                        msg1.what = SHOW_GIFT_FLAG;
                        handler.sendMessage(msg1);
                    }

                    break;
                case SHOW_GIFT_FLAG:
                    GiftVo showVo = (GiftVo) msg.obj;
                    String giftType = showVo.getGift_type();
                    // A view's tag is its gift type, so this finds a view of the same type that is
                    // still on screen.
                    View v = giftCon.findViewWithTag(giftType);
                    View view = null;
                    // Only one view per gift type is shown at a time
                    if(v == null){
                        view = LayoutInflater.from(cxt).inflate(R.layout.gift_anim, null);
                        view.setTag(giftType);
                        // MATCH_PARENT in both directions. The top margin is 10 px.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        params.topMargin = 10;
                        view.setLayoutParams(params);
                        final ImageView gift_img = (ImageView) view.findViewById(R.id.gift_image);

                        // Glide.with is meant for the main thread, so when the handler runs
                        // elsewhere the image load is skipped and the view stays without an image.
                        if(Util.isOnMainThread()) {
                            // These two message types use the bundled reservation GIF. Every other
                            // type is looked up in the cached catalogue.
                            if (showVo.getGift_type().equals("OrderMessage") || showVo.getGift_type().equals("ReservationMessage")) {
                                Glide.with(cxt).load(R.mipmap.reservation).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(gift_img);//预约动图
                            } else if (mGiftListEntity != null) {
                                for(int i = 0;i<mGiftListEntity.getData().size();i++)
                                {
                                    // Catalogue types are compared as strings, e.g. type 7 matches
                                    // gift_type "7". Each matching entry with a non-empty URL
                                    // starts a load into the same view, so a later match replaces
                                    // an earlier one.
                                    if(showVo.getGift_type().equals(mGiftListEntity.getData().get(i).getType()+""))
                                    {
                                        if(!TextUtil.isEmpty(mGiftListEntity.getData().get(i).getGift()))
                                        {
                                            // The second argument is Glide's maximum loop count,
                                            // so an animated image plays once.
                                            Glide.with(cxt).load(mGiftListEntity.getData().get(i).getGift()).into(new GlideDrawableImageViewTarget(gift_img, 1));
                                        }

                                    }

                                }
                            }
                        }
                        gift_img.setTag(System.currentTimeMillis());

                        giftCon.addView(view);
                        view.startAnimation(inAnim);


                        // The listener is attached to the shared inAnim and replaces the one set
                        // for the previous gift. Its end callback waits 4000 ms and then asks for
                        // the removal of a child of giftCon.
                        inAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Message msg = new Message();
                                        // obj carries the child index to remove, and 0 selects the
                                        // first child of giftCon.
                                        msg.obj = 0;
                                        msg.what = REMOVE_GIFT_VIEW;
                                        handler.sendMessage(msg);
                                    }
                                }, 4000);
                            }
                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                    // A gift whose type already has a view reaches this point with no new view,
                    // and this message schedules no further poll.
                    break;
                case REMOVE_GIFT_VIEW:
                    // The index is read back from msg.obj as an Integer.
                    final int index = (Integer) msg.obj;
                    final View removeView = giftCon.getChildAt(index);
                    // The end listener on the shared outAnim replaces any earlier one before the
                    // out animation starts.
                    outAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Once the out animation ends, the view is removed and polling resumes
                            // in 3000 ms. A full cycle per gift therefore takes the in animation,
                            // plus 4000 ms, plus the out animation, plus 3000 ms.
                            handler.sendEmptyMessageDelayed(GET_QUEUE_GIFT, 3000);
                            giftCon.removeViewAt(index);
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    removeView.startAnimation(outAnim);
                    break;
            }
        }
    };
}
