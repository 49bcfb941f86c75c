/*
 * Shows a paged ranking of amounts. The current user's rank, nickname, amount and avatar sit in
 * fixed views, the top three entries sit in a list header, and the remaining entries are list
 * rows. getHttpRank posts the page number as JSON, parses the reply with Gson and hands the data
 * bean to showView. The shared page counter drives the flow: onRefresh resets it to 1, onLoadMore
 * raises it, and onError lowers it again. showView then treats page 1 as a fresh list and later
 * pages as appends to mList, which the adapter reads.
 */
package com.ralsaza.adoor.thefirstdoor.liveanswer;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.liveanswer.adapter.LiveAnswerRankAdapter;
import com.ralsaza.adoor.thefirstdoor.liveanswer.bean.LiveAnswerRankEntity;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.PullToRefreshSwipeMenuListView;
import com.ralsaza.adoor.thefirstdoor.swipemenuview.RefreshTime;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.LazyPullToRefreshListView;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class LiveAnswerRankActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener{

    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.listview)
    LazyPullToRefreshListView mListview;
    @Bind(R.id.text_myrank)
    TextView mTextMyrank;
    @Bind(R.id.image_myheader)
    CircleImageView mImageMyheader;
    @Bind(R.id.text_mynick)
    TextView mTextMynick;
    @Bind(R.id.text_mymoney)
    TextView mTextMymoney;



    @Override
    protected int getContentViewId() {
        return R.layout.activity_live_answer_rank;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Holds the header inflated by the most recent setHeader call.
     */
    View headerView;
    LiveAnswerRankEntity mLiveAnswerRankEntity;
    LiveAnswerRankAdapter mLiveAnswerRankAdapter;
    /**
     * The adapter was built on this exact instance in initViews, so rows change only by mutating
     * it in place and calling notifyDataSetChanged; it is never reassigned.
     */
    List<LiveAnswerRankEntity.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Request body fields, cleared and refilled before each request.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * 1-based page index sent with every request.
     */
    int page = 1;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initViews() {


        // Pull-down refresh starts disabled and bottom load-more starts enabled; showView later
        // turns load-more off when a page comes back empty.
        mListview.setPullRefreshEnable(false);
        mListview.setPullLoadEnable(true);
        mListview.setXListViewListener(this);
        // The adapter keeps this same mList, which showView fills.
        mLiveAnswerRankAdapter = new LiveAnswerRankAdapter(this,mList);
        mListview.setAdapter(mLiveAnswerRankAdapter);

    }

    @Override
    protected void initEvents() {
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initVariables() {
        // Requests the first page, with page still at its initial 1.
        getHttpRank();
    }

    public void getHttpRank(){
        // Shows a loading dialog; both callbacks close it first thing.
        initProgressDialog(true,"加载中...");
        // Clearing first leaves only the page key in the body, e.g. {"page":2} on the second load.
        mParams.clear();
        mParams.put("page",page);

        String url = "2815/android";
        // The params map is serialised to a JSON string as the request body; the result arrives in
        // exactly one of the two callbacks below.
        getData(url, new JSONObject(mParams).toString().toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the dialog is closed and a failed next page is asked again;
                // no message is shown.
                dissmissProgress();
                // Page 1 is left as is, so the counter never drops below 1; e.g. a failed page 3
                // puts it back to 2.
                if (page > 1) {
                    page--;
                }
            }


            @Override
            public void onResponse(String response, int id) {
                dissmissProgress();
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // getString throws if status is missing, which lands in the catch below and
                    // leaves the list unchanged.
                    String status = dataJson.getString("status");
                    // Only the status string "100000" counts as success; any other status shows
                    // the server's msg text as a toast instead.
                    if (status.equals("100000")){
                        JSONObject data = dataJson.optJSONObject("data");
                        if (data!=null){
                            // The whole response is parsed again by Gson into the entity; the
                            // JSONObject check above only confirmed that a data object is present.
                            mLiveAnswerRankEntity = new Gson().fromJson(response,LiveAnswerRankEntity.class);

                            showView(mLiveAnswerRankEntity.getData());
                            refreshComplete();
                        }else{
                            // With no data object, a toast reports empty data and all views keep
                            // their previous content.
                            ToastMessage.showToast(LiveAnswerRankActivity.this,"数据为空");
                        }
                        refreshComplete();
                    }else{
                        ToastMessage.showToast(LiveAnswerRankActivity.this,dataJson.getString("msg"));
                    }
                } catch (Exception e){
                    // Any parse error or null field in showView is only printed; the dialog is
                    // already closed by then.
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Fills the current-user views first, then updates the header and rows from this page's
     * entries.
     */
    public void showView(final LiveAnswerRankEntity.DataBean mDataBean){
        mTextMyrank.setText(mDataBean.getCurrent_user().getRank());
        // Prefixing "" turns the amount and nickname into strings for setText; a null nickname
        // would show as the text null.
        mTextMymoney.setText(""+mDataBean.getCurrent_user().getAmount());
        mTextMynick.setText(""+mDataBean.getCurrent_user().getAppuser().getNickname());
        Glide.with(this)
                .load(mDataBean.getCurrent_user().getAppuser().getAvatar())
                .centerCrop()
                .crossFade()
                .into(mImageMyheader);
        // An empty page turns load-more off so paging stops there; any entries keep it on.
        if (mDataBean.getList().size()>0){
            mListview.setPullLoadEnable(true);
        }else{
            mListview.setPullLoadEnable(false);
        }
        // Page 1 starts over. For example, 10 entries put entries 0 to 2 in the header and entries
        // 3 to 9 (seven rows) in mList; with 3 or fewer entries, mList stays empty.
        if (page==1){
            mList.clear();
            setHeader(mListview,mDataBean);
            // 前三名显示在头部，其余放入列表
            if (mDataBean.getList().size()>3){
                for (int i=3;i<mDataBean.getList().size();i++){
                    mList.add(mDataBean.getList().get(i));
                }
            }

        }else{
               // Later pages append every entry, because only the first page's top three go to the
               // header.
               mList.addAll(mDataBean.getList());
        }
        mLiveAnswerRankAdapter.notifyDataSetChanged();
    }

    /**
     * Fills up to three slots from entries 0, 1 and 2, which go to slots one, two and three. The
     * view argument only serves as the layout parent; the header itself is added to mListview.
     */
    public void setHeader(PullToRefreshSwipeMenuListView view,LiveAnswerRankEntity.DataBean mDataBean){
        // With attachToRoot false the parent only supplies layout params, so addHeaderView on the
        // next line is what actually attaches the header.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_live_answer_rank, view, false);
        mListview.addHeaderView(headerView);
        CircleImageView mImageHeaderTwo = (CircleImageView) headerView.findViewById(R.id.image_header_two);
        TextView mTextTwoname = (TextView) headerView.findViewById(R.id.text_twoname);
        TextView mTextTwoNum = (TextView) headerView.findViewById(R.id.text_two_num);
        LinearLayout mLinearTwo = (LinearLayout) headerView.findViewById(R.id.linear_two);

        CircleImageView mImageHeaderOne = (CircleImageView) headerView.findViewById(R.id.image_header_one);
        TextView mTextOnename = (TextView) headerView.findViewById(R.id.text_onename);
        TextView mTextOneNum = (TextView) headerView.findViewById(R.id.text_one_num);
        LinearLayout mLinearOne = (LinearLayout) headerView.findViewById(R.id.linear_one);

        CircleImageView mImageHeaderThree = (CircleImageView) headerView.findViewById(R.id.image_header_three);
        TextView mTextThreename = (TextView) headerView.findViewById(R.id.text_threename);
        TextView mTextThreeNum = (TextView) headerView.findViewById(R.id.text_three_num);
        LinearLayout mLinearThree = (LinearLayout) headerView.findViewById(R.id.linear_three);


        // Slot visibility follows the entry count: 3 or more shows all three slots, 2 hides slot
        // three, 1 shows only slot one, and 0 hides all. Amounts carry the "¥ " prefix in every
        // branch.
        if (mDataBean.getList().size()>=3){
            mLinearOne.setVisibility(View.VISIBLE);
            mLinearTwo.setVisibility(View.VISIBLE);
            mLinearThree.setVisibility(View.VISIBLE);
            mTextOnename.setText(""+mDataBean.getList().get(0).getAppuser().getNickname());
            mTextOneNum.setText("¥ "+mDataBean.getList().get(0).getAmount());
            Glide.with(this)
                    .load(mDataBean.getList().get(0).getAppuser().getAvatar())
                    .centerCrop()
                    .crossFade()
                    .into(mImageHeaderOne);
            mTextTwoname.setText(""+mDataBean.getList().get(1).getAppuser().getNickname());
            mTextTwoNum.setText("¥ "+mDataBean.getList().get(1).getAmount());
            Glide.with(this)
                    .load(mDataBean.getList().get(1).getAppuser().getAvatar())
                    .centerCrop()
                    .crossFade()
                    .into(mImageHeaderTwo);
            mTextThreename.setText(""+mDataBean.getList().get(2).getAppuser().getNickname());
            mTextThreeNum.setText("¥ "+mDataBean.getList().get(2).getAmount());
            Glide.with(this)
                    .load(mDataBean.getList().get(2).getAppuser().getAvatar())
                    .centerCrop()
                    .crossFade()
                    .into(mImageHeaderThree);
        }else if (mDataBean.getList().size()==2){
            mLinearOne.setVisibility(View.VISIBLE);
            mLinearTwo.setVisibility(View.VISIBLE);
            mLinearThree.setVisibility(View.GONE);
            mTextOnename.setText(""+mDataBean.getList().get(0).getAppuser().getNickname());
            mTextOneNum.setText("¥ "+mDataBean.getList().get(0).getAmount());
            Glide.with(this)
                    .load(mDataBean.getList().get(0).getAppuser().getAvatar())
                    .centerCrop()
                    .crossFade()
                    .into(mImageHeaderOne);
            mTextTwoname.setText(""+mDataBean.getList().get(1).getAppuser().getNickname());
            mTextTwoNum.setText("¥ "+mDataBean.getList().get(1).getAmount());
            Glide.with(this)
                    .load(mDataBean.getList().get(1).getAppuser().getAvatar())
                    .centerCrop()
                    .crossFade()
                    .into(mImageHeaderTwo);
        }else if (mDataBean.getList().size()==1){
            mLinearOne.setVisibility(View.VISIBLE);
            mLinearTwo.setVisibility(View.GONE);
            mLinearThree.setVisibility(View.GONE);
            mTextOnename.setText(""+mDataBean.getList().get(0).getAppuser().getNickname());
            mTextOneNum.setText("¥ "+mDataBean.getList().get(0).getAmount());
            Glide.with(this)
                    .load(mDataBean.getList().get(0).getAppuser().getAvatar())
                    .centerCrop()
                    .crossFade()
                    .into(mImageHeaderOne);
        }else if (mDataBean.getList().size()==0){
            mLinearOne.setVisibility(View.GONE);
            mLinearTwo.setVisibility(View.GONE);
            mLinearThree.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder; they stay null until this call.
        ButterKnife.bind(this);

    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, so showView clears mList and builds a new header.
        page = 1;
        getHttpRank();
        // Both list indicators stop straight away, before the response arrives; on success,
        // refreshComplete stops them again.
        mListview.stopRefresh();
        mListview.stopLoadMore();
    }

    @Override
    public void onLoadMore() {
        // Advances before the request is sent; onError steps it back if the load fails.
        page++;
        getHttpRank();
        mListview.stopRefresh();
        mListview.stopLoadMore();
    }

    /**
     * Stamps the list with the time from RefreshTime and stops both indicators; the null check
     * skips this once the views have been unbound.
     */
    private void refreshComplete() {
        if (mListview != null) {
            mListview.setRefreshTime(RefreshTime.getRefreshTime(this));
            mListview.stopRefresh();
            mListview.stopLoadMore();
        }
    }
}
