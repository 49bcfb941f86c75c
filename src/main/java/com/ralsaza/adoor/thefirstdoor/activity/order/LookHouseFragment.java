/*
 * Runs the house-hunting home tab: a banner of remote images, a rotating radar image, a city
 * label, a two-tab toggle, and buttons that open sale, rent, search, order and broker screens.
 * onCreateView binds views and registers with EventBus, and onDestroyView undoes both. initViews
 * fills the city from cache, sets click and scroll listeners, and starts the radar spin, while
 * loadData requests the banner image list. Clicks go through onClick; the three invite buttons
 * store a choice in isIntent that the getStutia callback reads later to pick a screen. isUphint
 * links the scroll view's touch and scroll callbacks, and mBitmap, set by onSetImage, is what
 * onHiddenChanged shows in homeImage.
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BNInviteNewHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.BNInviteRentHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.BNInviteUsedHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.HireHouseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.HomeSearchActivty;
import com.ralsaza.adoor.thefirstdoor.activity.SaleHouseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.bean.LookImageBean;
import com.ralsaza.adoor.thefirstdoor.activity.home.CallBrokerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.CustomClickListener;
import com.ralsaza.adoor.thefirstdoor.activity.poputils.DpUtils;
import com.ralsaza.adoor.thefirstdoor.fragment.BaseFaragment;
import com.ralsaza.adoor.thefirstdoor.pop.ContentPop;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CacheUtils;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CityBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.DomeOverCityActivity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.utils.CommonUtil;
import com.ralsaza.adoor.thefirstdoor.utils.DisplayUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ReadyGo;
import com.ralsaza.adoor.thefirstdoor.utils.imageloader.ImageLoaderUtil;
import com.ralsaza.adoor.thefirstdoor.view.BitmapImageView;
import com.ralsaza.adoor.thefirstdoor.view.imageCycleView.ImageCycleViews;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Every bound field below must stay non-private, because the view binder assigns it directly.
 */
public class LookHouseFragment extends BaseFaragment implements View.OnClickListener {
    @Bind(R.id.lookhouse_myorder)
    TextView lookhouseMyorder;
    @Bind(R.id.lookhouse_banner)
    ImageCycleViews lookhouseBanner;
    @Bind(R.id.tv_new_house)
    LinearLayout tvNewHouse;
    @Bind(R.id.tv_rent_house)
    LinearLayout tvRentHouse;
    @Bind(R.id.tv_used_house)
    LinearLayout tvUsedHouse;
    @Bind(R.id.tv_owner_sale)
    LinearLayout tvOwnerSale;
    @Bind(R.id.tv_owner_rent)
    LinearLayout tvOwnerRent;
    @Bind(R.id.lookhouse_lookhouse)
    LinearLayout lookhouseLookhouse;
    @Bind(R.id.radar_image)
    ImageView mRadarimage;
    @Bind(R.id.lookhouse_people)
    LinearLayout lookhousePeople;
    @Bind(R.id.lookhouse_look)
    LinearLayout lookhouseLook;
    @Bind(R.id.lookhouse_zr)
    LinearLayout lookhouseZr;
    @Bind(R.id.lookhouse_lookhouse_lv)
    ImageView lookhouseLookhouseLv;
    @Bind(R.id.lookhouse_lookhouse_tv)
    TextView lookhouseLookhouseTv;
    @Bind(R.id.lookhouse_people_lv)
    ImageView lookhousePeopleLv;
    @Bind(R.id.lookhouse_people_tv)
    TextView lookhousePeopleTv;
    @Bind(R.id.call_city)
    TextView callCity;
    @Bind(R.id.call_scroll)
    BounceScrollView callScroll;
    @Bind(R.id.call_search)
    RelativeLayout callSearch;
    @Bind(R.id.call_search_ll)
    LinearLayout callSearchLl;
    @Bind(R.id.image_radar)
    ImageView mImageRadar;
    @Bind(R.id.home_image)
    ImageView homeImage;
    @Bind(R.id.ralative_one)
    RelativeLayout ralativeOne;
    @Bind(R.id.ralative_two)
    RelativeLayout ralativeTwo;
    @Bind(R.id.call_citys)
    TextView callCitys;
    @Bind(R.id.lookhouse_myorders)
    TextView lookhouseMyorders;
    @Bind(R.id.call_linear_match)
    LinearLayout callLinearMatch;
    /**
     * Built in loadData; the banner response checks it for null before handing it to the banner.
     */
    private ImageCycleViews.ImageCycleViewListener mAdCycleViewListener;
    /**
     * Endless rotation applied to mImageRadar in initAnimation.
     */
    private RotateAnimation mAinmation;
    /**
     * Which invite screen to open after the server check: 1 new house, 2 rent house, 3 used house,
     * 0 when none was chosen.
     */
    private int isIntent = 0;
    /**
     * Slides a view down from one of its own heights above its place into position over 500 ms;
     * used to bring callSearch back.
     */
    private TranslateAnimation mShowAction;
    /**
     * The reverse slide, moving callSearch up by its own height as it is hidden.
     */
    private TranslateAnimation mHiddenAction;
    /**
     * Set when a top drag hides callSearch; the next onScrollChanged shows homeImage, refreshes it
     * and clears the flag.
     */
    private boolean isUphint = false;
    /**
     * Screen height in pixels; a third of it is the cutoff that decides whether the scroll snaps
     * to the top or the bottom.
     */
    private int screenHight;
    /**
     * Static, so its value is shared by every instance; onScrollChanged reads it as a gate before
     * snapping.
     */
    public static boolean isScreehign = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before registering, so a CityBean event delivered right away finds
        // callCity set.
        ButterKnife.bind(this, rootView);
        // Registration lets onEventMainThread receive CityBean events; it must be paired with the
        // unregister in onDestroyView, since greenrobot EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binds again on the view passed in, reassigning the same fields, so this hook works
        // whatever order the base class calls it in.
        ButterKnife.bind(this, view);
        Glide.with(getContext()).load(R.mipmap.onpull_image).into(homeImage);
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        mShowAction.setDuration(500);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        mHiddenAction.setDuration(500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lookhouse;
    }

    @Override
    protected void loadData() {
        // Taps on banner images are ignored; displayImage hands each URL to the shared image
        // loader.
        mAdCycleViewListener = new ImageCycleViews.ImageCycleViewListener() {
            @Override
            public void onImageClick(String info, int postion, View imageView) {
            }

            @Override
            public void displayImage(String imageURL, BitmapImageView imageView) {
                ImageLoaderUtil.getInstance().loadImage(imageURL, imageView);
            }

        };
        Map<String, Object> mParmas = new HashMap<>();
        // No parameters are sent, and an error is ignored, which leaves the banner without images.
        NetUtils.requestObject("2086/android", mParmas, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                LookImageBean lookImageBean = gson.fromJson(response, LookImageBean.class);
                ArrayList<String> data = lookImageBean.getData();
                // Images are set only when the list has entries, and only while the banner is
                // still bound; after onDestroyView it is null.
                if (!CommonUtil.isEmpty(data)) {
                    if (lookhouseBanner != null && mAdCycleViewListener != null)
                        try {
                            lookhouseBanner.setImageResources(data, mAdCycleViewListener);
                        } catch (Error e) {
                        }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        setLinearHeight();
        screenHight = DisplayUtil.getScreenHight(getContext());
        // The city last saved by onEventMainThread; when nothing is cached, both labels keep their
        // layout text.
        CityBean cityBean = (CityBean) CacheUtils.readObject(getContext(), CacheUtils.CITYBEAN);
        if (cityBean != null) {
            String name = cityBean.getName();
            callCity.setText(name);
            callCitys.setText(name);
        }
        initAnimation();
        lookhouseMyorder.setOnClickListener(this);
        tvNewHouse.setOnClickListener(this);
        tvRentHouse.setOnClickListener(this);
        tvUsedHouse.setOnClickListener(this);
        tvOwnerSale.setOnClickListener(this);
        tvOwnerRent.setOnClickListener(this);
        lookhouseLookhouse.setOnClickListener(this);
        mRadarimage.setOnClickListener(this);
        lookhousePeople.setOnClickListener(this);
        callCity.setOnClickListener(this);
        callSearchLl.setOnClickListener(this);
        callCitys.setOnClickListener(this);
        lookhouseMyorders.setOnClickListener(this);
        callScroll.setOnViewTouch(new BounceScrollView.onTouchs() {
            @Override
            public void onTouchTop(int mReats) {
                if (callSearch.getVisibility() == View.GONE) {
                }
                // Hides the search bar once a top drag reports more than 20, and only if it is not
                // already gone, so the animation does not replay.
                if (callSearch.getVisibility() != View.GONE && mReats > 20) {
                    callSearch.startAnimation(mHiddenAction);
                    callSearch.setVisibility(View.GONE);
                    isUphint = true;
                }
            }

            @Override
            public void onTouchBottom(int mReats) {
                // The bar comes back only when a bottom drag passes 250, which is much more than
                // the 20 needed to hide it.
                if (callSearch.getVisibility() != View.VISIBLE && mReats > 250) {
                    callSearch.startAnimation(mShowAction);
                    callSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollChanged(int y) {
                if (isUphint) {
                    homeImage.setVisibility(View.VISIBLE);
                    // Reuses the visible branch of onHiddenChanged to reload homeImage from
                    // mBitmap, or from the default image.
                    onHiddenChanged(false);
                    isUphint = false;
                } else {
                    homeImage.setVisibility(View.GONE);
                }
                if (callSearch.getVisibility() == View.GONE && isScreehign) {
                    homeImage.setVisibility(View.VISIBLE);
                    // Example: on a 1920 px screen the cutoff is 640, so y of 500 snaps to the
                    // top, while y of 800 snaps to the bottom and posts the action event.
                    if (Math.abs(y) < screenHight / 3) {
                        // post defers the fullScroll until after the current scroll callback has
                        // finished.
                        callScroll.post(new Runnable() {
                            @Override
                            public void run() {
                                callScroll.fullScroll(View.FOCUS_UP);
                            }
                        });
                    } else
                        callScroll.post(new Runnable() {
                            @Override
                            public void run() {
                                callScroll.fullScroll(View.FOCUS_DOWN);
                                // Posts the string "mHiddenAction" under tag "action" on the
                                // org.simple event bus, a different bus from the greenrobot one
                                // this fragment registers with.
                                org.simple.eventbus.EventBus.getDefault().post("mHiddenAction", "action");
                            }
                        });
                }
            }
        });
    }

    private void setLinearHeight() {
        int screenHight = DisplayUtil.getScreenHight(getContext());
        // Example: at density 3, 130 dp is 390 px, so a 1920 px screen gives callLinearMatch a
        // height of 1530 px.
        int reservedHeight = DpUtils.dp2px(getContext(), 130);
        NavigaUtils.checkDeviceHasNavigationBar(getContext());
        ViewGroup.LayoutParams lp = callLinearMatch.getLayoutParams();
        lp.height = screenHight - reservedHeight;
        callLinearMatch.setLayoutParams(lp);

    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        // 18000 degrees over 150000 ms is 50 full turns at 120 degrees per second; because 18000
        // is a multiple of 360, each restart begins at the same angle with no visible jump.
        mAinmation = new RotateAnimation(0, 18000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAinmation.setDuration(150000);
        mAinmation.setRepeatCount(Animation.INFINITE);
        mAinmation.setRepeatMode(Animation.RESTART);
        mAinmation.setInterpolator(new LinearInterpolator());
        mImageRadar.startAnimation(mAinmation);
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when CustomClickListener.isFastClick() returns true; otherwise
        // the tap does nothing.
        if (CustomClickListener.isFastClick())
            switch (v.getId()) {
                case R.id.tv_new_house:
                    // isIntent must be set before getStutia, because the success callback reads it
                    // only when the response arrives.
                    isIntent = 1;
                    getStutia();
                    break;
                case R.id.tv_rent_house:
                    isIntent = 2;
                    getStutia();
                    break;
                case R.id.tv_used_house:
                    isIntent = 3;
                    getStutia();
                    break;
                case R.id.tv_owner_sale:
                    ReadyGo.readyGo(getContext(), SaleHouseActivity.class);
                    break;
                case R.id.tv_owner_rent:
                    ReadyGo.readyGo(getContext(), HireHouseActivity.class);
                    break;
                case R.id.call_search_ll:
                    ReadyGo.readyGo(getContext(), HomeSearchActivty.class);
                    break;
                case R.id.call_city:
                    openActivity(DomeOverCityActivity.class);
                    break;
                case R.id.call_citys:
                    openActivity(DomeOverCityActivity.class);
                    break;
                // These two tabs toggle between the house panel and the owner panel; see LookHouse
                // and LookPeople.
                case R.id.lookhouse_lookhouse:
                    LookHouse();
                    break;
                case R.id.lookhouse_people:
                    LookPeople();
                    break;
                case R.id.lookhouse_myorder:
                   ReadyGo.readyGo(getContext(), MyOrderActivity.class);
                   break;
                case R.id.lookhouse_myorders:
                    ReadyGo.readyGo(getContext(), MyOrderActivity.class);
                    break;
                case R.id.radar_image:
                    ReadyGo.readyGo(getContext(), CallBrokerActivity.class);
                    break;
            }
    }

    /**
     * With greenrobot EventBus, this method name means the event is delivered on the main thread,
     * so views can be changed here directly.
     */
    public void onEventMainThread(CityBean bean) {
        if (bean != null) {
            String name = bean.getName();
            // Only callCity is null-checked, which relies on callCitys being bound and unbound
            // together with it.
            if (callCity != null) {
                callCity.setText(name);
                callCitys.setText(name);
            }
            // The city is cached even when the views are gone, so the next initViews shows it.
            CacheUtils.saveObject(getContext(), bean, CacheUtils.CITYBEAN);
        }
    }

    /**
     * Shows the lookhouseZr panel, puts the gradient and white text on the people tab, and gives
     * the house tab the orange text with no background; LookHouse sets the reverse.
     */
    private void LookPeople() {
        lookhouseLook.setVisibility(View.GONE);
        lookhouseZr.setVisibility(View.VISIBLE);
        lookhouseLookhouse.setBackgroundResource(0);
        lookhouseLookhouseLv.setBackgroundResource(R.mipmap.call_kanfang_yes);
        lookhouseLookhouseTv.setTextColor(Color.parseColor("#ff5612"));
        lookhousePeople.setBackgroundResource(R.drawable.look_gradient);
        lookhousePeopleLv.setBackgroundResource(R.mipmap.call_yezhu_no);
        lookhousePeopleTv.setTextColor(Color.parseColor("#ffffff"));
    }

    private void LookHouse() {
        lookhouseLook.setVisibility(View.VISIBLE);
        lookhouseZr.setVisibility(View.GONE);
        lookhouseLookhouse.setBackgroundResource(R.drawable.look_gradient);
        lookhouseLookhouseLv.setBackgroundResource(R.mipmap.call_kanfang_no);
        lookhouseLookhouseTv.setTextColor(Color.parseColor("#ffffff"));
        lookhousePeople.setBackgroundResource(0);
        lookhousePeopleLv.setBackgroundResource(R.mipmap.call_yezhu_yes);
        lookhousePeopleTv.setTextColor(Color.parseColor("#ff5612"));
    }

    /**
     * Sends an empty request; on success it opens the invite screen chosen by isIntent, and on
     * code 600005 it shows a popup instead of opening the screen.
     */
    private void getStutia() {
        Map<String, String> params = new HashMap<>();
        NetUtils.mapHoustjudge(params, new CustomStringCallBack() {
            @Override
            public void onSucess(String data) {
                if (isIntent == 1) {
                    ReadyGo.readyGo(getContext(), BNInviteNewHouseAct.class);
                } else if (isIntent == 2) {
                    ReadyGo.readyGo(getContext(), BNInviteRentHouseAct.class);
                } else if (isIntent == 3) {
                    ReadyGo.readyGo(getContext(), BNInviteUsedHouseAct.class);
                }
            }

            @Override
            public void onErrorCode(String code, String msg) {
                super.onErrorCode(code, msg);
                // Other error codes get only the base class handling; 600005 leads to a prompt
                // saying an order is already being called and must be ended before a new request
                // can be posted.
                if (code.equals("600005")) {
                    ContentPop pop = new ContentPop(getContext()) {
                        @Override
                        public void okViewClick() {
                          // The confirm button opens the order list, then closes the popup.
                          ReadyGo.readyGo(getContext(), MyOrderActivity.class);
                            dismiss();
                        }
                    };
                    pop.setContent("您当前有正在呼叫中的订单哦，\n如果想发布新的需求请先结束当前的订单哟！");
                    pop.setOkText("查看订单");
                    pop.setNoText("再等一等");
                    pop.show();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Set only by onSetImage; while it is null, homeImage shows the bundled onpull_image.
     */
    private Bitmap mBitmap;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The image is refreshed only when the fragment becomes visible; hiding it changes
        // nothing.
        if (!hidden) {
            if (mBitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is encoded as PNG bytes for Glide; PNG is lossless, so the quality
                // value of 100 does not affect the output.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                Glide.with(getContext()).load(bytes).into(homeImage);
            } else {
                Glide.with(getContext()).load(R.mipmap.onpull_image).into(homeImage);
            }
        }
    }

    /**
     * Only stores the bitmap; homeImage shows it on the next onHiddenChanged(false), which also
     * happens through onScrollChanged after a top drag.
     */
    public void onSetImage(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
