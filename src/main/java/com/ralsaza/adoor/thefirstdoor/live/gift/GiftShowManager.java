/*
 * Shows incoming gifts as animated rows in a LinearLayout, one gift at a time. Callers queue gifts
 * with addGift and start the loop with showGift. The handler then polls the queue and either
 * merges a gift into the row already showing that sender, adding to its count, or inflates a new
 * row. Each row carries three tags the code relies on: the row view holds the sender id, the
 * nickname text holds the last update time, and the count view holds the running total. The timer
 * and a new sender arriving while two rows are shown both send rows to the removal case, which
 * slides them out.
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
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.GiftListEntity;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 管理礼物动效
 */
public class GiftShowManager {
    /**
     * Handler message codes: GET_QUEUE_GIFT polls the queue, SHOW_GIFT_FLAG shows or merges one
     * gift, REMOVE_GIFT_VIEW slides out the row view in msg.obj.
     */
    private static final int GET_QUEUE_GIFT = 0;
    private static final int SHOW_GIFT_FLAG = 1;
    private static final int REMOVE_GIFT_VIEW = 2;

    private Context cxt;

    /**
     * Holds at most 1000 pending gifts; addGift returns false once it is full.
     */
    private LinkedBlockingQueue<GiftVo> queue;

    /**
     * Container the gift rows are added to and removed from; rows are looked up in it by their
     * sender tag.
     */
    private LinearLayout giftCon;

    /**
     * Shared slide-in animation; every new row starts it and sets its listener again.
     */
    private TranslateAnimation inAnim;

    private TranslateAnimation outAnim;

    /**
     * Shared count pop animation; its end listener is replaced on every shown gift and schedules
     * the next poll.
     */
    private ScaleAnimation giftNumAnim;

    private TimerTask task;

    private Timer timer;

    /**
     * Gift catalogue used to turn a gift type into a display name and an icon.
     */
    GiftListEntity mGiftListEntity;

    /**
     * Loads the slide-in and count animations (each removal loads its own slide-out) and starts
     * the idle-row timer right away, so the caller must later call delectGift to stop it.
     */
    public GiftShowManager(Context cxt, LinearLayout giftCon,GiftListEntity mGiftListEntity) {
        this.cxt = cxt;
        this.giftCon = giftCon;
        this.mGiftListEntity=mGiftListEntity;
        queue = new LinkedBlockingQueue<GiftVo>(1000);

        inAnim = (TranslateAnimation) AnimationUtils.loadAnimation(cxt, R.anim.gift_in);

        giftNumAnim = (ScaleAnimation) AnimationUtils.loadAnimation(cxt, R.anim.gift_num);

        // Every 2 s, after a first 2 s delay, any row not updated for 10 s or more is sent for
        // removal. A row last touched at t=0 goes at the first tick past 10000 ms, so between 10 s
        // and 12 s. The tick reads the rows on the UI thread, where they are added and removed.
        task = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        int count = giftCon.getChildCount();
                        for (int i = 0; i < count; i++) {
                            View giftView = giftCon.getChildAt(i);
                            TextView name = (TextView) giftView.findViewById(R.id.gift_nikename);
                            long nowtime = System.currentTimeMillis();
                            // Every row gets this time tag when it is inflated and again on each
                            // merge.
                            long upTime = (Long) name.getTag();
                            if (nowtime - upTime >= 10000) {
                                Message msg = new Message();
                                msg.obj = giftView;
                                msg.what = REMOVE_GIFT_VIEW;
                                // A row already sliding out can be sent again on later ticks; the
                                // removal case skips it because its tag was cleared.
                                handler.sendMessage(msg);
                            }
                        }
                    }
                });
            }
        };
        timer = new Timer();
        timer.schedule(task, 2000, 2000);

    }


    /**
     * Starts the poll loop after 1 ms. From then on the loop reschedules itself, either 500 ms
     * after an empty poll or 500 ms after each count animation ends.
     */
    public void showGift() {
        handler.sendEmptyMessageDelayed(GET_QUEUE_GIFT, 1);
    }

    /**
     * Returns true when queued; false when 1000 gifts are already waiting.
     */
    public boolean addGift(GiftVo vo) {
        return queue.offer(vo);
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the manager; every
     * row change happens here, in message order.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case GET_QUEUE_GIFT:
                    GiftVo vo = queue.poll();
                    if (vo != null) {
                        Message giftMsg = new Message();
                        giftMsg.obj = vo;
                        giftMsg.what = SHOW_GIFT_FLAG;
                        handler.sendMessage(giftMsg);
                    } else {
                        // With an empty queue it checks again in 500 ms, so a newly added gift
                        // waits up to half a second.
                        handler.sendEmptyMessageDelayed(GET_QUEUE_GIFT, 500);
                    }
                    break;
                case SHOW_GIFT_FLAG:

                    GiftVo showVo = (GiftVo) msg.obj;
                    final String userId = showVo.getUserId();
                    int num = showVo.getNum();
                    // Rows are matched by tag equality with the sender id; null here means no live
                    // row for this sender, so a new one is built.
                    final View giftView = giftCon.findViewWithTag(userId);
                    // One animation object serves all rows, so its listener is replaced on each
                    // gift; only the end callback does anything.
                    giftNumAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The next poll comes 500 ms after the count pop finishes, which
                            // spaces shown gifts apart.
                            handler.sendEmptyMessageDelayed(GET_QUEUE_GIFT, 500);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    if (giftView == null) {
                        int count = giftCon.getChildCount();
                        if (count >= 2) {// 判断当前显示礼物的view个数主动移除最早时间
                            View giftView1 = giftCon.getChildAt(0);
                            long lastTime1 = (long)((TextView) giftView1.findViewById(R.id.gift_nikename)).getTag();

                            View giftView2 = giftCon.getChildAt(1);
                            long  lastTime2 = (long)((TextView) giftView2.findViewById(R.id.gift_nikename)).getTag();
                            int index;
                            Message rmMsg = new Message();
                            // Removes whichever of the first two rows was touched less recently.
                            // For example, times 5000 and 3000 give index 1, and equal times give
                            // index 0. Removal is animated, so the new row is added while the old
                            // one is still sliding out.
                            if (lastTime1 > lastTime2) {
                                index = 1;
                            } else {
                                index = 0;
                            }
                            rmMsg.obj = giftCon.getChildAt(index);
                            rmMsg.what = REMOVE_GIFT_VIEW;
                            handler.sendMessage(rmMsg);
                        }
                        // Inflated without a parent, so layout params are set by hand below: wrap
                        // content with a 10 px top margin.
                        final View showView = LayoutInflater.from(cxt).inflate(R.layout.gift_item, null);
                        showView.setTag(userId);


                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.topMargin = 10;
                        showView.setLayoutParams(lp);

                        final MagicTextView giftNum = (MagicTextView) showView.findViewById(R.id.gift_num);
                        // The count tag holds the running total that merges add to; the text shows
                        // it with an X prefix, e.g. X3.
                        giftNum.setTag(num);
                        giftNum.setText("X" + num);
                        //礼物icon
                        ImageView gift_img=(ImageView) showView.findViewById(R.id.gift_img);
                        TextView tv = (TextView) showView.findViewById(R.id.gift_nikename);
                        tv.setText(showVo.getName());
                        // Starts the 10 s idle timeout that the timer checks.
                        tv.setTag(System.currentTimeMillis());
                        TextView titie = (TextView) showView.findViewById(R.id.title);
                        titie.setText(showVo.getUserId());
                        TextView liwu=(TextView) showView.findViewById(R.id.gift_message);

                        // Looks the gift type up in the catalogue. Each matching entry sets the
                        // message text and icon, so the last match is what stays. An exception
                        // while reading the catalogue is caught, and the row is still shown.
                        if (showVo.getGift_type()!=null)
                        {
                                try {
                                    for (int i = 0; i < mGiftListEntity.getData().size(); i++) {
                                        if (showVo.getGift_type().equals(mGiftListEntity.getData().get(i).getType())){
                                            liwu.setText("送了一个"+mGiftListEntity.getData().get(i).getName());
                                            Glide.with(cxt)
                                                    .load(mGiftListEntity.getData().get(i).getImage_url())
                                                    .into(gift_img);
                                        }
                                    }
                                }catch (Exception e){

                                }

                        }


                        ImageView portraitView= (ImageView) showView.findViewById(R.id.ivItemPortrait);
                        // The portrait loads only when the layout has that view and the code is on
                        // the main thread; it shows a placeholder while loading and is cropped to
                        // a circle.
                        if (portraitView!=null&&Util.isOnMainThread()) {
                            Glide.with(MyApplication.mContext)
                                    .load(showVo.getUserImage())
                                    .placeholder(R.mipmap.portrait1)
                                    .bitmapTransform(new CropCircleTransformation(MyApplication.mContext))
                                    .into(portraitView);

                        }
                        giftCon.addView(showView);
                        showView.startAnimation(inAnim);
                        // The count pop starts together with the slide-in, and its end keeps the
                        // poll loop going.
                        inAnim.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                                giftNum.startAnimation(giftNumAnim);

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {


                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                            }
                        });

                    } else {
                        MagicTextView giftNum = (MagicTextView) giftView.findViewById(R.id.gift_num);
                        // Merge example: a row showing X3 that receives num 2 now shows X5, and
                        // the tag keeps 5 for the next merge.
                        int showNum = (int) giftNum.getTag() + num;
                        giftNum.setText("X" + showNum);
                        giftNum.setTag(showNum);

                        TextView tv = (TextView) giftView.findViewById(R.id.gift_nikename);
                        // Refreshing the time restarts the 10 s idle timeout, so a sender who
                        // keeps giving keeps the row.
                        tv.setTag(System.currentTimeMillis());

                        // Here the pop runs on its own, and its end schedules the next poll.
                        giftNum.startAnimation(giftNumAnim);

                    }

                    break;

                case REMOVE_GIFT_VIEW:

                    final View removeView = (View) msg.obj;

                    // Each removal slides out with an animation of its own, so two rows leaving
                    // together each keep their end listener.
                    outAnim = (TranslateAnimation) AnimationUtils.loadAnimation(cxt, R.anim.gift_out);
                    outAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Removes the row this message named, wherever it sits by then.
                            giftCon.removeView(removeView);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // A row sliding out loses its sender tag: it is not sent out again, and a
                    // repeat gift from that sender gets a new row instead of merging into it.
                    if (removeView != null && removeView.getTag() != null) {
                        removeView.setTag(null);
                        removeView.startAnimation(outAnim);
                    }
                    break;
            }
        }
    };


    /**
     * Drops every pending message and posted runnable, which ends the poll loop, and stops the
     * timer. Nulling the fields makes later calls skip the cancel steps.
     */
    public void delectGift() {
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }

    }


}
