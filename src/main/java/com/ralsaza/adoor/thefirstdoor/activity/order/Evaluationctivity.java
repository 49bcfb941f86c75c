/*
 * Shows the outcome of one complaint. loadData sends the "waiting_id" and "type" intent extras as
 * the id and type parameters through NetUtils, parses the JSON reply with Gson into an
 * EvaluationBean, and hands its data to showComplaintResult. That method fills the status and
 * reason texts and shows the reply row only for a handled complaint. initViews sets the fixed
 * title.
 */
package com.ralsaza.adoor.thefirstdoor.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.bean.EvaluationBean;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class Evaluationctivity extends BaseActivity {

    @Bind(R.id.tvTopBarTitle)
    TextView tvTopBarTitle;
    @Bind(R.id.tvTopBarRightText)
    TextView tvTopBarRightText;
    @Bind(R.id.evaluation_status)
    TextView evaluationStatus;
    @Bind(R.id.evaluation_why)
    TextView evaluationWhy;
    @Bind(R.id.evaluation_end)
    TextView evaluationEnd;
    @Bind(R.id.evaluation_end_ll)
    LinearLayout evaluationEndLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluationctivity;
    }

    @Override
    protected void loadData() {
        final String waiting_id=getIntent().getStringExtra("waiting_id");
        String type=getIntent().getStringExtra("type");
        Map<String,Object> parmas=new HashMap<>();
        // Concatenating with an empty string turns a missing extra into the text "null" instead of
        // a null value, so both keys are always sent.
        parmas.put("id",""+waiting_id);
        parmas.put("type",""+type);
        NetUtils.requestObject("1274/android",parmas,new StringCallback() {
            // On a network failure the user only sees a short toast, and the views keep their
            // laid-out text.
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(Evaluationctivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson=new Gson();
                EvaluationBean evaluationBean=gson.fromJson(response,EvaluationBean.class);
                showComplaintResult(evaluationBean.getData());
            }
        });
    }
    /**
     * The reply row appears only when the status name equals "投诉已处理" exactly; any other status,
     * including null, hides the row with GONE so it takes no space. The ""+ prefixes show a null
     * value as the text "null".
     */
    private void showComplaintResult(EvaluationBean.DataEntity data){
        evaluationStatus.setText(""+data.getStatus_name());
        evaluationWhy.setText(""+data.getComplaint());
        if("投诉已处理".equals(data.getStatus_name())){
            evaluationEndLl.setVisibility(View.VISIBLE);
            evaluationEnd.setText(""+data.getReply());
        }else{
            evaluationEndLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        tvTopBarTitle.setText("投诉结果");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }

}
