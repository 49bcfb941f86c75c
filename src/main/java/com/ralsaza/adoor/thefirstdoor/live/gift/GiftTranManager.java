/*
 * Plays queued messages as a full-width row that slides across a LinearLayout, one at a time.
 * addGift queues up to 100 messages, and showGift starts a handler loop. The loop polls the queue
 * and builds a row for the sender. Once the slide ends, it waits 1 s, removes the first child and
 * polls again 1 s later. If that sender's row is still on screen, the polled message is dropped
 * and the loop retries after 1 s. delectGift stops the loop by clearing the handler.
 */
package com.ralsaza.adoor.thefirstdoor.live.gift;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.live.utils.SystemUtil;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Timer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 软件通道信息移动
 */
public class GiftTranManager {
    private static final int GET_QUEUE_GIFT = 0;
    private static final int SHOW_GIFT_FLAG = 1;
    private static final int REMOVE_GIFT_VIEW = 2;

    private Context cxt;

    private LinkedBlockingQueue<GiftTran> queue;

    private LinearLayout giftCon;

    /**
     * One shared slide animation; each new row starts it and replaces its listener.
     */
    private TranslateAnimation mSlideAnimation;

    private Timer timer;


    /**
     * Only loads the animation; nothing runs until showGift is called.
     */
    public GiftTranManager(Context cxt, LinearLayout giftCon) {
        this.cxt = cxt;
        this.giftCon = giftCon;
        // Holds at most 100 pending messages; addGift returns false once it is full.
        queue = new LinkedBlockingQueue<GiftTran>(100);
        mSlideAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(cxt, R.anim.gift_translate);
    }


    /**
     * The first poll comes 1 s after this call.
     */
    public void showGift() {
        handler.sendEmptyMessageDelayed(GET_QUEUE_GIFT, 1000);
    }

    public boolean addGift(GiftTran vo) {
        return queue.offer(vo);
    }

    /**
     * Bound to the Looper of the thread that constructs the manager; the poll, show and remove
     * steps run there in turn.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // With an empty queue it retries in 2.5 s. Otherwise the next poll is scheduled
                // by the removal path, or after 1 s when the user's row is still shown.
                case GET_QUEUE_GIFT:
                    GiftTran vo = queue.poll();
                    if (vo != null) {
                        Message giftMsg = new Message();
                        giftMsg.obj = vo;
                        giftMsg.what = SHOW_GIFT_FLAG;
                        handler.sendMessage(giftMsg);
                    } else {
                        handler.sendEmptyMessageDelayed(GET_QUEUE_GIFT, 2500);
                    }

                    break;
                case SHOW_GIFT_FLAG:
                    GiftTran showVo = (GiftTran) msg.obj;
                    final String userId = showVo.getUserId();
                    // Matched by tag equality with the sender id; null means that sender has no
                    // row shown.
                    final View giftView = giftCon.findViewWithTag(userId);
                    if (giftView == null) {
                        final View showView = LayoutInflater.from(cxt).inflate(R.layout.gift_tran, null);
                        showView.setTag(userId);


                        // The row fills the parent on both axes, with a 10 px top margin.
                        LinearLayout.LayoutParams lp =
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT);
                        lp.topMargin = 10;
                        showView.setLayoutParams(lp);
                        TextView conten_text = (TextView) showView.findViewById(R.id.conten_text);
                        final CircleImageView message_heard = (CircleImageView) showView.findViewById(R.id.message_heard);
                        final ImageView rank = (ImageView) showView.findViewById(R.id.dengji);
                        final TextView nickname_tv = (TextView) showView.findViewById(R.id.nickname_tv);
                        conten_text.setText(showVo.getMessage_content());

                        // cxt must be an Activity here, since it is cast. The avatar and rank
                        // badge load only on the main thread and while that activity is not
                        // destroyed; otherwise they stay blank.
                        if (Util.isOnMainThread()&&!SystemUtil.isDestroy((Activity) cxt)) {
                            Glide.with(cxt).load(showVo.getUser_head()).into(message_heard);
                            Rank.getInstance().selectRank(showVo.getUserrank(), rank);
                        }
                        //默认显示
                        nickname_tv.setText(showVo.getName());
                        message_heard.setTag(System.currentTimeMillis());//存入time 标签


                        giftCon.addView(showView);

                        showView.startAnimation(mSlideAnimation);

                        // When the slide finishes, the row stays 1 s more and is then removed.
                        mSlideAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Message rmMsg = new Message();
                                        // Index 0 is the first child, which is the oldest row
                                        // because rows are appended in order.
                                        int index = 0;
                                        rmMsg.obj = index;
                                        rmMsg.what = REMOVE_GIFT_VIEW;
                                        handler.sendMessage(rmMsg);

                                    }
                                }, 1000);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                    } else {
                        handler.sendEmptyMessageDelayed(GET_QUEUE_GIFT, 1000);
                    }

                    break;

                case REMOVE_GIFT_VIEW:
                    // Each message takes the slide duration, then 1 s before removal, then 1 s
                    // before the next poll.
                    final int index = (int) msg.obj;
                    handler.sendEmptyMessageDelayed(GET_QUEUE_GIFT, 1000);
                    giftCon.removeViewAt(index);

                    break;
            }
        }
    };


    /**
     * Removes pending polls and any delayed removal runnable. A slide already running still posts
     * its removal when it ends.
     */
    public void delectGift() {
        handler.removeCallbacksAndMessages(null);

    }
}
