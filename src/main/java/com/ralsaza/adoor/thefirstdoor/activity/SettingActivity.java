/*
 * A settings screen that opens other screens, shows and clears the cache size, opens the agreement
 * and privacy pages, and runs logout. It overrides hooks from BaseActivity: getContentViewId
 * supplies the layout, initViews fills in texts after binding, and initEvents attaches the click
 * listeners. Logout takes two steps: clicking exitLogin shows a MySettingEqitWindow wired to
 * itemsOnClick, and only that popup's text_quit item tells the server, blanks stored login data,
 * clears the push alias and tags, logs out of chat and ends on LoginActivity. The context field
 * and the popup field are shared between the two click handlers.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.pop.MySettingEqitWindow;
import com.ralsaza.adoor.thefirstdoor.utils.Clean;
import com.ralsaza.adoor.thefirstdoor.utils.DataCleanManager;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class-level onClick serves only exitLogin and complain; every other view gets its own
 * anonymous listener in initEvents.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.r_image)
    ImageView mRImage;
    @Bind(R.id.main_title)
    TextView mMainTitle;
    @Bind(R.id.r_text)
    TextView mRText;
    @Bind(R.id.l_image)
    ImageView mLImage;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.textView5)
    TextView mTextView5;
    @Bind(R.id.setting_blacklist)
    RelativeLayout mSettingBlacklist;
    @Bind(R.id.textView6)
    TextView mTextView6;
    @Bind(R.id.setting_message)
    RelativeLayout mSettingMessage;
    @Bind(R.id.heimingdan)
    TextView mHeimingdan;
    @Bind(R.id.huancun)
    TextView mHuancun;
    @Bind(R.id.setting_cache)
    RelativeLayout mSettingCache;
    @Bind(R.id.textView12)
    TextView mTextView12;
    @Bind(R.id.setting_help)
    RelativeLayout mSettingHelp;
    @Bind(R.id.textView11)
    TextView mTextView11;
    @Bind(R.id.setting_feekback)
    RelativeLayout mSettingFeekback;
    @Bind(R.id.setting_about)
    RelativeLayout mSettingAbout;
    @Bind(R.id.exitLogin)
    TextView mExitLogin;
    @Bind(R.id.complain)
    RelativeLayout complain;
    @Bind(R.id.setting_private)
    RelativeLayout setting_private;
    @Bind(R.id.setting_agree)
    RelativeLayout setting_agree;
    /**
     * Set in initViews; itemsOnClick uses it for every preference write, so it is null until
     * initViews has run.
     */
    private SettingActivity context;
    /**
     * Replaced by a new popup on each exitLogin click, and dismissed first thing in itemsOnClick.
     */
    MySettingEqitWindow mMySettingEqitWindow;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void loadData() {
        MyApplication.addActivity(this);
    }


    @Override
    protected void initViews() {
        // Must come before any m-prefixed field is used below, or those fields are still null.
        ButterKnife.bind(this);
        context = this;
        // This view has no bound field, so it is looked up directly; the format string takes two
        // arguments, filled here with fixed values.
        TextView infoText = (TextView) findViewById(R.id.app_version_info);
        infoText.setText(getString(R.string.app_version_info, "1.7.5.4", "20261008.154454"));
        // Blanks the right-hand text of the title bar, leaving only the title.
        mRText.setText("");
        mMainTitle.setText("设置");
        // getTotalCacheSize is declared to throw; on failure the label keeps its layout text and
        // the error is only printed.
        try {
            mHuancun.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvents() {
        // Both views route to this.onClick, which tells them apart by id.
        mExitLogin.setOnClickListener(this);
        complain.setOnClickListener(this);
        mLImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSettingBlacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, BlackListActivity.class);
                startActivity(intent);
            }
        });
        mSettingMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, MessageManageActivity.class);
                startActivity(intent);
            }
        });
        mSettingHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, UseHelpActivity.class);
                startActivity(intent);
            }
        });
        mSettingFeekback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, FeedbackActivity.class);
                startActivity(intent);
            }
        });
        mSettingAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
                startActivity(intent);
            }
        });

        // ConventionActivity receives a title and a relative path through the Bundle; the privacy
        // entry below follows the same pattern with a different path.
        setting_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", "wap/agreement/android");
                openActivity(ConventionActivity.class, bundle);
            }
        });
        setting_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", "wap/privacy/android");
                openActivity(ConventionActivity.class, bundle);
            }
        });
        // Cache is cleared only after confirmation; the positive button clears, and the negative
        // button just closes the dialog.
        mSettingCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setMessage("确定清除缓存？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before clearing, so it is already gone while the
                        // cache is being deleted.
                        dialog.dismiss();
                        Clean.clearAllCache(SettingActivity.this);
                        try {
                            // The size is measured again after clearing so the label shows what is
                            // left; if measuring fails, the label keeps the size from before the
                            // clear.
                            mHuancun.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });


    }


    @Override
    protected void initVariables() {


    }


    /**
     * Sends a request to the 1000/android path through getData; the answer arrives later in a
     * callback, and the caller goes on with local logout without waiting for it.
     */
    private void leave_app() {

        getData("1000/android", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors are only logged; they never stop the local logout.
                Log.i("1000/android", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1000/android", response);

                try {
                    JSONObject dataJson = new JSONObject(response);
                    // getString throws JSONException when status or msg is missing, and that is
                    // caught below. A status of "100000" does nothing; any other status shows the
                    // server's msg as a toast.
                    if (dataJson.getString("status").equals("100000")) {

                    } else {
                        ToastMessage.showToast(SettingActivity.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }


    //为弹出窗口实现监听类
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // The popup is dismissed for any item; only text_quit does further work, and any other id
        // just closes it.
        public void onClick(View v) {
            mMySettingEqitWindow.dismiss();
            switch (v.getId()) {
                case R.id.text_quit:
                        // The server request is started before any local state is reset.
                        leave_app();
                        // Login flags are set to false and stored strings are blanked to empty
                        // rather than removed, while the JPush flag is set to true.
                        PrefsUtils.savePrefBoolean(context, "e_isSave", false);
                        PrefsUtils.savePrefBoolean(context, "isSave", false);
                        PrefsUtils.savePrefBoolean(context, "b_isSave", false);
                        PreferencesUtils.putString(context, "app_token", "");
					  PreferencesUtils.putString(context, "RIM_nickname", "");
                        PreferencesUtils.putBoolean(context, "show_pop", false);
                        PreferencesUtils.putBoolean(context,"JPush",true);
                        PreferencesUtils.putString(context, "avatar", "");
                        PreferencesUtils.putString(context, "mobile", "");
                        // Unlike the lines above, this entry is written through the application
                        // context.
                        PrefsUtils.savePrefString(getApplicationContext(), "person_info", "");

                        // An empty alias together with an empty tag set clears both for this
                        // device in JPush; the callback only logs the result code, and a failure
                        // is not retried.
                        Set<String> set = new HashSet<>();
                        JPushInterface.setAliasAndTags(SettingActivity.this,"",JPushInterface.filterValidTags(set), new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                Log.i("JPush", "Jpush status: "+i);
                            }
                        });

                        RongIM.getInstance().logout();


                        // LoginActivity is opened before the current screens are finished; both
                        // this screen and the activity held in ADoorActivity.instance are then
                        // finished, leaving the login screen in front.
                        openActivity(LoginActivity.class);//退出成功跳到登录页面
                        ADoorActivity.instance.finish();
                        ToastMessage.showToast(SettingActivity.this, "退出成功");
                        finish();

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exitLogin://退出账号
               /*
                * 弹出一个窗口来提示是否真的要退出
                * */
                mMySettingEqitWindow = new MySettingEqitWindow(this, itemsOnClick);
                // The popup is shown in the window of the exitLogin view, pinned to the bottom and
                // centred horizontally with no offset.
                mMySettingEqitWindow.showAtLocation((View) this.findViewById(R.id.exitLogin), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.complain:
                //投诉
                openActivity(ComplainActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 获取当前程序的版本名
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * 获取PackageInfo
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            // GET_CONFIGURATIONS also asks for configuration data; versionName is filled in either
            // way.
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }


}
