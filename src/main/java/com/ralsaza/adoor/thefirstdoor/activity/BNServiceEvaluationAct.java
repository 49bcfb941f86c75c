/*
 * Shows a set of selectable labels fetched from the server and submits the chosen ones as an
 * evaluation of a broker. loadData fetches the label list and, when the status matches, builds one
 * tag view from each entry's remark_value; the selection listener then rebuilds label_list from
 * each selected entry's remark and recolors the submit button. The button sends only while at
 * least one tag is selected, using the two ids passed in through actionStart, and on success opens
 * the completion screen and closes this one.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AddBrokerLabelParam;
import com.ralsaza.adoor.thefirstdoor.entity.Addbrokerlabel_orderEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GetBrokerLabelEntity;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 经纪人服务评价
 */
public class BNServiceEvaluationAct extends BaseActivity {

    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.show_more)
    ImageView mShowMore;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.title)
    LinearLayout mTitle;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mIdFlowlayout;
    @Bind(R.id.show_lable)
    AutoLinearLayout mShowLable;
    @Bind(R.id.start)
    Button mStart;
    @Bind(R.id.activity_bnservice_evaluation)
    AutoLinearLayout mActivityBnserviceEvaluation;
    /**
     * Tracks whether any tag is selected; the click handler reads it to decide whether to submit.
     */
    private boolean is_choose = false;
    /**
     * Created when the activity is constructed, so the runnables it posts run on that thread's
     * looper.
     */
    private Handler handler = new Handler();
    private AddBrokerLabelParam mAddBrokerLabelParam = new AddBrokerLabelParam();
    /**
     * Holds the remark values of the selected entries, not the remark_value text shown on the
     * tags.
     */
    private List<String> label_list = new ArrayList<>();
    /**
     * Stays null until a label response with the matching status is parsed, and the tags exist
     * only after that, so the selection listener can index it.
     */
    private GetBrokerLabelEntity getBrokerLabel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bnservice_evaluation;
    }

    @Override
    protected void initViews() {
        mMainTitle.setText("服务评价");
    }

    @Override
    protected void initEvents() {
        mIdFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilt from scratch on every selection change, so a deselected tag drops out:
                // selecting positions 0 and 2 leaves the remarks of entries 0 and 2 only.
                label_list.clear();
                for (int position : selectPosSet) {
                    // Positions index the same data list that built the keywords array, since the
                    // tags were created in that order.
                    label_list.add(getBrokerLabel.getData().get(position).getRemark());
                }
                // Selecting any tag enables the button's look, and clearing all of them restores
                // the gray look and blocks submitting.
                if (selectPosSet.size() > 0) {
                    is_choose = true;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mStart.setTextColor(getResources().getColor(R.color.white));
                            mStart.setBackgroundResource(R.drawable.orange_shi_bg);
                        }
                    });
                } else {
                    is_choose = false;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mStart.setTextColor(getResources().getColor(R.color.gray));
                            mStart.setBackgroundResource(R.drawable.gray_shi_bg);
                        }
                    });
                }
            }
        });
        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while nothing is selected are ignored, so an empty label list is never
                // sent.
                if (is_choose) {
                    chooseLabel();
                }
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        getlabel();
    }

    private void getlabel() {
        // The label request runs through the inherited getData, and on a request error only a log
        // line is written, so the flow layout stays empty.
        getData("2053/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("2053/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("2053/android", response.toString());
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Any other status shows the server's msg field as a toast and leaves the tags
                    // unset.
                    if (dataJson.getString("status").equals("100000")) {
                        getBrokerLabel = new Gson().fromJson(response, GetBrokerLabelEntity.class);
                        // One keyword per data entry, in list order; an empty data list yields an
                        // adapter with no tags, so the button can never be enabled.
                        String[] keywords = new String[getBrokerLabel.getData().size()];
                        for (int i = 0; i < getBrokerLabel.getData().size(); i++) {
                            keywords[i] = getBrokerLabel.getData().get(i).getRemark_value();
                        }
                        mIdFlowlayout.setAdapter(new TagAdapter<String>(keywords) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                // Inflating with attachToRoot false takes layout params from the
                                // flow layout while letting it add the view itself; the
                                // tv_attention root must be a TextView or the cast fails.
                                TextView tv = (TextView) LayoutInflater.from(BNServiceEvaluationAct.this).inflate(R.layout.tv_attention, mIdFlowlayout, false);
                                tv.setText(s);
                                return tv;
                            }
                        });
                    } else {
                        ToastMessage.showToast(BNServiceEvaluationAct.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void chooseLabel() {
        AddBrokerLabelParam addBrokerLabel = new AddBrokerLabelParam();
        // Both ids fall back to 0 when the extras are missing; the keys must match those written
        // in actionStart, including the capital R in Relation_id.
        addBrokerLabel.setBroker_uid(getIntent().getIntExtra("broker_id", 0));
        addBrokerLabel.setRemark(label_list);
        addBrokerLabel.setRelation_id(getIntent().getIntExtra("Relation_id", 0));
        // The parameter object is sent as its toString result, so its format decides the request
        // body.
        getData("1259/android", addBrokerLabel.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("1259/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("1259/android", response);
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only the matching status leads to the success path; any other status shows
                    // the server message and keeps this screen open for another try.
                    if (dataJson.getString("status").equals("100000")) {
                        Addbrokerlabel_orderEntity entity = new Gson().fromJson(response, Addbrokerlabel_orderEntity.class);
                        ToastMessage.showToast(BNServiceEvaluationAct.this, "评价成功");
                        Intent intent = new Intent(BNServiceEvaluationAct.this, EvaluateCompleteActivity.class);
                        startActivity(intent);
                        // finish removes this screen so going back from the completion screen does
                        // not return to the submitted form.
                        finish();

                    } else {
                        ToastMessage.showToast(BNServiceEvaluationAct.this, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts this screen with the two ids that chooseLabel later reads back under the same keys.
     */
    public static void actionStart(Activity activity, int broker_id, int Relation_id) {
        Intent mIntent = new Intent(activity, BNServiceEvaluationAct.class);
        mIntent.putExtra("broker_id", broker_id);
        mIntent.putExtra("Relation_id", Relation_id);
        activity.startActivity(mIntent);
    }
}
